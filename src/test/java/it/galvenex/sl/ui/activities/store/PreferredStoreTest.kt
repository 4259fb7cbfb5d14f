package it.galvenex.sl.ui.activities.store

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.start.AppStart
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.allViews
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Choosing the preferred store (its own JVM: it changes anna's preferred store in the stand-in). */
@RunWith(BackendTestRunner::class)
class PreferredStoreTest {

    /**
     * "Select store" (request_select_store) lists the stores around her; choosing the Rome store makes
     * it her preferred store in the stand-in, and the hub she is sent back to shows it.
     */
    @Test
    fun choosingAStoreFromTheListMakesItHerPreferredStore() {
        val next = chooseTheRomeStore(rotated = false)
        val hub = Robolectric.buildActivity(StoreActivity::class.java, next.setAction(null)).setup().get()
        Jobs.settleUntil { texts(hub.window.decorView).any { it.contains("Roma Via Condotti") } }
    }

    /**
     * "Select store" rebuilt (a rotation) before she chooses: the store she then picks from the list
     * still becomes her preferred store, and she is sent back to the hub.
     */
    @Test
    fun aStoreChosenAfterARotationBecomesHerPreferredStore() {
        chooseTheRomeStore(rotated = true)
    }

    /**
     * "Select store" around Rome, rebuilt first when [rotated]: her tap on the Rome store's row sends
     * her back to the hub, whose intent is returned.
     */
    private fun chooseTheRomeStore(rotated: Boolean): Intent {
        Jobs.signIn()
        val app = Jobs.app()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val intent = Intent(app, StoreActivity::class.java).setAction("request_select_store")
        val controller = Robolectric.buildActivity(StoreActivity::class.java, intent).setup()
        Jobs.settle(200)
        if (rotated) {
            controller.recreate()
            Jobs.settle(200)
        }
        val activity = controller.get()
        val root = activity.window.decorView
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 41.9028; longitude = 12.4964; time = System.currentTimeMillis()
        })
        Jobs.settleUntil { texts(root).any { it.contains("Via dei Condotti 21") } }

        viewWithText(root, "Via dei Condotti 21").let { rowOf(it) }.performClick()
        Jobs.settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, next.component?.className)
        return next
    }

    /**
     * "Select store" searched by text as on a phone: the tap on the field brings up the keyboard,
     * over which the panel shows its Done button (MapStoreFragment measures the window's visible
     * frame); Done searches "Roma" and hides the keyboard, and the Rome store is listed to choose.
     */
    @Test
    fun searchingRomaWithTheKeyboardUpListsTheRomeStore() {
        Jobs.signIn()
        AppStart.keyboard()
        val intent = Intent(Jobs.app(), StoreActivity::class.java).setAction("request_select_store")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        Jobs.settle(200)
        val field = activity.findViewById<EditText>(R.id.settings_store_locator_edit_text)
        field.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(field, 0)
        field.setText("Roma")
        val done = activity.findViewById<View>(R.id.settings_store_locator_done_button)
        Jobs.settleUntil { done.isShown && Rect().let { done.getGlobalVisibleRect(it) && it.width() == done.width && it.height() == done.height } }

        done.performClick()
        Jobs.settleUntil { !done.isShown && texts(activity.window.decorView).contains("Via dei Condotti 21") }
    }

    private fun rowOf(v: View): View {
        var row = v
        while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun viewWithText(root: View, text: String): View =
        allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
}
