/*
 * Hosts a lookbook screen. onCreate reads the launching intent's action and extras and puts a
 * LookBookFragment, tagged "looks_fragment", in R.id.container, passing this activity as both of
 * its listener arguments. The fragments then call back through LooksListener and
 * SelectionListener, and those callbacks stack overlay or share fragments on the back stack. Back
 * presses unwind that stack before the activity exits, and a share flow that returns RESULT_OK
 * through shareLauncher is reported to analytics.
 */
package it.galvenex.sl.ui.activities.looks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LooksActivityBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.base.listener.SelectionListener
import it.galvenex.sl.ui.fragments.campaign.CampaignOverlayMenuDialog
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener
import it.galvenex.sl.ui.fragments.common.share.ShareLookFragment
import it.galvenex.sl.ui.fragments.looks.LookBookFragment
import it.galvenex.sl.ui.fragments.looks.listener.LooksListener

class LooksActivity : BaseActivity(), LooksListener, SelectionListener {

    lateinit var binding: LooksActivityBinding

    /**
     * The Activity Result API needs launchers registered before the activity starts, so this is
     * done in a property initializer. The launcher is handed to ShareLookFragment, and its result
     * goes to handleReselection.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ handleReselection(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LooksActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the four listed actions fill the container; a null or unknown action leaves it
        // empty. In each branch a null or empty lookbook_id returns early, also leaving an empty
        // screen, because setContentView has already run.
        intent?.action?.let { action ->
            when (action) {
                "looks_from_love_wall",
                "ysl_home_activity_action_looks",
                "looks_from_collections" -> {
                    val lookbookId = intent.getStringExtra("lookbook_id")
                    // The position defaults to 0 when the extra is absent, and lookId stays null
                    // if it was not supplied.
                    val position = intent.getIntExtra("look_position", 0)
                    val lookId = intent.getStringExtra("look_id")

                    if (lookbookId.isNullOrEmpty()) {
                        return
                    }
                    // commitNow runs synchronously, so the fragment exists when onCreate returns.
                    // It cannot be combined with addToBackStack, so this base fragment is never
                    // popped by onBackPressed.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container, LookBookFragment.newInstance(this, this, lookbookId, position, lookId),
                            "looks_fragment"
                        )
                        .commitNow()
                }
                "looks_from_explore" -> {
                    val lookbookId = intent.getStringExtra("lookbook_id")
                    if (lookbookId.isNullOrEmpty()) {
                        return
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            LookBookFragment.newInstance(this, this, lookbookId, 0, null),
                            "looks_fragment"
                        )
                        .commitNow()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Overlays added with addToBackStack are popped one per press. Once none remain, the
        // love-wall entry returns RESULT_OK, which makes LoveWallActivity pop its top entry and
        // reload its grid.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (intent?.action == "looks_from_love_wall") {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun handleReselection(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK share is tracked; a cancelled share records nothing.
            AnalyticsManager.instance.trackEvent(
                AnalyticsManager.Category.CreateALook,
                AnalyticsManager.Action.OnLookShared
            )
        }
    }

    override fun onLooksEmpty() {
        openInvitation()
    }

    override fun onLooksRefresh() {
        openInvitation()
    }

    override fun onLooksUpdated(
        callback: CampaignLayoutListener, finance: Boolean, imageList: List<*>
    ) {
        // The overlay uses add rather than replace, so the lookbook fragment stays underneath and
        // is visible again after a back press.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CampaignOverlayMenuDialog.newInstance(
                    callback, finance, this, imageList
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onItemsSelected(images: List<*>) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                ShareLookFragment.newInstance(
                    images.filterIsInstance<String>(),
                    resultLauncher = shareLauncher
                ),
                "share_images_fragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The activity's base context is whatever wrap returns for newBase, which may itself be
        // null.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // The value this call returns is discarded, so the view is always created by super.
        `$InternalALPlugin`.onCreateView(
            name,
            context,
            attrs,
        )
        return super.onCreateView(
            name,
            context,
            attrs,
        )
    }
}
