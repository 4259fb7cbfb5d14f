package it.galvenex.sl.ui.activities.fittingroom

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.adapters.fittingroom.LookAdapter
import it.galvenex.sl.ui.adapters.fittingroom.TryOnProductAdapter
import it.galvenex.sl.ui.adapters.fittingroom.createlook.ProductListAdapter
import it.galvenex.sl.ui.fragments.fittingroom.createalook.CreateALookFragment
import it.galvenex.sl.ui.fragments.fittingroom.createalook.CreateLookFragment
import it.galvenex.sl.ui.fragments.fittingroom.tryon.CustomerLookTryOnFragment
import it.galvenex.sl.viewmodels.fittingroom.tryon.TryOnViewModel
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.texts
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The fitting room as the services menu opens it (FittingRoomActivity): the signed-in user's saved
 * looks from the backend stand-in, creating and saving a look, its details and deletion, trying it on.
 */
// one backend per class: the tests run in name order, each on the looks the ones before left
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(BackendTestRunner::class)
class FittingRoomTest {

    private lateinit var controller: ActivityController<FittingRoomActivity>

    private fun openFittingRoom(): Pair<FittingRoomActivity, RecyclerView> {
        Jobs.signIn()
        // the signed-in user's profile (her sections), as the app's screens fetch it when missing
        var fetched = false
        MainScope().launch {
            UserManager.getInstance().fetchUserIfMissing(object : ManagerCallbacks.ApolloCallback<Any?> {
                override fun onResult(result: Any?) { fetched = true }
                override fun onException(exception: Exception?) { throw AssertionError("no profile", exception) }
            })
        }
        Jobs.settleUntil { fetched }
        controller = Robolectric.buildActivity(FittingRoomActivity::class.java).setup()
        val activity = controller.get()
        return activity to lookList(activity)
    }

    private fun lookList(activity: Activity): RecyclerView {
        until(activity) { (activity.findViewById<RecyclerView>(R.id.fitting_room_recycler_view)?.adapter as? LookAdapter)?.items?.isNotEmpty() == true }
        return activity.findViewById(R.id.fitting_room_recycler_view)
    }

    private fun names(list: RecyclerView) = (list.adapter as LookAdapter).items.map { it.name }

    private fun openFirstLook(activity: FittingRoomActivity, list: RecyclerView) {
        until(activity) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until(activity) { texts(activity.window.decorView).contains("Office look") }
    }

    @Test
    fun a_theFittingRoomListsTheSavedLooks() {
        val (_, list) = openFittingRoom()
        assertEquals(listOf("Office look"), names(list))
    }

    @Test
    fun b_aSavedLookIsTriedOnWithItsItems() {
        val (activity, list) = openFittingRoom()
        openFirstLook(activity, list)
        activity.findViewById<View>(R.id.customer_look_details_try_on_button).performClick()
        until(activity) { activity.supportFragmentManager.fragments.any { it is CustomerLookTryOnFragment } }
        val items = { activity.findViewById<RecyclerView>(R.id.customer_look_try_on_recycler_view) }
        until(activity) { texts(items()).any { it.contains("Wool tailored blazer") } }
        val shown = texts(items())
        assertTrue(shown.toString(), shown.any { it.contains("€ 1450.00") })
    }

