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
        Jobs.settle(300)
        pdp.findViewById<View>(R.id.search_button).performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is ProductInfoFragment } }
    }

    private fun shown(pdp: ProductActivity, id: Int): View =
        Screens.allViews(pdp.window.decorView).last { it.id == id && it.isShown }

    @Test
    fun aSizeChosenFromTheInfoSheetPutsTheProductOnTheLoveWall() {
        Screens.signInWithProfile()
        val pdp = openProduct("2B010-NAV")
        openInfoSheet(pdp)
        shown(pdp, R.id.love_wall_content).performClick()
        Jobs.settle(500)
        shown(pdp, R.id.fragmentProductDetailSizesShopButton).performClick()
        Jobs.settle(2000)

        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        val grid = wall.findViewById<RecyclerView>(R.id.love_wall_recyclerview)
        Jobs.settleUntil { (grid.adapter as LoveWallAdapter).loveWallContent.size >= 6 }
        assertTrue((grid.adapter as LoveWallAdapter).loveWallContent.any { it.productContent?.product?.stylecolor == "2B010-NAV" })
    }

    @Test
    fun theInfoSheetSharesTheProductsPictures() {
        val pdp = openProduct("2B010-NAV")
        openInfoSheet(pdp)
        shown(pdp, R.id.share_content).performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is ShareLookFragment } }
        // the share screen offers the product's pictures
        val pictures = Screens.views<RecyclerView>(pdp.window.decorView).last { it.isShown && it.adapter is ShareImageAdapter }
        assertTrue(pictures.adapter!!.itemCount > 0)
    }

    @Test
    fun theSizePickerLeadsToTheSizeGuide() {
        val pdp = openProduct("2B010-NAV")
        pdp.findViewById<View>(R.id.pdp_cta).performClick()
        Jobs.settle(500)
        shown(pdp, R.id.fragment_product_detail_sizes_close_button).performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is SizeGuideDialog } }
        // the seed's size guides, one row per gender
        val guides = Screens.views<RecyclerView>(pdp.window.decorView).last { it.adapter is SizeGuideAdapter }
        Jobs.settleUntil { (guides.adapter as SizeGuideAdapter).genders.isNotEmpty() }
        assertTrue((guides.adapter as SizeGuideAdapter).genders.map { it.id }.toString(),
            (guides.adapter as SizeGuideAdapter).genders.any { it.id == "SG-W-SHOES" })

        // women's shoes: the table opens on the "fr" column, beside the house's sizes
        val women = guides.findViewHolderForAdapterPosition((guides.adapter as SizeGuideAdapter).genders.indexOfFirst { it.id == "SG-W-SHOES" })!!.itemView
        Screens.views<RecyclerView>(women).last().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.settleUntil { pdp.supportFragmentManager.fragments.any { it is SizesGuideFragment } }
        val table = Screens.views<RecyclerView>(pdp.window.decorView).last { it.adapter is SizeComparisonAdapter }
        Jobs.settleUntil { table.childCount > 0 }
        assertEquals(listOf("36", "36"), Screens.texts(table.getChildAt(0)))
    }
}
