/*
 * These tests open the closet and check what it lists. Most tests go through openCloset, which
 * signs in, builds ClosetActivity and waits until the receipt adapter holds the two seeded tickets
 * and the first row is bound; openFirstTicket then opens that row's detail. showInOpenCloset skips
 * the backend: it pushes hand-made tickets into the closet fragment's view model, so the sorting
 * and filtering can be checked on chosen data. Name order puts every "a…" test first, and
 * "thenAHidden…" sorts after all the "the…" names because 'n' comes after 'C' and 'S'. The hide
 * test therefore runs last, after every test that needs both tickets.
 */
package it.galvenex.sl.ui.activities.closet

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.closet.ClosetReceiptAdapter
import it.galvenex.sl.ui.fragments.closet.ClosetFragment
import it.galvenex.sl.ui.fragments.closet.ClosetTicketFragment
import it.galvenex.sl.viewmodels.closet.ClosetViewModel
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * The closet as the account menu opens it (ClosetActivity): the signed-in user's tickets from the
 * backend stand-in, a ticket's detail, and an outfit started from a purchased item.
 */
// one backend per class: the tests run in name order, hiding a ticket last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(BackendTestRunner::class)
class ClosetTest {

    private fun openCloset(): Pair<ClosetActivity, RecyclerView> {
        Jobs.signIn()
        val activity = Robolectric.buildActivity(ClosetActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.closet_recyclerview)
        // Both conditions are needed: the callers click through the view holder at position 0,
        // which exists only once the list has been laid out, not merely filled.
        Jobs.settleUntil { (list.adapter as? ClosetReceiptAdapter)?.receipts?.size == 2 && list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    private fun openFirstTicket(activity: ClosetActivity, list: RecyclerView): RecyclerView {
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.closet_view_details_button).performClick()
        // The detail replaces the closet in R.id.container, so the fragment found there shows
        // which screen is up.
        Jobs.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ClosetTicketFragment }
        val detail = activity.findViewById<RecyclerView>(R.id.closet_purchase_details_recyclerview)
        Jobs.settleUntil { texts(detail).any { it.contains("Leather tote bag") } }
        return detail
    }

    /** The closet opened, then these tickets handed to it as its view model hands a loaded page: the list's receipts. */
    private fun showInOpenCloset(vararg tickets: Ticket): List<Ticket> {
        val (activity, list) = openCloset()
        // single throws if the closet holds no ClosetFragment or more than one, so a changed
        // screen layout fails here rather than later.
        val fragment = activity.supportFragmentManager.fragments.single { it is ClosetFragment }
        // ViewModelProvider on the fragment returns the instance the fragment already uses;
        // setting the LiveData on the main thread reaches its active observer at once, so the
        // adapter's receipts can be read straight after.
        ViewModelProvider(fragment)[ClosetViewModel::class.java].tickets.value = tickets.toList()
        return (list.adapter as ClosetReceiptAdapter).receipts
    }

    @Test
    fun aClosetThatFailedToLoadShowsItsTicketsOnceALaterLoadSucceeds() {
        // a token the server no longer knows, refreshed a minute ago: the first load is refused;
        // signed in again, the next resume loads both tickets
        Jobs.signIn()
        PrefHelper.getInstance().accessToken = "revoked"
        PrefHelper.getInstance().dateLastRefreshToken = System.currentTimeMillis() - 60_000
        val controller = Robolectric.buildActivity(ClosetActivity::class.java).setup()
        val activity = controller.get()
        // The refused load ends in the empty-content view, not in an error screen.
        Jobs.settleUntil { activity.findViewById<View>(R.id.closet_no_content_available).isShown }
        Jobs.signIn()
        // Pausing and resuming is enough to trigger the next load, with the fresh sign-in in
        // place.
        controller.pause().resume()
        val list = activity.findViewById<RecyclerView>(R.id.closet_recyclerview)
        Jobs.settleUntil { (list.adapter as? ClosetReceiptAdapter)?.receipts?.size == 2 }
        assertTrue(list.isShown && !activity.findViewById<View>(R.id.closet_no_content_available).isShown)
    }

    @Test
    fun aRefundedPurchaseIsLeftOutOfItsTicket() {
        val kept = Purchase("P1", Date(), 100.0, 100.0, "EUR", null, null, false)
        // A negative purchase amount, here -100.0 against the kept 100.0, is what marks the refund
        // that the ticket must drop.
        val refunded = kept.copy(purchaseId = "P2", purchaseAmount = -100.0)
        val receipts = showInOpenCloset(Ticket("T3", Date(), 0.0, 0.0, "EUR", 0.0, 2, listOf(kept, refunded)))
        assertEquals(listOf(kept), receipts.single { it.ticketId == "T3" }.purchases)
    }