    /** Items whose availability comes back with no product still end the wait: the title and count show. */
    @Test
    fun b_aTryOnWhoseItemsHaveNoAvailabilityStopsLoading() {
        val (activity, list) = openFittingRoom()
        openFirstLook(activity, list)
        // as soon as the sheet lists the look's items, the backend answers that it has none of them
        var shimmer: Int? = null
        var title: CharSequence? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is CustomerLookTryOnFragment) return
                val rows = v.findViewById<RecyclerView>(R.id.customer_look_try_on_recycler_view).adapter as TryOnProductAdapter
                val availability = ViewModelProvider(f)[TryOnViewModel::class.java].availability as MutableLiveData
                rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        if (shimmer != null || rows.items.isEmpty()) return
                        rows.items.toList().forEach { availability.value = Pair(it.id, null) }
                        shimmer = v.findViewById<View>(R.id.shimmer_customer_look_try_on_subtitle).visibility
                        title = v.findViewById<TextView>(R.id.customer_look_try_on_title).text
                    }
                })
            }
        }, false)
        activity.findViewById<View>(R.id.customer_look_details_try_on_button).performClick()
        until(activity) { shimmer != null }
        assertEquals(View.GONE, shimmer)
        assertTrue("$title", "$title".endsWith(")"))
    }

    /** The try-on sheet of a look shows its items again once the screen is rebuilt (a rotation). */
    @Test
    fun b_theTryOnSheetOutlivesARotation() {
        val (activity, list) = openFittingRoom()
        openFirstLook(activity, list)
        activity.findViewById<View>(R.id.customer_look_details_try_on_button).performClick()
        val items = { controller.get().findViewById<RecyclerView>(R.id.customer_look_try_on_recycler_view) }
        until(activity) { items() != null && texts(items()).any { it.contains("Wool tailored blazer") } }

        controller.recreate()
        until(controller.get()) { items() != null && texts(items()).any { it.contains("Wool tailored blazer") } }
    }

    /** The look shown over its details once a try-on is saved shows again once the screen is rebuilt (a rotation). */
    @Test
    fun b_theLookShownAfterATryOnOutlivesARotation() {
        val (activity, list) = openFittingRoom()
        openFirstLook(activity, list)
        // the try-on's save, as CustomerLookTryOnFragment tells the look's details
        activity.supportFragmentManager.setFragmentResult("123", Bundle())
        val picture = { controller.get().findViewById<ImageView>(R.id.customer_look_try_on_summary_set_title_image)?.drawable }
        until(activity) { picture() != null }

        controller.recreate()
        until(controller.get()) { picture() != null }
    }

    /**
     * Creates a look from the first loved product, as the user does, with [title] typed or none,
     * and waits for the fitting room to list one named [listedAs].
     */
    private fun createLook(activity: FittingRoomActivity, title: String?, listedAs: String): List<String?> {
        activity.findViewById<View>(R.id.create_look_button).performClick()
        until(activity) { activity.supportFragmentManager.findFragmentByTag("CreateLookFragment") is CreateLookFragment }

        // the love wall is the first source; picking its first product puts it on the canvas
        val source = { activity.findViewById<RecyclerView>(R.id.create_look_product_selection_product_recyclerview) }
        // a card takes a tap once its picture has loaded
        val card = { source()?.findViewHolderForAdapterPosition(0)?.itemView }
        until(activity) { card()?.findViewById<ImageView>(R.id.product_image)?.drawable is BitmapDrawable }
        card()!!.performClick()
        val save = activity.findViewById<View>(R.id.create_look_save_button)
        until(activity) { save.isEnabled }
        save.performClick()

        until(activity) { activity.supportFragmentManager.findFragmentByTag("CreateLookSetTitleFragment") is CreateALookFragment }
        title?.let { activity.findViewById<EditText>(R.id.create_look_set_title_edit_text).setText(it) }
        activity.findViewById<View>(R.id.create_look_set_title_save_button).performClick()
        until(activity) { activity.supportFragmentManager.findFragmentByTag("CreateLookSummaryFragment") != null }
        activity.findViewById<View>(R.id.create_summary_skip_button).performClick()

        // back on the fitting room, listed from the stand-in's store
        val list = lookList(activity)
        until(activity) { listedAs in names(list) }
        return names(list)
    }

    @Test
    fun c_aLookMadeFromLovedItemsIsSavedWithItsTitleAndListed() {
        val (activity, _) = openFittingRoom()
        assertEquals(listOf("Office look", "WEEKEND"), createLook(activity, "Weekend", "WEEKEND").sortedBy { it })
    }

    @Test
    fun d_aDeletedLookLeavesTheFittingRoom() {
        val (activity, list) = openFittingRoom()
        openFirstLook(activity, list)
        activity.findViewById<View>(R.id.customer_look_details_delete_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until(activity) { activity.supportFragmentManager.findFragmentByTag("CustomerLookDetailsFragment") == null }

        // opened again, the fitting room no longer lists it
        val again = lookList(Robolectric.buildActivity(FittingRoomActivity::class.java).setup().get())
        assertTrue(names(again).toString(), "Office look" !in names(again) && names(again).isNotEmpty())
    }

    @Test
    fun e_aLookSavedWithoutTitleIsNamedAfterTheCountOfLooks() {
        // one look is left (the one made above): the untitled one is the second
        val (activity, _) = openFittingRoom()
        assertEquals(listOf("WEEKEND", "Look 2"), createLook(activity, null, "Look 2"))
    }

    @Test
    fun f_aTappedHeartShowsTheLookLiked() {
        val (activity, list) = openFittingRoom()
        until(activity) { list.findViewHolderForAdapterPosition(0) != null }
        val heart = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fitting_room_look_like)
        heart.performClick()
        assertEquals(R.drawable.ic_img_like_active_dark, shadowOf(heart.background).createdFromResId)
    }

    /** Waits as Jobs.settleUntil does; on time-out tells which fragments and texts the screen has. */
    private fun until(activity: Activity, done: () -> Boolean) = try {
        Jobs.settleUntil(done)
    } catch (e: AssertionError) {
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        throw AssertionError("timed out; fragments " + fm.fragments.map { it.javaClass.simpleName } + ", texts " + texts(activity.window.decorView))
    }
}
