/*
 * Sends app analytics events to Firebase Analytics and to the Salesforce Marketing Cloud SDK. One
 * lazily created instance holds the FirebaseAnalytics handle, which stays null until initialize
 * gets a Context; until then every Firebase call is skipped by safe calls. trackEvent turns a
 * Category, an Action and a Parameter map into a Firebase event named after the action. It passes
 * actions that carry an SFMC name to sendSfmcEvent, which converts the same map and can add flag
 * attributes for actions sharing one SFMC name. trackStringEvent, logLogin, clearUserId and
 * setCurrentScreen reach Firebase only.
 */
package it.galvenex.sl.managers.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.core.utils.TextUtils
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import java.util.HashMap
import java.util.Locale

/**
 * Singleton instance to track events on Firebase analytics
 * instance.
 */
class AnalyticsManager private constructor() {

    /**
     * Events in this file put category.toString() into the bundle, which for these enum constants
     * is the constant name. So Closet is logged as "Closet", not "ClosetPurchaseHistory".
     */
    enum class Category(val category: String) {
        Application("Application"),
        Appointments("Appointments"),
        HomeFeed("HomeFeed"),
        ClientService("ClientService"),
        Closet("ClosetPurchaseHistory"),
        CreateALook("CreateALook"),
        HomeDrawerMenu("HomeDrawerMenu"),
        Landing("Landing"),
        Login("Login"),
        Logout("Logout"),
        Lookbook("Lookbook"),
        Lookbook_Options("Lookbook.Options"),
        LoveWall("LoveWall"),
        NewArrivals("NewArrivals"),
        Notifications("Notifications"),
        Catalogue("Catalogue"),
        FittingRoom("FittingRoom"),
        ProductDetails("ProductDetails"),
        ProductDetails_OtherColors("ProductDetails.OtherColors"),
        ProductDetails_RelatedProducts("ProductDetails.RelatedProducts"),
        Register("Register"),
        RequestAppointment("RequestAppointment"),
        StoreLocator("StoreLocator"),
        TryOn("TryOn"),
        TryOn_RequestAppointment("TryOn.RequestAppointment"),
        PhotoFilters("PhotoFilters"),
        PrivacyPolicies("PrivacyPolicies"),
        Services("Services"),
        Settings("Settings"),
        Shop("Shop"),
        RiveDroite("RiveDroite"),
        Sizes("Sizes"),
        AboutMe("AboutMe"),
        MixTapes("MixTapes"),
        Stickers("Stickers"),
        Video("Video"),
        Wallpapers("Wallpapers"),
        Campaign("Campaign"),
        Chat_Discussion("Chat.Discussion"),
        Sustainability("Sustainability"),
        Livestreaming("Livestreaming"),
        BackgroundServices("BackgroundServices"),
        Trunkshow("Trunkshow");
    }

