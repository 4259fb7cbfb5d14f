/*
 * Runs the login flow: each public action launches a coroutine in viewModelScope that calls
 * UserManager, AuthManager or MessagingManager with an ApolloCallback. The callback posts its
 * outcome to a private MutableLiveData, exposed read-only through a matching getter, or to the
 * inherited error and exception holders. A successful signIn chains into loadUser, which may
 * switch the app language through PrefHelper and Sydalio before loggedIn becomes true. The reset
 * email lives in PrefHelper, so storedEmail returns whatever storeEmail or requestEmail last
 * wrote. Callbacks assign LiveData.value, which Android allows only on the main thread.
 */
package it.galvenex.sl.viewmodels.start.login

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.sydalio.android.Sydalio
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.UserStatus
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

/**
 * ViewModel for managing login process
 */
class LoginViewModel(application: Application) : LoveWallViewModel(application) {
    /**
     * Email stored for the password reset
     */
    val storedEmail
        get() = PrefHelper.getInstance().loginResetPasswordEmail

    /**
     * Set to true only by applyLanguage when the profile language differs from the stored one;
     * nothing here sets it back to false, so it stays true for the ViewModel's lifetime.
     */
    var isLanguageChanged: Boolean = false
        private set

    private val emailExists = MutableLiveData<Boolean?>()

    private val passwordPolicy = MutableLiveData<Any?>()

    /**
     * First is the status, never null once posted; second is the exception to show alongside it,
     * either passed in by the caller or caught during the check.
     */
    private val userStatus = MutableLiveData<Pair<UserStatus?, Exception?>>()

    private val loggedIn = MutableLiveData<Boolean?>()

    private val passwordReset = MutableLiveData<Boolean?>()

    private val emailSent = MutableLiveData<Boolean?>()

    fun getEmailExistsLiveData(): LiveData<Boolean?> = emailExists

    fun getPasswordPolicyLiveData(): LiveData<Any?> = passwordPolicy

    fun getUserStatusLiveData(): LiveData<Pair<UserStatus?, Exception?>> = userStatus

    fun getLoggedInLiveData(): LiveData<Boolean?> = loggedIn

    fun getPasswordResetLiveData(): LiveData<Boolean?> = passwordReset

    fun getEmailSentLiveData(): LiveData<Boolean?> = emailSent

    /**
     * Load the user profile
     * @param forRegister Does this loggedIn follows a register?
     * @param context [Context]
     */
    private fun loadUser(forRegister: Boolean, context: Context) {
        // Runs only after signIn reports a result. On error or exception, loggedIn is left
        // untouched, so observers see no login.
        viewModelScope.launch {
            UserManager.getLazyInstance().fetchBasicInfo(callback = object :
                ApolloCallback<UserElement> {
                override fun onResult(data: UserElement?) {
                    // The language is applied before loggedIn is posted, so an observer reacting
                    // to loggedIn can already read isLanguageChanged.
                    applyLanguage(data?.appLanguage)
                    if (forRegister) {
                        // Only for a sign-in that follows registration. Missing ids are sent as
                        // empty strings, and initUser starts in its own coroutine without being
                        // awaited.
                        AnalyticsManager.getLazyInstance()
                            .trackEvent(
                                AnalyticsManager.Category.Register,
                                AnalyticsManager.Action.OnLogInComplete, hashMapOf(
                                    AnalyticsManager.Parameter.KERING_ID to (data?.id
                                        ?: ""),
                                    AnalyticsManager.Parameter.PERSON_CONTACT_ID to (data?.personContactId
                                        ?: "")
                                )
                            )
                        initUser(context)
                    }

                    loggedIn.value = true
                }

                override fun onError(error: Error) {
                    // Qualified because inside the anonymous callback a bare error would resolve
                    // to this method's parameter, not the ViewModel's LiveData.
                    this@LoginViewModel.error.value = error
                }

                override fun onException(ex: Exception?) {
                    exception.value = ex
                }
            })
        }
    }

    /**
     * Apply language changes to the app
     * @param appLanguage [String]
     */
    private fun applyLanguage(appLanguage: String?) {
        // A null or empty language from the profile leaves both the stored preference and Sydalio
        // unchanged.
        if (appLanguage.isNullOrEmpty()) {
            return
        }

        // update the language
        val prefHelper = PrefHelper.getInstance()
        // Sydalio is only updated when the language actually differs, so an unchanged language
        // leaves isLanguageChanged as it was.
        if (appLanguage != prefHelper.selectedLanguageIso) {
            // The preference is written before Sydalio is told. isLanguageChanged flips
            // immediately, without waiting for the update callback.
            prefHelper.selectedLanguageIso = appLanguage
            Sydalio.setLanguage(appLanguage)
            Sydalio.update { success: Boolean -> onLanguageUpdated(success) }
            isLanguageChanged = true
        }
    }

    private fun onLanguageUpdated(b: Boolean) {

    }

    /**
     * Observe the push token and register it when ready
     */
    fun observeMessages() {
        // Each token the listener delivers starts a separate coroutine to register it, so repeated
        // tokens are each registered.
        MessagingManager.getInstanceLazy().setPushTokenListener {
            viewModelScope.launch {
                MessagingManager.getInstanceLazy()
                    .registerContact(it)
            }
        }
    }

