package it.galvenex.sl.ui.activities.appointments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.appointments.RequestAppointmentAdapter
import it.galvenex.sl.ui.adapters.appointments.AppointmentsAdapter
import it.galvenex.sl.ui.fragments.appointments.AppointmentDetailFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddOrEditAppointmentFragment
import it.galvenex.sl.ui.fragments.appointments.past.PastAppointmentsFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The signed-in user's appointments, against the backend stand-in's seed: anna has one upcoming
 * try-on at Milano Montenapoleone (T1) and one past blazer fitting (T2).
 */
@RunWith(BackendTestRunner::class)
class AppointmentsTest {

    /** The services menu's "Appointments" opens AppointmentsActivity without an action: the list. */
    @Test
    fun theListShowsTheUpcomingAppointmentAndOpensItsDetail() {
        Jobs.signIn()
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.appointments_recyclerview)
        Jobs.settleUntil { texts(list).any { it.contains("Milano Montenapoleone") } }

        // a tap on the row opens its detail over the list
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.settle(300)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppointmentDetailFragment })
    }

    /** The upcoming appointment's detail, open over the list, shows it again once the screen is rebuilt (a rotation). */
    @Test
    fun theUpcomingAppointmentsDetailOutlivesARotation() {
        Jobs.signIn()
        val controller = Robolectric.buildActivity(AppointmentsActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.appointments_recyclerview)
        Jobs.settleUntil { texts(list).any { it.contains("Milano Montenapoleone") } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.settleUntil { controller.get().findViewById<View>(R.id.appointments_upcoming_appointment_edit_button)?.isShown == true }

        controller.recreate()
        val detail = { controller.get().findViewById<RecyclerView>(R.id.appointments_upcoming_appointment_recyclerview) }
        Jobs.settleUntil { detail()?.let { texts(it) }.orEmpty().any { it.contains("Milano Montenapoleone") } }
    }

    /** The upcoming try-on's Edit opens its form (its products row shows with her profile's sections): once the products' pictures have loaded, its Note row is still in view. */
    @Test
    fun editingTheUpcomingAppointmentShowsItsProductsAndItsNote() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.appointments_recyclerview)
        Jobs.settleUntil { texts(list).any { it.contains("Milano Montenapoleone") } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = { activity.findViewById<View>(R.id.appointments_upcoming_appointment_edit_button) }
        Jobs.settleUntil { edit()?.isShown == true }
        edit().performClick()
        val form = { activity.findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview) }
        Jobs.settleUntil { form()?.let { allViews(it) }.orEmpty().any { it.id == R.id.try_on_product_picture && it.isShown && (it as ImageView).drawable != null } }
        Jobs.settleUntil { allViews(form()).any { it is TextView && it.isShown && it.text == activity.getString(R.string.requestAppointment_note_title) } }
    }

    /**
     * The list's "past appointments" row shows under the upcoming one, on the list's first screen,
     * and opens the past ones, where the closed fitting at Milano is listed.
     */
    @Test
    fun pastAppointmentsListTheClosedFitting() {
        Jobs.signIn()
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.appointments_recyclerview)
        val adapter = list.adapter as AppointmentsAdapter
        Jobs.settleUntil { adapter.items.any { it.first == null } }
        val more = adapter.items.indexOfFirst { it.first == null }
        // once the upcoming row's stylist picture has loaded, the row still shows on the list's first screen
        val picture = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.appointment_stylist_image)?.drawable }
        val row = { list.findViewHolderForAdapterPosition(more)?.itemView?.takeIf { it.isShown && it.bottom <= list.height } }
        Jobs.settleUntil { picture() != null && row()?.let { texts(it).contains(activity.getString(R.string.appointments_pastappointments_title)) } == true }
        row()!!.performClick()

        val past = { activity.supportFragmentManager.fragments.firstOrNull { it is PastAppointmentsFragment }?.view }
        Jobs.settleUntil { past()?.let { texts(it).any { t -> t.contains("Milano Montenapoleone") } } == true }
    }

    /**
     * Store details' "request an appointment" (StoreActivity.onStoreDirections) opens the request
     * form on that store; picking a day and saving creates the appointment in the stand-in, and the
     * list then shows it next to the seeded one.
     */
    @Test
    fun bookingAnAppointmentAtAStoreAddsItToTheList() {
        Jobs.signIn()
        val app = Jobs.app()
        val details = Intent(app, StoreActivity::class.java).setAction("request_show_store_details_by_code")
            .putExtra("extra_store_jdacode", "ST01")
        val store = Robolectric.buildActivity(StoreActivity::class.java, details).setup().get()
        val book = store.findViewById<View>(R.id.settings_store_locator_store_details_request_appointment)
        Jobs.settleUntil { texts(store.window.decorView).any { it.contains("Via Monte Napoleone 10") } }
        book.performClick()
        val request = shadowOf(store).nextStartedActivity
        assertEquals("request_appointment_by_store", request.action)

        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java, request).setup().get()
        val form = activity.findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        Jobs.settleUntil { texts(form).any { it.contains("Milano Montenapoleone") } }
        assertTrue(!activity.findViewById<View>(R.id.appointmentsAddOrEditAppointmentSaveButton).isEnabled)

        // the date row opens the picker; the last open day of the month is tapped and confirmed
        rowWith(form, activity.getString(R.string.requestAppointment_date_title)).performClick()
        Jobs.settleUntil { activity.findViewById<ViewGroup>(R.id.calendar_view)?.let { allViews(it).size > 1 } == true }
        val calendar = activity.findViewById<ViewGroup>(R.id.calendar_view)
        // the store is closed on Sundays (the grid's last column): none of them can be picked
        val weeks = allViews(calendar).filterIsInstance<LinearLayout>()
            .filter { row -> row.childCount == 7 && (0 until 7).all { row.getChildAt(it) is TextView } }
        val sundays = weeks.map { it.getChildAt(6) as TextView }.filter { it.text.isNotEmpty() }
        val saturdays = weeks.map { it.getChildAt(5) as TextView }.filter { it.text.isNotEmpty() }
        assertTrue(sundays.isNotEmpty() && sundays.none { it.isEnabled } && saturdays.any { it.isEnabled })
        allViews(calendar).filterIsInstance<TextView>().last { it.isEnabled && it.text.toString().toIntOrNull() != null }.performClick()
        activity.findViewById<View>(R.id.done_button).performClick()
        Jobs.settleUntil { activity.findViewById<View>(R.id.appointmentsAddOrEditAppointmentSaveButton)?.isEnabled == true }
        activity.findViewById<View>(R.id.appointmentsAddOrEditAppointmentSaveButton).performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.none { it is AddOrEditAppointmentFragment } }

        val listed = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val list = listed.findViewById<RecyclerView>(R.id.appointments_recyclerview).adapter as AppointmentsAdapter
        Jobs.settleUntil { list.items.count { it.first?.store?.storeElement?.jdacode == "ST01" } == 2 }
    }

    /** The summary shown once a booking is saved comes back when the screen is rebuilt (a rotation). */
    @Test
    fun theBookedAppointmentsSummaryOutlivesARotation() {
        val controller = requestAtTheMilanStore()
        val activity = controller.get()
        val form = activity.findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        rowWith(form, activity.getString(R.string.requestAppointment_date_title)).performClick()
        Jobs.settleUntil { activity.findViewById<ViewGroup>(R.id.calendar_view)?.let { allViews(it).size > 1 } == true }
        allViews(activity.findViewById(R.id.calendar_view)).filterIsInstance<TextView>().last { it.isEnabled && it.text.toString().toIntOrNull() != null }.performClick()
        activity.findViewById<View>(R.id.done_button).performClick()
        Jobs.settleUntil { activity.findViewById<View>(R.id.appointmentsAddOrEditAppointmentSaveButton)?.isEnabled == true }
        activity.findViewById<View>(R.id.appointmentsAddOrEditAppointmentSaveButton).performClick()
        val summary = { controller.get().findViewById<TextView>(R.id.appointments_request_appointment_final_resume_which_store)?.text?.toString() }
        Jobs.settleUntil { summary() == "Milano Montenapoleone" }

        controller.recreate()
        Jobs.settleUntil { summary() == "Milano Montenapoleone" }
    }

    /** The date picker open over the request form comes back when the screen is rebuilt (a rotation); a day confirmed in it leads back to the form, which shows that day. */
    @Test
    fun theDatePickerOutlivesARotation() {
        val controller = requestAtTheMilanStore()
        val form = controller.get().findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        rowWith(form, controller.get().getString(R.string.requestAppointment_date_title)).performClick()
        Jobs.settleUntil { controller.get().findViewById<ViewGroup>(R.id.calendar_view)?.let { allViews(it).size > 1 } == true }

        controller.recreate()
        val activity = controller.get()
        Jobs.settleUntil { activity.findViewById<ViewGroup>(R.id.calendar_view)?.let { allViews(it).size > 1 } == true }
        val day = allViews(activity.findViewById(R.id.calendar_view)).filterIsInstance<TextView>().last { it.isEnabled && it.text.toString().toIntOrNull() != null }
        day.performClick()
        activity.findViewById<View>(R.id.done_button).performClick()
        Jobs.settleUntil { activity.findViewById<View>(R.id.calendar_view) == null && activity.findViewById<View>(R.id.appointments_add_or_edit_appointment_recyclerview)?.isShown == true }
        val restored = activity.findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        Jobs.settleUntil { texts(rowWith(restored, activity.getString(R.string.requestAppointment_date_title))).any { it.endsWith(" " + day.text.padStart(2, '0')) } }
    }

    /**
     * From her stylist's profile on the services hub, "book an appointment" opens the request form;
     * its products row offers her love wall as a source of products to try on, which opens the
     * love wall to pick them from.
     */
    @Test
    fun productsToTryOnComeFromHerLoveWall() {
        Jobs.signIn()
        val hub = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        Jobs.settleUntil { texts(hub.window.decorView).any { it.contains("Giulia") } }
        allViews(hub.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Giulia") }.performClick()
        val book = { hub.findViewById<View>(R.id.store_my_stylist_profile_appointment_button) }
        Jobs.settleUntil { book()?.isShown == true }
        book().performClick()
        val request = shadowOf(hub).nextStartedActivity
        assertEquals("request_appointment_in_app_action", request.action)

        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java, request).setup().get()
        val form = activity.findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        val products = { (0 until form.childCount).map { form.getChildViewHolder(form.getChildAt(it)) }.firstOrNull { it is RequestAppointmentAdapter.TryOnProductsViewHolder } }
        Jobs.settleUntil { products() != null }
        products()!!.itemView.performClick()

        val options = { activity.findViewById<RecyclerView>(R.id.request_appointment_add_products_to_try_on_options_rv) }
        val loveWall = activity.getString(R.string.loveWall_header_title)
        Jobs.settleUntil { options()?.let { texts(it).contains(loveWall) } == true }
        rowWith(options(), loveWall).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoveWallActivity::class.java.name, next.component?.className)
        assertEquals("request_to_add_love_wall_products_to_request_appointment_try_on", next.action)
    }

    /** Store details' "request an appointment" at the Milan store (ST01): the request form on that store. */
    private fun requestAtTheMilanStore(): ActivityController<AppointmentsActivity> {
        Jobs.signIn()
        val details = Intent(Jobs.app(), StoreActivity::class.java).setAction("request_show_store_details_by_code")
            .putExtra("extra_store_jdacode", "ST01")
        val store = Robolectric.buildActivity(StoreActivity::class.java, details).setup().get()
        Jobs.settleUntil { texts(store.window.decorView).any { it.contains("Via Monte Napoleone 10") } }
        store.findViewById<View>(R.id.settings_store_locator_store_details_request_appointment).performClick()
        val controller = Robolectric.buildActivity(AppointmentsActivity::class.java, shadowOf(store).nextStartedActivity).setup()
        val form = controller.get().findViewById<RecyclerView>(R.id.appointments_add_or_edit_appointment_recyclerview)
        Jobs.settleUntil { texts(form).any { it.contains("Milano Montenapoleone") } }
        return controller
    }

    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains(text, true) } }


    private fun texts(v: View): List<String> = allViews(v).mapNotNull { (it as? TextView)?.text?.toString() }
}