    /**
     * Firebase logs each action under its constant name. sfmcAction is null unless given, and
     * trackEvent forwards to SFMC only when it is non-blank. Several actions share one value
     * ("View shop", "Chat selected"), and buildSfmcParams then tells them apart with flags.
     */
    enum class Action(val sfmcAction: String? = null) {
        OnBackSelected,
        OnContactMyStylistSelected,
        OnContactStylist,
        OnExploreVisualized,
        OnExploreMoreItemSelected,
        OnGridItemSelected,
        OnHideGridSelected,
        OnItemSelected,
        OnItemPlusSelected,
        OnOptionsSelected,
        OnProductLiked,
        OnProductSelected(sfmcAction = "OnProductSelected"),
        OnShareProductSelected,
        OnShareSelected,
        OnViewGridSelected,
        OnDateSelection,
        OnDateSelected,
        OnRequestAppointment,
        OnNotesSelection,
        OnNotesSelected,
        OnAppointmentRequested(sfmcAction = "OnAppointmentRequested"),
        OnAppointmentsVisualized(sfmcAction = "OnAppointmentsVisualized"),
        OnPastAppointmentsSelected,
        OnAppointmentSelected,
        OnGetDirections,
        OnAddToCalendar,
        OnAddToTryOnSelected,
        OnGoToTryOnSelected,
        NumberOfLooksCreated(sfmcAction = "NumberOfLooksCreated"),
        OnLookShared,
        OnProductsAdded(sfmcAction = "OnProductsAdded"),
        OnClosetPurchaseHistoryVisualized(sfmcAction = "OnClosetPurchaseHistoryVisualized"),
        OnDrawerMenuOpened,
        OnFeedLoadMore,
        OnFeedVisualized,
        OnMyStoreSelected,
        onWebviewvisualised,
        OnCompleteRegistrationSelected(sfmcAction = "OnCompleteRegistrationSelected"),
        OnForgotPasswordSelected,
        OnLandingVisualized,
        OnLogInSelected,
        OnLogInComplete,
        OnPasswordShowSelected,
        OnRegisterSelected,
        OnSkipSelected,
        OnLogoutVisualized,
        OnExecuteLogout,
        OnLookbookVisualized(sfmcAction = "OnLookbookVisualized"),
        AddedToLoveFromLooks(sfmcAction = "AddedToLoveFromLooks"),
        OnLoveWallVisualized(sfmcAction = "OnLoveWallVisualized"),
        OnAddButtonSelected,
        OnCameraRollSelected,
        OnNewArrivalSelected,
        onCatalogueSelected,
        OnProductUnliked,
        OnTakePhotoSelected(sfmcAction = "OnTakePhotoSelected"),
        OnShareLoves(sfmcAction = "OnShareLoves"),
        OnLastPageReached,
        OnNewArrivalsVisualized(sfmcAction = "OnNewArrivalsVisualized"),
        OnNewArrivalsProductSelected,
        OnNewArrivalsProductLiked(sfmcAction = "OnNewArrivalsProductLiked"),
        OnPictureChanged,
        OnAddToTryOn(sfmcAction = "OnAddToTryOn"),
        OnShowDetails,
        OnExpandDescription,
        OnProductVisualized(sfmcAction = "OnProductVisualized"),
        OnLikeProductSelected,
        OnPdpOpen,
        OnRequestAppointmentVisualized,
        OnProductsSelection,
        OnProductsSelected,
        OnStoreSelection,
        OnStoreSelected,
        OnStylistSelection,
        OnStylistSelected,
        OnStoreLocatorVisualized,
        OnAppointmentRequestedFromStore,
        OnCallToStore,
        OnTryOnVisualized,
        OnPrivacyPoliciesVisualized,
        OnPrivacyPolicyDetail,
        OnPoliciesSelected,
        OnProductsVisualized,
        OnClickSubCategory,
        OnShopView(sfmcAction = "View shop"),
        OnWomenShop_openWebView(sfmcAction = "View shop"),
        OnMenShop_openWebView(sfmcAction = "View shop"),
        OnClientServiceVisualized,
        OnCallClientService,
        OnMailClientService,
        onRiveDroiteVisualized,
        OnMyStore,
        OnMyStylistDetail,
        OnCallMyStylist,
        OnChatWithMyStylist,
        OnSizesGuideVisualized,
        OnSizesGuideFieldVisited,
        OnMySizesVisualized,
        OnMySizesFieldVisited,
        OnAboutMeVisualized,
        OnSettingsVisualized,
        OnNotificationCenterVisualized,
        OnMixtapeSection,
        OnPodcast,
        OnPlaylist,
        OnFilm,
        OnMixtapeStreamingPlatform,
        OnPhotoFilterSelected,
        OnPhotoFilterPictureDownloaded,
        OnPhotoFilterPictureShared,
        OnStickersDownloadWith,
        OnVideoEnded,
        OnVideoVisualized,
        OnDownloadWallpaper,
        OnCampaignSubsection,
        OnChatHomeSelected(sfmcAction = "Chat selected"),
        OnChatServicesSelected(sfmcAction = "Chat selected"),
        OnChatExploreSelected(sfmcAction = "Chat selected"),
        OnChatUsed,
        OnChatShareProductSelected,
        OnChatShareFromCameraRollSelected,
        OnChatTakePhotoSelected,
        OnProductShared(sfmcAction = "OnProductShared"),
        OnImageShared,
        OnSustainabilityViewed,
        OnLivestreamingVisualized,
        OnIPStack,
        OnTrunkshowVisualized,
        OnTrunkshowLookLiked,
        onTrunkshowLookShared,
    }

