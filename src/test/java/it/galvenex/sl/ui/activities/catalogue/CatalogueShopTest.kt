/*
 * Each test drives the shop screens the way a user would. It builds an activity with Robolectric,
 * waits with Jobs.settleUntil for texts to appear, and clicks them by their label. It then checks
 * the Intent that Robolectric recorded as started, instead of the next screen itself. Every test
 * starts from Jobs.app() and builds its own CatalogueActivity, so no test depends on another. The
 * filter test reaches into the listing fragment's child fragments, because the filter panel lives
 * there rather than in the activity.
 */
package it.galvenex.sl.ui.activities.catalogue

import android.content.Intent
import android.webkit.WebView
import it.galvenex.R
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.ui.adapters.plp.GridAdapter
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.catalogue.CatalogueWebFragment
import it.galvenex.sl.ui.fragments.catalogue.plp.CataloguePlpFilterDialog
import it.galvenex.sl.ui.fragments.catalogue.plp.CataloguePlpFragment
import it.galvenex.sl.views.plp.PLPList
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The shop tab: the bottom navigation's shop tab opens CatalogueActivity, whose landing
 * (CatalogueShopFragment, CatalogueViewModel) loads the fallback menu and the first menu's
 * categories from the backend stand-in; a category opens its listing (CataloguePlpFragment) and a
 * product there opens its page.
 */
@RunWith(BackendTestRunner::class)
class CatalogueShopTest {

    @Test
    fun theShopListsTheSeedsCategoriesAndACategoryOpensItsProducts() {
        Jobs.app()
        // The shop tab is checked only through what it starts: the recorded Intent is reused to
        // build CatalogueActivity, so whatever extras the tab put on it reach the catalogue too.
        val explore = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        explore.findViewById<android.view.View>(R.id.tab_shop_item).performClick()
        val intent = shadowOf(explore).nextStartedActivity
        assertEquals(CatalogueActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java, intent).setup().get()

        // the seed's first menu (Women) and its sub-categories
        Jobs.settleUntil { Screens.texts(activity).contains("Bags") }
        // Screens.describe is the failure message, so a missing category prints what the screen
        // did show.
        assertTrue(Screens.describe(activity), Screens.texts(activity).containsAll(listOf("Shoes", "Ready to wear", "Bags", "Accessories")))

        Screens.click(activity, "Shoes")
        // The product is clicked only after the listing fragment is attached under its tag; the
        // fixed 3000 ms settle that follows gives its products time to show before the click.
        Jobs.settleUntil { activity.supportFragmentManager.findFragmentByTag("CataloguePlpFragment") is CataloguePlpFragment }
        Jobs.settle(3000)
        Screens.click(activity, "Leather ankle boot")
        val pdp = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, pdp.component?.className)
        // The "product" extra carries the style-colour code, here the black variant of the boot.
        assertEquals("1A001-BLK", pdp.getStringExtra("product"))
    }

    @Test
    fun theListingsColourFilterKeepsTheBrownBootOnly() {
        Jobs.app()
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        Jobs.settleUntil { Screens.texts(activity).contains("Shoes") }
        Screens.click(activity, "Shoes")
        // Two tiles with this name are the black and brown variants of the same boot; the filter
        // below should leave one of them.
        Jobs.settleUntil { Screens.texts(activity).count { it == "Leather ankle boot" } == 2 }
        val plp = activity.supportFragmentManager.findFragmentByTag("CataloguePlpFragment") as CataloguePlpFragment

        // the panel is a full-screen dialog in the app's dialog theme (it failed to open without a title-less theme)
        Screens.click(activity, "Filter")
        // The panel is added to the listing's child fragment manager, not the activity's, under
        // the tag its class provides; a lookup in the activity's manager would find nothing.
        Jobs.settleUntil { plp.childFragmentManager.findFragmentByTag(CataloguePlpFilterDialog.getLogTag()) != null }
        val panel = plp.childFragmentManager.findFragmentByTag(CataloguePlpFilterDialog.getLogTag()) as CataloguePlpFilterDialog
        assertTrue(panel.dialog!!.isShowing)

        // the colour filter's Brown option narrows the count, and applying it the listing
        Jobs.settleUntil { Screens.texts(panel.requireView()).contains("Colour") }
        // clickIn searches from the panel's own view, because a dialog's views sit in their own
        // window and not under the activity's.
        clickIn(panel.requireView(), "Colour")
        Jobs.settleUntil { Screens.texts(panel.requireView()).contains("Brown") }
        clickIn(panel.requireView(), "Brown")
        val apply = activity.getString(R.string.plp_apply_filter_action)
        // The apply button's label carries the match count, so "(1)" means Brown leaves exactly
        // one product before anything is applied.
        Jobs.settleUntil { Screens.texts(panel.requireView()).contains("$apply (1)") }
        clickIn(panel.requireView(), "$apply (1)")
        Jobs.settleUntil { Screens.texts(activity).count { it == "Leather ankle boot" } == 1 }
        Screens.click(activity, "Leather ankle boot")
        // The one tile left must be the brown variant, 1A001-BRN, not the black 1A001-BLK opened
        // in the first test.
        assertEquals("1A001-BRN", shadowOf(activity).nextStartedActivity.getStringExtra("product"))
    }

    @Test
    fun theShoesListingShowsItsOneEditorial() {
        Jobs.app()
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        Jobs.settleUntil { Screens.texts(activity).contains("Shoes") }
        Screens.click(activity, "Shoes")
        Jobs.settleUntil { Screens.texts(activity).count { it == "Leather ankle boot" } == 2 }
        // the seed has one editorial for shoes, and the two-column view's pattern has a slot for it
        val list = Screens.views<PLPList>(activity.window.decorView).first { it.isShown }
        assertEquals(listOf("ED01"), (list.adapter as GridAdapter).gridList.filterIsInstance<GridList.Editorial>().map { it.id })
    }

    /**
     * Matches a shown TextView whose whole text equals text, then clicks the nearest view that has
     * a click listener, starting from the label itself; a failed match throws an AssertionError
     * listing the texts found under root.
     */
    private fun clickIn(root: android.view.View, text: String) {
        var v: android.view.View? = Screens.views<android.widget.TextView>(root).firstOrNull { it.isShown && it.text?.toString() == text }
            ?: throw AssertionError("no '$text' in ${Screens.texts(root)}")
        // Labels are often plain TextViews inside a clickable row, so the walk goes up through
        // parents; if no ancestor has a listener, v ends null and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? android.view.View
        v!!.performClick()
    }

    @Test
    fun aProductUrlOpensTheWebShop() {
        val app = Jobs.app()
        val url = "http://127.0.0.1:9/shop/women"
        // A URL in extra_product_url makes the catalogue open the web fragment in place of the
        // native landing.
        val intent = Intent(app, CatalogueActivity::class.java).putExtra("extra_product_url", url)
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java, intent).setup().get()
        Jobs.settle(500)

        assertTrue(activity.supportFragmentManager.findFragmentByTag("FallbackCatalogueFragment") is CatalogueWebFragment)
        val web = activity.findViewById<WebView>(R.id.web_view)
        // Robolectric's WebView shadow only records the URL it was asked to load, so the address
        // is compared and never fetched.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }
}
