/*
 * Gathers what a store screen shows (the store list, one store, header config, user data, distance
 * to a store, and counts of appointments, fitting-room looks, love-wall items and notifications)
 * by asking singleton managers and turning their callback results into LiveData. Each load method
 * launches in viewModelScope, passes an anonymous ApolloCallback, and writes a result, an error or
 * a fallback into one private MutableLiveData that a getter exposes. Some failures go to the
 * inherited error and exception holders, while others reset a value to 0 or null. The load methods
 * share no state, so they can be called in any order, and each new call overwrites the value from
 * the one before.
 */
package it.galvenex.sl.viewmodels.store

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.appointments.AppointmentTaskManager
import it.galvenex.sl.managers.deeplinks.DeepLinkManager
import it.galvenex.sl.managers.fittingroom.CustomerLookManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.GetMyStoreHeaderConfigQuery
import it.galvenex.sl.query.GetUserDistanceFromStoreQuery
import it.galvenex.sl.query.StoreByCodeQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * Backing holders for the getters below. Most are exposed as read-only LiveData, but the
     * appointment count, notification count, store element, header config and distance are exposed
     * as MutableLiveData, so observers can also write to those.
     */
    private val _storesList = MutableLiveData<List<StoreManager.StoreMenuItem>?>()
    private val _storeHeaderConfig = MutableLiveData<GetMyStoreHeaderConfigQuery.Data?>()
    private val _storeElement = MutableLiveData<StoreElement?>()
    private val _appointmentsLoading = MutableLiveData<Boolean>()
    private val _userElement = MutableLiveData<UserElement?>()
    private val _appointmentCount = MutableLiveData<Int?>()
    private val _notificationCount = MutableLiveData<Int?>()
    private val _loveWallCount = MutableLiveData<Int?>()
    private val _fittingRoomCount = MutableLiveData<Int?>()
    private val _distanceFromUser = MutableLiveData<Double?>()
    private val _userRefreshFlag = MutableLiveData<Boolean?>()
    private val _availableSections = MutableLiveData<Any?>()

    val appointmentCount: MutableLiveData<Int?>
        get() = _appointmentCount

    val fittingRoomCount: LiveData<Int?>
        get() = _fittingRoomCount

    val loveWallCount: LiveData<Int?>
        get() = _loveWallCount

    val notificationCount: MutableLiveData<Int?>
        get() = _notificationCount

    val storesList: LiveData<List<StoreManager.StoreMenuItem>?>
        get() = _storesList

    val storeElement: MutableLiveData<StoreElement?>
        get() = _storeElement

    val storeHeaderConfig: MutableLiveData<GetMyStoreHeaderConfigQuery.Data?>
        get() = _storeHeaderConfig

    val distanceFromUser: MutableLiveData<Double?>
        get() = _distanceFromUser

    val userElement: LiveData<UserElement?>
        get() = _userElement

    val userRefreshFlag: LiveData<Boolean?>
        get() = _userRefreshFlag

    val availableSections: LiveData<Any?>
        get() = _availableSections

    /**
     * Return count of tryons by the user
     */
    val tryOnCount: Int
        get() = TryOnManager.getInstanceLazy().size

    /**
     * getter for tenth life flow result
     */
    val tenthLifeFlowResult: DeepLinkManager.TenthLifeAvailability
        get() = DeepLinkManager.getTenthLifeAvailability()

    /**
     * getter for trunkshow flow result
     */
    val trunkShowFlowResult: DeepLinkManager.TrunkshowAvailability
        get() = DeepLinkManager.getTrunkshowAvailability()

    /**
     * getter for the sale associate
     */
    val saleAssociate: UserElement.SaleAssociate?
        get() = UserManager.getInstanceLazy().getPreferredSaleAssociate()

    /**
     * Passes refresh and completed straight to countTasks, including a null completed. A GraphQL
     * error goes to the inherited error holder before the default onError runs. An exception goes
     * to exception, and the count keeps its old value in both failure cases.
     */
    fun loadAppointmentCount(refresh: Boolean, completed: Boolean?) {

        viewModelScope.launch {

            AppointmentTaskManager.getInstanceLazy().countTasks(
                refresh, completed,
                object : ApolloCallback<Int?> {

                    override fun onResult(value: Int?) {
                        // A null count is stored as null here, while the fitting-room and
                        // notification counts turn null into 0.
                        _appointmentCount.value = value
                    }

                    override fun onError(e: Error) {
                        error.value = e
                        super.onError(e)
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e
                    }

                }
            )
        }
    }

    /**
     * Every outcome sets a non-null number. A null result, an error and an exception all set 0, so
     * the previous count is replaced rather than kept.
     */
    fun loadFittingRoomCount() {

        viewModelScope.launch {

            CustomerLookManager.getInstanceLazy().countLooks(
                object : ApolloCallback<Int?> {


                    override fun onResult(value: Int?) {
                        _fittingRoomCount.value = value ?: 0
                    }

                    override fun onError(e: Error) {
                        _fittingRoomCount.value = 0
                    }

                    override fun onException(e: Exception?) {
                        _fittingRoomCount.value = 0
                    }
                }
            )
        }
    }

    /**
     * Unlike the other counts, a GraphQL error here only reaches the default onError and does not
     * touch loveWallCount or the error holder. Exceptions go to the shared exception holder.
     */
    fun loadLoveWallCount() {

        viewModelScope.launch {

            LoveWallManager
                .getInstance()
                .countLoveWallContents(
                    object : ApolloCallback<Int?> {

                        override fun onResult(value: Int?) {
                            _loveWallCount.value = value
                        }

                        override fun onError(e: Error) {
                            super.onError(e)
                        }

                        override fun onException(e: Exception?) {
                            exception.value = e
                        }
                    }
                )
        }
    }

    /**
     * Asks only for APPOINTMENT-type notifications. A null result, an error and an exception all
     * set the count to 0.
     */
    fun loadNotificationCount() {

        viewModelScope.launch {
            UserManager.getInstanceLazy().fetchNewNotificationCount(
                object : ApolloCallback<Int?> {

                    override fun onResult(value: Int?) {
                        _notificationCount.value = value ?: 0
                    }

                    override fun onError(e: Error) {
                        _notificationCount.value = 0
                    }

                    override fun onException(e: Exception?) {
                        _notificationCount.value = 0
                    }
                },
                NotificationType.APPOINTMENT
            )
        }
    }

    /**
     * A null preferred store maps to the manager's emptyStore instead of null, so the caller gets
     * a placeholder object. Otherwise toStore converts the user's PreferredStore into a
     * StoresQuery.Store.
     */
    fun getPreferredStore(preferredStore: UserElement.PreferredStore?): StoresQuery.Store? {
        if (preferredStore == null) {
            return StoreManager.instanceLazy.emptyStore
        }

        return StoreManager.instanceLazy.toStore(preferredStore)
    }

    fun loadStores(refresh: Boolean) {
        // runs on the IO dispatcher, so results are posted
        viewModelScope.launch(Dispatchers.IO) {
            StoreManager.instanceLazy.fetchAvailableSections(
                refresh,
                object : ApolloCallback<List<StoreManager.StoreMenuItem?>?> {
                    // Null from the manager is posted as is.
                    override fun onResult(value: List<StoreManager.StoreMenuItem?>?) {
                        // filterNotNull removes null menu items, so a list of [A, null, B] is
                        // posted as [A, B].
                        _storesList.postValue(value?.filterNotNull())
                    }

                    override fun onError(e: Error) {
                        super.onError(e)
                    }

                    // An exception leaves storesList holding whatever it held before.
                    override fun onException(e: Exception?) {
                    }
                })
        }
    }

    /**
     * Only the storeElement fragment of the result is kept. A null StoreByCode therefore sets
     * storeElement to null, while an error or exception leaves it unchanged and fills the shared
     * holders instead.
     */
    fun loadStoreByCode(jdaCode: String, refresh: Boolean) {

        viewModelScope.launch {
            StoreManager.instanceLazy.fetchStoreByCode(
                jdaCode, refresh,
                object : ApolloCallback<StoreByCodeQuery.StoreByCode?> {
                    override fun onResult(value: StoreByCodeQuery.StoreByCode?) {
                        _storeElement.value = value?.storeElement
                    }

                    override fun onError(e: Error) {
                        error.value = e
                    }

                    override fun onException(e: Exception?) {
                        exception.value = e
                    }
                }
            )
        }
    }

    /**
     * Sends the last known location with the store's latitude and longitude, then reads the
     * distance from the returned entry whose jdacode matches the given store.
     */
    fun loadDistanceFromUser(store: StoreElement) {

        viewModelScope.launch {

            StoreManager.instanceLazy.fetchNearbyStores(
                LocationTracker.getInstanceLazy().getLastLocation(),
                store.latitude, store.longitude,
                object : ApolloCallback<GetUserDistanceFromStoreQuery.Data?> {

                    override fun onResult(value: GetUserDistanceFromStoreQuery.Data?) {

                        // The filter followed by firstOrNull keeps the first matching entry. A
                        // null data object, a null stores list or no match all give null. For
                        // example, if the results hold codes X and Y and the store's code is Y,
                        // Y's distanceFromUser is posted.
                        val item = value?.stores?.asSequence()
                            ?.filter {
                                it.jdacode == store.jdacode
                            }?.firstOrNull()

                        // postValue can be called from any thread, and LiveData delivers the value
                        // to observers later on the main thread.
                        _distanceFromUser.postValue(item?.distanceFromUser)
                    }

                    override fun onError(e: Error) {
                        super.onError(e)
                    }

                    // An exception sets the distance to null, while a GraphQL error only reaches
                    // the default handler and keeps the last distance.
                    override fun onException(e: Exception?) {
                        _distanceFromUser.postValue(null)
                    }
                }
            )
        }
    }

    /**
     * An error and an exception both clear the header config to null, the same value a null result
     * gives, so observers see no difference between them.
     */
    fun loadStoreHeaderConfig(refresh: Boolean) {

        viewModelScope.launch {

            StoreManager.instanceLazy.fetchStoreDetails(
                refresh, object : ApolloCallback<GetMyStoreHeaderConfigQuery.Data?> {

                    override fun onResult(value: GetMyStoreHeaderConfigQuery.Data?) {

                        // The whole query Data object is stored without picking out any part of
                        // it.
                        _storeHeaderConfig.value = value
                    }

                    override fun onError(e: Error) {
                        _storeHeaderConfig.value = null
                    }

                    override fun onException(e: Exception?) {
                        _storeHeaderConfig.value = null
                    }
                })
        }
    }

    /**
     * When refresh is set and the cached user already has availableSections, that cached user is
     * published at once. The network fetch that follows then replaces it.
     */
    fun loadUserElement(refresh: Boolean) {

        // A cached user whose availableSections is null is not published early. Observers then
        // wait for fetchBasicInfo to complete.
        if (refresh && UserManager.getInstanceLazy().userElement?.availableSections != null) {
            _userElement.value = UserManager.getInstanceLazy().userElement
        }

        viewModelScope.launch {

            UserManager.getInstanceLazy().fetchBasicInfo(callback = object : ApolloCallback<UserElement?> {

                override fun onResult(value: UserElement?) {
                    // The callback value is ignored; the element is re-read from UserManager,
                    // which holds the updated user after fetchBasicInfo.
                    _userElement.value = UserManager.getInstanceLazy().userElement
                }

                // A failure records the error and also sets userRefreshFlag to true. No code in
                // this class sets the flag back to false, so it stays true after the first
                // failure.
                override fun onError(e: Error) {
                    error.value = e
                    _userRefreshFlag.value = true
                }

                // An exception takes the same path as an error: it fills the exception holder and
                // raises userRefreshFlag, and userElement keeps its current value.
                override fun onException(e: Exception?) {
                    exception.value = e
                    _userRefreshFlag.value = true
                }
            })
        }
    }
}
