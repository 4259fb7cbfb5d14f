/*
 * Exposes account-screen data to the UI as LiveData, filled by launching UserManager and
 * SettingsManager requests in viewModelScope and writing each ApolloCallback result into a private
 * MutableLiveData. The user and contactService properties are read-only views over those private
 * holders, while stringData and errorData stay publicly mutable. Failures go either to the base
 * class's error and exception LiveData or, for some calls, reset the target value instead.
 * Notification counting posts a running total of baseCount plus the last fetched count. Several
 * methods only delegate to UserManager and act on its shared user state without touching this
 * model's LiveData.
 */
package it.galvenex.sl.viewmodels.account

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.settings.SettingsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ClientServiceQuery.ContactService
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.query.fragment.UserElement.Address
import it.galvenex.sl.query.fragment.UserElement.Email
import it.galvenex.sl.query.fragment.UserElement.Phone
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class AccountViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * Backing holder for user; only checkContacts writes to it.
     */
    private val userData = MutableLiveData<UserElement?>()
    val stringData = MutableLiveData<String?>()

    private val contactServiceData = MutableLiveData<ContactService?>()
    private val booleanData = MutableLiveData<Boolean?>()

    /**
     * requestNotificationCount posts its Int totals here, including 0 for unauthenticated callers.
     */
    val errorData = MutableLiveData<Any?>()

    /**
     * Added to notificationCount whenever a total is posted.
     */
    private var baseCount = 0

    /** Set by the account menu each time it is resumed. */
    var isResumed = false
    /**
     * Last fetched notification count; set to 0 whenever the fetch fails, so the posted total
     * falls back to baseCount.
     */
    private var notificationCount = 0

    val user: LiveData<UserElement?>
        get() = userData

    val contactService: LiveData<ContactService?>
        get() = contactServiceData

    /**
     * Each name part falls back to RegistrationManager on its own, so a cached first name can be
     * combined with a registration last name.
     */
    val fullName: String
        get() {
            val firstName =
                UserManager.instance.userElement?.firstName ?: RegistrationManager.instance.firstName
            val lastName =
                UserManager.instance.userElement?.lastName ?: RegistrationManager.instance.lastName
            return "$firstName $lastName"
        }

    private fun requestNotificationCount(type: NotificationType) {

        // Unauthenticated callers get 0 posted right away, and no request is made.
        if (!isAuthenticated()) {
            errorData.value = 0
            return
        }

        viewModelScope.launch {
            UserManager.instance.fetchNewNotificationCount(object : ApolloCallback<Int?> {

                override fun onResult(data: Int?) {
                    // Storing the count and posting the total value
                    notificationCount = data ?: 0
                    // Example: with baseCount 0 and data 5, errorData becomes 5; a null result
                    // counts as 0.
                    errorData.value = baseCount + notificationCount
                }

                // The error and exception paths both zero the fetched part before posting, so
                // observers always get a total.
                override fun onError(apolloError: Error) {
                    Log.e(
                        "Count Notification Error",
                        "User count new notifications in error: ${apolloError.message}"
                    )

                    // Resetting notification count and posting the total value
                    notificationCount = 0
                    errorData.value = baseCount + notificationCount
                }

                override fun onException(exception: Exception?) {
                    Log.e(
                        "Count Notification Error",
                        "User count new notifications in error: ${exception?.message} " +
                                " stacktrace: ${exception?.stackTrace}"
                    )

                    // Resetting notification count and posting the total value
                    notificationCount = 0
                    errorData.value = baseCount + notificationCount
                }
            }, type)
        }
    }

    fun removeEmail(email: Email) {
        UserManager.instance.removeEmail(email)
    }

    fun removePhone(phone: Phone) {
        UserManager.instance.removePhone(phone)
    }

    fun refreshUser() {
        viewModelScope.launch {
            UserManager.instance.fetchAboutMeInfo(object : ApolloCallback<UserElement?> {

                override fun onResult(data: UserElement?) {
                }

                override fun onError(apolloError: Error) {
                }

                override fun onException(exception: Exception?) {
                }
            })
        }
    }

    /**
     * Success posts the Boolean from updateUserProfile to booleanData; failures go to the base
     * error and exception LiveData.
     */
    fun loadBooleanFlag() {
        viewModelScope.launch {
            UserManager.instance.updateUserProfile(object : ApolloCallback<Boolean?> {

                override fun onResult(data: Boolean?) {
                    booleanData.value = data
                }

                override fun onError(apolloError: Error) {
                    this@AccountViewModel.error.value = apolloError
                }

                override fun onException(exception: Exception?) {
                    this@AccountViewModel.exception.value = exception
                }
            })
        }
    }

    /**
     * Public entry point that delegates to the private count request.
     */
    fun requestNotifications(type: NotificationType) {
        requestNotificationCount(type)
    }

    /**
     * On success the result replaces contactServiceData; exceptions go to the base exception
     * LiveData. The enabled flag is passed straight through to fetchContactService.
     */
    fun updateSettings(enabled: Boolean) {
        viewModelScope.launch {
            SettingsManager.instance.fetchContactService(object : ApolloCallback<ContactService?> {

                override fun onResult(data: ContactService?) {
                    contactServiceData.value = data
                }

                override fun onException(exception: Exception?) {
                    this@AccountViewModel.exception.value = exception
                }
            }, enabled, "")
        }
    }

    /**
     * Reports UserManager's pendingRefresh flag, which clearUserSession sets to false.
     */
    fun isUserLoggedIn(): Boolean {
        return UserManager.instance.pendingRefresh
    }

    /**
     * The cached user is used only when fromStore is true and it has at least one email, address
     * or phone; otherwise fresh data is fetched. Example: fromStore true but all three lists empty
     * still triggers the fetch.
     */
    fun checkContacts(fromStore: Boolean) {
        val user = UserManager.instance.userElement
        // isNullOrEmpty treats a null user the same as empty lists, so a missing user counts as
        // having no contacts.
        val userHasContacts = !user?.emails.isNullOrEmpty()
                || !user?.addresses.isNullOrEmpty()
                || !user?.phones.isNullOrEmpty()

        if (userHasContacts && fromStore) {
            userData.value = UserManager.instance.userElement
        } else {
            viewModelScope.launch {
                UserManager.instance.fetchAboutMeInfo(object : ApolloCallback<UserElement?> {

                    override fun onResult(data: UserElement?) {
                        // The response is saved first and userData then reads it back from
                        // UserManager, so observers get the stored element rather than the raw
                        // response.
                        UserManager.instance.saveUserElement(data)
                        userData.value = UserManager.instance.userElement
                    }

                    override fun onError(apolloError: Error) {
                        // On failure userData still gets the cached element so observers receive a
                        // value, and the error is reported separately.
                        userData.value = UserManager.instance.userElement
                        this@AccountViewModel.error.value = apolloError
                    }

                    override fun onException(exception: Exception?) {
                        userData.value = UserManager.instance.userElement
                        this@AccountViewModel.exception.value = exception
                    }
                }, null)
            }
        }
    }

    /**
     * Posts the result of the profile photo URL fetch; any failure posts null, so observers see
     * the same value for a failure as for an absent URL.
     */
    fun fetchStringValue() {
        viewModelScope.launch {
            UserManager.instance.fetchProfilePhotoUrl(object : ApolloCallback<String?> {

                override fun onResult(data: String?) {
                    stringData.value = data
                }

                override fun onError(apolloError: Error) {
                    stringData.value = null
                }

                override fun onException(exception: Exception?) {
                    stringData.value = null
                }
            })
        }
    }

    /**
     * Sets only the pendingRefresh flag to false, which makes isUserLoggedIn return false; nothing
     * else is reset here.
     */
    fun clearUserSession() {
        UserManager.instance.pendingRefresh = false
    }

    fun removeAddress(address: Address) {
        UserManager.instance.removeAddress(address)
    }
}