    /**
     * Store the email into preferences
     * @param email [String]
     */
    fun storeEmail(email: String?) {
        // A null email is written as is.
        PrefHelper.getInstance().loginResetPasswordEmail = email
    }

    /**
     * Initialize user
     *
     * @param context [Context] to use
     */
    fun initUser(context: Context) {
        // Fire-and-forget: no LiveData reports whether initialization finished or failed.
        viewModelScope.launch {
            UserManager.getLazyInstance().initialize(context)
        }
    }

    /**
     * Check user status
     *
     * @param email of the user to check
     * @param mappedException exception to pass along with the status
     */
    fun checkUserStatus(email: String, mappedException: Exception?) {
        viewModelScope.launch {
            UserManager.getLazyInstance().checkUserStatus(email, object :
                ApolloCallback<UserStatus> {
                override fun onResult(data: UserStatus?) {
                    Log.d("LOGIN", "checkUserStatus success: $data")
                    // A null status becomes UNKNOWN__ and the caller's mappedException is kept.
                    // For example, data = null with a mapped timeout posts (UNKNOWN__, timeout).
                    userStatus.value = Pair(data ?: UserStatus.UNKNOWN__, mappedException)
                }

                override fun onException(ex: Exception?) {
                    Log.d("LOGIN", "checkUserStatus exception: $ex")
                    // A thrown exception replaces the caller's mappedException in the posted pair.
                    userStatus.value = Pair(UserStatus.UNKNOWN__, ex)
                }
            })
        }
    }

    /**
     * Try to sign in with given username and password. If is successful the user
     * profile is loaded
     *
     * @param username [String]
     * @param password [String]
     * @param forRegister Is the sign in follows a register?
     * @param context [Context]
     */
    fun signIn(username: String, password: String, forRegister: Boolean, context: Context) {
        // Runs synchronously before the coroutine starts, so the previous user is cleared even if
        // the sign-in then fails.
        UserManager.getLazyInstance().clearUser()
        viewModelScope.launch {
            AuthManager.getInstanceLazy()
                .signIn(username, password, object :
                    ApolloCallback<Boolean> {
                    // Any result, including null or false, proceeds to loadUser; only onError and
                    // onException stop the chain.
                    override fun onResult(data: Boolean?) {
                        // load the user profile
                        loadUser(forRegister, context)
                    }

                    override fun onError(error: Error) {
                        super.onError(error)
                        // Posted after the callback's own onError handling has run.
                        this@LoginViewModel.error.value = error
                    }

                    override fun onException(ex: Exception?) {
                        exception.value = ex
                    }

                })
        }
    }

    /**
     * Reset password
     * @param newPassword new password
     * @param token reset token
     */
    fun resetPassword(newPassword: String, token: String) {
        viewModelScope.launch {
            // The manager takes the token first and the new password second, the reverse of this
            // method's parameters.
            AuthManager.getInstanceLazy()
                .resetPassword(token, newPassword, object :
                    ApolloCallback<Boolean> {
                    override fun onResult(data: Boolean?) {
                        // Posts the result as is, so a null result reaches observers as null.
                        passwordReset.value = data
                    }

                    override fun onError(error: Error) {
                        this@LoginViewModel.error.value = error
                    }

                    override fun onException(ex: Exception?) {
                        exception.value = ex
                    }
                })
        }
    }

    /**
     * Request email reset password
     * @param email [String] to search for
     */
    fun requestEmail(email: String, locale: String) {
        // Stored before the request is sent, so storedEmail holds the address even if sending
        // fails.
        storeEmail(email)
        viewModelScope.launch {
            AuthManager.getInstanceLazy()
                .requestPasswordReset(
                    email, locale, object :
                        ApolloCallback<Boolean> {
                        // Only onResult and onException are overridden; GraphQL errors are not
                        // copied into this ViewModel's error LiveData.
                        override fun onResult(data: Boolean?) {
                            emailSent.value = data
                        }

                        override fun onException(ex: Exception?) {
                            exception.value = ex
                        }
                    })
        }
    }

    /**
     * Check email if has a pending account
     *
     * @param email [String]
     */
    fun checkEmail(email: String, locale: String) {
        viewModelScope.launch {
            AuthManager.getInstanceLazy()
                .fetchPendingStatus(email, locale, object :
                    ApolloCallback<Boolean> {
                    override fun onResult(data: Boolean?) {
                        emailExists.value = data
                    }

                    override fun onError(error: Error) {
                        // Errors and exceptions both post false, so observers cannot tell a failed
                        // check from an email with no pending account.
                        emailExists.value = false
                    }

                    override fun onException(ex: Exception?) {
                        emailExists.value = false
                    }

                })
        }
    }

    /**
     * Fetch password policy
     */
    fun fetchPasswordPolicy() {
        viewModelScope.launch {
            AuthManager.getInstanceLazy().loadCachedData(object :
                ApolloCallback<PasswordPolicyQuery.Data> {
                override fun onResult(data: PasswordPolicyQuery.Data?) {
                    // Posts only the config part of the response, typed as Any?; a null response
                    // posts null.
                    passwordPolicy.value = data?.config
                }

                override fun onException(ex: Exception?) {
                    exception.value = ex
                }
            })
        }
    }
}
