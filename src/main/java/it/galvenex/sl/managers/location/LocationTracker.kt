/*
 * Tracks device location through the network provider in one shared tracker and reports it to a
 * single registered LocationCallback. initialize must run first to set the context and
 * LocationManager. After that, checkAndRequestPermissions or start posts a request for updates to
 * the main looper once fine or coarse permission is held. Each fix that arrives in
 * onLocationChanged is stored, reverse-geocoded into a country code and passed to the callback as
 * coordinates. Permission outcomes and provider status changes are mapped to LocationStatus
 * values.
 */
package it.galvenex.sl.managers.location

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.helpers.ysldialog.YslDialogTheme
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.utils.SlUtils
import java.util.Locale

class LocationTracker internal constructor() : LocationListener {
    companion object {
        /**
         * Updates are requested at most once every 1000 ms and only after a move of at least 1
         * metre.
         */
        private const val MIN_UPDATE_DISTANCE: Float = 1f
        private const val MIN_UPDATE_TIME: Long = 1000L
        /**
         * This is the only request code that onPermissionsResult acts on; it ignores any other
         * code.
         */
        private const val PERMISSIONS_REQUEST: Int = 99
        /**
         * Built by LocationTrackerInitializer on first access, with no context until initialize
         * runs. Any method that touches context or locationManager before then throws, because
         * those lateinit properties are still unset.
         */
        val instance: LocationTracker by lazy(LocationTrackerInitializer)

        /**
         * Can be called again: each call replaces the context and LocationManager on the same
         * instance and returns that instance.
         */
        fun initialize(context: Context): LocationTracker {
            return instance.apply {
                this.context = context
                this.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
        }

        private fun requestLocationPermission(instance: LocationTracker, activity: BaseActivity) {
            instance.askForPermissions(activity)
        }

        private fun onDialogPositive(instance: LocationTracker, activity: BaseActivity, dialogInterface: DialogInterface?, whichButton: Int) {
            instance.askForPermissions(activity)
        }

        /**
         * Only the network provider is used. When it is off, the callback gets OUT_OF_SERVICE and
         * no updates are requested, so no fixes will arrive.
         */
        private fun requestNetworkLocation(instance: LocationTracker) {
            if (instance.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                instance.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_UPDATE_TIME, MIN_UPDATE_DISTANCE, instance)
            } else {
                instance.callback?.onLocationStatus(LocationStatus.OUT_OF_SERVICE)
                Log.e("LocationManager", "NETWORK_PROVIDER is not enabled")
            }
        }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): LocationTracker = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): LocationTracker = instance
    }

    /**
     * Holds the most recent fix and stays null until the first onLocationChanged, so
     * getCountryCode returns an empty string before then.
     */
    private var lastLocation: Location? = null
    /**
     * There is a single listener, so setting it replaces any earlier one, and every report is
     * skipped while it is null.
     */
    var callback: LocationCallback? = null

    private lateinit var context: Context
    private lateinit var locationManager: LocationManager

    /**
     * Geocodes synchronously on the caller's thread. When a code is found, it also fires
     * onCountryCode as a side effect.
     */
    fun getCountryCode(): String {
        return reverseGeocode(lastLocation?.latitude, lastLocation?.longitude)
    }

    fun getLastLocation(): Location? {
        return lastLocation
    }

    fun isLocationEnabled(): Boolean {
        // API 28 and later ask LocationManager directly. Older versions read the secure
        // LOCATION_MODE setting and treat a missing value as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Either permission is enough, so a coarse-only grant counts as permitted.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * If permission is already held, this goes straight to startLocationUpdates. Only
     * showRationale == true shows the dialog; false or null launches the system request at once.
     */
    fun checkAndRequestPermissions(activity: BaseActivity, showRationale: Boolean? = true) {
        if (!hasLocationPermission()) {
            if (showRationale == true) {
                // Both the positive button and the dialog's dismiss callback lead to
                // askForPermissions.
                YslDialogBuilder(activity, YslDialogTheme.LIGHT).withTitle("ACME MAISON")
                    .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.storeLocator_alert_deniedLocation_title_message))
                    .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.welcomeScreen_continue_button)) { dialogInterface: DialogInterface?, whichButton: Int ->
                        onDialogPositive(this, activity, dialogInterface, whichButton)
                    }
                    .also { it.setOnDismissCallback {
                        requestLocationPermission(this, activity)
                    } }
                    .show()
            } else {
                askForPermissions(activity)
            }
        } else {
            startLocationUpdates()
        }
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        // Called for its side effect: it may fire onCountryCode, and the returned code is
        // discarded. It runs on the thread that delivers updates, which is the main looper here.
        reverseGeocode(location.latitude, lastLocation?.longitude)
        callback?.onCoordinates(lastLocation?.latitude, lastLocation?.longitude)
    }

    override fun onProviderDisabled(provider: String) {
        Log.d("", "")
    }

    override fun onProviderEnabled(provider: String) {
        Log.d("", "")
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // Maps the provider status constants to LocationStatus; any other status is only logged.
        when (status) {
            LocationProvider.OUT_OF_SERVICE -> {
                Log.d("ONCREATE", "out of service")
                callback?.onLocationStatus(LocationStatus.OUT_OF_SERVICE)
            }
            LocationProvider.TEMPORARILY_UNAVAILABLE -> {
                Log.d("ONCREATE", "temporar")
                callback?.onLocationStatus(LocationStatus.TEMPORARILY_UNAVAILABLE)
            }
            LocationProvider.AVAILABLE -> {
                Log.d("ONCREATE", "available")
                callback?.onLocationStatus(LocationStatus.AVAILABLE)
            }
            else -> {
                Log.d("ONCREATE", "ELSE")
            }
        }
    }

    fun handleRequestResult(requestCode: Int) {
        // Code 0 is taken as success and starts updates; every other value is reported as
        // PERMISSIONS_NOT_GRANTED.
        when (requestCode) {
            0 -> {
                startLocationUpdates()
            }

            else -> {
                callback?.onLocationStatus(LocationStatus.PERMISSIONS_NOT_GRANTED)
            }
        }
    }

    fun onPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST -> {
                // Only the first grant result is checked, and an empty array counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates()
                } else {
                    callback?.onLocationStatus(LocationStatus.PERMISSIONS_NOT_GRANTED)
                }
            }
        }
    }

    fun start(): Boolean {
        return startLocationUpdates()
    }

    private fun askForPermissions(activity: BaseActivity) {
        // Asks for fine and coarse location together through the launcher that BaseActivity
        // exposes.
        activity.getPermissionLauncher().launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Returns true once permission is held and the request is posted, even if the network provider
     * then turns out to be disabled. False means neither permission is granted.
     */
    fun startLocationUpdates(): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // requestLocationUpdates without a Looper argument needs a thread that has one, so the
            // request is posted to the main looper, which is also where fixes are then delivered.
            Handler(Looper.getMainLooper()).post {
                requestNetworkLocation(this)
            }
        } else {
            return false
        }

        return true
    }

    fun stopLocationUpdates() {
        // removeUpdates is skipped when neither permission is held.
        if (hasLocationPermission()) {
            locationManager.removeUpdates(this)
        }
    }

    /**
     * Returns the country code of the first geocoder match. It returns an empty string when either
     * coordinate is null, there is no network, the lookup throws or finds nothing, or the match
     * has no country code. Only a found code reaches onCountryCode.
     */
    private fun reverseGeocode(latitude: Double?, longitude: Double?) : String {
        if (latitude != null && longitude != null && hasConnectivity()) {
            var countryCode = ""
            // The default locale only affects the language of the returned address fields.
            val geocoder = Geocoder(context, Locale.getDefault())
            var addresses: List<Address>? = null

            try {
                // At most one address is requested, so addresses[0] below is the only candidate.
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
            } catch (ex: Exception) {}

            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0];
                address.countryCode?.let {
                    countryCode = it
                    callback?.onCountryCode(countryCode)
                }
            }
            return countryCode
        }

        return ""
    }

    private fun hasConnectivity(): Boolean {
        return SlUtils.isNetworkAvailable(context)
    }

    /**
     * Receives the tracker's reports. onCoordinates is given the stored fix's values, which are
     * non-null when sent from onLocationChanged.
     */
    interface LocationCallback {
        fun onLocationStatus(locationStatus: LocationStatus)
        fun onCountryCode(countryCode: String)
        fun onCoordinates(latitude: Double?, longitude:  Double?)
    }

    /**
     * PERMISSIONS_NOT_GRANTED comes only from the permission-result handlers. The other three come
     * from onStatusChanged, and OUT_OF_SERVICE also comes from a disabled network provider.
     */
    enum class LocationStatus {
        OUT_OF_SERVICE,
        TEMPORARILY_UNAVAILABLE,
        PERMISSIONS_NOT_GRANTED,
        AVAILABLE
    }
}
