/*
 * Shows a wallpaper by id, then stacks preview, saved-confirmation and explainer screens in the
 * same container. Without a non-empty "wallpaper_id" extra the activity finishes at once. showText
 * shows a slide-down banner that is wired to a VisibilityListener and hides itself after 10
 * seconds if the activity is still resumed.
 */
package it.galvenex.sl.ui.activities.wallpaper

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.hideWithSlideUp
import it.galvenex.sl.helpers.extensions.showWithSlideDown
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.common.ExplainSectionFragment
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.wallpaper.WallpaperFragment
import it.galvenex.sl.ui.fragments.wallpaper.WallpaperPreviewFragment
import it.galvenex.sl.ui.fragments.wallpaper.WallpaperSavedFragment
import it.galvenex.sl.ui.fragments.wallpaper.listener.WallpaperListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class WallpaperActivity : BaseActivity(), WallpaperListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)

        val wallpaperId = intent.getStringExtra("wallpaper_id")
        // A null or empty id finishes the activity. On recreation the restored fragment is kept,
        // so the fragment is added only when there is no saved state.
        wallpaperId?.let {
            if (it.isNotEmpty()) {
                if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                    .add(R.id.container, WallpaperFragment.newInstance(it), "wallpaper_fragment")
                    .commitNow()
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun bindViewModel(viewModel: LoveWallViewModel) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ExplainSectionFragment.newInstance(SectionExplainerType.Wallpaper, viewModel), "ExplainSectionFragment")
            .commit()
    }

    override fun onWallpaperChosen(imageId: String, wallpaperCollectionId: String) {
        // add keeps the wallpaper fragment underneath the preview, and the back-stack entry lets
        // back return to it.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, WallpaperPreviewFragment.newInstance(imageId, wallpaperCollectionId), "wallpaper_download_fragment")
            .addToBackStack(null)
            .commit()
    }

    override fun showText(message: Spannable, listener: VisibilityListener) {
        // The !! assertions throw if the layout lacks these views.
        val notificationLayout = findViewById<ViewGroup>(R.id.app_actions_notification)!!

        // When the banner is already visible the call is ignored entirely: the message is not
        // replaced and the listeners keep their earlier target.
        if (notificationLayout.visibility != View.VISIBLE) {
            val appName: TextView = notificationLayout.findViewById(R.id.notification_title)!!

            appName.text = message

            notificationLayout.setOnClickListener {
                onNotificationClicked(notificationLayout, listener)
            }

            val notificationButton: ImageButton =
                notificationLayout.findViewById(R.id.notification_action_btn)!!

            notificationButton.setOnClickListener {
                onNotificationActionClicked(listener, notificationLayout)
            }

            // runOnUiThread runs immediately when already on the main thread and posts otherwise.
            runOnUiThread {
                notificationLayout.showWithSlideDown(this@WallpaperActivity)
            }
            // Hide the notification automatically after 10 seconds if still shown
            Handler(Looper.getMainLooper()).postDelayed({
                // The banner is hidden only if it is still visible and the activity is resumed
                // after 10 seconds. Otherwise it stays until it is tapped.
                if (notificationLayout.visibility == View.VISIBLE) {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        notificationLayout.hideWithSlideUp(this@WallpaperActivity)
                    }
                }
            }, 10000L)
        }
    }

    private fun onNotificationClicked(
        notificationLayout: ViewGroup,
        listener: VisibilityListener
    ) {
        // Tapping the banner body hides it and then reports onShow to the listener.
        notificationLayout.hideWithSlideUp(this@WallpaperActivity)
        listener.onShow()
    }


    private fun onNotificationActionClicked(
        listener: VisibilityListener,
        notificationLayout: ViewGroup
    ) {
        // The action button is ignored unless the activity is resumed. When resumed, the listener
        // gets onHide before the banner slides away.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            listener.onHide()
            notificationLayout.hideWithSlideUp(this@WallpaperActivity)
        }
    }

    override fun openWallpaper(wallpaperId: String) {
        // commitNow adds the fragment synchronously and without a back-stack entry, so back does
        // not remove it on its own.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, WallpaperFragment.newInstance(wallpaperId), "wallpaper_fragment")
            .commitNow()

    }

    override fun showWallpaperSaved() {
        // The saved confirmation is stacked over the current content with a back-stack entry, so
        // back returns to the previous fragment.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                WallpaperSavedFragment.newInstance(),
                "wallpaper_downloaded_content_fragment"
            )
            .addToBackStack(null)
            .commit()
    }
}
