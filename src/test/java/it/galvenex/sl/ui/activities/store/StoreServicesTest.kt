package it.galvenex.sl.ui.activities.store

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.chat.ChatActivity
import it.galvenex.sl.ui.activities.storelocator.StoreLocatorActivity
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.ui.fragments.common.store.StoreFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.ui.fragments.services.StylistProfileFragment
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
import org.robolectric.Shadows.shadowOf

/**
 * The services (StoreActivity) jobs against the backend stand-in's seed: anna's preferred store is
 * Milano Montenapoleone (ST01) and her stylist Giulia Conti (SA01).
 */
@RunWith(BackendTestRunner::class)
class StoreServicesTest {

    /** The hub shows her stylist; a tap opens the stylist's profile with Giulia's love wall. */
    @Test
    fun theHubShowsHerStylistWhoseProfileShowsHerLoveWall() {
        Jobs.signIn()
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("Giulia") } }

        viewWithText(root, "Giulia").performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is StylistProfileFragment } }
        // the profile lists Giulia's loved products (the seed's navy blazer), below her details
        val profile = activity.findViewById<RecyclerView>(R.id.store_my_stylist_profile_recyclerview)
        Jobs.settleUntil {
            profile.scrollToPosition(profile.adapter!!.itemCount - 1)
            texts(root).any { it.contains("Giulia has advised") } && texts(root).any { it.contains("blazer", true) }
        }
    }

    /** The hub's chat button opens the chat with her stylist. */
    @Test
    fun theHubsChatButtonOpensTheChat() {
        Screens.signInWithProfile()
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        Jobs.settleUntil { activity.findViewById<View>(R.id.chat_floating_button)?.isShown == true }
        activity.findViewById<View>(R.id.chat_floating_button).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** From the stylist's profile the contact sheet (call / SMS / WhatsApp) opens for her. */
    @Test
    fun theStylistsContactSheetOffersHerPhone() {
        Jobs.signIn()
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("Giulia") } }
        viewWithText(root, "Giulia").performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is StylistProfileFragment } }
        Jobs.settle(500)

        activity.findViewById<View>(R.id.store_stylist_profile_chat_button).performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is SalesAgentContent } }
        installDialer()
        val sheet = activity.supportFragmentManager.fragments.first { it is SalesAgentContent }.requireView()
        val call = activity.getString(R.string.contactStylist_call_label)
        Jobs.settleUntil { texts(sheet).contains(call) }

        // its "call" row dials Giulia's number
        rowOf(viewWithText(sheet, call)).performClick()
        val dial = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertTrue(dial.dataString, dial.dataString!!.contains("7600"))
    }

    /**
     * Store details, opened by store code, show the store's address; a guest asking for an
     * appointment there is invited to sign in.
     */
    @Test
    fun storeDetailsShowTheStoreAndAskAGuestToSignIn() {
        val app = Jobs.app()
        val intent = Intent(app, StoreActivity::class.java).setAction("request_show_store_details_by_code")
            .putExtra("extra_store_jdacode", "ST02")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        Jobs.settleUntil { texts(root).any { it.contains("Roma") } && texts(root).any { it.contains("Via Condotti") } }

        activity.findViewById<View>(R.id.settings_store_locator_store_details_request_appointment).performClick()
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is InvitationFragment } }
    }

    /** The invitation over the store details, still open when the screen is rebuilt (a rotation), shows its title and items again. */
    @Test
    fun theInvitationOverStoreDetailsOutlivesARotation() {
        val intent = Intent(Jobs.app(), StoreActivity::class.java).setAction("request_show_store_details_by_code")
            .putExtra("extra_store_jdacode", "ST02")
        val controller = Robolectric.buildActivity(StoreActivity::class.java, intent).setup()
        Jobs.settleUntil { texts(controller.get().window.decorView).any { it.contains("Via Condotti") } }
        controller.get().findViewById<View>(R.id.settings_store_locator_store_details_request_appointment).performClick()
        val shown = {
            controller.get().findViewById<TextView>(R.id.registration_login_invitation_main_title)?.text?.toString() to
                controller.get().findViewById<RecyclerView>(R.id.registration_login_invitation_recycler_view)?.adapter?.itemCount
        }
        Jobs.settleUntil { !shown().first.isNullOrEmpty() }
        val before = shown()

        controller.recreate()
        Jobs.settleUntil { shown() == before }
    }

    /**
     * The store locator: a store picked in the list around her opens its details over the list,
     * and "request an appointment" there starts the booking for that store.
     */
    @Test
    fun theStoreLocatorLeadsToBookingAtThePickedStore() {
        Jobs.signIn()
        val app = Jobs.app()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java).setup().get()
        val root = activity.window.decorView
        Jobs.settle(200)
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 45.4642; longitude = 9.19; time = System.currentTimeMillis()
        })
        Jobs.settleUntil { texts(root).any { it.contains("Via Monte Napoleone 10") } }
        rowOf(viewWithText(root, "Via Monte Napoleone 10")).performClick()

        val book = { activity.findViewById<View>(R.id.settings_store_locator_store_details_request_appointment) }
        Jobs.settleUntil { activity.supportFragmentManager.fragments.any { it is StoreFragment } && book() != null }
        Jobs.settle(300)
        book().performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppointmentsActivity::class.java.name, next.component?.className)
        assertEquals("request_appointment_by_store", next.action)
        assertTrue(next.getStringExtra("store_intent")!!.contains("ST01"))
    }

    /** Client service (request_client_service) gives a signed-in user the international contacts; "call" dials them. */
    @Test
    fun clientServiceShowsTheContactsAndDialsThem() {
        Jobs.signIn()
        val app = Jobs.app()
        val intent = Intent(app, StoreActivity::class.java).setAction("request_client_service")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val phone = activity.findViewById<TextView>(R.id.settings_client_service_phone_description)
        showsWithin(activity.window.decorView) { phone.text.contains("+39 02 0000 9999") }
        installDialer()

        activity.findViewById<View>(R.id.settings_client_service_phone_button).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.dataString, dial.dataString!!.contains("0000"))
    }

    /** Waits for [done], naming what the screen shows when it doesn't come. */
    private fun showsWithin(root: View, done: () -> Boolean) {
        try {
            Jobs.settleUntil(done)
        } catch (e: AssertionError) {
            throw AssertionError("screen shows " + texts(root), e)
        }
    }

    /** A dialer on the device, so the app's "call" buttons find something to start. */
    private fun installDialer() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        shadowOf(Jobs.app().packageManager).run {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel")
            })
        }
    }

    private fun rowOf(v: View): View {
        var row = v
        while (row.parent is View && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        return row
    }

    private fun viewWithText(root: View, text: String): View =
        allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
}
