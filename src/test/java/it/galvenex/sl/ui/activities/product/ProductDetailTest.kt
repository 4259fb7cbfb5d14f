package it.galvenex.sl.ui.activities.product

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import it.galvenex.R
import it.galvenex.sl.ui.fragments.product.pdpv2.PdpV2Fragment
import it.galvenex.sl.ui.fragments.product.pdpv2.ProductImageFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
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

    /** The boot's first picture is a packshot: it is shown whole, not cropped as an editorial one is. */
    @Test
    fun aPackshotPictureIsShownWhole() {
        val app = Jobs.app()
        val intent = Intent(app, ProductActivity::class.java).putExtra("product", "1A001-BLK")
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        val pictures = {
            (activity.supportFragmentManager.findFragmentByTag("ProductFragment") as PdpV2Fragment).childFragmentManager
                .fragments.filterIsInstance<ProductImageFragment>().filter { it.isResumed }
        }
        Jobs.settleUntil { pictures().isNotEmpty() }
        // the first picture, the one shown, is the packshot
        val packshot = pictures().first()
        assertEquals(ImageView.ScaleType.FIT_CENTER,
            packshot.requireView().findViewById<ImageView>(R.id.image_container).scaleType)
    }
}
