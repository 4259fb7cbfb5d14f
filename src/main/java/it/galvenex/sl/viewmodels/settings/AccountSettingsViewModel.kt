package it.galvenex.sl.viewmodels.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.mapbox.mapboxsdk.geometry.LatLng
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.mapbox.MapboxGeocoder
import it.galvenex.sl.managers.newinstore.NewInStoreManager
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.settings.SettingsManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.NotificationOnType
import it.galvenex.sl.model.mapBox.PlaceModel
import it.galvenex.sl.query.ChangePasswordMutation
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.query.MarkNotificationsAsReadByCustomDataMutation
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.fragments.base.BaseLocationMode
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Every request result is published through one of the private MutableLiveData below, and the
 * public getters hand out read-only LiveData views of them. The shared error and exception
 * LiveData come from LoveWallViewModel and are written by every request, so an observer cannot
 * tell which call failed.
 */
class AccountSettingsViewModel(application: Application) : LoveWallViewModel(application) {

    private val passwordPolicy = MutableLiveData<PasswordPolicyQuery.Config>()

    private val changePasswordResult = MutableLiveData<ChangePasswordMutation.ChangePassword>()
    private val config = MutableLiveData<ConfigQuery.Config>()
    private val sizeUpdated = MutableLiveData<Boolean>()
    private val userProfileUpdated = MutableLiveData<Boolean?>()
    private val storeSelected = MutableLiveData<Boolean?>()

    private val userElement = MutableLiveData<UserElement?>()

    private val locationTrigger: MutableLiveData<Boolean?> = MutableLiveData()

    private val storeList: MutableLiveData<MutableList<StoresQuery.Store>> = MutableLiveData()
    private val storeMarkers: MutableLiveData<List<LatLng>> = MutableLiveData()
    private val movingFingerAvailable: MutableLiveData<Boolean> = MutableLiveData()
    private val userStoreFlag: MutableLiveData<Boolean?> = MutableLiveData()
    private val mapPlace: MutableLiveData<PlaceModel?> = MutableLiveData()
    private val sizes: MutableLiveData<List<SizeGuideQuery.SizeGuide>?> = MutableLiveData()
    private val uploadedPhoto = MutableLiveData<String>()
    private val photoPath = MutableLiveData<String>()
    private val statesList: MutableLiveData<List<Salutation>?> = MutableLiveData()
    private val userRefresh = MutableLiveData<Boolean?>()


    /**
     * This is the single list instance published through storeList. It is cleared and refilled in
     * place on each store load, so observers holding the list see it change.
     */
    private val storeItems: MutableList<StoresQuery.Store> = mutableListOf()


