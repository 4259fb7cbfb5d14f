package it.galvenex.sl.ui.activities.newinstore

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.managers.newinstore.NewInStoreManager
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.catalogue.filter.ColorFilterAdapter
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
 * New in store: NewInStoreActivity's NewInStoreFragment shows the new arrivals in stock at the
 * signed-in user's preferred store (NewInStoreViewModel, NewInStoreManager, getNewArrivals).
 */
@RunWith(BackendTestRunner::class)
class NewInStoreTest {

    private fun adapterOf(a: NewInStoreActivity) =
        a.findViewById<RecyclerView>(R.id.new_in_store_recyclerview).adapter as NewInStoreAdapter

    /**
     * Opens the filter sheet's [row] until its [content] shows. The sheet fills in steps (genders, the
     * other filters, colours last) and loads the other filters twice (on opening and once the genders
     * come), rebinding its rows each time: a row tapped before the last rebind can close again, and a
     * user then taps it again.
     */
    private fun openRow(a: NewInStoreActivity, row: String, content: () -> Boolean) {
        Jobs.settleUntil { Screens.texts(a).containsAll(listOf("Genders", "Colors")) }
        var polls = 0
        Jobs.settleUntil {
            if (polls++ % 100 == 0 && !content()) Screens.click(a, row)
            content()
        }
    }

    @Test
    fun theNewArrivalsOfThePreferredStoreOpenTheirProductPage() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java).setup().get()

        // anna's store is ST01: the seed's new arrivals with stock there
        Jobs.settleUntil { adapterOf(activity).getItems().map { it.stylecolor }.toSet() == setOf("1A001-BLK", "2B010-NAV", "3C020-RED", "5E040-WHT") }
        val grid = activity.findViewById<RecyclerView>(R.id.new_in_store_recyclerview)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.product_image_layout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, next.component?.className)
        assertEquals(adapterOf(activity).getItems()[0].stylecolor, next.getStringExtra("product"))
    }

    @Test
    fun filteringByGenderNarrowsTheList() {
        filterByMen()
    }

    /** Signed in, the new arrivals filtered to men through the sheet and saved: the list keeps the one men's arrival. */
    private fun filterByMen(): NewInStoreActivity {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java).setup().get()
        Jobs.settleUntil { adapterOf(activity).getItems().isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.new_in_store_filter).performClick()
        openRow(activity, "Genders") { Screens.texts(activity).contains("men") }
        Screens.click(activity, "men")
        Jobs.settle(1000)
        Screens.views<android.view.View>(activity.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        Jobs.settleUntil { adapterOf(activity).getItems().map { it.stylecolor } == listOf("5E040-WHT") }
        return activity
    }

    @Test
    fun theWhiteSwatchOfTheColourFilterKeepsTheWhiteArrivalOnly() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java).setup().get()
        Jobs.settleUntil { adapterOf(activity).getItems().isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.new_in_store_filter).performClick()
        // the row opens its swatches, each filled with its colour
        val swatches = { Screens.views<RecyclerView>(activity.window.decorView).filter { it.adapter is ColorFilterAdapter && it.isShown }
            .flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ColorFilterAdapter.ColorViewHolder } } }
        openRow(activity, "Colors") { swatches().any { it.id.equals("WHITE", true) } }
        swatches().first { it.id.equals("WHITE", true) }.itemView.performClick()
        Jobs.settle(1000)
        Screens.views<android.view.View>(activity.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        Jobs.settleUntil { adapterOf(activity).getItems().map { it.stylecolor } == listOf("5E040-WHT") }
    }

    /** Men leaves one tile, which asks for the next page from within the grid's layout; Clear after it shows all four again. */
    @Test
    fun aSecondFilterChangeIsShownInTheGrid() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.new_in_store_recyclerview)
        // the rows of the tiles the grid shows
        val tiles = { (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)).bindingAdapterPosition }.sorted() }
        Jobs.settleUntil { tiles() == listOf(0, 1, 2, 3) }
        // a change: the sheet opened, a pick once it has all its rows, Save
        val change = { pick: () -> Unit ->
            activity.findViewById<android.view.View>(R.id.new_in_store_filter).performClick()
            Jobs.settleUntil { Screens.texts(activity).containsAll(listOf("Genders", "Colors")) }
            pick()
            Jobs.settle(1000)
            Screens.views<android.view.View>(activity.window.decorView).last { it.id == R.id.save_button && it.isShown }.performClick()
        }
        change { openRow(activity, "Genders") { Screens.texts(activity).contains("men") }; Screens.click(activity, "men") }
        Jobs.settleUntil { tiles() == listOf(0) }
        // the filter cleared: the four arrivals come back, and the grid shows four tiles again
        change { Screens.views<android.view.View>(activity.window.decorView).last { it.id == R.id.clear_button && it.isShown }.performClick() }
        Jobs.settleUntil { adapterOf(activity).getItems().size == 4 }
        Jobs.settleUntil { tiles() == listOf(0, 1, 2, 3) }
    }

    /** A saved men filter, then the sheet opened again, women picked too and the sheet closed without Save. */
    @Test
    fun aFilterChangeClosedWithoutSaveLeavesTheSavedFilter() {
        val activity = filterByMen()
        val saved = { NewInStoreManager.getInstanceHolder().getSelectedFilters().map { it.items.toList() } }
        val men = saved()
        activity.findViewById<android.view.View>(R.id.new_in_store_filter).performClick()
        openRow(activity, "Genders") { Screens.texts(activity).contains("women") }
        Screens.click(activity, "women")
        Jobs.settle(1000)
        Screens.views<android.view.View>(activity.window.decorView).last { it.id == R.id.close_button && it.isShown }.performClick()
        Jobs.settle(1000)
        assertEquals(1, men.size)
        assertEquals(men, saved())
    }

    @Test
    fun withoutAPreferredStoreTheListStaysEmpty() {
        // a guest has no preferred store: NewInStoreManager answers null and the empty state shows
        Jobs.app()
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java).setup().get()
        Jobs.settleUntil { activity.findViewById<android.view.View>(R.id.empty_new_in_store).isShown }
        assertTrue(adapterOf(activity).getItems().isEmpty())
        assertTrue(!activity.findViewById<android.view.View>(R.id.new_in_store_recyclerview).isShown)
    }

    @Test
    fun withoutAPreferredStoreTheNewArrivalsForATryOnStayEmpty() {
        // as the appointment's try-on request opens it: getAvailableProducts answers null without a store
        val app = Jobs.app()
        val intent = Intent(app, NewInStoreActivity::class.java).setAction("request_to_add_new_arrivals_products_to_request_appointment_try_on")
        val activity = Robolectric.buildActivity(NewInStoreActivity::class.java, intent).setup().get()
        Jobs.settleUntil { activity.findViewById<android.view.View>(R.id.empty_new_in_store).isShown }
        assertTrue(adapterOf(activity).getItems().isEmpty())
    }
}
