/*
 * Base fragment for screens that show stores on a map alongside the user's location. A subclass
 * creates the map with initMapStore, and the lifecycle overrides then forward each event to that
 * MapController. Location comes from the LocationTracker singleton, which calls back into this
 * fragment only between onStart and onStop. Statuses and coordinates become onPermissionUpdated
 * calls. Store query results become numbered list rows in buildStoreItems and map markers in
 * showStores.
 */
package it.galvenex.sl.ui.fragments.base

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.apollographql.apollo3.api.Error
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import it.galvenex.sl.helpers.mapstore.MapController
import it.galvenex.sl.helpers.mapstore.MapboxStoreMap
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.ui.activities.base.BaseActivity

abstract class MapStoreFragment : BaseFragment(), LocationTracker.LocationCallback {
    protected var latitude: Double? = null
    protected var longitude: Double? = null
    protected var query: String? = null
    /**
     * Used by showStores to center the map when there are no stores to mark, and only when both
     * are set.
     */
    protected var fallbackLatitude: Double? = null
    protected var fallbackLongitude: Double? = null
    protected var hasLocationPermission: Boolean = false
    protected var useLargeMarkers = false
    protected var mapCentered = true

    /**
     * Null until initMapStore runs, so every forwarded call is skipped before then.
     */
    protected var mapStore: MapController? = null
        private set

    private fun isSameLocation(
        lastStoreLatitude: Double?,
        lastStoreLongitude: Double?,
        currentStoreLatitude: Double?,
        currentStoreLongitude: Double?
    ): Boolean {
        return lastStoreLatitude == currentStoreLatitude && lastStoreLongitude == currentStoreLongitude
    }

    /**
     * With stores, the marker size follows useLargeMarkers. With an empty list, the camera moves
     * to the fallback point, passing true as the third argument. If either fallback coordinate is
     * null, nothing happens.
     */
    protected fun showStores(storesLatLng: List<LatLng>) {
        if (storesLatLng.isNotEmpty()) {
            val markerSize = if (useLargeMarkers) MapController.MarkerSize.LARGE else MapController.MarkerSize.STANDARD

            mapStore?.showMarkers(storesLatLng, markerSize)
        } else if (fallbackLatitude != null && fallbackLongitude != null) {
            mapStore?.centerCameraOnCoordinates(fallbackLatitude!!, fallbackLongitude!!, true)
        }
    }

    /**
     * Moves the camera to latitude and longitude, not to the fallback pair, passing false as the
     * third argument. It does nothing until both are set.
     */
    protected fun centerOnFallback() {
        if (latitude != null && longitude != null) {
            mapStore?.centerCameraOnCoordinates(latitude!!, longitude!!, false)
        }
    }

    protected fun buildStoreItems(stores: List<StoresQuery.Store>): List<StoreAdapterItem> {
        val items: MutableList<StoreAdapterItem> = mutableListOf()
        var lastStoreLatitude: Double? = null
        var lastStoreLongitude: Double? = null

        // Stores sharing the previous store's coordinates get no position of their own
        var position = 1
        stores.forEach {
            val store = it.storeElement

            // Only the immediately previous store is compared, so equal coordinates that are not
            // adjacent still get new positions. Example: A(1,1), B(1,1), C(2,2) gives A position 1
            // type 1, B null type 0, C position 2 type 1.
            if (isSameLocation(lastStoreLatitude, lastStoreLongitude, store.latitude, store.longitude)) {
                items.add(StoreAdapterItem(store, null, 0))
            } else {
                items.add(StoreAdapterItem(store, position, 1))
                position++
            }

            lastStoreLatitude = store.latitude
            lastStoreLongitude = store.longitude
        }

        return items
    }

    protected fun fetchUserLocation() {
        val locationTracker = LocationTracker.getInstance()

        // A cached location is used at once. Otherwise updates start if permission is held, and
        // otherwise permission is requested.
        when {
            locationTracker.getLastLocation() != null -> {
                val lat = locationTracker.getLastLocation()?.latitude
                val lng = locationTracker.getLastLocation()?.longitude

                onCoordinates(lat, lng)
            }
            locationTracker.hasLocationPermission() -> {
                locationTracker.startLocationUpdates()
            }
            else -> {
                // The host must be a BaseActivity or this cast throws.
                val activity = activity as BaseActivity

                locationTracker.checkAndRequestPermissions(activity)
            }
        }
    }

    protected fun initMapStore(mapView: MapView) {
        mapStore = MapboxStoreMap(requireContext(), mapView)
    }

    abstract fun onPermissionUpdated(hasPermission: Boolean)

    abstract fun onStoresError(errors: Error)

    abstract fun onStoresException(result: Exception?)

    /**
     * Called with true when the soft keyboard opens over the root view set in setupRootView, and
     * with false when it closes.
     */
    abstract fun setPanelExpanded(expanded: Boolean)

    /**
     * Watches the root view's layout: the keyboard counts as open while it hides more than a quarter
     * of the screen. setPanelExpanded is called only when that state changes.
     */
    protected fun setupRootView(rootView: View) {
        // Starts null so the first layout pass always reports a state.
        var keyboardShown: Boolean? = null
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val screenHeight = rootView.rootView.height
            // Example: a root height of 2000 and a visible bottom of 1200 leave 800 hidden, which
            // is above 500, so the keyboard counts as shown.
            val shown = screenHeight - visible.bottom > screenHeight / 4
            if (shown != keyboardShown) {
                keyboardShown = shown
                setPanelExpanded(shown)
            }
        }
    }

    /**
     * PERMISSIONS_NOT_GRANTED fits the map to its content and reports false; any other status
     * reports true.
     */
    override fun onLocationStatus(status: LocationTracker.LocationStatus) {
        if (status == LocationTracker.LocationStatus.PERMISSIONS_NOT_GRANTED) {
            mapStore?.zoomToFit()
        }

        onPermissionUpdated(status != LocationTracker.LocationStatus.PERMISSIONS_NOT_GRANTED)
    }

    override fun onCountryCode(countryCode: String) { }

    /**
     * The coordinates are not used here. fetchUserLocation and centerOnUserLocation also call this
     * directly, so overrides receive cached locations too.
     */
    override fun onCoordinates(latitude: Double?, longitude: Double?) {
        onPermissionUpdated(true)
    }

    override fun onDestroyView() {
        mapStore?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        mapStore?.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        // The window is set to pan for the keyboard once this fragment pauses, and to resize again
        // in onResume.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mapStore?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mapStore?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapStore?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The tracker's callback property holds one listener, so this registration replaces any
        // other; onStop sets it back to null.
        LocationTracker.getInstance().callback = this
        mapStore?.onStart()
    }

    override fun onStop() {
        LocationTracker.getInstance().callback = null
        mapStore?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapStore must already be set by initMapStore before this body runs, or the map never
        // receives onCreate.
        mapStore?.onCreate(savedInstanceState)
    }

    /**
     * Unlike fetchUserLocation, this never checks or requests permission before starting updates.
     */
    protected fun centerOnUserLocation() {
        val locationTracker = LocationTracker.getInstance()
        val location = locationTracker.getLastLocation()

        if (location != null) {
            onCoordinates(location.latitude, location.longitude)
        } else {
            LocationTracker.getInstance().startLocationUpdates()
        }
    }
}
