/*
 * Hosts the store and services screens by stacking fragments into R.id.container, driven by the
 * launch intent's action, by deep-link actions read on each resume, and by callbacks from the
 * services and trunkshow fragments through the two listener interfaces. onCreate picks the first
 * fragment only on a fresh start, and the back callback it registers decides between the visible
 * fragment, the back stack and leaving the task. Menu items either start other activities through
 * startActivityOfType or push fragments, and most items need an authenticated user, otherwise they
 * lead to the invitation flow. A companion-level pendingActivity string is shared by every
 * instance and is relaunched on resume whenever the intent has no action.
 */
package it.galvenex.sl.ui.activities.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.R
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.helpers.extensions.finishActivityStack
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.deeplinks.DeepLinkManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.mapbox.MapboxGeocoder
import it.galvenex.sl.managers.store.StoreManager.StoreMenuItem as MenuItem
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.clienteservice.ClientServiceFragment
import it.galvenex.sl.ui.fragments.common.ImageZoomFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.ui.fragments.common.share.ShareLookFragment
import it.galvenex.sl.ui.fragments.common.store.SelectStoreFragment
import it.galvenex.sl.ui.fragments.common.store.StoreFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.ui.fragments.services.ServicesHomeFragment
import it.galvenex.sl.ui.fragments.services.StylistProfileFragment
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowAFragmentTarget
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowBFragmentTarget
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowCFragmentTarget
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowLooksListener
import it.galvenex.sl.ui.fragments.trunkshow.TrunkshowNotAvailableFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.store.StoreViewModel
import java.lang.reflect.Type

class StoreActivity : NavigationActivity(), ServicesListener, TrunkshowLooksListener {

    private lateinit var viewModel: StoreViewModel
    companion object {
        /**
         * Holds a MenuItem name as produced by toString, later parsed back with MenuItem.valueOf
         * in onResume, so it must be the exact name of an enum constant.
         */
        private var pendingActivity: String? = null

        /**
         * Passing null stops onResume from relaunching an activity.
         */
        fun setPendingActivity(activity: String?) {
            this.pendingActivity = activity
        }
    }

    /**
     * Runs on every resume, so each branch clears intent.action to keep the same deep link from
     * being replayed. Example: "store" with trunkshow unavailable adds
     * TrunkshowNotAvailableFragment, any other availability adds InvitationFragment with
     * TRUNKSHOW_DEEPLINK.
     */
    private fun handleDeeplinkIntent() {
        if (intent?.action == "request_deeplink_fragment_navigation") {
            // A missing extra becomes "", which matches neither named type and falls through to
            // fromNavConstant.
            val deeplinkType = intent?.getStringExtra("fragment_deeplink_navigation") ?: ""

            if (deeplinkType == "store") {
                if (viewModel.trunkShowFlowResult == DeepLinkManager.TrunkshowAvailability.TRUNKSHOW_UNAVAILABLE) {
                    intent?.action = null
                    supportFragmentManager.beginTransaction().add(R.id.container,
                        TrunkshowNotAvailableFragment.newInstance()
                    ).addToBackStack(null).commit()
                } else {
                    intent?.action = null
                    supportFragmentManager.beginTransaction().add(R.id.container,
                        InvitationFragment.create(NavigationSource.TRUNKSHOW_DEEPLINK)
                    ).addToBackStack(null).commit()
                }
            } else if (deeplinkType == "certificate") {
                // With the certificate flow unavailable the action is only cleared and nothing is
                // shown.
                if (viewModel.tenthLifeFlowResult == DeepLinkManager.TenthLifeAvailability.TENTHLIFE_UNAVAILABLE) {
                    intent?.action = null
                } else {
                    intent?.action = null
                    supportFragmentManager.beginTransaction().add(R.id.container,
                        InvitationFragment.create(NavigationSource.DIGITAL_ID)
                    ).addToBackStack(null).commit()
                }
            } else {
                // Any other value is treated as a menu navigation constant, and an unknown one
                // gives null so nothing opens.
                MenuItem.fromNavConstant(deeplinkType)?.let {
                    showStoreDetails(it) }
            }

            // Clearing here also covers the menu branch, and a null action is what lets onResume's
            // pendingActivity check run on a later resume.
            intent?.action = null
        }

        // This method does not clear this action, so stores are reloaded on each resume while it
        // remains on the intent.
        if (intent.action == "request_show_wallet") {
            viewModel.loadStores(SlUtils.isNetworkAvailable(this))
        }
    }

    /**
     * Starts activityType.cls with a fade-in/fade-out animation, using startActivityForResult only
     * when a request code is given. NEW_IN_STORE is also saved as pending so onResume launches it
     * again later.
     */
    private fun startActivityOfType(activityType : MenuItem, code : Int?) {
        if (activityType == MenuItem.NEW_IN_STORE) {
            pendingActivity = MenuItem.NEW_IN_STORE.toString()
        }
        val bundle = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        val intent = Intent(this, activityType.cls)
        if (code != null) {
            this.startActivityForResult(intent, code, bundle)
        } else {
            startActivity(intent, bundle)
        }
    }

