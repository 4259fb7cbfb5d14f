/*
 * Runs Okta sign-in, token refresh and sign-out, and passes password and account-status requests
 * to the GraphQL and remote repositories. Callers use one shared instance from the companion.
 * initialize loads a remote config whose Okta values go to configure, which builds the OIDC
 * config, the AuthClient and the AuthenticationClient. Sign-in runs on a single-thread executor:
 * credentials go to the authentication client, and a success state gives a session token that the
 * AuthClient exchanges for tokens. The access token, refresh token and refresh timestamp kept in
 * PrefHelper are the session state that the refresh, expiry and clearing methods read and reset.
 */
package it.galvenex.sl.managers.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.okta.authn.sdk.AuthenticationFailureException
import com.okta.authn.sdk.AuthenticationStateHandlerAdapter
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.authn.sdk.client.AuthenticationClients
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.oidc.OIDCConfig
import com.okta.oidc.Okta
import com.okta.oidc.RequestCallback
import com.okta.oidc.Tokens
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.results.Result
import com.okta.oidc.storage.SharedPreferenceStorage
import com.okta.oidc.storage.security.DefaultEncryptionManager
import com.okta.oidc.util.AuthorizationException
import it.galvenex.sl.helpers.extensions.decryptEmailAddress
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.appointments.AppointmentTaskManager
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.repositories.remote.GraphQlRepository
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Acts as a singleton in practice: configure and initialize always write to the companion
 * instance, not to the receiver they are called on.
 */
class AuthManager : ManagerCallbacks() {

    /**
     * Gets the outcome of refreshSession; onFailure covers both a failed refresh and the case
     * where no refresh is tried.
     */
    interface SessionListener {
        fun onSuccess()
        fun onFailure()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * AuthManager.
         */
        private val instanceHolder = lazy { AuthManager() }

        fun getInstance() = instanceHolder.value

