package it.galvenex.sl.helpers.onetrust

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.utils.SlUtils
import org.json.JSONObject
import java.util.Locale

/**
 * #### Class used to handle the interaction with the onetrust ui
 * This class will ask for the user consent regarding the use of Google Analytics cookies
 *
 * The class is implemented using the singleton pattern (companion object and lazy initialization)
 */
class ConsentManager {
    /**
     * Instance of the ConsenteManager class, build like a singleton
     */
    companion object {
        /**
         * Lazy delegate in its default synchronized mode, so every caller gets the single instance
         * built by ConsentManagerFactory.
         */
        val instance: ConsentManager by lazy(ConsentManagerFactory)

        // The call form some callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): ConsentManager = instance

        /**
         * When the user interacts with the consent interface, the preference selected by
         * the user will be retrieved in 5 seconds, refresh the GA preference status
         */
        private fun onConsentDismissed(consentManager: ConsentManager) {
            // Each accept, reject or confirm event schedules its own refresh. Several events in a
            // row give several refreshes, each reading the status current when it runs.
            consentManager.scheduleConsentRefresh()
        }

        /**
         * Only a status of exactly 0 for "C0002" turns collection off. Null (sdk not yet started)
         * or any other value turns it on. Firebase and the stored preference are always set to the
         * same value.
         */
        private fun applyConsentStatus(consentManager: ConsentManager) {
            val consentStatus = consentManager.sdk?.getConsentStatusForGroupId("C0002")

            // If the SDK report any wrong GA consent select the GA internal preference as true and def behaviour
            if (consentStatus == null || consentStatus != 0) {

                FirebaseAnalytics.getInstance(consentManager.context).setAnalyticsCollectionEnabled(true)
                PrefHelper.instance.googleAnalytics = true

            } else { // If the GA consent is set to false, disable both app and firebase behaviour
                PrefHelper.instance.googleAnalytics = false

                FirebaseAnalytics.getInstance(consentManager.context).setAnalyticsCollectionEnabled(false)
            }
        }
    }

    var sdk: OTPublishersHeadlessSDK? = null
        private set
    private lateinit var context: Context

    /**
     * Let the time load the consent status flag internally
     */
    private fun scheduleConsentRefresh() {
        // Runs on the main thread 5000 ms later and keeps this manager referenced until then.
        Handler(Looper.getMainLooper()).postDelayed({
            applyConsentStatus(this)
        }, 5000)
    }

    /**
     * Init the onetrust interface and get the consent status flag
     *
     * @param context context of application
     */
    fun init(context: Context) {
        // Kept for applyConsentStatus, which needs it for FirebaseAnalytics. It is set here,
        // before any listener that leads to that call is registered.
        this.context = context

        val uiParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setUXParams(JSONObject(SlUtils.readAssetFile(context, "ot_ui_params.json")))
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()

        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode(SlUtils.getUserLocale().country)
            .setOTUXParams(uiParams)
            .shouldCreateProfile("false")
            .build()

        sdk = OTPublishersHeadlessSDK(context)
        val tenantId = "YOUR_ONETRUST_APP_ID"
        val appCCode = Locale.getDefault().language
        // Reads PrefHelper, so PrefHelper.initialize must have run first. A saved language wins;
        // without one, the device language is used, e.g. "it".
        val domainCCode = PrefHelper.instance.selectedLanguageIso ?: appCCode

        sdk?.startSDK("cdn.cookielaw.org", tenantId, domainCCode, sdkParams, object : OTCallback {
            override fun onSuccess(successResponse: OTResponse) {
                // The listener is registered only after a successful start, so after a failed
                // startSDK no consent event updates analytics.
                sdk?.addEventListener(object : OTEventListener() {
                    override fun allSDKViewsDismissed(closeButtonClicked: String) {}

                    override fun onHideBanner() {}

                    override fun onShowBanner() {}

                    override fun onHidePreferenceCenter() {}

                    override fun onShowPreferenceCenter() {}

                    override fun onBannerClickedAcceptAll() {
                        onConsentDismissed(this@ConsentManager)
                    }

                    override fun onBannerClickedRejectAll() {
                        onConsentDismissed(this@ConsentManager)
                    }

                    override fun onPreferenceCenterAcceptAll() {
                        onConsentDismissed(this@ConsentManager)
                    }

                    override fun onPreferenceCenterConfirmChoices() {
                        onConsentDismissed(this@ConsentManager)
                    }

                    override fun onPreferenceCenterRejectAll() {
                        onConsentDismissed(this@ConsentManager)
                    }

                    override fun onPreferenceCenterPurposeConsentChanged(
                        s: String,
                        status: Int
                    ) {
                    }

                    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                        s: String,
                        status: Int
                    ) {
                    }

                    override fun onVendorListVendorConsentChanged(s: String, status: Int) {
                    }

                    override fun onVendorListVendorLegitimateInterestChanged(
                        s: String,
                        status: Int
                    ) {
                    }

                    override fun onHideVendorList() {}

                    override fun onShowVendorList() {}

                    override fun onVendorConfirmChoices() {}
                })
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                // Error while initializing SDK
            }
        })
    }

}
