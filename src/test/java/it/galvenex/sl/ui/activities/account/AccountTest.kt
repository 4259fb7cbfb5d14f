package it.galvenex.sl.ui.activities.account

import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.activities.account.Ui.byId
import it.galvenex.sl.ui.activities.account.Ui.click
import it.galvenex.sl.ui.activities.account.Ui.confirm
import it.galvenex.sl.ui.activities.account.Ui.waitFor
import it.galvenex.sl.ui.activities.chat.ChatActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.PhoneAdapter
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account area of the seed's signed-in user: the account menu (opened as
 * BaseActivity.openInvitation opens it), the about-me profile and its editors, and my sizes.
 * Each edit goes to the backend stand-in; the profile, fetched again from it, then shows it.
 */
@RunWith(BackendTestRunner::class)
class AccountTest {

    /**
     * setup() runs the whole create-start-resume lifecycle, so each call gives a new
     * AboutMeActivity that loads the user again.
     */
    private fun aboutMe(): AboutMeActivity =
        Robolectric.buildActivity(AboutMeActivity::class.java, Intent(Jobs.app(), AboutMeActivity::class.java)).setup().get()

    /** Opens the profile again; it loads the user from the backend. */
    private fun profileFromBackend(): () -> android.view.View {
        val a = aboutMe()
        // Waiting for the surname ensures the loaded user is on screen before callers search it;
        // the returned lambda re-reads the decor view on each poll.
        waitFor({ Ui.root(a) }, "Rossi")
        return { Ui.root(a) }
    }

