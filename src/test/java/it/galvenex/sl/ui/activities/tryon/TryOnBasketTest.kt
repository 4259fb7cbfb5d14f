package it.galvenex.sl.ui.activities.tryon

import android.content.Intent
import it.galvenex.R
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Size selection and the try-on basket: on the product page the try-on button asks for a size
 * (PdpSizesFragment); the chosen size puts the product in TryOnManager's basket, and the page then
 * turns to "remove"; TryOnActivity lists it.
 */
@RunWith(BackendTestRunner::class)
class TryOnBasketTest {

    @Test
    fun aSizeChosenOnTheProductPagePutsTheProductInTheBasket() {
        Screens.signInWithProfile()
        val app = Jobs.app()
        val pdp = Robolectric.buildActivity(ProductActivity::class.java,
            Intent(app, ProductActivity::class.java).putExtra("product", "2B010-NAV")).setup().get()
        Jobs.settleUntil { Screens.texts(pdp).contains("Wool tailored blazer") }
        pdp.findViewById<android.view.View>(R.id.pdp_cta).performClick()
        Jobs.settle(1000)
        Screens.views<android.view.View>(pdp.window.decorView).last { it.id == R.id.fragmentProductDetailSizesShopButton && it.isShown }.performClick()
        Jobs.settle(2000)
        val basket = TryOnManager.getLazyInstance().getTryOnProducts().map { it?.product?.stylecolor }
        assertEquals(listOf("2B010-NAV"), basket)
        assertTrue(Screens.describe(pdp), Screens.texts(pdp).contains(pdp.getString(R.string.productDetails_removeFromTryOn_button_label)))

        // the basket, as the services menu opens it
        val tryOn = Robolectric.buildActivity(TryOnActivity::class.java).setup().get()
        Jobs.settleUntil { Screens.texts(tryOn).contains("Wool tailored blazer") }
        assertTrue(Screens.describe(tryOn), Screens.texts(tryOn).contains("Navy blue"))
    }
}