    /**
     * The parameter string is the bundle or attribute key. STYLE_COLOR and STYLE_COLOR_OF_PRODUCT
     * share "Stylecolor", and WP_NAME and TRUNKSHOW_NAME share "Name". If a map holds both keys of
     * a pair, the one written later in iteration order replaces the other.
     */
    enum class Parameter(val parameter: String) {
        ID("item_id"),
        NAME("item_name"),
        CONTENT_TYPE("content_type"),
        TYPE("Type"),
        FIELD("field"),
        IDENTIFIER("Identifier"),
        ITEM_POSITION("ItemNumber"),
        STYLE_COLOR("Stylecolor"),
        SKU("Sku"),
        TITLE("Title"),
        DATE("Date"),
        NOTES_TEXT("NotesText"),
        PLATFORM("Platform"),
        SECTION("Section"),
        SUBSECTION("Subsection"),
        SKUS("Skus"),
        SA_CODE("SACode"),
        STORE_CODE("StoreCode"),
        STYLE_COLORS("Stylecolors"),
        TOTAL_NUM("TotalNum"),
        REGISTRATION_POLICY("RegistrationPolicy"),
        KERING_ID("keringID"),
        PERSON_CONTACT_ID("PersonContactId"),
        MARKETING_PROFILING("MarketingProfiling"),
        DATE_TRANSFER("DateTransfer"),
        WITH_APP("WithApp"),
        APP("App"),
        WP_NAME("Name"),
        WHATSAPP("Whatsapp"),
        // properties of user
        PHOTO("photo"),
        FIRSTNAME("firstname"),
        LASTNAME("lastname"),
        DATE_OF_BIRTH("dateofbirth"),
        GENDER("gender"),
        ADDRESSES("addresses"),
        EMAIL_ADDRESSES("emailaddresses"),
        PHONE_NUMBERS("phonenumbers"),
        INFO("info"),
        // look
        TIME("TotalTime"),
        STYLE_COLOR_OF_PRODUCT("Stylecolor"),
        NUMBER_OF_IMAGES("ItemCount"),
        // screen analytics
        SCREEN_VIEW("screenView"),
        PREVIOUS_SCREEN("previousScreen"),
        DURATION_IN_SECONDS("durationSeconds"),
        DURATION_FORMATTED("durationFormatted"),
        SLUG_NAME("slugName"),
        IS_LOGGED_USER("isLoggedUser"),
        // ipstack
        COUNTRY_CODE("country_code"),
        COUNTRY_NAME("country_name"),
        REGION_CODE("region_code"),
        REGION_NAME("region_name"),
        CITY("city"),
        ZIP("zip"),
        LATITUDE("latitude"),
        LONGITUDE("longitude"),

        LOOK_ID("look_id"),

        // Trunkshow
        TRUNKSHOW_NAME("Name"),
        TRUNKSHOW_CODE("event_code"),

        PRODUCT_TYPE("product_type"),
        CATEGORY_ID("category_id");
    }

    /**
     * Stays null until initialize runs. Every Firebase call below uses a safe call, so events
     * tracked earlier are dropped without error, while SFMC events are still sent.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first callers all get the same
         * single instance.
         */
        private val instanceHolder: Lazy<AnalyticsManager> = lazy {
            AnalyticsManager()
        }

        fun getInstance(): AnalyticsManager {
            return instanceHolder.value
        }

        /**
         * Can be called again; each call replaces the handle on the same singleton and returns it.
         */
        fun initialize(context: Context): AnalyticsManager {
            return getInstance().apply {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            }
        }

        /**
         * Makes the activity the current screen; with no screen name Firebase takes its class name.
         */
        fun registerActivity(activity: Activity) = getInstance().setCurrentScreen(activity, null)

