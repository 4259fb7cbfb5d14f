/*
 * Base activity for the app's screens: it routes deep links and push payloads to destination
 * activities or in-place content, shows slide-down banners for pushes and lost connectivity, and
 * ties a broadcast receiver and a network callback to the lifecycle. The push receiver is
 * registered in onResume and unregistered in onPause. showPushNotification builds a banner whose
 * PushDismissListener click calls routePushNotification, which normalizes the type and dispatches
 * to an open* method or a listener callback. The network callback is registered once from onStart
 * and removed in onDestroy. Several open* methods check whether this is already the target
 * activity and then show the content in place instead of starting a new copy.
 */
package it.galvenex.sl.ui.activities.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.constants.DeepLink
import it.galvenex.sl.constants.ExploreSection
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.constants.PushConstants
import it.galvenex.sl.helpers.extensions.hideWithSlideUp
import it.galvenex.sl.helpers.extensions.showWithSlideDown
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.services.broadcastreceivers.MessageReceiver
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.activities.chat.ChannelActivity
import it.galvenex.sl.ui.activities.chat.ChatActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity
import it.galvenex.sl.ui.activities.looks.LooksActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.mixtape.MixTapeActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.activities.runway.RunWayActivity
import it.galvenex.sl.ui.activities.selfartistcollaboration.SelfArtistCollaborationActivity
import it.galvenex.sl.ui.activities.sticker.StickerActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.storelocator.StoreLocatorActivity
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.activities.wallpaper.WallpaperActivity
import it.galvenex.sl.ui.activities.webview.WebViewActivity
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.common.CollectionsFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.views.dismissable.DismissableLayout
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements WebViewListener, so the listener callbacks near the end are also used internally as
 * navigation targets by navigateToDirection and routePushNotification.
 */
@Suppress("unused")
abstract class BaseActivity : Hilt_BaseActivity(), WebViewListener {

    enum class ThemeMode {
        DARK, LIGHT
    }

    /**
     * Created in onCreate, which the lifecycle always runs before onResume registers it, so the
     * lateinit is set before first use.
     */
    private lateinit var pushReceiver: MessageReceiver

    /**
     * Declared as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; every result map is passed to handleLocationPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { handleLocationPermissionResult(it) }

    /**
     * Null means no callback is registered; registerNetworkCallback uses this as its guard and
     * onDestroy resets it after unregistering.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One receiver instance per activity, reused across every resume/pause cycle.
        pushReceiver = MessageReceiver()
        // Runs before any click handler, so analytics is initialized before trackChatOpened can
        // fire.
        AnalyticsManager.initialize(this)
    }

    override fun onStart() {
        super.onStart()
        // Launched in lifecycleScope so the coroutine is bound to this activity and cancelled when
        // it is destroyed; onStart returns without waiting for auth to finish.
        lifecycleScope.launch { AuthManager.getInstanceLazy().initialize(this@BaseActivity) }
        // Called on every onStart, but the null guard inside means only the first call registers;
        // the callback then stays active until onDestroy.
        registerNetworkCallback()
    }

    override fun onResume(){
        super.onResume()
        // Registration here and unregistration in onPause keep the calls paired, so pushes are
        // only received while the activity is in the foreground.
        registerPushReceiver(pushReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Must follow a matching registerPushReceiver, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        unregisterPushReceiver(pushReceiver)
    }

    //region Navigation actions
    /**
     * Navigates to the appropriate screen based on a DeepLink.
     *
     * @param direction The DeepLink enum value indicating where to navigate
     */
    protected fun navigateToDirection(direction: DeepLink) {
        // Several links go through the listener callbacks below: APPOINTMENTS uses onDismissed
        // (AppointmentsActivity), OUTFITS_LANDING onRetry (FittingRoomActivity), LOVES_LANDING
        // onLoaded (LoveWallActivity) and NEW_IN_STORE onHidden (NewInStoreActivity). RIVE_DROITE
        // passes an empty id, and values not listed do nothing.
        when (direction) {
            DeepLink.HOME -> openHome()
            DeepLink.COLLECTIONS_LANDING -> openExploreSection(ExploreSection.COLLECTION)
            DeepLink.APPOINTMENTS -> onDismissed()
            DeepLink.LOOKS_LANDING -> openExploreSection(ExploreSection.LOOKS)
            DeepLink.OUTFITS_LANDING -> onRetry()
            DeepLink.LOVES_LANDING -> onLoaded()
            DeepLink.RIVE_DROITE -> openRiveDroite("")
            DeepLink.STORE_LOCATOR -> openStoreLocator()
            DeepLink.NEW_IN_STORE -> onHidden()
            DeepLink.SUSTAINABILITY -> openExploreSection(ExploreSection.SUSTAINABILITY)
            else -> { }
        }
    }
    //endregion