        // The other spellings callers use for the same instance.
        val instanceLazy: AuthManager get() = instanceHolder.value
        /**
         * Java callers see these accessors as obtainInstanceLazy and instanceOf, which avoids
         * clashes with getInstance.
         */
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): AuthManager = instanceHolder.value
        @get:JvmName("instanceOf") val instance: AuthManager get() = instanceHolder.value
    }

    /**
     * Receives the Okta issuer from loadOktaConfig and serves as the org URL for the
     * AuthenticationClient.
     */
    private var baseUrl: String? = null

    // Okta classes
    private var oidcConfig: OIDCConfig?= null
    private var authClient: AuthClient?= null
    /**
     * Can stay uninitialized if initOkta throws; signIn checks isInitialized and tries again.
     */
    private lateinit var authenticationClient: AuthenticationClient

    // Executors
    private var pendingTask: Future<*>?= null
    /**
     * Has one worker thread, so overlapping signIn calls authenticate one at a time in submission
     * order.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Set by initialize and needed by buildAuthClient, so initialize must run before configure
     * builds the client.
     */
    private lateinit var context: Context

    /**
     * Checks only that an access token is stored, not its age; isSessionExpired handles age.
     */
    fun hasSessionToken(): Boolean {
        return !PrefHelper.getInstance().accessToken.isNullOrEmpty()
    }

    /**
     * Reads from the AuthClient session after a successful signIn; with no client, both stored
     * tokens become null. Unlike RefreshCallback, it does not write the refresh timestamp.
     */
    private fun storeTokens() {
        val tokens = authClient?.sessionClient?.tokens
        PrefHelper.getInstance().let {
            it.accessToken = tokens?.accessToken
            it.setRefreshToken(tokens?.refreshToken)
        }
    }

    /**
     * Once the executor is shut down, the runnable is dropped and its callback is never called.
     */
    private fun submitTask(runnable: Runnable) {
        if (!executor.isShutdown)
            pendingTask = executor.submit(runnable)
    }

    /**
     * Only a true result configures Okta; a false result or an exception leaves oidcConfig null,
     * so the next initialize loads again. Missing fields become empty strings, and the discovery
     * URI is the issuer plus "/oauth2/default".
     */
    private suspend fun loadOktaConfig() {
        LandingResourceManager.getInstanceLazy().loadConfig(object :
            ApolloCallback<Boolean> {
            override fun onException(e: Exception?) { }

            override fun onResult(result: Boolean?) {
                if (result == true) {
                    val config = LandingResourceManager.getInstanceLazy().getConfig()
                    val oktaIssuer = config?.appRemoteConfig?.oktaIssuer ?: ""
                    configure(
                        oktaIssuer,
                        config?.appRemoteConfig?.oktaClientId ?: "",
                        config?.appRemoteConfig?.oktaLoginRedirectUriIos ?: "",
                        config?.appRemoteConfig?.oktaLoginRedirectUriIos ?: "",
                        oktaIssuer + "/oauth2/default"
                    )
                }
            }

        })
    }

    /**
     * Loads the config only while oidcConfig is null, so later calls just update the context and
     * return the shared instance.
     */
    suspend fun initialize(context: Context): AuthManager {
        val authManager = AuthManager.getInstance()
        authManager.context = context
        if (!authManager.isConfigured()) {
            authManager.loadOktaConfig()
        }
        return authManager
    }

    private fun isConfigured() = oidcConfig != null

    /**
     * The offline_access scope asks Okta for a refresh token, which refreshSession needs later.
     */
    private fun buildOidcConfig(
        openIdClientId: String,
        loginRedirectUri: String,
        logoutRedirectUri: String,
        openIdConfigurationEndpoint: String
    ) {
        oidcConfig = OIDCConfig.Builder()
            .clientId(openIdClientId)
            .redirectUri(loginRedirectUri)
            .endSessionRedirectUri(logoutRedirectUri)
            .scopes("openid", "offline_access")
            .discoveryUri(openIdConfigurationEndpoint)
            .create()
    }

    /**
     * Does nothing until buildOidcConfig has run. A hardware-backed keystore is required
     * everywhere except on emulators.
     */
    private fun buildAuthClient() {
        oidcConfig?.let {
            authClient = Okta.AuthBuilder()
                .withConfig(it)
                .withContext(context)
                .withStorage(SharedPreferenceStorage(context))
                .withEncryptionManager(DefaultEncryptionManager(context))
                .setRequireHardwareBackedKeyStore(!CommonUtils.isEmulator())
                .withCallbackExecutor(null)
                .create()
        }
    }

    /**
     * Links the Okta refresh request to a SessionListener. Any error wipes the whole session
     * before reporting failure.
     */
    private class RefreshCallback(private val listener: SessionListener,
                                  private val manager: AuthManager) : RequestCallback<Tokens, AuthorizationException> {
        override fun onSuccess(result: Tokens) {
            onTokensReceived(result)
        }

        override fun onError(error: String?, exception: AuthorizationException?) {
            onAuthError(error, exception)
        }

        private fun onAuthError(
            error: String?,
            exception: AuthorizationException?
        ) {
            manager.clearSession()
            listener.onFailure()
        }

        private fun onTokensReceived(tokens: Tokens) {
            val pref = PrefHelper.getInstance()
            pref.accessToken = tokens.accessToken
            pref.setRefreshToken(tokens.refreshToken)
            // Stores the refresh time that isSessionExpired compares against its 30-minute window.
            pref.dateLastRefreshToken = Calendar.getInstance().timeInMillis
            listener.onSuccess()
        }
    }

    /**
     * Order matters: baseUrl and oidcConfig must be set before initOkta builds both clients from
     * them.
     */
    fun configure(
        baseUrl: String,
        clientID: String,
        redirectUri: String,
        endSessionRedirectUri: String,
        discoveryUri: String
    ): AuthManager {
        val authManager = AuthManager.getInstance()
        authManager.baseUrl = baseUrl
        authManager.buildOidcConfig(
            clientID,
            redirectUri,
            endSessionRedirectUri,
            discoveryUri
        )
        authManager.initOkta()
        return authManager
    }

    /**
     * Synchronized so overlapping calls check and start a refresh one at a time; the Okta result
     * still arrives later through RefreshCallback.
     */
    @Synchronized
    fun refreshSession(listener: AuthManager.SessionListener) {
        val hasSession = hasSessionToken()
        if (hasSession && isSessionExpired()) {
            try {
                // If refreshToken throws directly, the result is the same as an error callback: a
                // cleared session and onFailure.
                authClient?.sessionClient?.refreshToken(AuthManager.RefreshCallback(listener, this))
            } catch (exc: Throwable) {
                clearSession()
                listener.onFailure()
            }
        } else {
            // Reached when there is no access token or the last refresh is under 30 minutes old;
            // the cached user element is cleared and onFailure is reported.
            UserManager.getLazyInstance().saveUserElement(null)
            listener.onFailure()
        }
    }

    /**
     * Example: last refresh at 10:00 and now 10:31 gives a cutoff of 10:01; 10:00 is earlier, so
     * the session is expired. A timestamp of 0, as after clearSession, always counts as expired.
     */
    fun isSessionExpired(): Boolean {
        var expired = false

        // Before Okta is configured, this reports not expired, so refreshSession takes its else
        // branch.
        if (authClient == null) {
            return false
        }

        PrefHelper.getInstance().let {
            if (it.dateLastRefreshToken > 0) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MINUTE, -30)
                expired = it.dateLastRefreshToken < calendar.timeInMillis
            } else {
                expired = true
            }
        }

        return expired
    }

    /**
     * Resets state across several managers and PrefHelper. It runs before every sign-in, on
     * sign-out, and when a refresh or token exchange fails.
     */
    private fun clearSession() {
        val sessionClient = authClient?.sessionClient
        sessionClient?.clear()
        PrefHelper.getInstance().let {
            it.accessToken = null
            it.setRefreshToken(null)
            it.dateLastRefreshToken = 0
            it.tryOnManagerElements = null
            it.noSizesSelected = 0
        }
        val manager: UserManager = UserManager.getLazyInstance()
        manager.clearUser()
        StoreManager.getInstanceLazy().sections = null
        AppointmentTaskManager.getLazyInstance().setTasks(null)
        TryOnManager.getLazyInstance().clear()
    }

    /**
     * Turns Okta authentication states into ApolloCallback results. Only unknown, locked-out and
     * success are handled here.
     */
    private class SignInStateHandler(private val callback: ApolloCallback<Boolean>,
                                     private val username: String,
                                     private val manager: AuthManager) : AuthenticationStateHandlerAdapter() {
        override fun handleUnknown(authenticationResponse: AuthenticationResponse) {
            Log.d("okta", "handleUnknown")
            // Callbacks are posted to the main looper because authentication runs on the executor
            // thread; an unknown state is reported as UnknownHostException.
            Handler(Looper.getMainLooper()).post { callback.onException(UnknownHostException()) }
        }

        override fun handleLockedOut(lockedOut: AuthenticationResponse) {
            Log.d("okta", "handleLockedOut")
            Handler(Looper.getMainLooper()).post { callback.onException(IllegalStateException("Account locked out")) }
        }

        override fun handleSuccess(successResponse: AuthenticationResponse) {
            Log.d("okta", "handleSuccess")
            // Logs the login before the token exchange, so a login event is recorded even if
            // signInWithSessionToken later fails.
            AnalyticsManager.getLazyInstance().logLogin(username.decryptEmailAddress())
            val sessionToken: String = successResponse.sessionToken
            manager.signInWithSessionToken(sessionToken, callback)
        }
    }

    /**
     * Exceptions are only logged, which can leave authClient or authenticationClient unset;
     * callers have to handle both cases.
     */
    private fun initOkta() {
        try {
            buildAuthClient()
            authenticationClient = AuthenticationClients.builder().setOrgUrl(baseUrl).build()
        } catch (e: Exception) {
            Log.d("okta initOkta", "Error: "+e.message)
            e.printStackTrace()
        }
    }

    /**
     * Clears any previous session on the calling thread before submitting, so a failed attempt
     * never leaves old tokens in place.
     */
    fun signIn(username: String, password: String, callback: ApolloCallback<Boolean>) {
        clearSession()
        if (!::authenticationClient.isInitialized) {
            initOkta()
        }
        submitTask(Runnable { authenticateWithCredentials(username, password, callback) })
    }

    /**
     * Runs on the executor thread. Both catch branches post the exception to the main looper, so
     * the callback always runs on the UI thread.
     */
    private fun authenticateWithCredentials(
        username: String,
        password: String,
        callback: ApolloCallback<Boolean>
    ) {
        try {
            authenticationClient.authenticate(username, password.toCharArray(), null, SignInStateHandler(callback, username, this))
        } catch (e: AuthenticationFailureException) {
            Log.d("okta", "AuthenticationFailureException Invalid username or pwd")
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { callback.onException(e) }
        } catch (e: Exception) {
            Log.d("okta", "Exception "+e.message)
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { callback.onException(e) }
        }
    }

    /**
     * With a null authClient the exchange is skipped and the callback is never called.
     */
    private fun signInWithSessionToken(
        sessionToken: String,
        callback: ApolloCallback<Boolean>
    ) {
        authClient?.signIn(
            sessionToken,
            null,
            object : RequestCallback<Result, AuthorizationException> {
                override fun onError(error: String?, exception: AuthorizationException) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        // The session is cleared on the main thread just before the error is
                        // reported, so the caller sees an empty session.
                        clearSession()
                        callback.onException(exception)
                    }
                }

                override fun onSuccess(result: Result) {
                    // Tokens are saved before success is posted, so hasSessionToken is already
                    // true when onResult runs.
                    storeTokens()
                    Handler(Looper.getMainLooper()).post { callback.onResult(true) }
                }
            })
    }

    /**
     * The repository takes the new password first and the old one second. Each result type goes to
     * onResult, onError or onException.
     */
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: ApolloCallback<Any?>
    ) {
        val result = GraphQlRepository.getInstanceLazy().changePassword(newPassword, oldPassword)
        when(result){
            is NetworkResult.Success -> callback.onResult(result.data?.changePassword)
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }

    /**
     * Sends the request id and new password to the repository's checkPassword and passes the whole
     * response data to onResult.
     */
    suspend fun submitPasswordRecovery(
        requestId: String,
        password: String,
        callback: ApolloCallback<Any?>
    ) {
        val result = GraphQlRepository.getInstanceLazy().checkPassword(requestId, password)
        when(result){
            is NetworkResult.Success -> callback.onResult(result.data)
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
        }
    }

    /**
     * Clears the analytics user id and local session before resetting the messaging registration.
     */
    fun signOut() {
        AnalyticsManager.getLazyInstance().clearUserId()
        clearSession()
        MessagingManager.getInstanceLazy().resetRegistration()
    }

    suspend fun fetchPendingStatus(
        email: String,
        userName: String,
        callback: ApolloCallback<Boolean>
    ) {
        val result = GraphQlRepository.getInstanceLazy().checkUserHasPendingStatus(
            email,
            userName
        )

        when(result){
            is NetworkResult.Success -> {
                // A missing hasPendingStatus is reported as false rather than null.
                callback.onResult(result.data?.hasPendingStatus ?: false)
            }
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }

    suspend fun requestPasswordReset(
        username: String,
        email: String,
        callback: ApolloCallback<Any?>
    ) {
        val result = GraphQlRepository.getInstanceLazy().triggerResetPassword(
            username,
            email
        )

        when(result){
            is NetworkResult.Success -> callback.onResult(result.data?.triggerResetPassword)
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }

    /**
     * Fetches the password policy cache-first, so a cached copy is returned without a network call
     * when one exists.
     */
    suspend fun loadCachedData(callback: ApolloCallback<Any?>) {
        val result = RemoteRepository.getLazyInstance().fetchPasswordPolicy(HttpFetchPolicy.CacheFirst)

        when(result){
            is NetworkResult.Success -> callback.onResult(result.data)
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }

    /**
     * Completes recovery with the code the user received; onResult gets the resetPassword field,
     * which may be null.
     */
    suspend fun resetPassword(
        recoveryCode: String,
        password: String,
        callback: ApolloCallback<Any?>
    ) {
        val result = GraphQlRepository.getInstanceLazy().resetPassword(
            recoveryCode,
            password
        )

        when(result){
            is NetworkResult.Success -> {
                callback.onResult(result.data?.resetPassword)
            }
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
        }
    }
}
