package it.galvenex.sl.ui.activities.product

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import it.galvenex.R
import it.galvenex.testing.BackendTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The product page as the catalogue opens it: ProductActivity with the "product" stylecolor extra
 * shows PdpV2Fragment, whose ProductPDPViewModel loads the product from the backend stand-in's seed.
 */
@RunWith(BackendTestRunner::class)
class ProductDetailTest {

    @Test
    fun theProductPageShowsTheSeededNameAndPrice() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val intent = Intent(app, ProductActivity::class.java).putExtra("product", "1A001-BLK")
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()

        val name = { activity.findViewById<TextView>(R.id.product_name)?.text?.toString().orEmpty() }
        val price = { activity.findViewById<TextView>(R.id.product_price)?.text?.toString().orEmpty() }
        val end = System.currentTimeMillis() + 15_000
        while (!price().contains("890") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(name(), name().contains("Leather ankle boot"))
        assertTrue(price(), price().contains("890"))
    }
}