    private fun showSelectStore() {
        // Replace without a back stack entry leaves the store picker as the container's only
        // content; onRetry reuses this.
        supportFragmentManager.beginTransaction().replace(R.id.container, SelectStoreFragment.createForSelectStore(), "select_store").commit()
    }

    override fun showLookList(list: List<String>, ctaLabel: String) {
        supportFragmentManager.beginTransaction().add(R.id.container, ShareLookFragment.newInstance(list, false, true, ctaLabel), "share_images_fragment").addToBackStack(null).commit()
    }

    override fun selectLook(look: TrunkshowLooks, favoriteClickListener: (TrunkshowLooks) -> Unit) {
        // show look detail here
        supportFragmentManager.beginTransaction().add(R.id.container, TrunkshowAFragmentTarget.newInstance(look, favoriteClickListener), "share_images_fragment").addToBackStack(null).commit()
    }

    /**
     * Opens ProductActivity for the given style color as a retail-only product at item index 0.
     */
    override fun onServiceOpened(styleColor : String) {
        val intent = Intent(this, ProductActivity::class.java)
        intent.putExtra("item",0)
        intent.putExtra("product", styleColor)
        intent.putExtra("product_type", ProductType.RETAIL_ONLY.rawValue)
        startActivity(intent)
    }

    /**
     * The new intent carries no action, so a freshly created instance starts at
     * ServicesHomeFragment.
     */
    override fun onBookAppointment() {
        val intent = Intent(this, StoreActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onSalesAssociateSelected(store: StoreElement, salesAgent: SalesAssociateByStoreQuery.SalesAssociatesByStore) {
        // Replace swaps out the current fragment, but the back stack entry lets back restore it.
        supportFragmentManager.beginTransaction().replace(R.id.container, StylistProfileFragment.newInstance(store, salesAgent)).addToBackStack(null).commit()
    }

    /**
     * STORE_LOCATOR and SETTINGS start activities and CLIENT_SERVICES and TRUNKSHOW push fragments
     * without any login check; every other item goes through the authentication branch.
     */
    override fun showStoreDetails(activityType: MenuItem) {
        when (activityType) {
            MenuItem.STORE_LOCATOR -> {
                startActivityOfType(activityType, null)
            }
            MenuItem.SETTINGS -> {
                // Started for a result with request code 109.
                startActivityOfType(activityType, 109)
            }
            MenuItem.CLIENT_SERVICES -> {
                supportFragmentManager.beginTransaction().add(R.id.container, ClientServiceFragment.createFragment()).addToBackStack(null).commit()
            }
            MenuItem.TRUNKSHOW -> {
                supportFragmentManager.beginTransaction().add(R.id.container, TrunkshowBFragmentTarget.newInstance()).addToBackStack(null).commit()
            }
            else -> {
                // check authentication to see if we show the content or a login
                if (viewModel.isAuthenticated()) {
                    startActivityOfType(activityType, null)
                } else {
                    // Tells the invitation flow where the user came from, e.g. LOVEWALL maps to
                    // FROM_LOVE_WALL and any unlisted item maps to FROM_ACCOUNT.
                    val type = when(activityType) {
                        MenuItem.LOVEWALL -> {
                            NavigationSource.FROM_LOVE_WALL
                        }
                        MenuItem.APPOINTMENTS -> {
                            NavigationSource.FROM_APPOINTMENTS
                        }
                        MenuItem.DIGITAL_ID -> {
                            NavigationSource.DIGITAL_ID
                        } else -> {
                            NavigationSource.FROM_ACCOUNT
                        }
                    }

                    onNavigationTarget(type)
                }
            }
        }
    }

    override fun onStoreSelected(store: StoreElement) {
        // Stays null when there is no user or the user has no id, so the event is tracked without
        // parameters.
        var event: HashMap<AnalyticsManager.Parameter, String?>? = null
        val user = UserManager.getLazyInstance().userElement
        val kerId = user?.id
        if (user != null && kerId != null) {
            event = hashMapOf(
                Parameter.KERING_ID to kerId
            )
        }
        AnalyticsManager.getLazyInstance().trackEvent(Category.Services, Action.OnMyStore, event)
        // Replaces the current fragment but keeps it on the back stack.
        supportFragmentManager.beginTransaction().replace(R.id.container, StoreFragment.create(store)).addToBackStack(null).commit()
    }

    override fun onServiceSelected(url: String) {
        // The tag is what dispatchTouchEvent looks up to route touches to the zoom view.
        supportFragmentManager.beginTransaction().add(R.id.container, ImageZoomFragment.newInstance(url), "stylist_picture_fragment").addToBackStack(null).commit()
    }

    /**
     * While the zoom fragment exists it sees every touch first; when handleTouch returns true the
     * event is consumed and the views beneath never receive it, otherwise dispatch proceeds
     * normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("stylist_picture_fragment") as ImageZoomFragment?

        return if (fragment == null)
            super.dispatchTouchEvent(ev)
        else if (fragment.handleTouch(ev)) {
            true
        } else super.dispatchTouchEvent(ev)
    }

    /**
     * Tracks the chat event with the same optional user-id parameter as onStoreSelected, then
     * overlays the chat content.
     */
    override fun showSalesAssociate(interlocutor: SalesAgentContent.Interlocutor) {
        var event: HashMap<AnalyticsManager.Parameter, String?>? = null
        val user = UserManager.getLazyInstance().userElement
        val kerId = user?.id
        if (user != null && kerId != null) {
            event = hashMapOf(
                Parameter.KERING_ID to kerId
            )
        }
        AnalyticsManager.getLazyInstance().trackEvent(Category.Services, Action.OnChatWithMyStylist, event)
        supportFragmentManager.beginTransaction().add(R.id.container, SalesAgentContent.create(interlocutor)).addToBackStack(null).commit()
    }

    /**
     * Opens AppointmentsActivity: a null store requests the in-app appointment flow, otherwise the
     * store is serialized with Gson into the store_intent extra.
     */
    override fun onStoreDirections(store: StoreElement?) {
        val intent = Intent(this, AppointmentsActivity::class.java)

        if (store == null) {
            intent.action = "request_appointment_in_app_action"
        } else {
            intent.action = "request_appointment_by_store"
            intent.putExtra("store_intent", Gson().toJson(store))
        }

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)

        // Must be assigned before onResume, since handleDeeplinkIntent and showStoreDetails read
        // it.
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
        MapboxGeocoder.getInstanceLazy().initialize(this)

        // On recreation the fragment manager restores the previous fragments, so nothing is added
        // again. On a fresh start with no action the run block below adds ServicesHomeFragment.
        if (savedInstanceState == null) intent.action?.let {
            when (it) {
                "request_select_store" -> {
                    showSelectStore()
                }

                "request_show_store_details" -> {
                    val storeJson = intent.getStringExtra("extra_store")

                    if (!storeJson.isNullOrEmpty()) {
                        // The TypeToken supplies the StoreElement type to Gson.
                        val storeType: Type = object : TypeToken<StoreElement?>() {}.type
                        val store : StoreElement = Gson().fromJson(storeJson, storeType)
                        // commitNow applies the transaction synchronously.
                        supportFragmentManager.beginTransaction().add(R.id.container, StoreFragment.create(store)).commitNow()
                    } else {
                        // Without store data there is nothing to show, so the activity closes.
                        finish()
                    }
                }
                "request_show_store_details_by_code" -> {
                    // Same as the previous branch, but the store is identified only by its code
                    // string.
                    val storeJdaCode = intent.getStringExtra("extra_store_jdacode")

                    if (!storeJdaCode.isNullOrEmpty()) {
                        supportFragmentManager.beginTransaction().add(R.id.container, StoreFragment.create(storeJdaCode)).commitNow()
                    } else {
                        finish()
                    }
                }
                "request_client_service" -> {
                    supportFragmentManager.beginTransaction().replace(R.id.container, ClientServiceFragment.createFragment()).commit()
                }
                else -> {
                    supportFragmentManager.beginTransaction().add(R.id.container, ServicesHomeFragment.newInstance()).commit()
                }
            }
        } ?: run {
            supportFragmentManager.beginTransaction().add(R.id.container, ServicesHomeFragment.newInstance()).commit()
        }

        // Enabled from the start, so it replaces the default back behaviour for the whole lifetime
        // of the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = getVisibleFragment()
                // TrunkshowCFragmentTarget handles back itself and takes priority over popping the
                // back stack.
                if (fragment is TrunkshowCFragmentTarget) {
                    fragment.onBackPressed()
                } else if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else if (isTaskRoot) {
                    startActivity(
                        Intent(
                            this@StoreActivity, HomeActivity::class.java
                        )
                    )
                    finish()
                } else {
                    // Otherwise finishActivityStack is called with this activity.
                    finishActivityStack(this@StoreActivity)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so LocationTracker can react to location permission answers.
        LocationTracker.getInstanceLazy().onPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Only with a null action, so launch and deep-link actions take priority. valueOf throws
        // IllegalArgumentException if the stored string is not a constant name.
        if (pendingActivity != null && intent.action == null) {
            startActivityOfType(MenuItem.valueOf(pendingActivity!!), null)
        }

        // Runs after the pending check; because it clears the action, the pending activity can
        // start on a following resume.
        handleDeeplinkIntent()
    }

    override fun onRetry() {
        showSelectStore()
    }

    /**
     * Every navigation target opens the invitation flow with its origin.
     */
    override fun onNavigationTarget(originType: NavigationSource) {
        openInvitation(originType)
    }

    override fun onServiceDetailsChanged(code: String, event: String) {
        // Tagged "trunkshow_event" and kept on the back stack, while the back callback routes back
        // presses to this fragment type.
        supportFragmentManager.beginTransaction().add(R.id.container, TrunkshowCFragmentTarget.newInstance(code, event), "trunkshow_event").addToBackStack(null).commit()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context passes through `$InternalALPlugin`.wrap before the superclass receives
        // it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // `$InternalALPlugin` is called with each inflated view's name and attributes first, and
        // its result is ignored in favour of the default inflation.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
