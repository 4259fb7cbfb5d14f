package it.galvenex.sl.ui.activities.store

import android.os.Looper
import android.provider.Settings
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The services hub as a guest sees it: StoreActivity opens ServicesHomeFragment, whose menu comes
 * through StoreViewModel from the backend stand-in; with no session it shows no preferred store.
 */
@RunWith(BackendTestRunner::class)
class ServicesHomeGuestTest {

    @Test
    fun aGuestSeesTheServicesMenuAndNoPreferredStore() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val root = activity.window.decorView

        settleUntil { texts(root).contains("Store locator") }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Store locator", "Appointments")))
        // no preferred store for a guest: none of the seeded stores is named on the hub
        assertTrue(shown.toString(), shown.none { it.startsWith("Milano") || it.startsWith("Roma") })
    }

    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
