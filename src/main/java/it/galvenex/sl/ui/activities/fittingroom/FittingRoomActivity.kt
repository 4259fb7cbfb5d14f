/*
 * Runs the fitting room flow inside R.id.container. On first creation it picks the starting
 * fragment from the intent action, and afterwards each FittingRoomListener or SizeGuideListener
 * callback from its fragments pushes or swaps a fragment. Most callbacks add a back stack entry,
 * so back unwinds them one by one, and a task-root instance with an empty stack falls back to
 * HomeActivity. Some steps use add, which keeps the previous fragment alive beneath the new one,
 * while others use replace. Fragment tags carry meaning: onSaveLook looks for
 * "FittingRoomFragment" to choose between rebuilding the fitting room and finishing with
 * RESULT_OK. onSpanClicked shows a sliding notification that hides itself after ten seconds.
 */
package it.galvenex.sl.ui.activities.fittingroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.R
import it.galvenex.databinding.FittingRoomActivityBinding
import it.galvenex.sl.helpers.extensions.hideWithSlideUp
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.helpers.extensions.showWithSlideDown
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.model.createlook.tryonflow.CustomerLookTryOnAdapterModel
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.tryon.TryOnActivity
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.filters.lovewall.LoveWallFiltersFragment
import it.galvenex.sl.ui.fragments.common.filters.newinstore.NewInStoreFilterFragment
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.fittingroom.CustomerLookDetailsFragment
import it.galvenex.sl.ui.fragments.fittingroom.FittingRoomFragment
import it.galvenex.sl.ui.fragments.fittingroom.createalook.CreateALookFragment
import it.galvenex.sl.ui.fragments.fittingroom.createalook.CreateLookFragment
import it.galvenex.sl.ui.fragments.fittingroom.createalook.CreateLookDialogFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.ui.fragments.fittingroom.tryon.CustomerLookTryOnFragment
import it.galvenex.sl.ui.fragments.fittingroom.tryon.CustomerLookFragment
import it.galvenex.sl.ui.fragments.fittingroom.tryon.TryOnSizeFragment
import java.util.ArrayList

class FittingRoomActivity : BaseActivity(), FittingRoomListener, SizeGuideListener {

    private lateinit var binding: FittingRoomActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FittingRoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragments, so the starting
        // fragment is only created the first time, which avoids stacking a duplicate.
        if (savedInstanceState == null) {
            when (intent.action) {
                "request_show_create_customer_outfit" -> {
                    // Stays an empty list when the createOutfitItems extra is missing or empty.
                    var selectedItems: List<CreateLookProductCustomModel> = ArrayList()
                    // Items for the outfit are passed as a JSON array
                    val itemsJson = intent.getStringExtra("createOutfitItems")
                    if (!itemsJson.isNullOrEmpty()) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // CreateLookProductCustomModel objects rather than maps. JSON that does
                        // not parse throws JsonSyntaxException here, inside onCreate.
                        val modelType =
                            object : TypeToken<List<CreateLookProductCustomModel>>() {}.type
                        selectedItems = Gson().fromJson(itemsJson, modelType)
                    }
                    // commitNow makes the fragment present before onCreate returns. The tag lets
                    // later lookups find it by name.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            CreateLookFragment.newInstanceWithLook(selectedItems),
                            "CreateLookFragment"
                        )
                        .commitNow()
                }

