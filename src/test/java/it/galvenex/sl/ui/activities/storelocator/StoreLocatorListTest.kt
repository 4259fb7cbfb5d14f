package it.galvenex.sl.ui.activities.storelocator

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Device
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store locator: StoreLocatorActivity shows SelectStoreFragment, which on the device's first
 * location fix loads the stores around it through AccountSettingsViewModel and StoreManager
 * (StoresQuery) from the backend stand-in's seed and lists them.
 */
@RunWith(BackendTestRunner::class)
class StoreLocatorListTest {

    @Test
    fun theSeededStoreNearTheUserIsListed() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java).setup().get()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()

        // the device reports a fix in central Milan
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 45.4642; longitude = 9.19; time = System.currentTimeMillis()
        }
        shadowOf(locations).simulateLocation(fix)

        // its row gives the seeded Milan store's street and city
        val expected = listOf("Via Monte Napoleone 10", "Milano 20121")
        settleUntil { texts(root).containsAll(expected) }
        assertTrue(texts(root).toString(), texts(root).containsAll(expected))
    }

    @Test
    fun aSearchForASeedCityListsItsStores() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java).setup().get()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()

        // typed and Done: the geocoding stand-in places Roma at its store, whose row is listed,
        // and the busy overlay goes
        activity.findViewById<EditText>(R.id.settings_store_locator_edit_text).setText("Roma")
        activity.findViewById<View>(R.id.settings_store_locator_done_button).performClick()

        val busy = activity.findViewById<View>(R.id.app_busy)
        Jobs.settleUntil { texts(root).containsAll(listOf("Via dei Condotti 21", "Roma 00187")) && busy.visibility == View.GONE }
    }

    @Test
    fun searchThisAreaListsTheStoresAroundTheDeviceAndTheirDistanceFromIt() {
        val app = Jobs.app()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Device.locationOn(app)
        // as the app does at launch with the permission held (SLApp): its tracker gets the device's position
        LocationTracker.getInstance().startLocationUpdates()
        Jobs.settleUntil { LocationTracker.getInstance().getLastLocation()?.latitude == Device.LATITUDE }
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).contains("Via Monte Napoleone 10") }

        // "search this area": the list is emptied and filled again with the stores around the device's position
        activity.findViewById<View>(R.id.settings_store_locator_user_position_button).performClick()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.settings_store_locator_recyclerview).adapter!!.itemCount)
        Jobs.settleUntil { texts(root).contains("Via Monte Napoleone 10") }

        // the store's details: a couple of km (in the device's units) from the device, not from 0,0
        Screens.click(activity, "Via Monte Napoleone 10")
        Jobs.settleUntil { activity.findViewById<TextView>(R.id.store_details_distance)?.isShown == true }
        val distance = activity.findViewById<TextView>(R.id.store_details_distance).text
        assertTrue(distance.toString(), distance.matches(Regex("[12][.,]\\d+ (km|mi)")))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
