package it.galvenex.sl.ui.fragments.trunkshow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.allViews
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * The digital trunk show, reached from the services hub's menu, against the stand-in's two
 * seeded events (Fall-Winter 2024 with looks TL01, TL02; Spring-Summer 2025 with TL03).
 */
@RunWith(BackendTestRunner::class)
class TrunkshowTest {

    /** The menu item opens the events; choosing one shows its looks grid. */
    @Test
    fun theTrunkShowListsItsEventsAndAnEventItsLooks() {
        val activity = openEvent().get()
        val looks = activity.findViewById<RecyclerView>(R.id.looks_recycler_less)
        Jobs.settleUntil { (looks.adapter?.itemCount ?: 0) == 2 }
    }

    /** A look that opens in the app shows its products, named and priced. */
    @Test
    fun aLookShowsItsProducts() {
        val activity = openEvent().get()
        val looks = activity.findViewById<RecyclerView>(R.id.looks_recycler_less)
        Jobs.settleUntil { looks.findViewHolderForAdapterPosition(0) != null }
        looks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is TrunkshowAFragmentTarget } }
        val products = { activity.findViewById<RecyclerView>(R.id.trunkshow_products_recycler) }
        // TL01 holds the navy blazer and the ankle boot
        Jobs.settleUntil { products()?.let { texts(it).any { t -> t.contains("blazer", true) } } == true }
    }

    /** A look open when the screen is rebuilt (a rotation) shows its products again. */
    @Test
    fun anOpenLookOutlivesARotation() {
        val controller = openEvent()
        val looks = controller.get().findViewById<RecyclerView>(R.id.looks_recycler_less)
        Jobs.settleUntil { looks.findViewHolderForAdapterPosition(0) != null }
        looks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.settleUntil { controller.get().supportFragmentManager.fragments.any { it is TrunkshowAFragmentTarget } }

        controller.recreate()
        val products = { controller.get().findViewById<RecyclerView>(R.id.trunkshow_products_recycler) }
        Jobs.settleUntil { products()?.let { texts(it).any { t -> t.contains("blazer", true) } } == true }
    }

    /** The event's looks, open when the screen is rebuilt (a rotation), show again under its name. */
    @Test
    fun anEventsLooksOutliveARotation() {
        val controller = openEvent()
        val shown = {
            controller.get().findViewById<TextView>(R.id.trunkshowTitle)?.text?.toString() to
                controller.get().findViewById<RecyclerView>(R.id.looks_recycler_less)?.adapter?.itemCount
        }
        Jobs.settleUntil { shown().second == 2 && !shown().first.isNullOrEmpty() }
        val before = shown()

        controller.recreate()
        Jobs.settleUntil { shown() == before }
    }

    /** A tap on a look's heart, down the list, leaves the list where it was. */
    @Test
    fun aLooksHeartKeepsTheListWhereItWas() {
        val activity = openEvent().get()
        val looks = activity.findViewById<RecyclerView>(R.id.looks_recycler_less)
        Jobs.settleUntil { looks.findViewHolderForAdapterPosition(0) != null }
        // scrolled down as a finger does, a step at a time
        repeat(4) { looks.scrollBy(0, 100); Jobs.settle(100) }
        val scrolled = looks.computeVerticalScrollOffset()
        assertTrue(scrolled > 0)

        looks.getChildAt(0).findViewById<View>(R.id.like_view).performClick()
        Jobs.settle(1000)
        assertEquals(scrolled, looks.computeVerticalScrollOffset())
    }

    /** A look liked once is reported once, and not again with no look when the screen is rebuilt (a rotation). */
    @Test
    fun aLikeIsReportedOnceAcrossARotation() {
        val controller = openEvent()
        val looks = { controller.get().findViewById<RecyclerView>(R.id.looks_recycler_less) }
        val liked = { ShadowLog.getLogsForTag("SFMCSdk").count { it.msg.startsWith("event OnTrunkshowLookLiked") } }
        Jobs.settleUntil { looks().findViewHolderForAdapterPosition(0) != null }
        // two taps on the heart: one of them is a like, whichever state the look is in
        repeat(2) {
            looks().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_view).performClick()
            Jobs.settle(1000)
        }
        val reported = liked()

        controller.recreate()
        Jobs.settleUntil { looks()?.adapter?.itemCount == 2 }
        Jobs.settle(500)
        assertEquals(reported, liked())
    }

    /** A look's picture that can't be loaded doesn't leave its spinner up. */
    @Test
    fun aLookPictureThatFailsStopsItsSpinner() {
        val activity = openEvent().get()
        activity.selectLook(TrunkshowLooks(id = "TL01", name = "Look 1", eventCode = "TS-FW24", canOpenDetails = true,
            pictureUrls = listOf(BackendTestRunner.baseUrl() + "/media/trunkshow/TL01-missing"), styleColors = listOf("2B010-NAV"))) {}
        val picture = { activity.supportFragmentManager.fragments.filterIsInstance<TrunkshowAFragmentTarget>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ProductImageFragment>()?.firstOrNull { it.isResumed } }
        Jobs.settleUntil { picture() != null }
        Jobs.settleUntil { picture()!!.requireView().findViewById<View>(R.id.appBusy).visibility == View.GONE }
    }

    private fun openEvent(): ActivityController<StoreActivity> {
        Jobs.signIn()
        val controller = Robolectric.buildActivity(StoreActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        val menu = activity.getString(R.string.mystore_menu_digital_trunkshow_title)
        Screens.waitFor({ root }, menu)
        rowWith(root, menu).performClick()

        Jobs.settleUntil { texts(root).any { it.contains("Fall-Winter 2024 trunk show") } }
        rowWith(root, "Fall-Winter 2024 trunk show").performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is TrunkshowCFragmentTarget } }
        return controller
    }

    /** The list row holding the shown text. */
    private fun rowWith(root: View, text: String): View {
        var row: View = allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
        return row
    }
}
