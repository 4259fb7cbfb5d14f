/*
 * Supplies OkHttp interceptor steps. Most of them copy the current request, set one header and
 * pass it on through proceed. These headers carry the stored bearer token, the configured country
 * code, a language_COUNTRY tag and a cached user agent. handleUnauthorized instead runs the
 * request first and looks for an authentication error in the response text. It then blocks until
 * AuthManager finishes a session refresh, and either retries once with the refreshed token or
 * clears the saved user. One shared instance comes from the companion object, and the user-agent
 * fields are the only state kept between calls.
 */
package it.galvenex.sl.repositories.remote.clients.utility

import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.utils.Utils
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkInterceptor {

    private var userAgentBase: String = ""
    /**
     * The full header value, reused while userAgentBase still matches the freshly built base.
     */
    private var cachedUserAgent: String? = null

    private fun getCountryCode(): String {
        val ipstack = ConfigManager.getInstance().getIpStack()
        return ipstack?.country_code ?: ""
    }

    private fun getUserAgent(): String {
        // The base is built only from constants, so after the first call the cache is always
        // reused. For example, the base "SLAPP/7.1.2(70)" gets a space and the platform's
        // http.agent property appended.
        val currentBase = String.format(
            "SLAPP/%s(%s)",
            "7.1.2",
            70
        )
        // Build the user-agent string ONLY if base has changed
        if (cachedUserAgent.isNullOrEmpty() || !userAgentBase.equals(currentBase, ignoreCase = true)) {
            userAgentBase = currentBase
            cachedUserAgent = String.format(
                "%s %s",
                userAgentBase,
                System.getProperty("http.agent")
            )
        }
        return cachedUserAgent ?: ""
    }

    fun addAuthHeader(
        chain: Interceptor.Chain
    ): okhttp3.Response {

        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)

        // Without a non-empty token the request goes out unchanged; header() replaces any
        // Authorization value already set.
        if (!PrefHelper.getInstance().accessToken.isNullOrEmpty()) {
            requestBuilder.header("Authorization", "Bearer " + PrefHelper.getInstance().accessToken)
        }

        return chain.proceed(requestBuilder.build())
    }


    fun addCountryHeader(
        chain: Interceptor.Chain
    ): okhttp3.Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
        // addHeader appends, so a request that already carries this header sends it twice; a
        // missing ipstack gives an empty value.
        requestBuilder.addHeader("client-country-iso-code", getCountryCode()).build()
        return chain.proceed(requestBuilder.build())
    }

    fun addLanguageHeader(
        chain: Interceptor.Chain
    ): okhttp3.Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
        val language = Utils.getUserLocale().language.toString()
        var countryCode = Utils.getUserLocale().country
        // Language "it" with country "IT" gives "it_IT"; an empty country falls back to "en" and
        // gives "it_EN".
        countryCode = if (countryCode != null && countryCode.isNotEmpty()) Utils.getUserLocale().country.lowercase(Locale.getDefault()) else "en"
        val country = String.format("%s_%s", language, countryCode.uppercase(Utils.getUserLocale()))

        requestBuilder.header("Accept-Language", country)
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Both words can appear anywhere in the body text and are case-sensitive, so any error body
     * that mentions UNAUTHENTICATED matches.
     */
    private fun isUnauthenticated(response: String): Boolean {
        return response.isNotEmpty() && response.contains("error") &&
                response.contains("UNAUTHENTICATED")
    }

    private suspend fun awaitLogoutSignal() {
        // Both callbacks resume with Unit, so the caller cannot tell whether the refresh succeeded
        // and must read the token from PrefHelper afterwards. If neither callback fires, the
        // caller stays blocked.
        suspendCoroutine { continuation ->
            AuthManager.getInstance().refreshSession(object : AuthManager.SessionListener {
                override fun onSuccess() { continuation.resume(Unit) }
                override fun onFailure() { continuation.resume(Unit) }
            })
        }
    }

    fun handleUnauthorized(
        chain: Interceptor.Chain
    ): okhttp3.Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        // string() consumes the body, so the response is rebuilt from this text at the end.
        val responseBody = originalResponse.body!!.string()
        val isUnauthenticatedVal = isUnauthenticated(responseBody)
        if (isUnauthenticatedVal) {
            // Wait for the session refresh, then retry with the new token
            runBlocking { awaitLogoutSignal() }
            if (PrefHelper.getInstance().accessToken != null) {
                val requestBuilder = request.newBuilder()
                    .method(request.method, request.body)
                requestBuilder.header(
                    "Authorization",
                    "Bearer " + PrefHelper.getInstance().accessToken
                )
                // The retry's response is returned as is, so a second authentication error is not
                // handled here.
                return chain.proceed(requestBuilder.build())
            }
            // Reached only when the token is null after the refresh.
            UserManager.getInstance().saveUserElement(null)
        }
        val newBody = responseBody.toResponseBody(originalResponse.body!!.contentType())
        return originalResponse.newBuilder().body(newBody).build()
    }

    fun addUserAgentHeader(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
        requestBuilder.header(
            "User-Agent",
            getUserAgent()
        )
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still create a single
         * instance.
         */
        private val instanceLazy: Lazy<NetworkInterceptor> = lazy {
            NetworkInterceptor()
        }

        fun getInstance(): NetworkInterceptor {
            return instanceLazy.value
        }

        // The other spellings callers use for the same instance.
        @get:JvmName("instanceOf") val instance: NetworkInterceptor get() = instanceLazy.value
    }
}