    @Test
    fun aTicketWithoutADateIsListedAfterTheDatedOnes() {
        val purchase = Purchase("P1", Date(), 100.0, 100.0, "EUR", null, null, false)
        // T3 has a null date and is handed over first, yet it must come out after the dated T4;
        // only the last two receipts are compared.
        val receipts = showInOpenCloset(Ticket("T3", null, 0.0, 0.0, "EUR", 0.0, 1, listOf(purchase)), Ticket("T4", Date(), 0.0, 0.0, "EUR", 0.0, 1, listOf(purchase)))
        assertEquals(listOf("T4", "T3"), receipts.map { it.ticketId }.takeLast(2))
    }

    @Test
    fun theContactButtonGoesWhenHerStylistIsNoLongerPreferred() {
        // her services hub loads her profile, with her preferred store and stylist
        Jobs.signIn()
        // StoreActivity is built only for its side effect of loading the profile into UserManager;
        // the wait checks that the preferred store has arrived.
        Robolectric.buildActivity(StoreActivity::class.java).setup()
        Jobs.settleUntil { UserManager.getInstance().userElement?.preferredStore != null }
        val controller = Robolectric.buildActivity(ClosetActivity::class.java).setup()
        val button = controller.get().findViewById<View>(R.id.closetContactStylist)
        Jobs.settleUntil { button.isShown }
        // The stored user is rewritten without a preferred store, and the resume below makes the
        // closet read it again.
        PrefHelper.getInstance().userJwt = UserManager.getInstance().userElement!!.copy(preferredStore = null)
        controller.pause().resume()
        assertTrue(!button.isShown)
    }

    @Test
    fun theClosetListsThePurchaseHistoryNewestFirst() {
        val (_, list) = openCloset()
        // TK1 is the newer of the two seeded tickets, so it must come first.
        assertEquals(listOf("TK1", "TK2"), (list.adapter as ClosetReceiptAdapter).receipts.map { it.ticketId })
    }

    @Test
    fun aTicketShowsItsPurchasedItems() {
        val (activity, list) = openCloset()
        val detail = openFirstTicket(activity, list)
        // header, the two purchases, totals
        assertEquals(4, detail.adapter!!.itemCount)
        // The scarf's row may sit beyond the visible part of the list, so it is scrolled in to get
        // bound before its text is looked for.
        detail.scrollToPosition(2)
        Jobs.settleUntil { texts(detail).any { it.contains("Silk twill scarf") } }
    }

    @Test
    fun theScarfShowsItsPictureAndOffersAnOutfit() {
        val (activity, list) = openCloset()
        val detail = openFirstTicket(activity, list)
        detail.scrollToPosition(2)
        Jobs.settleUntil { texts(detail).any { it.contains("Silk twill scarf") } }
        // The row is found among the list's laid-out children, so it is the scarf's bound row and
        // not a recycled one.
        val row = (0 until detail.childCount).map { detail.getChildAt(it) }.first { texts(it).any { t -> t.contains("Silk twill scarf") } }
        // its picture has a large version: no fallback title, and an outfit can be started from it
        assertTrue(!row.findViewById<View>(R.id.fallback_title).isShown)
        assertTrue(row.findViewById<View>(R.id.closet_purchase_details_purchased_item_create_outfit).isShown)
    }

    @Test
    fun anOutfitStartedFromAPurchaseOpensTheFittingRoomWithIt() {
        val (activity, list) = openCloset()
        val detail = openFirstTicket(activity, list)
        // Only bound holders give a view, so mapNotNull skips positions that are not laid out.
        val row = (0 until detail.adapter!!.itemCount).mapNotNull { detail.findViewHolderForAdapterPosition(it)?.itemView }
            .first { texts(it).any { t -> t.contains("Leather tote bag") } }
        row.findViewById<View>(R.id.closet_purchase_details_purchased_item_create_outfit).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FittingRoomActivity::class.java.name, next.component?.className)
        // The fitting room is asked by action to show the create-outfit flow, with the items in
        // the createOutfitItems extra.
        assertEquals("request_show_create_customer_outfit", next.action)
        assertTrue(next.getStringExtra("createOutfitItems").orEmpty(), next.getStringExtra("createOutfitItems").orEmpty().contains("4D030-BLK"))
    }

    @Test
    fun thenAHiddenTicketLeavesTheCloset() {
        val (activity, list) = openCloset()
        val detail = openFirstTicket(activity, list)
        // The hide button sits on the header at position 0; the AlertDialog it opens must be
        // confirmed with its positive button.
        detail.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.closet_purchase_details_header_delete_purchase_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // back on the closet, reloaded from the stand-in: only the older ticket is left
        Jobs.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is ClosetTicketFragment }
        val receipts = { (activity.findViewById<RecyclerView>(R.id.closet_recyclerview)?.adapter as? ClosetReceiptAdapter)?.receipts?.map { it.ticketId } }
        // The closet reloads after the detail closes, and only TK2 may be left.
        Jobs.settleUntil { receipts() == listOf("TK2") }
    }
}