                else -> {
                    // This tag is what onSaveLook checks to know the flow began at the fitting
                    // room root.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, FittingRoomFragment.create(), "FittingRoomFragment")
                        .commitNow()
                }
            }
        }

        // Same back rule as the other navigation screens: pop fragments first, then open
        // HomeActivity when this is the task root, else popBackStackOrFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    if (isTaskRoot) {
                        startActivity(Intent(this@FittingRoomActivity, HomeActivity::class.java))
                        finish()
                    } else {
                        this@FittingRoomActivity.popBackStackOrFinish()
                    }
                }
            }
        })
    }

    override fun onShowLoading() {
        // The fitting room is finished, so returning from TryOnActivity does not come back here.
        startActivity(Intent(this, TryOnActivity::class.java))
        finish()
    }

    override fun onItemSelected(lookId: String, targetFragment: BaseFragment) {
        // The details view replaces the current fragment but stays reversible through the back
        // stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerLookDetailsFragment.newInstance(lookId, targetFragment), "CustomerLookDetailsFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onItemAdded(lookId: String, targetFragment: BaseFragment) {
        // Added rather than replaced, so the previous fragment stays in the container underneath
        // and reappears on back. targetFragment is not forwarded.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, CustomerLookFragment.newInstance(lookId))
            .addToBackStack(null)
            .commit()
    }

    override fun onItemRemoved(lookId: String?) {
        // A null lookId is passed through unchanged to CreateLookFragment.newInstance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CreateLookFragment.newInstance(lookId), "CreateLookFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onItemDetails(fragment: BaseFragment) {
        // The filter screen is layered on top with add, keeping the current fragment beneath it.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, LoveWallFiltersFragment.create())
            .addToBackStack(null)
            .commit()
    }

    override fun onSaveLook() {
        // The tagged root fragment exists only when the flow started from the default branch in
        // onCreate, not from the create-outfit action.
        val fragment = supportFragmentManager.findFragmentByTag("FittingRoomFragment")
        if (fragment != null) {
            // Pops every back stack entry synchronously, so the fresh fragment below replaces a
            // clean root rather than sitting above stale entries.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, FittingRoomFragment.create(), "FittingRoomFragment")
                .commitNow()
        } else {
            // When the flow started from the create-outfit action, the caller gets RESULT_OK and
            // this activity closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSizeGuideClicked(sizeGuideListener: SizeGuideListener?) {
        // The dialog gets this activity as its listener, so size choices come back through
        // onSizeSelected below.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, SizeGuideDialog.newInstance(this))
            .addToBackStack(null)
            .commit()
    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        show: Boolean,
        sizeGuideType: String
    ) {
        // The show flag is passed on as themeType, and the sheet is layered on top with a back
        // stack entry.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                SizesGuideFragment.newInstanceWithGuide(
                    sizeGuidesOfSizeTypeForGender = sizeGuideOfSizeTypeForGender,
                    gender = gender,
                    themeType = show,
                    sizeType = sizeGuideType)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onAddItem() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, NewInStoreFilterFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onItemsLoaded(styleColors: List<*>) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, CustomerLookTryOnFragment.newInstance(styleColors), "CreateLookFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onRefresh() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, CreateALookFragment.newInstance(this), "CreateLookSetTitleFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onClearAll() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CreateLookDialogFragment.newInstance(this), "CreateLookSummaryFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onItemsUpdated(items: List<*>, targetFragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, TryOnSizeFragment.newInstance(items.filterIsInstance<CustomerLookTryOnAdapterModel>(), targetFragment))
            .addToBackStack(null)
            .commit()
    }

    override fun onSuggestionsLoaded(item: List<*>?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CreateLookFragment.newInstanceWithLook(item?.filterIsInstance<CreateLookProductCustomModel>()), "CreateLookFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onSpanClicked(message: Spannable, listener: VisibilityListener) {
        // The !! throws if the current layout has no app_actions_notification view.
        val notificationView = findViewById<ViewGroup>(R.id.app_actions_notification)!!
        // While the notification is already visible, further calls are ignored, so a newer message
        // neither replaces the text nor resets the timer.
        if (notificationView.visibility != View.VISIBLE) {
            notificationView.visibility = View.VISIBLE
            val notificationTitle = notificationView.findViewById<TextView>(R.id.notification_title)!!
            notificationTitle.text = message
            // Tapping the body hides the notification and reports onShow to the caller's listener.
            notificationView.setOnClickListener {
                notificationView.hideWithSlideUp(this)
                listener.onShow()
            }
            val notificationButton = notificationView.findViewById<ImageButton>(R.id.notification_action_btn)!!
            notificationButton.setOnClickListener {
                // The close button only acts while the activity is resumed. Taps in any other
                // state do nothing.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    listener.onHide()
                    notificationView.hideWithSlideUp(this)
                }
            }
            runOnUiThread {
                // Called from the main thread, runOnUiThread runs the slide-in right away. From
                // another thread it is posted to the UI thread.
                notificationView.showWithSlideDown(this)
            }
            // Hide the notification automatically after 10 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                // The delayed hide only acts if the notification is still showing and the activity
                // is resumed, so a notification already closed by the user is not animated again.
                if (notificationView.visibility == View.VISIBLE && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    notificationView.hideWithSlideUp(this)
                }
            }, 10000)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // The base context handed to the platform is whatever the plugin's wrap returns for the
        // original one.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is discarded, and view creation falls through to the
        // superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
