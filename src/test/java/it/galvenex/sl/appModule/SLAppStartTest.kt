/*
 * Robolectric creates the manifest's application before each test, so SLApp's onCreate has already
 * run when a test starts. The tests check the singletons it set up, that an access token survives
 * a second PrefHelper.initialize without showing up in a plain preference file, and how
 * LocationTracker reports events to a recording callback when the network provider is on or off.
 */
package it.galvenex.sl.appModule

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.firebase.FirebaseApp
import it.galvenex.R
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.testing.BackendTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The process start: the manifest's application, SLApp, runs its whole onCreate on the host
 * (Hilt component, the localization SDK, then PrefHelper over the keystore, LocationTracker over
 * the host's location service, analytics, Firebase from google_services.xml, messaging).
 */
@RunWith(BackendTestRunner::class)
class SLAppStartTest {
    /**
     * Read when the test instance is built, so this is the application that has already started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStartSetsUpPrefsFirebaseAndTheTracker() {
        assertSame(app, SLApp.instance)
        assertTrue(PrefHelper.getInstance().prefs is EncryptedSharedPreferences)
        // firstLaunch is expected to be true because each test begins with empty storage.
        assertTrue(PrefHelper.getInstance().firstLaunch)
        // Firebase's application id must match the app's own string resource, which shows that
        // Firebase was set up from the app's resources.
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        // Bound to the host's location service; without the user's grant no updates are asked for.
        assertFalse(LocationTracker.getInstance().hasLocationPermission())
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun aTokenSavedOnOneLaunchIsReadOnTheNextAndNotStoredInClear() {
        PrefHelper.getInstance().accessToken = "token-of-launch-1"

        // Calling initialize again plays the next launch. The read that follows must return the
        // token saved before it.
        PrefHelper.initialize(app)

        assertEquals("token-of-launch-1", PrefHelper.getInstance().accessToken)
        // The preference file with this name is opened directly. Neither the key name nor the
        // token text may appear in it, under any key.
        val onDisk = app.getSharedPreferences("it.galvenex.sl.prefs", Context.MODE_PRIVATE).all
        assertFalse(onDisk.containsKey("access_token"))
        assertFalse(onDisk.values.any { it.toString().contains("token-of-launch-1") })
    }

    @Test
    fun onceLocationIsGrantedTheHostsNetworkFixesReachTheTracker() {
        val locationManager = app.getSystemService(LocationManager::class.java)
        // Enabling the network provider and granting fine location both happen before start, so
        // the tracker sees both when it begins.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val events = Recorder()
        val tracker = LocationTracker.getInstance().apply { callback = events }

        assertTrue(tracker.start())
        // Idling runs whatever start posted to the main looper before the fix is simulated. The
        // second idle lets the fix reach the callback.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 45.4642
            longitude = 9.19
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(45.4642, tracker.getLastLocation()!!.latitude, 0.0)
        // Exactly one event is expected, the coordinates, with no status or country event before
        // them.
        assertEquals(listOf("coordinates 45.4642,9.19"), events.seen)
    }

    @Test
    fun withTheNetworkProviderOffTheTrackerReportsOutOfService() {
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // Only coarse location is granted here. With the provider off, the tracker must send one
        // OUT_OF_SERVICE status and register no listener.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val events = Recorder()
        val tracker = LocationTracker.getInstance().apply { callback = events }

        assertTrue(tracker.start())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("status OUT_OF_SERVICE"), events.seen)
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty())
    }

    /**
     * Records each callback as one line of text in the order it arrives, so a test can compare the
     * whole sequence with one list.
     */
    private class Recorder : LocationTracker.LocationCallback {
        val seen = mutableListOf<String>()

        override fun onLocationStatus(locationStatus: LocationTracker.LocationStatus) {
            seen += "status $locationStatus"
        }

        override fun onCountryCode(countryCode: String) {
            seen += "country $countryCode"
        }

        override fun onCoordinates(latitude: Double?, longitude: Double?) {
            seen += "coordinates $latitude,$longitude"
        }
    }
}