    /**
     * This methos is used to change the user's password;
     *
     * @param currentPassword the current password
     * @param newPassword the new password

     */
    fun changePassword(currentPassword: String, newPassword: String) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // The result may be null and is published as is.
        viewModelScope.launch {
            AuthManager.getInstance().changePassword(
                    currentPassword,
                    newPassword,
                    object : ManagerCallbacks.ApolloCallback<ChangePasswordMutation.ChangePassword> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: ChangePasswordMutation.ChangePassword?) {
                            changePasswordResult.value = result

                        }

                        /**
                         * Callback when a Apollo error was returned.
                         *
                         * @param apolloError the error
                         */
                        override fun onError(apolloError: Error) {
                            error.value = apolloError

                        }

                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {
                            exception.value = e

                        }
                    }
            )
        }
    }

    /**
     * Only the flag of the given channel takes dataState. The other two keep their cached values,
     * and a missing user or flag counts as true, so the update never switches a channel off by
     * accident. updateNotificationFlags takes its arguments in the order push, email, SMS. Any
     * other type does nothing.
     */
    fun updateNotificationSetting(type: NotificationOnType, dataState: Boolean) {
        val manager = UserManager.getInstance()
        when(type) {
            NotificationOnType.Email -> {
                val smsActive = manager.userElement?.notificationsSMSActive ?: true
                val pushActive = manager.userElement?.notificationsActive ?: true
                manager.updateNotificationFlags(pushActive, dataState, smsActive)
            }
            NotificationOnType.SMS -> {
                val pushActive = manager.userElement?.notificationsActive ?: true
                val emailsActive = manager.userElement?.notificationsEmailActive ?: true
                manager.updateNotificationFlags(pushActive, emailsActive, dataState)
            }
            NotificationOnType.Push -> {
                val smsActive = manager.userElement?.notificationsSMSActive ?: true
                val emailsActive = manager.userElement?.notificationsEmailActive ?: true
                manager.updateNotificationFlags(dataState, emailsActive, smsActive)
            }
            else -> {
            }
        }
    }

    /**
     * This method retrieves user's country fom cached data
     *
     * @returns the user's country
     */
    fun getCountry(): String {
        val user = UserManager.getInstance()
        // The first address's country wins, then the profile country, then the fixed default
        // "United Kingdom". The result is therefore never null.
        return user.userElement?.addresses?.firstOrNull()?.country
            ?: user.userElement?.country
            ?: "United Kingdom"
    }

    /**
     * This method retrieves user's country state fom cached data
     *
     * @returns the user's country state
     */
    fun getStateCode() : String ?  {
        val user = UserManager.getInstance()
        // This matches on the profile country, not the address country that getCountry prefers,
        // so the two methods can disagree.
        val country = user.userElement?.country
        return if(country != null) {
            // The country match ignores case. The result is null when the profile has no country,
            // when config is not loaded yet, or when no entry matches.
            LandingResourceManager.getInstance().getConfig()?.countriesStatesProvinces?.firstOrNull {
                it.country.equals(country, true)
            }?.code
        } else
            null
    }

    /**
     * This method retrieves the user's gender
     *
     * @returns the user's gender
     */
    fun getGender() =  UserManager.getInstance().userElement?.gender

    /**
     * This method is used to reload the user's informations
     *
     */
    fun loadUser() {
        viewModelScope.launch {
            UserManager.getInstance().fetchBasicInfo(
                callback = object : ManagerCallbacks.ApolloCallback<UserElement?> {
                    override fun onResult(result: UserElement?) {

                        // The fetched result is ignored. Observers get whatever UserManager has
                        // cached after the fetch, which may be null.
                        userElement.value = UserManager.getInstance().userElement
                    }

                    override fun onError(apolloError: Error) {
                        error.value = apolloError
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e

                    }
                }
            )
        }
    }

    fun loadConfig() {
        // Any cached config is emitted straight away, so observers need not wait for the network.
        LandingResourceManager.getInstance().getConfig()?.apply {
            config.value = this
        }
        viewModelScope.launch {
            LandingResourceManager.getInstance().loadConfig(
                object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    /**
                     * The method called when the request has returned a result, sucessfully.
                     *
                     * @param result the response
                     */
                    override fun onResult(result: Boolean?) {
                        LandingResourceManager.getInstance().getConfig().apply {
                            // The reloaded config is re-emitted only when it differs from the
                            // current value, so an unchanged reload does not notify observers a
                            // second time.
                            if(config.value != this)
                                config.value = this
                        }
                    }

                    /**
                     * Callback when a Apollo exception was thrown.
                     *
                     * @param e the exception
                     */
                    override fun onException(e: Exception?) {
                        exception.value = e

                    }
                }
            )
        }
    }

    /**
     * This method is used to load the password policy
     *
     */
    fun loadPasswordPolicy() {
        viewModelScope.launch {
            AuthManager.getInstance().loadCachedData(
                object: ManagerCallbacks.ApolloCallback<PasswordPolicyQuery.Data> {
                    /**
                     * The method called when the request has returned a result, sucessfully.
                     *
                     * @param result the response
                     */
                    override fun onResult(result: PasswordPolicyQuery.Data?) {
                        // A null response or a response with no config publishes null.
                        passwordPolicy.value = result?.config
                    }

                    /**
                     * Callback when a Apollo exception was thrown.
                     *
                     * @param e the exception
                     */
                    override fun onException(e: Exception?) {
                        exception.value = e

                    }
                }
                )
        }
    }


    /**
     * This method is used to load the states for a given country
     *
     * @param country the country searched for states
     * @param isSalutation flag passed along with the request
     *
     */
    fun loadStates(country: String, isSalutation: Boolean) {
        viewModelScope.launch {
            RegistrationManager.getInstance().fetchSalutations(
                    country,
                    isSalutation,
                    object : ManagerCallbacks.ApolloCallback<List<Salutation?>?> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: List<Salutation?>?) {
                            statesList.value = result?.filterNotNull()

                        }

                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {
                            exception.value = e

                        }
                    }
            )
        }
    }

    fun loadStores(location: String? = null, city: String? = null,
                   country: String? = null, latitude: Double? = null, longitude: Double? = null,
                   minLat: Double? = null, minLng: Double? = null, maxLat: Double? = null,
                   loadMethodology: BaseLocationMode = BaseLocationMode.STANDARD_PLACES) {
        viewModelScope.launch {
            val storeManager = StoreManager.getInstance()
            storeManager.fetchStores(location, city, country, latitude, longitude,
                    minLat, minLng, maxLat, null,true,
                object: ManagerCallbacks.ApolloCallback<List<StoresQuery.Store>?> {
                    override fun onResult(result: List<StoresQuery.Store>?) {

                        // This is a structural List comparison, so an identical result leaves
                        // storeList untouched. A null result never equals the list: it clears
                        // storeItems and publishes an empty list.
                        if(storeItems != result) {
                            storeItems.clear()
                            storeItems.addAll(result ?: listOf())
                            storeList.value = storeItems
                        }

                        // hasStores reflects storeItems after any replacement, so it also holds
                        // when the list was left unchanged.
                        val hasStores =  storeItems.isNotEmpty()
                        // Each mode feeds a different LiveData. Only the two STANDARD modes
                        // produce map markers.
                        when(loadMethodology) {

                            BaseLocationMode.STANDARD_PLACES,
                            BaseLocationMode.STANDARD_COUNTRY -> {
                                val storeElements = storeItems.map { item -> item.storeElement }
                                // Stores missing either coordinate get no marker. For example, 3
                                // stores with one lacking a longitude give 2 markers. The filter
                                // guarantees that both `!!` below find a value.
                                val latLngs = storeElements.filter { s ->
                                    s.latitude != null && s.longitude != null
                                }.map {
                                    LatLng(it.latitude!!, it.longitude!!)
                                }
                                storeMarkers.value = latLngs
                            }
                            BaseLocationMode.BY_MOVING_FINGER -> movingFingerAvailable.value = hasStores
                            BaseLocationMode.BY_USER_POSITION -> userStoreFlag.value = hasStores
                        }
                    }
                    override fun onError(apolloError: Error) {
                        error.value = apolloError
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e
                    }

                })
        }
    }

    fun validateProfile(fullValidation: Boolean) {
        // shouldNoti is false only when emails, addresses and phones are all null or empty. For
        // example, with no emails, no addresses and one phone it is true.
        UserManager.getInstance().userElement?.let {hello ->
            val shouldNoti = if(hello.emails.isNullOrEmpty())
                    !hello.addresses.isNullOrEmpty() || !hello.phones.isNullOrEmpty()
                else  if(hello.addresses.isNullOrEmpty())
                    !hello.emails.isNullOrEmpty() || !hello.phones.isNullOrEmpty()
                else  if(hello.phones.isNullOrEmpty())
                    !hello.emails.isNullOrEmpty() || !hello.addresses.isNullOrEmpty()
                else true
            // With a cached user that has some contact data and fullValidation set, the cached
            // user is emitted and no request is made. Every other case, including no cached user,
            // falls through to fetchAboutMeInfo.
            if(shouldNoti && fullValidation) {
                userElement.value = UserManager.getInstance().userElement
                return
            }
        }
        viewModelScope.launch {
            UserManager.getInstance().fetchAboutMeInfo(
                object : ManagerCallbacks.ApolloCallback<UserElement?> {
                    /**
                     * The method called when the request has returned a result, sucessfully.
                     *
                     * @param result the response
                     */
                    override fun onResult(result: UserElement?) {
                        // Every outcome of this fetch emits the cached user, so observers of
                        // userElement always get a value. On failure the error is posted as well.
                        userElement.value=UserManager.getInstance().userElement

                    }

                    override fun onError(apolloError: Error) {
                        userElement.value = UserManager.getInstance().userElement
                        error.value = apolloError

                    }

                    /**
                     * Callback when a Apollo exception was thrown.
                     *
                     * @param e the exception
                     */
                    override fun onException(e: Exception?) {
                        userElement.value = UserManager.getInstance().userElement
                        exception.value = e

                    }
                })
        }
    }

    fun markNotificationsAsRead() {
        viewModelScope.launch {
            // This is fire-and-forget: results and failures are ignored and nothing reaches the
            // observers.
            UserManager.getInstance()
                .fetchNotificationContent(NotificationType.SIZES, "",
                    object : ManagerCallbacks.ApolloCallback<MarkNotificationsAsReadByCustomDataMutation.Data?> {
                    override fun onResult(result: MarkNotificationsAsReadByCustomDataMutation.Data?) {

                    }

                    override fun onError(apolloError: Error) {

                    }

                    override fun onException(e: Exception?) {

                    }

                })
        }
    }

    /**
     * This method is used to get the change password response
     *
     * @return the LiveData associated to the request
     */
    fun getChangePassword() = changePasswordResult as LiveData<ChangePasswordMutation.ChangePassword?>
    /**
     * This method is used to get the config data
     *
     * @return the LiveData associated to the request
     */
    fun getConfig() = config as LiveData<ConfigQuery.Config?>
    /**
     * This method is used to get the device token update result
     *
     * @return the LiveData associated to the request
     */
    fun getUserRefresh() = userRefresh as LiveData<Boolean?>

    fun getStatesList() = statesList

    /**
     * This method is used to get the sizes data
     *
     * @return the LiveData associated to the request
     */
    fun getSizes() = sizes
    /**
     * This method is used to get the store list data
     *
     * @return the LiveData associated to the details request
     */
    fun getStoreList() = storeList as LiveData<MutableList<StoresQuery.Store>>

    /**
     * This method is used to get the moving finger availability data
     *
     * @return the LiveData associated to the details request
     */
    fun getMovingFingerAvailable(): LiveData<Boolean> = movingFingerAvailable

    /**
     * This method is used to get the store markers items positions
     *
     * @return the LiveData associated to the details request
     */
    fun getStoreMarkers(): LiveData<List<LatLng>> = storeMarkers

    /**
     * This method is used to get whether stores were found for the user position
     *
     * @return the LiveData associated to the details request
     */
    fun getUserStoreFlag(): LiveData<Boolean?> = userStoreFlag

    /**
     * This method is used to get the password policy
     *
     * @return the LiveData associated to the details request
     */
    fun getPasswordPolicy() = passwordPolicy
    /**
     * This method is used to get the map place
     *
     * @return the LiveData associated to the details request
     */
    fun getMapPlace(): LiveData<PlaceModel?> = mapPlace

    /**
     * This method is used to get the user profile update result
     *
     * @return the LiveData associated to the details request
     */

    fun getUserProfileUpdated() = userProfileUpdated as LiveData<Boolean?>
    /**
     * This method is used to get the changing state of the preferred store
     *
     * @return the LiveData associated to the details request
     */
    fun getStoreSelected() = storeSelected as LiveData<Boolean?>
    /**
     * This method is used to get the photo upload result
     *
     * @return the LiveData associated to the details request
     */
    fun getUploadedPhoto() = uploadedPhoto as LiveData<String?>

    /**
     * This method is used to get the user info data
     *
     * @return the LiveData associated to the request
     */
    fun getUserElement() = userElement as LiveData<UserElement?>

    /**
     * This method is used to get the location on the map of a given place
     *
     * @param place the name of the place
     *
     */
    fun setMapPlace(place: String) {
        // The geocoder writes its answer straight into mapPlace, so getMapPlace observers receive
        // it without a callback here.
        MapboxGeocoder.getInstanceLazy().geocodePlace(mapPlace, place)
    }

    /**
     * This method is used to update the device token
     *
     *
     */
    fun updateDeviceToken(deviceToken: String) {
        viewModelScope.launch {
            UserManager.getInstance().submitUserRequest(
                    object : ManagerCallbacks.ApolloCallback<Boolean> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: Boolean?) {
                            // A null result becomes false, and both failure paths post false, so
                            // userRefresh only ever carries true or false. postValue can be called
                            // from any thread. It delivers on the main thread, and posts made in
                            // quick succession may collapse to the last value.
                            userRefresh.postValue(result.let {
                                if(it == null)
                                    false
                                else
                                    it
                            })

                        }
                        override fun onError(apolloError: Error) {
                            userRefresh.postValue(false)

                        }
                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {
                            userRefresh.postValue(false)

                        }
                    },
                    code = deviceToken)
        }
    }


    fun removeAddress(address: UserElement.Address) {
        UserManager.getInstance().removeAddress(address)
    }

    fun setEmail(email: UserElement.Email) {
        UserManager.getInstance().removeEmail(email)
    }
    fun removePhone(phone: UserElement.Phone) {
        UserManager.getInstance().removePhone(phone)
    }

    fun setBirthDate(date: Date?) {
        UserManager.getInstance().updateBirthday(date)
    }

    fun setSalutation(salutation: Salutation?) {
        val manager = UserManager.getInstance()
        // The gender is derived from the salutation and stored before the salutation itself, so
        // both change together.
        manager.updateGender(SlUtils.instance.toGender(salutation))
        manager.updateSalutation(salutation)
    }
    /**
     * This method is used to reload the user's about me informations
     *
     */
    fun loadProfile() {
        viewModelScope.launch {
            // Every callback is empty, so this reload publishes nothing and reports no failure to
            // observers.
            UserManager.getInstance().fetchAboutMeInfo(
                    object : ManagerCallbacks.ApolloCallback<UserElement?> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: UserElement?) {

                        }

                        override fun onError(apolloError: Error) {

                        }

                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {

                        }
                    })
        }
    }

    /**
     * This method is used to update the user's profile.
     *
     *
     */
    fun updateUserProfile() {
        viewModelScope.launch {
            UserManager.getInstance().updateUserProfile(
                    object : ManagerCallbacks.ApolloCallback<Boolean?> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: Boolean?) {
                            // The outcome of updateUserProfile is published through
                            // userProfileUpdated, which is read via getUserProfileUpdated.
                            userProfileUpdated.value = result

                        }

                        override fun onError(apolloError: Error) {
                            error.value = apolloError

                        }

                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {
                            exception.value = e

                        }
                    }
            )
        }
    }


    /**
     * This method is used to fetch the sizes data
     *
     * @param sizeType the type of the sizes
     * @param minRange the minumum range of the sizes to be fetched
     * @param maxRange the maximum range of the sizes to be fetched
     */
    fun loadSizes(sizeType: String = "", gender: SizeGender? = null, minRange: String? = "",
                  maxRange: String = "") {
        viewModelScope.launch {
            SettingsManager.getInstance().fetchSizeGuide(sizeType, gender, minRange, maxRange,
                    object : ManagerCallbacks.ApolloCallback<List<SizeGuideQuery.SizeGuide>?> {

                        override fun onResult(result: List<SizeGuideQuery.SizeGuide>?) {
                            sizes.value = result

                        }

                        override fun onError(apolloError: Error) {
                            error.value = apolloError

                        }

                        override fun onException(e: Exception?) {
                            exception.value = e

                        }
            })
        }
    }

    /**
     * This method is used to update the user's preferred store
     *
     *
     */
    fun updateStore(storeCode: String) {
        viewModelScope.launch {
            UserManager.getInstance().updatePreferredStore(storeCode,
                object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    /**
                     * The method called when the request has returned a result, sucessfully.
                     *
                     * @param result the response
                     */
                    override fun onResult(result: Boolean?) {
                        // The NewInStoreManager items are cleared before storeSelected is emitted,
                        // so observers reacting to the new store never see items left over from
                        // the previous one.
                        NewInStoreManager.getInstance().items.clear()
                        storeSelected.value = result

                    }

                    override fun onError(apolloError: Error) {
                        error.value = apolloError

                    }

                    /**
                     * Callback when a Apollo exception was thrown.
                     *
                     * @param e the exception
                     */
                    override fun onException(e: Exception?) {
                        exception.value = e

                    }
                }
            )
        }
    }

    fun updateSize(size: UserElement.Size) {
        viewModelScope.launch {
            // Only the size's type and value are sent. The result goes to sizeUpdated.
            UserManager.getInstance().updateSizes(size.type, size.value,
                    object : ManagerCallbacks.ApolloCallback<Boolean?> {
                        /**
                         * The method called when the request has returned a result, sucessfully.
                         *
                         * @param result the response
                         */
                        override fun onResult(result: Boolean?) {
                            sizeUpdated.value = result

                        }

                        override fun onError(apolloError: Error) {
                            error.value = apolloError

                        }

                        /**
                         * Callback when a Apollo exception was thrown.
                         *
                         * @param e the exception
                         */
                        override fun onException(e: Exception?) {
                            exception.value = e

                        }
                    })
        }
    }

    fun uploadPhoto(filePath: String) {
        viewModelScope.launch {
            SettingsManager.getInstance().uploadFile(filePath,
                object : ManagerCallbacks.ApolloCallback<String?> {

                    override fun onResult(result: String?) {
                        // The pending-refresh flag is set before the result is emitted, so it is
                        // already raised when observers react.
                        UserManager.getInstance().pendingRefresh = true
                        // The upload result is published through uploadedPhoto, which
                        // getUploadedPhoto exposes.
                        uploadedPhoto.value = result
                    }

                    override fun onError(apolloError: Error) {
                        // The inherited onError handling runs first, then the error is also posted
                        // to observers.
                        super.onError(apolloError)
                        error.value = apolloError
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e
                    }
                })
        }
    }
    fun addAddress(address: UserElement.Address?) {
        UserManager.getInstance().addAddress(address)
    }

    fun removeEmail(email: UserElement.Email?) {
        email?.let { UserManager.getInstance().removeEmail(it) }
    }

    fun addEmail(email: UserElement.Email?) {
        UserManager.getInstance().addEmail(email)
    }

    fun addPhone(phone: UserElement.Phone) {
        UserManager.getInstance().addPhone(phone)
    }
    /**
     * This method is used to check if the preferred store is available
     *
     * @returns true if it is available, false otherwise
     */
    fun hasToken(): Boolean {
        // True exactly when UserManager holds a preferred store.
        return UserManager.getInstance().getPreferredStore() != null
    }

    /**
     * This method is used to check if the preferred store selection is enabled for the user
     *
     * @returns true if it is enabled, false otherwise
     */
    fun hasPreferredStore(): Boolean {
        // A missing user, missing sections or a null flag all give false. Only an explicit true
        // enables selection.
        return UserManager.getInstance().userElement?.availableSections?.preferredStoreSelection == true
    }

}
