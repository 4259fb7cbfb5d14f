/*
 * Hosts campaign screens in R.id.container. onCreate picks the first fragment from the intent
 * action and its extras, and fragments call back through CampaignListener and SelectionListener to
 * replace, stack or overlay further fragments, or to open web pages, looks or the love wall. A
 * notification area in the binding slides into view through setTextWithAction. A tap, its action
 * button or a ten-second timer slides it away again. Touches go first to a fragment tagged
 * "single_campaign_fragment", and back presses pop the fragment back stack before the activity
 * finishes.
 */
package it.galvenex.sl.ui.activities.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityCampaignBinding
import it.galvenex.sl.helpers.extensions.hideWithSlideUp
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.helpers.extensions.showWithSlideDown
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.base.listener.SelectionListener
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.looks.LooksActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.webview.WebViewActivity
import it.galvenex.sl.ui.fragments.campaign.CampaignCollectionFragment
import it.galvenex.sl.ui.fragments.campaign.CampaignFragment
import it.galvenex.sl.ui.fragments.campaign.CampaignOverlayMenuDialog
import it.galvenex.sl.ui.fragments.campaign.SingleCampaignFragment
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignListener
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.common.share.ShareLookFragment
import it.galvenex.sl.query.AdCampaignQuery

class CampaignActivity : NavigationActivity(),
    CampaignListener,
    SelectionListener {

    companion object {
        /**
         * A tap on the banner slides it up and then calls onShow; for setDescription messages,
         * onShow opens LoveWallActivity.
         */
        private fun onNotificationClicked(activity: CampaignActivity, visibilityListener: VisibilityListener, v: View?) {
            val root = activity.binding.notificationArea.getRoot()
            root.hideWithSlideUp(activity)
            visibilityListener.onShow()
        }

        /**
         * Acts only while RESUMED, so a tap arriving in any other state is ignored and the banner
         * stays. onHide runs before the slide-up animation starts.
         */
        private fun onNotificationActionClicked(activity: CampaignActivity, visibilityListener: VisibilityListener, v: View?) {
            if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                visibilityListener.onHide()
                val root = activity.binding.notificationArea.getRoot()
                root.hideWithSlideUp(activity)
            }
        }

        /**
         * Slides the notification area down into view; setTextWithAction calls it to display a new
         * message.
         */
        private fun hideNotification(activity: CampaignActivity) {
            val root = activity.binding.notificationArea.getRoot()
            root.showWithSlideDown(activity)
        }

        /**
         * Timer callback that hides the banner only if it is still visible and the activity is
         * resumed. A banner already dismissed is not animated again, and one still showing while
         * the activity is paused stays until tapped.
         */
        private fun autoHideNotification(activity: CampaignActivity) {
            val campaignNotification = activity.binding.notificationArea.getRoot()
            if (campaignNotification.visibility == View.VISIBLE && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val root = activity.binding.notificationArea.getRoot()
                root.hideWithSlideUp(activity)
            }
        }
    }

    /**
     * Set in onCreate; the companion helpers read it through the activity, so they must not run
     * before onCreate.
     */
    private lateinit var binding: ActivityCampaignBinding

    /**
     * Replaces the container's content with a collection starting at position and pushes the
     * change on the back stack, so back restores the previous fragment. Callers must pass
     * AdCampaignQuery.Picture elements, because the cast is unchecked.
     */
    override fun onCampaignItemsLoaded(pictures: List<*>, position: Int, campaignTitle: String, campaignId: String, picturesCampaignId: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CampaignCollectionFragment.newInstanceWithPictures(pictures as List<AdCampaignQuery.Picture>, position, campaignTitle, picturesCampaignId))
            .addToBackStack(null)
            .commit()
    }

    /**
     * The action button's onHide does nothing, so it only dismisses the banner.
     */
    override fun setDescription(message: Spannable) {
        setTextWithAction(message, object : VisibilityListener {
            override fun onShow() {
                startActivity(Intent(this@CampaignActivity, LoveWallActivity::class.java))
            }

            override fun onHide() {
            }
        })
    }

    /**
     * Opens the url in WebViewActivity; the third argument is null.
     */
    override fun onCampaignSelected(url: String) {
        startActivity(WebViewActivity.createIntent(this, url, null))
    }

    /**
     * Does nothing while the banner is already visible, so a message arriving during display is
     * dropped, not queued. The click listeners are set again on each call, so they use the latest
     * listener.
     */
    override fun setTextWithAction(message: Spannable, listener: VisibilityListener) {
        if (binding.notificationArea.getRoot().visibility != View.VISIBLE) {
            binding.notificationArea.title.text = message
            binding.notificationArea.getRoot().setOnClickListener {
                onNotificationClicked(this, listener, it)
            }
            binding.notificationArea.actionButton.setOnClickListener {
                onNotificationActionClicked(this, listener, it)
            }
            // Run on the UI thread because it animates the banner view.
            runOnUiThread {
                hideNotification(this)
            }
            // Hide the notification after ten seconds if it is still shown
            Handler(Looper.getMainLooper())
                .postDelayed({
                    autoHideNotification(this)
                }, 10 * 1000)
        }
    }

    /**
     * Uses add, not replace, so the overlay sits above the current fragment; back removes only the
     * overlay.
     */
    override fun onLayoutSelected(campaignLayoutListener: CampaignLayoutListener, shouldHideTagsSwitch: Boolean, imageList: List<*>) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container,
                CampaignOverlayMenuDialog.newInstance(campaignLayoutListener, shouldHideTagsSwitch, this, imageList))
            .addToBackStack(null)
            .commit()
    }

    /**
     * The zoom handler gets each event first. If it returns true, normal dispatch is skipped; if
     * it returns false, or no fragment has that tag, the event goes to the usual dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragmentTouchListener = supportFragmentManager.findFragmentByTag("single_campaign_fragment") as SingleCampaignFragment?
        if (null == fragmentTouchListener) {
            return super.dispatchTouchEvent(ev)
        }
        return fragmentTouchListener.handleZoomTouch(ev) || super.dispatchTouchEvent(ev)
    }

    /**
     * Keeps only String entries: [a String, 5] becomes just the string, and the 5 is dropped.
     */
    override fun onItemsSelected(images: List<*>) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ShareLookFragment.newInstance(images.filterIsInstance<String>()), "share_images_fragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onCampaignClosed() {
        popBackStackOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityCampaignBinding.inflate(layoutInflater)
        setContentView(this.binding.getRoot())

        // Only on first creation: after recreation the fragment manager restores the fragments
        // itself, and adding them again would stack duplicates.
        if (null == savedInstanceState) {
            val action = intent.action
            if (null != action) {
                // A missing or unlisted action leaves the container empty without finishing.
                when (action) {
                    "ysl_multi_campaign_collection_from_home_action" -> {
                        // Unlike the other branches, a missing extra is not checked here, so the
                        // !! throws; the picture id is passed as empty.
                        val campaignId = intent.getStringExtra("campaign_collection_picture_id")
                        supportFragmentManager.beginTransaction()
                            .add(R.id.container, CampaignCollectionFragment.newInstance(campaignId!!, ""), "campaign_collection")
                            .commitNow()
                    }
                    "ysl_multi_campaign_action" -> {
                        val multiCampaignCollectionId = intent.getStringExtra("campaign_id")
                        // TextUtils.isEmpty is true for null too, so the !! below cannot fail; a
                        // missing or empty id finishes the activity.
                        if (!TextUtils.isEmpty(multiCampaignCollectionId)) {
                            supportFragmentManager.beginTransaction()
                                .add(R.id.container, CampaignFragment.create(multiCampaignCollectionId!!))
                                .commitNow()
                        } else {
                            finish()
                        }
                    }
                    "ysl_multi_campaign_collection_action" -> {
                        val campaignId = intent.getStringExtra("campaign_collection_picture_id")
                        // A missing picture id is passed on as an empty string.
                        val pictureId = intent.getStringExtra("campaign_picture_id")
                        if (!TextUtils.isEmpty(campaignId)) {
                            supportFragmentManager.beginTransaction()
                                .add(R.id.container, CampaignCollectionFragment.newInstance(campaignId!!, pictureId ?: ""), "campaign_collection")
                                .commitNow()
                        } else {
                            finish()
                        }
                    }
                    "ysl_single_campaign_action" -> {
                        val singleCampaignId = intent.getStringExtra("single_campaign_id")
                        if (!TextUtils.isEmpty(singleCampaignId)) {
                            // This branch uses commit, not commitNow, so the tagged fragment, and
                            // its zoom handling in dispatchTouchEvent, appears only once pending
                            // transactions run.
                            supportFragmentManager.beginTransaction()
                                .add(R.id.container, SingleCampaignFragment.newInstance(singleCampaignId!!), "single_campaign_fragment")
                                .commit()
                        } else {
                            finish()
                        }
                    }
                }
            }
        }

        // Enabled from the start, so every back press goes through this callback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // When this activity is the task root, HomeActivity is started before
                    // finishing, so the task does not end with it.
                    if (isTaskRoot) {
                        startActivity(Intent(this@CampaignActivity, HomeActivity::class.java))
                    }
                    finish()
                }
            }
        })
    }

    /**
     * commitNow adds the fragment at once on top of any existing ones and leaves it off the back
     * stack.
     */
    public fun showCampaign(campaignId: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, CampaignFragment.create(campaignId))
            .commitNow()
    }

    /**
     * Added without the "single_campaign_fragment" tag, so dispatchTouchEvent does not route
     * touches to this instance.
     */
    public fun showSingleCampaign(campaignId: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, SingleCampaignFragment.newInstance(campaignId))
            .commitNow()
    }

    /**
     * Opens LooksActivity with the "looks_from_collections" action, passing the lookbook id and
     * the current item position as extras.
     */
    override fun onItemPositioned(lookBookId: String, currentItemPosition: Int) {
        val intent = Intent(this, LooksActivity::class.java)
        intent.action = "looks_from_collections"
        intent.putExtra("lookbook_id", lookBookId)
        intent.putExtra("look_position", currentItemPosition)
        startActivity(intent)
    }

    /**
     * Same $InternalALPlugin.wrap context hook as the base class.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    /**
     * Same $InternalALPlugin view-creation hook as the base class.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs)
    }

}