    @Test
    fun theAccountMenuShowsTheUserAndOpensAboutMe() {
        Jobs.signIn()
        val a = Robolectric.buildActivity(AccountActivity::class.java, Intent(Jobs.app(), AccountActivity::class.java)).setup().get()
        // Each entry is waited for on its own, so a missing one fails under its own text.
        listOf("Personal information", "My sizes", "My purchases", "Notifications").forEach { waitFor({ Ui.root(a) }, it) }

        click({ Ui.root(a) }, "Personal information")
        // Robolectric records the started intent instead of launching it, so the test checks the
        // intent's target class.
        assertEquals(AboutMeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    /** The account menu's chat button opens the chat with her stylist. */
    @Test
    fun theAccountMenusChatButtonOpensTheChat() {
        Screens.signInWithProfile()
        val a = Robolectric.buildActivity(AccountActivity::class.java, Intent(Jobs.app(), AccountActivity::class.java)).setup().get()
        // The button is looked up with a safe call while waiting; the click below has no null
        // check and would throw if the view were not there yet.
        Jobs.settleUntil { a.findViewById<android.view.View>(R.id.chat_floating_button)?.isShown == true }
        a.findViewById<android.view.View>(R.id.chat_floating_button).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    }

    @Test
    fun aboutMeShowsTheProfileFromTheBackend() {
        Jobs.signIn()
        val shown = profileFromBackend()
        // the address line joins postal code, city, province and state as the seed holds them
        listOf("Via Solferino 12", "20121, Milano MI", "3331234567", "anna.rossi@example.com").forEach { waitFor(shown, it) }
    }

    @Test
    fun anAddedEmailIsSavedToTheProfile() {
        Jobs.signIn()
        val a = aboutMe()
        // The text sits inside its row, and Ui.click walks up from it to the first clickable
        // parent and clicks that.
        click({ Ui.root(a) }, "Emails add new")
        byId<EditText>(a, R.id.email_edit_text).setText("anna.work@example.com")
        val types = byId<RecyclerView>(a, R.id.email_type_recycler_view)
        // The type choices fill in asynchronously; the first one is picked through its item view.
        Jobs.settleUntil { types.childCount > 0 }
        types.getChildAt(0).findViewById<android.view.View>(R.id.item).performClick()
        byId<android.view.View>(a, R.id.settingsAboutMeEmailSaveButton).performClick()
        // the app's text fields upper-case what is typed (SLTextInputEditText), e-mails included
        Jobs.settleUntil { Ui.backendUser()["emails"].toString().contains("ANNA.WORK@EXAMPLE.COM") }
        // Reopening the profile shows that the saved e-mail comes back from the backend, not just
        // from local state.
        waitFor(profileFromBackend(), "ANNA.WORK@EXAMPLE.COM")
    }

    /** Swiping a phone away and confirming deletes it; it must not be put back. */
    @Test
    fun aPhoneDeletedFromTheProfileIsGone() {
        Jobs.signIn()
        val a = aboutMe()
        waitFor({ Ui.root(a) }, "3331234567")
        val list = byId<RecyclerView>(a, R.id.settings_about_me_recycler_view)
        // single() fails unless exactly one visible row is a phone holder, so the seed must hold
        // one phone.
        val holder = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<PhoneAdapter.PhoneViewHolder>().single()
        // The swipe handler is called directly instead of simulating a drag gesture.
        holder.onItemSwiped(holder, 4, 0)
        confirm()
        try {
            // An empty phones list prints as "[]" through the parsed map's toString.
            Jobs.settleUntil { Ui.backendUser()["phones"].toString() == "[]" }
            // The header's parent also holds the phones' own list, whose adapter should now count
            // 0.
            val phones = waitFor(profileFromBackend(), "Phone numbers add new").parent as android.view.View
            assertEquals(0, phones.findViewById<RecyclerView>(R.id.items_recycler_view).adapter?.itemCount)
        } finally {
            // The seed phone is restored even on failure, because
            // aboutMeShowsTheProfileFromTheBackend and the deletion test both expect 3331234567.
            Ui.graphql("mutation { updateUser(phones: [{prefix: \"+39\", number: \"3331234567\", primary: true, type: MOBILE}]) }")
        }
    }

    @Test
    fun aChosenSizeIsSavedToTheProfile() {
        Jobs.signIn()
        val a = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(Jobs.app(), AccountActivity::class.java).setAction("action_show_user_information")).setup().get()
        val groups = byId<RecyclerView>(a, R.id.account_sizes_landing_recycler_view)
        Jobs.settleUntil { groups.childCount > 0 }
        groups.getChildAt(0).performClick()
        // A fixed pause lets the chosen group's size list show before "39" is searched.
        Jobs.settle(800)
        click({ Ui.root(a) }, "39")
        byId<android.view.View>(a, R.id.saveButton).performClick()
        // The expected text matches how a size entry prints inside the parsed map.
        Jobs.settleUntil { Ui.backendUser()["sizes"].toString().contains("{type=SHOES, value=39}") }
    }

    @Test
    fun aFeatureTutorialOpensFromTheAccountMenu() {
        Jobs.signIn()
        val a = Robolectric.buildActivity(AccountActivity::class.java, Intent(Jobs.app(), AccountActivity::class.java)).setup().get()
        click({ Ui.root(a) }, "Tutorials")
        click({ Ui.root(a) }, "New in")
        // A prefix match is used because the tutorial text goes on past these words.
        Jobs.settleUntil { texts(Ui.root(a)).any { it.startsWith("New in. Choose a preferred store") } }
    }

    @Test
    fun aNewSalutationIsSavedToTheProfile() {
        Jobs.signIn()
        val a = aboutMe()
        (waitFor({ Ui.root(a) }, "Salutation").parent as android.view.View).findViewById<android.view.View>(R.id.about_me_edit_button).performClick()
        val choices = byId<RecyclerView>(a, R.id.settings_item_recycler_view)
        // Exactly four salutation choices are expected; the second, at index 1, is the one the
        // backend should store as MR.
        Jobs.settleUntil { choices.childCount == 4 }
        choices.getChildAt(1).performClick()
        byId<android.view.View>(a, R.id.settings_gender_selection_save_button).performClick()
        try {
            Jobs.settleUntil { Ui.backendUser()["salutation"] == "MR" }
        } finally {
            // Puts the seed salutation back so the change does not leak into later tests.
            Ui.graphql("mutation { updateUser(salutation: MS_MISS_MRS) }")
        }
    }

    @Test
    fun anAddedAddressIsSavedToTheProfile() {
        Jobs.signIn()
        val a = aboutMe()
        click({ Ui.root(a) }, "Addresses add new")
        byId<android.view.View>(a, R.id.address_edit_country_edit_text).performClick()
        // A fixed pause lets the country list open before "France" is clicked.
        Jobs.settle(800)
        click({ Ui.root(a) }, "France")
        byId<EditText>(a, R.id.address_edit_street_edit_text).setText("12 Rue de Rivoli")
        byId<EditText>(a, R.id.address_edit_postal_code_edit_text).setText("75001")
        byId<EditText>(a, R.id.address_edit_city_edit_text).setText("Paris")
        val types = byId<RecyclerView>(a, R.id.address_type_recycler_view)
        Jobs.settleUntil { types.childCount > 0 }
        types.getChildAt(0).findViewById<android.view.View>(R.id.item).performClick()
        byId<android.view.View>(a, R.id.settings_about_me_addresses_add_button).performClick()
        // Typed text is upper-cased by the app's fields, so the street is checked in capitals.
        Jobs.settleUntil { Ui.backendUser()["addresses"].toString().contains("12 RUE DE RIVOLI") }
        waitFor(profileFromBackend(), "12 RUE DE RIVOLI")
    }

    /** A picture taken with the camera (the camera screen hands it to AboutMeActivity) is uploaded as the new profile picture. */
    @Test
    fun aTakenPictureBecomesTheProfilePicture() {
        Jobs.signIn()
        val a = aboutMe()
        waitFor({ Ui.root(a) }, "Rossi")
        // The URL before the upload is kept so a change can be detected.
        val before = Ui.backendUser()["profilePhotoPresignedUrl"]
        // A blank 64x64 bitmap is passed straight to the capture callback in place of the camera
        // screen.
        a.onImageCaptured(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        Jobs.settle(300)
        byId<android.view.View>(a, R.id.add_button).performClick()
        Jobs.settleUntil {
            val after = Ui.backendUser()["profilePhotoPresignedUrl"].toString()
            // Success needs both a new URL and one under the upload path, so an unchanged or
            // unrelated URL does not pass.
            after != before && after.contains("/media/uploads/")
        }
    }
}