    protected fun openHome() = startActivity(Intent(this, HomeActivity::class.java))

    /**
     * ExploreActivity recognizes this request by the action string and reads the section from the
     * explore_section extra.
     */
    protected fun openExploreSection(section: ExploreSection) {
        val intent = Intent(this, ExploreActivity::class.java).apply {
            action = "open_directly_new_section"
            putExtra("explore_section", section.exploreSection)
        }
        startActivity(intent)
    }

    /**
     * The push type is converted by collectionTypeFor, so an unknown type sends an empty
     * collection_type; for example "podcast" becomes "collection" and "video" becomes "".
     */
    private fun openCollectionLanding(type: String) {
        val intent = Intent(this, ExploreActivity::class.java).apply {
            action = "request_show_collection_landing"
            putExtra("collection_type", collectionTypeFor(type))
        }
        startActivity(intent)
    }

    // Maps a push type to the collection type expected by the explore landing
    private fun collectionTypeFor(type: String?): String = when (type) {
        "lookbook" -> "lookbook"
        "podcast", "playlist" -> "collection"
        "wallpaper" -> "wallpaper"
        "stickers" -> "stickers"
        "adcampaign" -> "ad campaign"
        else -> ""
    }

    protected fun openStoreLocator() = startActivity(Intent(this, StoreLocatorActivity::class.java))

    /**
     * Tracks the analytics event before starting the chat, so the event is recorded even if
     * navigation fails.
     */
    fun onChatWithSaClick(button: View?) {
        val intent = Intent(this, ChatActivity::class.java)
        trackChatOpened(this)
        startActivity(intent)
    }

    open fun openChat() = startActivity(Intent(this, ChatActivity::class.java))

    /**
     * Inside SelfArtistCollaborationActivity the fragment is shown in place, which avoids stacking
     * a second copy of the same activity.
     */
    open fun openSelfArtistCollaboration() {
        if (this is SelfArtistCollaborationActivity)
            showSelfArtistFragment()
        else
            startActivity(Intent(this, SelfArtistCollaborationActivity::class.java))
    }

    fun onAccountClick(button: View) {
        openInvitation()
    }

