/*
 * Decides when a requested web page URL is published, and reports how long a screen stays open.
 * openUrl is the entry point. Without a session token, or with an empty country, it dispatches the
 * URL at once. Otherwise loadUrl dispatches right away if the landing config is loaded, or fetches
 * the config and dispatches from ShowUrlCallback. startScreen stores the start time and name that
 * endScreen later reads to report the visit to analytics.
 */
package it.galvenex.sl.viewmodels.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.usecases.TrackingDurationFormatter
import it.galvenex.sl.utils.Utils
import java.util.Calendar
import kotlinx.coroutines.launch

class WebPageViewModel : ViewModel() {

    /**
     * Set by startScreen and read by endScreen; it stays 0 until a screen is started with a
     * non-null name.
     */
    private var startTime: Long = 0
    private var screenName: String? = null
    private val privacyUrl = MutableLiveData<String>()
    val errors = MutableLiveData<Exception>()

    /**
     * Dispatches the URL whatever the result value is, including null or false; a null exception
     * is dropped without posting an error.
     */
    private class ShowUrlCallback (private val viewModel: WebPageViewModel, private val url: String) : ManagerCallbacks.ApolloCallback<Boolean> {
        override fun onResult(response: Boolean?) {
            viewModel.dispatchUrl(url)
        }

        override fun onException(exception: Exception?) {
            exception?.let { viewModel.errors.value = it}
        }
    }

    private fun resolveCountryCode(): String {
        val country = UserManager.getLazyInstance().userElement?.country ?: RegistrationManager.getLazyInstance().country
        // When the landing config is not loaded yet, the device locale's country is used. Country names
        // match ignoring case; with no match, the device locale's country is used.
        return LandingResourceManager.getLazyInstance().getConfig()?.countriesStatesProvinces?.firstOrNull { it.country.equals(country, true) }?.code ?: Utils.currentLocale().country
    }

    private fun resolveCountryIso(): String {
        // Prefers the user's ISO code, then the registration country as it is, and only then the
        // code matched from the landing config.
        return UserManager.getLazyInstance().userElement?.countryISO ?: RegistrationManager.getLazyInstance().country ?: resolveCountryCode()
    }

    private fun loadUrl(url: String) {
        if (LandingResourceManager.getLazyInstance().getConfig() != null) {
            dispatchUrl(url)
        } else {
            // Config not loaded yet: fetch it, then dispatch the URL
            viewModelScope.launch {
                LandingResourceManager.getLazyInstance().loadConfig(ShowUrlCallback(this@WebPageViewModel, url))
            }
        }
    }

    private val durationFormatter = TrackingDurationFormatter()

    private val homeUrl = MutableLiveData<String>()
    val errorsLiveData: LiveData<Exception>
        get() = errors

    val privacyUrlLiveData: LiveData<String>
        get() = privacyUrl

    /**
     * Only the logged-in case with a non-empty country goes through loadUrl, which may wait on the
     * config fetch; every other case dispatches synchronously.
     */
    fun openUrl(base: String) {
        if (!AuthManager.getInstanceLazy().hasSessionToken()) {
            dispatchUrl(base)
        } else {
            val country = resolveCountryIso()
            if (!country.isNullOrEmpty()) {
                loadUrl(base)
            } else {
                dispatchUrl(base)
            }
        }
    }

    private fun dispatchUrl(url: String) {
        // Matching is exact string equality, so any other URL, including one that differs in case
        // or by a trailing slash, publishes nothing.
        if (url == "https://www.brand.example/legal/privacy-policy") {
            privacyUrl.setValue(url.lowercase(Utils.appLocale()))
        } else if (url == "https://www.brand.example/") {
            homeUrl.setValue(url)
        }
    }

    /**
     * A null name leaves both the previous start time and the previous name unchanged.
     */
    fun startScreen(screenName: String?) {
        if (screenName != null) {
            startTime = Calendar.getInstance().timeInMillis
            this.screenName = screenName
        }
    }

    fun endScreen() {

        if (screenName != null) {
            // For example, a start at 10,000 ms and an end at 135,000 ms give 125,000 ms.
            // screenName is not cleared, so repeated calls each measure from the same start.
            val duration = Calendar.getInstance().timeInMillis - startTime
            trackDuration(duration)
        }
    }

    private fun trackDuration(millis: Long) {
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.HomeFeed,
            AnalyticsManager.Action.onWebviewvisualised,
            hashMapOf(
                AnalyticsManager.Parameter.SLUG_NAME to screenName,
                AnalyticsManager.Parameter.DURATION_IN_SECONDS to (millis / 1000).toString(),
                AnalyticsManager.Parameter.DURATION_FORMATTED to durationFormatter.formatDuration(millis)
            )
        )
    }


}
