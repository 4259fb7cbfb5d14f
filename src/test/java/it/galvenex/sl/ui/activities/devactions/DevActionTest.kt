package it.galvenex.sl.ui.activities.devactions

import android.content.Intent
import android.view.WindowManager
import android.widget.CompoundButton
import it.galvenex.R
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeOptionsFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The developer screen (declared in the manifest, started by hand): its switch lets screenshots
 * be taken of the digital ID wallet, which otherwise marks its window secure.
 */
@RunWith(BackendTestRunner::class)
class DevActionTest {

    @Test
    fun theScreenshotSwitchLiftsTheWalletsSecureFlag() {
        Jobs.signIn()
        val app = Jobs.app()
        val dev = Robolectric.buildActivity(DevActionActivity::class.java, Intent(app, DevActionActivity::class.java)).setup().get()
        val switch = dev.findViewById<CompoundButton>(R.id.enableScreenshot)
        assertTrue(!switch.isChecked)
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, walletFlags() and WindowManager.LayoutParams.FLAG_SECURE)
        switch.performClick()

        // the next start of the screen shows the stored choice
        val again = Robolectric.buildActivity(DevActionActivity::class.java, Intent(app, DevActionActivity::class.java)).setup().get()
        assertTrue(again.findViewById<CompoundButton>(R.id.enableScreenshot).isChecked)
        assertEquals(0, walletFlags() and WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun walletFlags(): Int {
        val wallet = Robolectric.buildActivity(TenthLifeActivity::class.java, Intent(Jobs.app(), TenthLifeActivity::class.java)).setup().get()
        Jobs.settleUntil { wallet.supportFragmentManager.fragments.any { it is TenthLifeOptionsFragment && it.isResumed } }
        return wallet.window.attributes.flags
    }
}
