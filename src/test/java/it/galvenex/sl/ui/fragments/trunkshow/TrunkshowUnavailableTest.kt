package it.galvenex.sl.ui.fragments.trunkshow

import android.content.Intent
import android.view.View
import it.galvenex.R
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.clienteservice.ClientServiceFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The trunk show for a client whose sections leave it out (the seed's prospect Marco, its own JVM
 * for his session): the trunk-show link leads to "not available", whose button opens client service.
 */
@RunWith(BackendTestRunner::class)
class TrunkshowUnavailableTest {

    @Test
    fun aClientWithoutTheTrunkShowIsToldItIsNotAvailable() {
        val app = Jobs.app()
        Jobs.signIn(app, "marco.bianchi@example.com", "Secret#123")
        // his services hub loads his profile (preferred store in Rome)
        val hub = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        Jobs.settleUntil { texts(hub.window.decorView).any { it.contains("Roma") } }

        val link = Intent(app, StoreActivity::class.java).setAction("request_deeplink_fragment_navigation")
            .putExtra("fragment_deeplink_navigation", "store")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, link).setup().get()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is TrunkshowNotAvailableFragment } }
        // its title and message say so
        Jobs.settleUntil { texts(activity.window.decorView).containsAll(listOf(activity.getString(R.string.trunkshow_error_title), activity.getString(R.string.trunkshow_error_subtitle))) }

        activity.findViewById<View>(R.id.btn_customer_service).performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is ClientServiceFragment } }
    }
}