    @Suppress("unused")
    fun openInvitation(originType: NavigationSource = NavigationSource.FROM_ACCOUNT) {
        // The parameter is shadowed so it can be reassigned. When there is no session token, the
        // concrete activity type overrides the caller's source; for example, from ExploreActivity
        // the fragment is created with FROM_EXPLORE, and any other activity keeps the passed
        // value.
        var originType = originType
        // A logged-in user goes to AccountActivity. Otherwise the invitation fragment is added on
        // top of R.id.container and pushed to the back stack so Back removes it, which requires
        // the subclass layout to contain that container.
        if (AuthManager.getInstanceLazy().hasSessionToken()) {
            startActivity(Intent(this, AccountActivity::class.java))
        } else {
            if (this is HomeActivity) {
                originType = NavigationSource.FROM_HOME_FEED
            } else if (this is ExploreActivity) {
                originType = NavigationSource.FROM_EXPLORE
            } else if (this is RiveDroiteActivity) {
                originType = NavigationSource.RIVE_DROITE
            } else if (this is CatalogueActivity) {
                originType = NavigationSource.SHOP
            }
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    InvitationFragment.create(originType)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    protected fun hasLocationPermission(): Boolean = SlUtils.isNetworkAvailable(this)

    /**
     * A grant of either fine or coarse location reports 0 to the tracker, and anything else
     * reports -1. Missing keys count as false, so {FINE=false, COARSE=true} gives 0 and an empty
     * map gives -1.
     */
    private fun handleLocationPermissionResult(result: Map<String, Boolean>) {
        val locationTracker by lazy { LocationTracker.getInstanceLazy() }
        if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION,false)) {
            locationTracker.handleRequestResult(0)
        } else if (result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION,false)) {
            locationTracker.handleRequestResult(0)
        } else {
            locationTracker.handleRequestResult(-1)
        }
    }

    /**
     * Lets other code start the permission request while results still return through
     * handleLocationPermissionResult.
     */
    fun getPermissionLauncher() = permissionLauncher

    fun showPushNotification(
        message: String,
        typeFormat: String?,
        type: String?,
        url: String? = null
    ) {
        // The type is normalized by lowercasing with the user locale, trimming and removing
        // spaces, so " Refresh_HomeFeed " becomes "refresh_homefeed". A null typeFormat skips the
        // when block below and no banner is shown.
        val aTypeFormat = typeFormat?.lowercase(SlUtils.userLocale)?.trim()?.replace(" ","")
        Log.d("SLMessagingService", "typeFormat: $aTypeFormat")

        // Chat banners stay 6000 ms and every other banner 5000 ms before the auto-dismiss runs.
        var dismissTime: Long = 5000
        var pushView: View? = null
        aTypeFormat?.let { type ->
            when (type) {
                "refresh_homefeed" -> {
                    // Sets the preference flag even outside HomeActivity, then returns early so
                    // this case never builds a banner.
                    PrefHelper.getLazyInstance().shouldLoadHomefeed = true
                    if(this is HomeActivity)
                        refreshHomeFragment()
                    return
                }
                "sa_chat" -> {
                    // Inside ChannelActivity no chat banner is created; pushView stays null and
                    // the display block below is skipped.
                    if (this !is ChannelActivity) {
                        pushView = createChatNotificationView()
                        dismissTime = 6000
                    }

                }
                else -> {
                    pushView = createPushNotificationView()
                }
            }
        }

        pushView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.push_message)
            // A blank message falls back to the localized default chat text.
            textView.text = message.ifBlank {
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.chat_notification_default_message)
            }

            val notificationLayout = view.findViewById<DismissableLayout>(R.id.push_notification_container)
            notificationLayout.showWithSlideDown(this)
            // The auto-dismiss is posted on the main looper. The close button and the dismiss
            // listener can hide the same layout earlier.
            Handler(Looper.getMainLooper()).postDelayed({ dismissAfterDelay(notificationLayout, this) }, dismissTime)
            view.findViewById<ImageButton>(R.id.close_icon).setOnClickListener { dismissOnClose(notificationLayout, this, it) }
            // The listener receives the raw typeFormat and type, which routePushNotification later
            // uses as format and id and normalizes again, plus the normalized value as caseType
            // for the swipe check.
            notificationLayout.listener = PushDismissListener(notificationLayout, this, typeFormat, type, url, aTypeFormat)
        }
    }

    private fun createPushNotificationView(): View {
        // The view is inflated with a null root, so its LayoutParams are built here: full width,
        // wrapped height, 20 dp top margin and 10 dp side margins.
        val layoutInflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @Suppress("ResourceType")
        val pushView = layoutInflater.inflate(R.layout.layout_push_notification, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = SlUtils.dpToPx(20, this@BaseActivity)
            rightMargin = SlUtils.dpToPx(10, this@BaseActivity)
            leftMargin = SlUtils.dpToPx(10, this@BaseActivity)
        }
        // addContentView is posted to the main looper, so the view is returned before it is
        // attached to the window.
        Handler(Looper.getMainLooper()).post { addContentView(pushView, params) }
        return pushView
    }

    private fun createChatNotificationView(): View {
        val layoutInflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @Suppress("ResourceType")
        val pushView = layoutInflater.inflate(R.layout.layout_push_chat_notification, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = SlUtils.dpToPx(20, this@BaseActivity)
            rightMargin = SlUtils.dpToPx(10, this@BaseActivity)
            leftMargin = SlUtils.dpToPx(10, this@BaseActivity)
        }
        Handler(Looper.getMainLooper()).post { addContentView(pushView, params) }
        val tv = pushView.findViewById<TextView>(R.id.sa_name)
        // The banner header is filled with the preferred sales associate's first and last name,
        // joined by a space.
        val user = UserManager.getLazyInstance().getPreferredSaleAssociate()
        tv.text = "${user?.firstname} ${user?.lastname}"

        return pushView
    }

    /**
     * Connects a banner's gestures to navigation. A tap briefly disables the layout, hides it and
     * routes the push; a swipe slides out only chat banners; onDismiss always slides out.
     */
    class PushDismissListener(
        private val layout: DismissableLayout,
        private val activity: BaseActivity,
        private val typeFormat: String?,
        private val type: String?,
        private val url: String?,
        private val caseType : String?
    ) : DismissableLayout.DismissListener {

        override fun onClick() {
            ViewUtils.disableTemporarily(layout)
            layout.hideWithSlideUp(activity)
            activity.routePushNotification(typeFormat, type, url)
        }

        override fun onSwipe() {
            if (caseType == "sa_chat")
                layout.slideUpOut()
        }

        override fun onDismiss() {
            layout.slideUpOut()
        }
    }

    fun routePushNotification(
        type: String?,
        id: String?,
        url : String? = null
    ) {
        // A null or empty type ends routing without any navigation.
        if(type.isNullOrEmpty()) return

        val formatKey = type
            .lowercase(SlUtils.userLocale)
            .trim()
            .replace(" ", "")

        // Dispatch runs when an id is present or when the key is one of the listed types that need
        // no id. For example, "wallpaper" with id "42" calls openWallpaper("42"), and "love" with
        // no id calls onLoaded. Everything else goes to the collection landing.
        if (
            !id.isNullOrBlank()
            ||
            formatKey in listOf(
                "love",
                "none",
                "appointment",
                "digital_id_scan_product",
                "digital_id_delete_certificate",
                "sa_chat",
                "sfmc"
                )
        ) {
            when (formatKey) {
                "none" -> { }
                "wallpaper" -> openWallpaper(id ?: "")
                "photo_filter" -> openPhotoFilter(id ?: "")
                "stickers" -> { if (id.isNullOrEmpty()) return; openSticker(id) }
                "adcampaign" -> { if (id.isNullOrBlank()) return; openCampaign(id) }
                "sfmc" ->{ if (url.isNullOrEmpty()) openHome() else {
                    // The URL is lowercased with Locale.ROOT only to test the custom scheme
                    // prefix; matching links map through DeepLink.fromUrl. Since
                    // navigateToDirection returns Unit, the elvis branch runs only when takeIf
                    // fails, and the web view then opens the original URL with no header color.
                    url.lowercase(Locale.ROOT).takeIf { it.startsWith("yslapp://") }?.let { navigateToDirection(DeepLink.fromUrl(it)) } ?: showWebView(url,null)
                    }
                }
                "video" -> { if (id.isNullOrEmpty()) return; openRunWayVideo(id) }
                "lookbook" -> { if (id.isNullOrEmpty()) return; onUrlOpened(id) }
                "playlist" -> { if (!id.isNullOrBlank()) onTitleChanged(id) }
                "podcast" -> onShareLink(id)
                "appointment" -> openAppointmentFromPush(id)
                "sa_chat" -> openChat()
                "digital_id_scan_product" ->  openWallet()
                "digital_id_delete_certificate" ->  openWallet()
                "love"-> onLoaded()
                else -> openHome()
            }
        } else {
            // Reached when there is no id and the type is not in the list, e.g. type "podcast"
            // with no id leads to a landing with collection_type "collection". Only spaces and
            // surrounding whitespace are removed here, not case.
            openCollectionLanding(type.trim().replace(" ",""))
        }
    }

    private fun dismissAfterDelay(layout: DismissableLayout, activity: BaseActivity) {
        layout.hideWithSlideUp(activity)
    }

    private fun dismissOnClose(layout: DismissableLayout, activity: BaseActivity, view: View) {
        layout.hideWithSlideUp(activity)
    }

    /**
     * An empty id is ignored. Inside AppointmentsActivity the detail is shown in place; otherwise
     * the id is passed as taskId with an action that AppointmentsActivity can recognize.
     */
    private fun openAppointmentFromPush(id : String?){
        if (id.isNullOrEmpty()) return
        if(this is AppointmentsActivity)
            showAppointmentDetail(id)
        else {
            val intent = Intent(this, AppointmentsActivity::class.java).apply {
                putExtra("taskId", id)
                action = "check_newly_confirmed_appointment_from_push"
            }
            startActivity(intent)
        }

    }

    /**
     * An empty id, as sent by navigateToDirection, is passed through unchanged in both branches.
     */
    open fun openRiveDroite(riveDroiteId: String) {
        if (this is RiveDroiteActivity)
            showRiveDroiteFragment(riveDroiteId)
        else {
            val intent = Intent(this, RiveDroiteActivity::class.java).apply {
                action = "ysl_rive_droite_action"
                putExtra("rive_droite_id", riveDroiteId)
            }
            startActivity(intent)
        }
    }

    open fun openWallpaper(wallpaperId: String) {
        if (this is WallpaperActivity) openWallpaper(wallpaperId) else {
            // Outside WallpaperActivity, starts it with the id in the wallpaper_id extra.
            val intent = Intent(this, WallpaperActivity::class.java).apply { putExtra("wallpaper_id", wallpaperId) }
            startActivity(intent)
        }
    }

    open fun openPhotoFilter(photoFilterId: String) {
    }

    open fun openLiveStreaming(id: String) {
        val intent = Intent(this, LiveStreamingActivity::class.java).apply {
            // The id travels as the componentId extra to LiveStreamingActivity.
            putExtra("componentId", id)
        }
        startActivity(intent)
    }

    private fun createSlNotificationView(): View {
        // Uses the same inflate-and-post pattern and margins as the push banners, with the generic
        // notification layout.
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @Suppress("ResourceType")
        val view = layoutInflater.inflate(R.layout.layout_sl_notification_view, null)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = SlUtils.dpToPx(20, this@BaseActivity)
            rightMargin = SlUtils.dpToPx(10, this@BaseActivity)
            leftMargin = SlUtils.dpToPx(10, this@BaseActivity)
        }

        Handler(Looper.getMainLooper()).post { addContentView(view, params) }

        return view
    }

    fun showNotificationBanner(message : String){
        // Every display step goes through runOnUiThread or a main-looper Handler because this is
        // also called from ConnectivityManager callbacks, which do not run on the main thread.
        val notificationView = createSlNotificationView()
        if (notificationView == null || message.isEmpty()) return
        notificationView.findViewById<TextView>(R.id.notification_title).text = message
        notificationView.findViewById<ImageButton>(R.id.notification_action_btn).setOnClickListener { onNotificationActionClick(this, notificationView, it) }
        runOnUiThread { showNotificationView(notificationView,this) }
        // After 5000 ms the banner is hidden only if dismissIfResumed's checks pass.
        Handler(Looper.getMainLooper()).postDelayed({ dismissIfResumed(notificationView, this) }, 5000L)
    }

    private fun onNotificationActionClick(activity: BaseActivity, view: View, actionButton: View) {
        // The action button hides the banner only while the activity is resumed.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED)
            view.hideWithSlideUp(activity)
    }

    private fun showNotificationView(view: View, activity: BaseActivity) {
        view.showWithSlideDown(activity)
    }

    private fun dismissIfResumed(view: View, activity: BaseActivity) {
        // Both conditions must hold; a banner whose activity is no longer resumed stays as it is.
        if (view.visibility == View.VISIBLE && activity.lifecycle.currentState == Lifecycle.State.RESUMED)
            view.hideWithSlideUp(activity)
    }

    private fun registerNetworkCallback() {
        if (networkCallback != null) return
        // onAvailable only calls super; only onLost produces a visible effect, the no-internet
        // banner.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                val errorMessage = `$InternalALPlugin`.getStringNoDefaultValue(this@BaseActivity, R.string.notificationbanner_nointernet_title)
                showNotificationBanner(errorMessage)
            }
        }
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback is non-null here because it was assigned just above;
        // registerDefaultNetworkCallback tracks the system default network.
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
    }

    override fun onDestroy(){
        super.onDestroy()
        // The callback is unregistered once and then cleared, since ConnectivityManager throws
        // when unregistering a callback that is not registered.
        networkCallback?.let {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
            networkCallback = null
        }
    }

    fun trackChatOpened(context: Context){
        val userElement = UserManager.getLazyInstance().userElement
        val userId = userElement?.id
        // The user id parameter is attached only when both the user and its id exist; otherwise
        // the event is sent with null extras.
        val extras = if(userElement!=null && userId!=null) hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to userId) else null
        // The event action depends on the calling screen: Home, Explore or Store each log a
        // different action, and any other context logs nothing.
        if (context is HomeActivity) { AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatHomeSelected, extras) }
        else if (context is ExploreActivity) { AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatExploreSelected, extras) }
        else if (context is StoreActivity) { AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatServicesSelected, extras) }
    }

    fun registerPushReceiver(receiver: MessageReceiver){
        val filter = IntentFilter().apply { addAction(PushConstants.pushReceiverAction) }
        // On Android 8.0 and later the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    fun unregisterPushReceiver(receiver: MessageReceiver){
        // Called from onPause to pair with the registration in onResume.
        unregisterReceiver(receiver)
    }

    open fun openWallet(){
        // The wallet is shown by StoreActivity, which recognizes the request_show_wallet action.
        val intent = Intent(this, StoreActivity::class.java).apply { action = "request_show_wallet" }
        startActivity(intent)
    }
    //region ListenerActions
    override fun onShareLink(id: String?) {
        // With no id, ExploreActivity opens the podcast collection list, passed as the enum
        // ordinal; with an id, MixTapeActivity opens that podcast.
        if (TextUtils.isEmpty(id)){
            val intent = Intent(this, ExploreActivity::class.java).apply {
                action = "request_show_collections_type"
                putExtra("extra_collections_type", CollectionsFragment.CollectionType.Podcast.ordinal)
            }
            startActivity(intent)
        }else {
            startActivity(MixTapeActivity.newIntent(this, id!!, "ysl_mixtape_podcast"))
        }
    }

    override fun onTitleChanged(id: String?) {
        // With no id, the playlist collection fragment replaces the container content and is added
        // to the back stack; with an id, MixTapeActivity opens that playlist.
        if (TextUtils.isEmpty(id)){
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CollectionsFragment.newInstanceForType(CollectionsFragment.CollectionType.Playlist.ordinal)
                )
                .addToBackStack(null)
                .commit()
        }else {
            startActivity(MixTapeActivity.newIntent(this, id!!, "ysl_mixtape_playlist"))
        }
    }

    override fun onUrlOpened(lookbookId: String) {
        // Uses the same action and extra as onLookbookSelected, so both paths reach LooksActivity
        // in the same way.
        val intent = Intent(this, LooksActivity::class.java).apply {
            action = "ysl_home_activity_action_looks"
            putExtra("lookbook_id", lookbookId)
        }
        startActivity(intent)
    }

    open fun openRunWayVideo(runWayVideoId: String) {
        val intent = Intent(this, RunWayActivity::class.java).apply {
            putExtra("runway_video_id", runWayVideoId)
            action = "ysl_runway_video_action"
        }
        startActivity(intent)
    }

    override fun onDismissed() {
        startActivity(Intent(this, AppointmentsActivity::class.java))
    }

    override fun onHidden() {
        startActivity(Intent(this, NewInStoreActivity::class.java))
    }

    override fun onLoaded() {
        startActivity(Intent(this, LoveWallActivity::class.java))
    }

    override fun onScrollTop() {
    }

    override fun onLinkClicked(jdaCode: String) {
        // The store code travels in extra_store_jdacode, and the action tells StoreActivity to
        // show that store's details.
        val intent = Intent(this, StoreActivity::class.java).apply {
            action = "request_show_store_details_by_code"
            putExtra("extra_store_jdacode", jdaCode)
        }
        startActivity(intent)
    }

    override fun onRetry() {
        startActivity(Intent(this, FittingRoomActivity::class.java))
    }

    override fun onLookbookSelected(lookbook: LookBookQuery.Lookbook) {
        val intent = Intent(this, LooksActivity::class.java).apply {
            action = "ysl_home_activity_action_looks"
            putExtra("lookbook_id", lookbook.id)
        }
        startActivity(intent)
    }

    override fun showWebView(
        url: String,
        headerColor: String?,
    ) {
        // headerColor may be null, as from the sfmc push path.
        startActivity(WebViewActivity.createIntent(this, url, headerColor))
    }
    //endregion

    open fun openSustainability(sustainabilityMenuId: String) {
        // The menu id is passed as the sustainability_menu_id extra.
        val intent = Intent(this, SustainabilityActivity::class.java).apply {
            putExtra("sustainability_menu_id", sustainabilityMenuId)
        }
        startActivity(intent)
    }

    open fun openSticker(stickerId: String) {
        // Inside StickerActivity the request is ignored; elsewhere StickerActivity starts with the
        // id.
        if (this !is StickerActivity) {
            val intent = Intent(this, StickerActivity::class.java).apply {
                putExtra("sticker_id", stickerId)
            }
            startActivity(intent)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped here because attachBaseContext is where the activity first
        // receives it, so every later lookup uses the wrapped context.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Each view name is passed to the plugin first, then default inflation produces the
        // returned view.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    open fun openSingleCampaign(singleCampaignId: String) {
        // Inside CampaignActivity the single campaign is shown in place; otherwise it is started
        // with the single-campaign action and extra.
        if (this is CampaignActivity)
            showSingleCampaign(singleCampaignId)
        else {
            val intent = Intent(this, CampaignActivity::class.java).apply {
                putExtra("single_campaign_id", singleCampaignId)
                action = "ysl_single_campaign_action"
            }
            startActivity(intent)
        }
    }

    open fun openCampaign(campaignId: String) {
        // Same in-place-or-start rule as openSingleCampaign, using the multi-campaign action and
        // campaign_id extra.
        if (this is CampaignActivity)
            showCampaign(campaignId)
        else {
            val intent = Intent(this,CampaignActivity::class.java).apply {
                putExtra("campaign_id", campaignId)
                action = "ysl_multi_campaign_action"
            }
            startActivity(intent)
        }
    }

}
