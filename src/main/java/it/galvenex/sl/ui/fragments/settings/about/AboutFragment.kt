/*
 * Shows fixed version and build labels, a toolbar button that dismisses the fragment, and a
 * license button that opens the system app-details screen for this package. The binding is
 * inflated in onCreateView and only wired in onActivityCreated, so setupViews always finds the
 * views ready.
 */
package it.galvenex.sl.ui.fragments.settings.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.R
import it.galvenex.databinding.FragmentSettingsAboutBinding
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener

class AboutFragment : BaseFragment() {
    private lateinit var binding: FragmentSettingsAboutBinding
    private var listener: SettingsListener? = null

    private fun setupViews() {
        binding.apply {
            versionText.text  =
            getString(R.string.app_versionNumber_android, "7.1.2")
            buildText.text =
                getString(R.string.app_buildNumber_android, 70)
            toolbar.closeButton.setOnClickListener { closeDialog(it) }
            licenseButton.setOnClickListener {
                openAppSettings(it)
            }
        }
    }
    private fun closeDialog(view: View?) {
        dismiss()
    }
    private fun openAppSettings(view: View?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" URI tells the settings screen which app's details page to open.
        intent.data = Uri.parse("package:" + requireContext().packageName)
        // These flags start the settings screen in a separate task that is kept out of history and
        // recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        requireContext().startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the lateinit binding is already set.
        setupViews()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a SettingsActivity, or this cast throws.
        listener = context as SettingsActivity?
    }

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

}