        // The other spellings callers use for the same instance.
        @get:JvmName("instanceOf") val instance: AnalyticsManager get() = instanceHolder.value
        @JvmName("obtainLazyInstance") fun getLazyInstance(): AnalyticsManager = instanceHolder.value
        val instanceLazy: AnalyticsManager get() = instanceHolder.value
        val lazyInstance: AnalyticsManager get() = instanceHolder.value
    }

    val eventPrefix: String = "onShop_"

    /**
     * Matches on the sfmcAction string value, not on the constant. Any action whose SFMC name
     * equals a branch's string takes that branch, and a null name falls to the empty map. For
     * example, OnWomenShop_openWebView gives {OnShopView: "FALSE", OnWomenShop_openWebView:
     * "TRUE", OnMenShop_openWebView: "FALSE"}, one flag per sibling keyed by constant name.
     */
    private fun buildSfmcParams(action: Action): Map<String, String> {
        return when (action.sfmcAction) {
            Action.OnChatHomeSelected.sfmcAction -> {
                mapOf(
                    Action.OnChatHomeSelected.name to "${action.name == Action.OnChatHomeSelected.name}".uppercase(
                        Locale.ROOT
                    ),
                    Action.OnChatExploreSelected.name to "${action.name == Action.OnChatExploreSelected.name}".uppercase(
                        Locale.ROOT
                    ),
                    Action.OnChatServicesSelected.name to "${action.name == Action.OnChatServicesSelected.name}".uppercase(
                        Locale.ROOT
                    )
                )
            }

            Action.OnShopView.sfmcAction -> {
                mapOf(
                    Action.OnShopView.name to "${action.name == Action.OnShopView.name}".uppercase(Locale.ROOT),
                    Action.OnWomenShop_openWebView.name to "${action.name == Action.OnWomenShop_openWebView.name}".uppercase(
                        Locale.ROOT
                    ),
                    Action.OnMenShop_openWebView.name to "${action.name == Action.OnMenShop_openWebView.name}".uppercase(
                        Locale.ROOT
                    ),
                )
            }

            else -> {
                emptyMap()
            }
        }
    }

    /**
     * Drops entries whose value is null or empty, so Firebase never receives blank parameters. A
     * null map gives an empty bundle.
     */
    private fun toBundle(map: Map<Parameter, String?>?): Bundle {
        val bundle = Bundle()
        map?.let {
            it.forEach { (key, value) ->
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(key.parameter, value)
                }
            }
        }
        return bundle
    }

    /**
     * Unlike toBundle, this drops only null values and keeps empty strings as SFMC attributes.
     */
    private fun toSfmcMap(map: Map<Parameter, String?>?): MutableMap<String, String> {
        val bundle = mutableMapOf<String, String>()
        map?.let {
            it.forEach { (key, value) ->
                if (value != null) {
                    bundle[key.parameter] = value
                }
            }
        }
        return bundle
    }

    /**
     * The category is stored under Firebase's ITEM_CATEGORY param and overwrites any map value
     * already under that key. The event name is the action's constant name; a null action or
     * category would come through as the text "null".
     */
    private fun logFirebaseEvent(
        category: Category?,
        action: Action?,
        map: Map<Parameter, String?>?
    ) {
        val bundle = toBundle(map)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category.toString())
        firebaseAnalytics?.logEvent(action.toString(), bundle)
    }

    /**
     * Sets the Firebase user ID before logging the "login" event, and also sends the same ID as
     * the "User" parameter.
     */
    fun logLogin(userID: String) {

        val bundle = Bundle()
        bundle.putString("User", userID);
        firebaseAnalytics?.setUserId(userID)
        firebaseAnalytics?.logEvent("login", bundle)
    }

    /**
     * Passing null to setUserId removes the user ID from later Firebase events, for example after
     * logout.
     */
    fun clearUserId() {
        firebaseAnalytics?.setUserId(null)
    }

    /**
     * Sets the current screen name, which specifies the current visual context in your app.
     * @param activity The activity whose screen name you wish this method to set.
     * @param screenName The screen name you wish to set.
     */
    fun setCurrentScreen(activity: Activity, screenName: String?) {
        // The screen class argument is null, so Firebase uses the activity's class name as the
        // screen class.
        firebaseAnalytics?.setCurrentScreen(activity, screenName, null)
    }

    /**
     * Tracks an event on analytics systems. This tracks a proper enumerated typing event.
     * @param category The category of this custom enumerated typing event. Typically the view controller name or a
     * similar constant identifier. Used more as a grouping mechanism once logged.
     * @param action Short string describing the user action, typically enumerated list, returned as an Event.
     * @param map Custom data as parameters for this event.
     */
    fun trackEvent(category: Category, action: Action, map: Map<Parameter, String?>? = null) {
        // The Firebase event is always attempted. SFMC gets the event only for actions declared
        // with an sfmcAction, so most actions reach Firebase alone.
        logFirebaseEvent(category, action, map)
        if (!action.sfmcAction.isNullOrBlank()) {
            sendSfmcEvent(action, map)
        }
    }

    /**
     * Tracks an event on analytics systems. This tracks a string typing event.
     * @param category The category of this custom string typing event. Typically the view controller name or a
     * similar constant identifier. Used more as a grouping mechanism once logged.
     * @param actionStringValue Name of the event to log.
     * @param map Custom data as parameters for this event.
     */
    fun trackStringEvent(
        category: Category,
        actionStringValue: String,
        map: Map<Parameter, String?>? = null
    ) {
        // Same bundle building as logFirebaseEvent, but the event name is the caller's free
        // string, and nothing goes to SFMC.
        val bundle = toBundle(map)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category.toString())
        firebaseAnalytics?.logEvent(actionStringValue, bundle)
    }

    /**
     * Public, so it can also be called directly for an action without an sfmcAction; the event is
     * then named after the constant. Flags are added only when the SFMC name differs from the
     * constant name. For example, OnChatExploreSelected with {SECTION: "x"} sends "Chat selected"
     * with Section "x", OnChatExploreSelected "TRUE" and the two siblings "FALSE". Flag keys
     * overwrite same-named caller keys.
     */
    fun sendSfmcEvent(action: Action, map: Map<Parameter, String?>?) {
        val customMap = toSfmcMap(map)
        if (action.sfmcAction != action.name) {
            customMap.putAll(buildSfmcParams(action))
        }
        // With no attributes left, the overload without a map is used, so the event carries no
        // empty attribute map.
        val event = if (customMap.isNotEmpty()) {
            EventManager.customEvent(action.sfmcAction ?: action.name, customMap)
        } else {
            EventManager.customEvent(action.sfmcAction ?: action.name)
        }
        SFMCSdk.track(event)
    }

}
