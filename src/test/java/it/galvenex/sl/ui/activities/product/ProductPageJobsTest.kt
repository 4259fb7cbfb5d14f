/*
 * Drives the product page in a Robolectric activity against the test backend and checks its side
 * jobs by clicking views as a user would. Every test opens the page through openProduct, which
 * returns only once the product's name is on screen, so later lookups find a loaded page.
 * openInfoSheet and openSizeGuide chain clicks with waits between them, because each click's
 * result appears only after the app has run for a while. shown picks the visible copy of an id
 * when several views share it. Assertions read adapters' data, fragment managers or a second
 * activity rather than pixels.
 */
package it.galvenex.sl.ui.activities.product

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.adapters.common.share.ShareImageAdapter
import it.galvenex.sl.ui.adapters.settings.sizesguide.SizeComparisonAdapter
import it.galvenex.sl.ui.adapters.settings.sizesguide.SizeGuideAdapter
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.common.share.ShareLookFragment
import it.galvenex.sl.ui.fragments.product.pdpv2.ProductInfoFragment
import it.galvenex.sl.ui.fragments.product.pdpv2.sizes.PdpSizesFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The product page's (PdpV2Fragment) side jobs: its info sheet (ProductInfoFragment) adds the
 * product to the love wall after a size is chosen and offers its pictures for sharing; the size picker leads
 * to the size guide.
 */
@RunWith(BackendTestRunner::class)
class ProductPageJobsTest {

    /**
     * Builds and resumes ProductActivity with the stylecolor in the "product" extra, then waits
     * for a screen text equal to the blazer's name; every caller passes "2B010-NAV", so the wait
     * condition fits only that product.
     */
    private fun openProduct(stylecolor: String): ProductActivity {
        val app = Jobs.app()
        val pdp = Robolectric.buildActivity(ProductActivity::class.java,
            Intent(app, ProductActivity::class.java).putExtra("product", stylecolor)).setup().get()
        Jobs.settleUntil { Screens.texts(pdp).contains("Wool tailored blazer") }
        return pdp
    }

    /** Expands the bottom sheet and opens the info sheet from its (then shown) search button. */
    private fun openInfoSheet(pdp: ProductActivity) {
        pdp.findViewById<View>(R.id.product_bottom_sheet_divider).performClick()
        // A fixed pause, not a polled condition, lets the expansion finish before the button is
        // clicked.
        Jobs.settle(300)
        pdp.findViewById<View>(R.id.search_button).performClick()
        // Returns only once the info sheet is attached to the activity's fragment manager.
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is ProductInfoFragment } }
    }

    /**
     * Several views can carry the same id; this takes the last one in Screens.allViews order that
     * is currently shown, and throws if none is.
     */
    private fun shown(pdp: ProductActivity, id: Int): View =
        Screens.allViews(pdp.window.decorView).last { it.id == id && it.isShown }

    @Test
    fun aSizeChosenFromTheInfoSheetPutsTheProductOnTheLoveWall() {
        // Signs in first, since the test afterwards reads the signed-in user's love wall.
        Screens.signInWithProfile()
        val pdp = openProduct("2B010-NAV")
        openInfoSheet(pdp)
        // The love-wall entry leads to a size list; its shop button confirms the size, and the
        // 2000 ms wait covers the save.
        shown(pdp, R.id.love_wall_content).performClick()
        Jobs.settle(500)
        shown(pdp, R.id.fragmentProductDetailSizesShopButton).performClick()
        Jobs.settle(2000)

        // A fresh LoveWallActivity loads the wall anew, so the product is read back as saved, not
        // from the product page's state.
        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        val grid = wall.findViewById<RecyclerView>(R.id.love_wall_recyclerview)
        // The threshold of six is tied to the seeded wall content; the check then looks for the
        // stylecolor with ?. because productContent and product are nullable.
        Jobs.settleUntil { (grid.adapter as LoveWallAdapter).loveWallContent.size >= 6 }
        assertTrue((grid.adapter as LoveWallAdapter).loveWallContent.any { it.productContent?.product?.stylecolor == "2B010-NAV" })
    }

    @Test
    fun theInfoSheetSharesTheProductsPictures() {
        val pdp = openProduct("2B010-NAV")
        openInfoSheet(pdp)
        shown(pdp, R.id.share_content).performClick()
        // The share screen's picture list is found by its ShareImageAdapter; any item at all
        // counts as pictures offered.
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is ShareLookFragment } }
        // the share screen offers the product's pictures
        val pictures = Screens.views<RecyclerView>(pdp.window.decorView).last { it.isShown && it.adapter is ShareImageAdapter }
        assertTrue(pictures.adapter!!.itemCount > 0)
    }

    /** The size picker's guide link, then the size guides and the [type] table under [gender]'s row. */
    private fun openSizeGuide(pdp: ProductActivity, gender: String, type: String): RecyclerView {
        pdp.findViewById<View>(R.id.pdp_cta).performClick()
        Jobs.settle(500)
        // The size guide link is found by its localized menu text, so the test follows the device
        // language.
        Screens.click(pdp, pdp.getString(R.string.SIZES_GUIDE_MENU_ITEM))
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is SizeGuideDialog } }
        val guides = Screens.views<RecyclerView>(pdp.window.decorView).last { it.adapter is SizeGuideAdapter }
        // The wait below polls the list object taken here, so it ends only if the adapter fills
        // this same list.
        val genders = (guides.adapter as SizeGuideAdapter).genders
        Jobs.settleUntil { genders.isNotEmpty() }
        // Picks the first gender whose text equals the argument and which has a table of the asked
        // type, e.g. "women" with "SHOES"; first throws when none matches.
        val guide = genders.first { "${it.gender}" == gender && it.sizesByTypes.any { t -> t.type == type } }
        // The gender's row must already be laid out, hence !!; its last inner RecyclerView holds
        // the type buttons, and the type's index picks the one clicked.
        val row = guides.findViewHolderForAdapterPosition(genders.indexOf(guide))!!.itemView
        Screens.views<RecyclerView>(row).last().findViewHolderForAdapterPosition(guide.sizesByTypes.indexOfFirst { it.type == type })!!.itemView.performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is SizesGuideFragment } }
        val table = Screens.views<RecyclerView>(pdp.window.decorView).last { it.adapter is SizeComparisonAdapter }
        // Waiting for a first child ensures row 0 exists when the caller reads it.
        Jobs.settleUntil { table.childCount > 0 }
        return table
    }

    @Test
    fun theSizePickerLeadsToTheSizeGuide() {
        // women's shoes: the table opens on the "fr" column, beside the house's sizes
        val table = openSizeGuide(openProduct("2B010-NAV"), "women", "SHOES")
        assertEquals(listOf("36", "36"), Screens.texts(table.getChildAt(0)))
    }

    @Test
    fun theWomensSizeGuideShowsItsReadyToWearTable() {
        val table = openSizeGuide(openProduct("2B010-NAV"), "women", "RTW")
        // Same first-row check as the shoes test, on the same gender's RTW table.
        assertEquals(listOf("38", "34"), Screens.texts(table.getChildAt(0)))
    }

    @Test
    fun theSizePickersCloseButtonClosesIt() {
        val pdp = openProduct("2B010-NAV")
        pdp.findViewById<View>(R.id.pdp_cta).performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is PdpSizesFragment } }
        shown(pdp, R.id.fragment_product_detail_sizes_close_button).performClick()
        // Waits for the picker to be removed, then checks the close button did not open the size
        // guide on the way.
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.none { it is PdpSizesFragment } }
        assertTrue(pdp.supportFragmentManager.fragments.none { it is SizeGuideDialog })
    }
}
