/*
 * StoreManager is one shared instance that runs store-related remote queries and passes their
 * outcome to an ApolloCallback. Each fetch method suspends on a single repository call, then
 * branches on the NetworkResult: Error goes to onError, ExceptionResult goes to onException, and
 * Success goes to onResult with the raw data or one field taken from the query data.
 * fetchAvailableSections works differently: it never reports failures and instead builds an
 * ordered menu from server flags, the session state and the user's preferred store. StoreMenuItem
 * pairs each menu entry with a title resource and an activity class. StoreMenuItem entries can
 * also be resolved from navigation strings.
 */
package it.galvenex.sl.managers.store

import android.location.Location
import it.galvenex.R
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.SERVICES.GetAvailableSectionsQuery
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.StoreByCodeQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.repositories.remote.GraphQlRepository
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.StoreRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.notificationscenter.NotificationsCenterActivity
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.storelocator.StoreLocatorActivity
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity
import it.galvenex.sl.ui.activities.tryon.TryOnActivity

class StoreManager private constructor() : ManagerCallbacks() {
    var sections: List<*>? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance and every later access returns it.
         */
        val instance: StoreManager by lazy {
            StoreManager()
        }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): StoreManager = instance
        @JvmName("obtainInstance") fun getInstance(): StoreManager = instance
        val instanceLazy: StoreManager get() = instance
    }

    /**
     * Never calls onError or onException: any non-Success result leaves data null, every flag
     * check then fails, and the callback still gets the fixed entries APPOINTMENTS, LOVEWALL,
     * FITTING_ROOM, CLIENT_SERVICES, STORE_LOCATOR in that order.
     */
    suspend fun fetchAvailableSections(
        forceRefresh: Boolean,
        callback: ApolloCallback<List<StoreMenuItem?>?>,
    ) {
        val result: NetworkResult<*> =
            StoreRemoteRepository.instance.getAvailableSections(forceRefresh)
        // A Success payload must be GetAvailableSectionsQuery.Data or null, otherwise this cast
        // throws ClassCastException inside the coroutine.
        val data: GetAvailableSectionsQuery.Data? = if (result is NetworkResult.Success) {
            result.data as GetAvailableSectionsQuery.Data?
        } else {
            null
        }

        val availableSections =
            data?.getAvailableSections
        val menuItems: MutableList<StoreMenuItem> = ArrayList()
        // Null when the user has no preferred store, which makes the jdacode checks below treat
        // the store code as empty and drop the store-bound entries.
        val storeElement: StoreElement? = UserManager.instance.preferredStore?.storeElement

        // New in store and try on need a logged user with a preferred store
        if (availableSections?.newArrivals == true && AuthManager.instance.hasSessionToken()) {
            if (!storeElement?.jdacode.isNullOrEmpty()) {
                menuItems.add(StoreMenuItem.NEW_IN_STORE)
            }
        }
        // Same gating as NEW_IN_STORE: server flag, session token and a non-empty store code must
        // all hold.
        if (availableSections?.addToTryOn == true && AuthManager.instance.hasSessionToken()) {
            if (!storeElement?.jdacode.isNullOrEmpty()) {
                menuItems.add(StoreMenuItem.TRY_ON)
            }
        }
        // The order of the add calls is the menu order; with every flag true, a session and a
        // store code, the list is NEW_IN_STORE, TRY_ON, APPOINTMENTS, TRUNKSHOW, LOVEWALL,
        // FITTING_ROOM, CLIENT_SERVICES, STORE_LOCATOR, DIGITAL_ID.
        menuItems.add(StoreMenuItem.APPOINTMENTS)
        // Trunkshow needs a session but, unlike the entries above, no preferred store.
        if (availableSections?.trunkshow == true && AuthManager.instance.hasSessionToken()) {
            menuItems.add(StoreMenuItem.TRUNKSHOW)
        }
        menuItems.add(StoreMenuItem.LOVEWALL)
        menuItems.add(StoreMenuItem.FITTING_ROOM)
        menuItems.add(StoreMenuItem.CLIENT_SERVICES)
        menuItems.add(StoreMenuItem.STORE_LOCATOR)
        // The digital ID entry depends only on the server flag, so it appears even without a
        // session token.
        if (availableSections?.tenthLife == true) {
            menuItems.add(StoreMenuItem.DIGITAL_ID)
        }
        // Always a non-null list, possibly holding only the fixed entries.
        callback.onResult(menuItems)
    }

    /**
     * A computed getter, so each read builds a new placeholder store with blank strings, null
     * optional fields and a false flag.
     */
    val emptyStore: StoresQuery.Store
        get() = StoresQuery.Store(
            "", StoreElement(
                "", "", "", "", "", "", "",
                "", "", "", null, null, "",
                "", null, null, null, null, null, false, null
            )
        )

    //Convert into StoresQuery.Store an instance of UserElement.PreferredStore
    fun toStore(storeUser: UserElement.PreferredStore): StoresQuery.Store {
        val myStore: StoreElement = storeUser.storeElement
        // StoreElement arguments are positional, so this list must follow the constructor order;
        // the slot between pictures and hours is passed as null rather than copied.
        return StoresQuery.Store(
            storeUser.__typename,
            StoreElement(
                myStore.jdacode,
                myStore.name,
                myStore.phone,
                myStore.fax,
                myStore.email,
                myStore.street,
                myStore.city,
                myStore.zip,
                myStore.country,
                myStore.countryISO,
                myStore.latitude,
                myStore.longitude,
                myStore.openingHours,
                myStore.closingHours,
                myStore.pictures,
                null, myStore.hours,
                myStore.isMyStore, myStore.preferred, myStore.isOpenNow,
                myStore.requestAppointmentForToday
            )
        )
    }

    /**
     * value is a string resource ID used as the entry title, and cls is the activity class paired
     * with the entry; TRUNKSHOW and CLIENT_SERVICES both use StoreActivity.
     */
    enum class StoreMenuItem(
        val value: Int,
        val cls: Class<*>,
    ) {
        NEW_IN_STORE(R.string.mystore_menu_new_in_store_title, NewInStoreActivity::class.java),
        TRY_ON(R.string.mystore_menu_tryOn_title, TryOnActivity::class.java),
        LOVEWALL(R.string.mystore_menu_love_wall_title, LoveWallActivity::class.java),
        FITTING_ROOM(R.string.mystore_menu_fittingRoom_title, FittingRoomActivity::class.java),
        STORE_LOCATOR(R.string.mystore_menu_storeLocator_title, StoreLocatorActivity::class.java),
        APPOINTMENTS(R.string.mystore_menu_appointments_title, AppointmentsActivity::class.java),
        NOTIFICATIONS_CENTER(
            R.string.mystore_menu_activity_title,
            NotificationsCenterActivity::class.java
        ),
        SETTINGS(R.string.mystore_menu_settings_title, SettingsActivity::class.java),
        TRUNKSHOW(R.string.mystore_menu_digital_trunkshow_title, StoreActivity::class.java),
        CLIENT_SERVICES(R.string.CLIENT_SERVICE_MENU_ITEM, StoreActivity::class.java),
        DIGITAL_ID(R.string.mystore_menu_digital_tenthlife_title, TenthLifeActivity::class.java);

        companion object {
            /**
             * Matching is exact and case-sensitive; any other string, including one for
             * NOTIFICATIONS_CENTER, SETTINGS or CLIENT_SERVICES, yields null. For example,
             * "my-outfits" resolves to FITTING_ROOM.
             */
            fun fromNavConstant(navConstants: String): StoreMenuItem? {
                var menuID: StoreMenuItem? = null
                when (navConstants) {
                    "digitalId" -> menuID = DIGITAL_ID
                    "try-on" -> menuID = TRY_ON
                    "new-in-store" -> menuID = NEW_IN_STORE
                    "trunkshow" -> menuID = TRUNKSHOW
                    "appointments" -> menuID = APPOINTMENTS
                    "store-locator" -> menuID = STORE_LOCATOR
                    "my-outfits" -> menuID = FITTING_ROOM
                    "lovewall" -> menuID = LOVEWALL
                }
                return menuID
            }
        }
    }

    /**
     * Forwards the Success payload untouched; if the result matches none of the three branches, no
     * callback method is invoked.
     */
    suspend fun fetchStoreDetails(
        forceRefresh: Boolean,
        callback: ApolloCallback<Any?>,
    ) {
        val result: NetworkResult<*> =
            RemoteRepository.instance.fetchMyStoreHeaderConfig(forceRefresh)
        if (result is NetworkResult.Error) {
            callback.onError(result.apolloError)
        } else if (result is NetworkResult.ExceptionResult) {
            callback.onException(result.exception)
        } else if (result is NetworkResult.Success) {
            callback.onResult(result.data)
        }
    }

    /**
     * Requests the distance between the user and one store; each missing coordinate is replaced by
     * 0.0, so a null location is sent as latitude 0.0, longitude 0.0.
     */
    suspend fun fetchNearbyStores(
        location: Location?,
        storeLatitude: Double?,
        storeLongitude: Double?,
        callback: ApolloCallback<Any?>,
    ) {
        val networkResult: NetworkResult<*> =
            GraphQlRepository.instance.getUserDistanceFromStore(
                location?.latitude ?: 0.0, location?.longitude ?: 0.0,
                storeLatitude ?: 0.0, storeLongitude ?: 0.0
            )
        if (networkResult is NetworkResult.Error) {
            callback.onError(networkResult.apolloError)
        } else if (networkResult is NetworkResult.ExceptionResult) {
            callback.onException(networkResult.exception)
        } else if (networkResult is NetworkResult.Success) {
            callback.onResult(networkResult.data)
        }
    }

    /**
     * On Success the callback receives only salesAssociatesByStore, or null when the payload
     * itself is null; the cast requires SalesAssociateByStoreQuery.Data.
     */
    suspend fun fetchSalesAssociates(
        storeCode: String,
        callback: ApolloCallback<Any?>,
    ) {
        val data: SalesAssociateByStoreQuery.Data?
        val networkResult: NetworkResult<*> =
            StoreRemoteRepository.instance.getSalesAssociateByStore(storeCode)
        if (networkResult is NetworkResult.Error) {
            callback.onError(networkResult.apolloError)
        } else if (networkResult is NetworkResult.ExceptionResult) {
            callback.onException(networkResult.exception)
        } else if (networkResult is NetworkResult.Success) {
            data = networkResult.data as SalesAssociateByStoreQuery.Data?
            callback.onResult(data?.salesAssociatesByStore)
        }
    }

    /**
     * Like fetchSalesAssociates, this delivers a single field, storeByCode, which is null when the
     * Success payload is null.
     */
    suspend fun fetchStoreByCode(
        storeCode: String, forceRefresh: Boolean,
        callback: ApolloCallback<Any?>,
    ) {
        val data: StoreByCodeQuery.Data?
        val networkResult: NetworkResult<*> =
            StoreRemoteRepository.instance.getStoreByCode(
                storeCode, forceRefresh
            )
        if (networkResult is NetworkResult.Error) {
            callback.onError(networkResult.apolloError)
        } else if (networkResult is NetworkResult.ExceptionResult) {
            callback.onException(networkResult.exception)
        } else if (networkResult is NetworkResult.Success) {
            data = networkResult.data as StoreByCodeQuery.Data?
            callback.onResult(
                data?.storeByCode
            )
        }
    }

    /**
     * Parameter names differ from the repository's: name is sent as country, zipCode as
     * countryISO, minLatitude and minLongitude as the center coordinates, onlyOpen as
     * showOnlyStoresInRegion and preferredOnly as excludeOutletStores.
     */
    suspend fun fetchStores(
        name: String?, city: String?, zipCode: String?,
        latitude: Double?, longitude: Double?,
        radius: Double?,
        minLatitude: Double?, minLongitude: Double?,
        onlyOpen: Boolean?, preferredOnly: Boolean?,
        callback: ApolloCallback<Any?>,
    ) {
        val data: StoresQuery.Data?
        val networkResult: NetworkResult<*> =
            StoreRemoteRepository.instance.getStores(
                country = name, city = city, countryISO = zipCode,
                latitudeUser = latitude, longitudeUser = longitude, radius = radius,
                latitudeCenter = minLatitude, longitudeCenter = minLongitude,
                showOnlyStoresInRegion = onlyOpen, excludeOutletStores = preferredOnly
            )
        if (networkResult is NetworkResult.Error) {
            callback.onError(networkResult.apolloError)
        } else if (networkResult is NetworkResult.ExceptionResult) {
            callback.onException(networkResult.exception)
        } else if (networkResult is NetworkResult.Success) {
            // A null payload or null stores field is replaced by an empty list, so on Success the
            // callback never receives null.
            data = networkResult.data as StoresQuery.Data?
            callback.onResult(
                data?.stores ?: ArrayList<StoresQuery.Store>()
            )
        }
    }
}
