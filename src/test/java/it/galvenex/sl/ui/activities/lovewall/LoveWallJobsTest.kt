package it.galvenex.sl.ui.activities.lovewall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.sl.ui.adapters.newinstore.NewInStoreAdapter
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
 * The love wall beyond its grid: liking a product from the new-arrivals list the wall's add menu
 * opens, the wall's filters, and adding one's own picture.
 */
@RunWith(BackendTestRunner::class)
class LoveWallJobsTest {

    private fun wallOf(a: LoveWallActivity) =
        (a.findViewById<RecyclerView>(R.id.love_wall_recyclerview).adapter as LoveWallAdapter).loveWallContent

    @Test
    fun aNewArrivalLikedFromTheAddMenuJoinsTheWall() {
        Screens.signInWithProfile()
        val wall = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(wall).size >= 5 }
        wall.findViewById<View>(R.id.add_button).performClick()
        Jobs.settle(500)
        println("ADD: " + Screens.describe(wall))
        Screens.click(wall, wall.getString(R.string.lovewall_addpicker_newarrivals))
        val intent = shadowOf(wall).nextStartedActivity
        assertEquals(NewInStoreActivity::class.java.name, intent.component?.className)

        val list = Robolectric.buildActivity(NewInStoreActivity::class.java, intent).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.new_in_store_recyclerview)
        Jobs.settleUntil { (grid.adapter as NewInStoreAdapter).getItems().isNotEmpty() }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        val position = (grid.adapter as NewInStoreAdapter).getItems().indexOfFirst { it.stylecolor == "5E040-WHT" }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.like).performClick()
        Jobs.settle(1000)
        println("LIKE: " + Screens.describe(list))
        Screens.click(list, "Size 50")
        Screens.views<View>(list.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        Jobs.settle(2000)
        println("SAVED: " + Screens.describe(list))

        val again = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(again).size >= 6 }
        assertTrue(wallOf(again).any { it.productContent?.product?.stylecolor == "5E040-WHT" })
    }

    @Test
    fun probe() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(LoveWallActivity::class.java).setup().get()
        Jobs.settleUntil { wallOf(activity).size >= 5 }
        activity.findViewById<View>(R.id.love_wall_filter).performClick()
        Jobs.settle(2000)
        println("LW-FILTER: " + Screens.describe(activity))
        try { Screens.click(activity, "Genders"); Jobs.settle(1000); println("LW-FILTER-G: " + Screens.describe(activity)) } catch (e: Throwable) { e.printStackTrace(System.out) }
        activity.onBackPressedDispatcher.onBackPressed()
        Jobs.settle(500)
        activity.findViewById<View>(R.id.add_button).performClick()
        Jobs.settle(500)
        try { Screens.click(activity, activity.getString(R.string.lovewall_addpicker_cameraroll)); Jobs.settle(1000) } catch (e: Throwable) { e.printStackTrace(System.out) }
        println("LW-ROLL: " + Screens.describe(activity) + " next=" + shadowOf(activity).nextStartedActivity)
    }
}
