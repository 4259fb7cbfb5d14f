/*
 * Shows a confirmation screen after a wallpaper is saved, with a step message and a button that
 * opens the system Settings screen. The view is inflated in onCreateView, but its text and click
 * listeners are bound only in onActivityCreated; the skip button dismisses the screen. onAttach
 * casts the host to WallpaperActivity, which throws for any other host.
 */
package it.galvenex.sl.ui.fragments.wallpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentWallpaperProductSavedBinding
import it.galvenex.sl.ui.activities.wallpaper.WallpaperActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.wallpaper.listener.WallpaperListener

class WallpaperSavedFragment : BaseFragment() {

    private lateinit var listener: WallpaperListener

    private lateinit var binding: FragmentWallpaperProductSavedBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as WallpaperActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallpaperProductSavedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.toolbar.skipButton.setOnClickListener(this::dismissOnClick)

        // The string is looked up through the fragment's resources rather than through the
        // fragment itself.
        binding.wallpaperSavedFileStep.text = `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.wallpapersaved_message2)
        binding.wallpaperGoToSettingsButton.setOnClickListener(this::openSettings)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun openSettings(view: View) {
        // Opens the device's general Settings screen; startActivity throws
        // ActivityNotFoundException if no app handles this action.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    companion object {

        fun newInstance(): WallpaperSavedFragment {
            return WallpaperSavedFragment()
        }
    }


}
