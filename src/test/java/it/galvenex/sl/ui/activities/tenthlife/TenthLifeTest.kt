/*
 * Drives the digital ID screens end to end under Robolectric, against a backend reached through
 * BackendTestRunner. Tests sign in through Jobs when they need an account, then build
 * TenthLifeActivity or a screen that starts it, and mostly wait on what the screen shows rather
 * than on fixed delays. NFC reads arrive as a tag-discovered intent handed to the activity. Its
 * Tag is answered by NfcVTagShadow with a chosen token, so the token of the latest tagIntent call
 * is what the app reads. The helpers work together: shown finds the newest fragment of a type,
 * certificates counts the wallet's cards through it, until wraps Jobs.settleUntil with a
 * diagnostic, and frames drives drawing so view animations advance.
 */
package it.galvenex.sl.ui.activities.tenthlife

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.nfc.NfcAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.ui.fragments.tenthlife.CertificateDetailFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeCertificateFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeErrorDialog
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeOptionsFragment
import it.galvenex.sl.ui.fragments.tenthlife.TenthLifeTutorialFragment
import it.galvenex.sl.ui.fragments.tenthlife.share.ShareFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.AddAttachmentSheet
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.DatePickerFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationDialogFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationClosetFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationMainFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.ManualVerificationResultFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentDetailFragment
import it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent.MessageSentFragment
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Device
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The digital ID (tenth life) screens as the app opens them, against the backend stand-in's seed:
 * anna owns the certificate C1 of tag NFC-UID-0001; the tag NFC-TOKEN-0002 has no certificate yet.
 */
@RunWith(BackendTestRunner::class)
@Config(shadows = [NfcVTagShadow::class])
class TenthLifeTest {

    @Test
    fun theServicesMenuOpensTheWalletWithTheUsersCertificate() {
        // The store screen is built only after signing in, so the wallet it leads to can load the
        // account's certificates.
        Jobs.signIn()
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        // waitFor yields the view showing the menu label; click climbs from it to the nearest
        // ancestor with a click listener, since the label itself may not hold one.
        click(Screens.waitFor({ store.window.decorView }, "Digital tenth life"))

        // Robolectric records started activities instead of launching them, so the test reads the
        // intent and builds the wallet from it; if nothing was started the test fails here.
        val next = shadowOf(store).nextStartedActivity
        assertEquals(TenthLifeActivity::class.java.name, next.component?.className)
        val wallet = Robolectric.buildActivity(TenthLifeActivity::class.java, next).setup().get()
        // Both the card count and the certificate's visible label are required, so a list that is
        // filled but not yet bound does not pass.
        Jobs.settleUntil { certificates(wallet) > 0 && texts(wallet.window.decorView).contains("C1") }
    }

    @Test
    fun aScannedTagAddsItsCertificateToTheWallet() {
        Jobs.signIn()
        // openWallet returns only once at least one card is listed, so before is the full starting
        // count rather than zero.
        val controller = openWallet()
        val activity = controller.get()
        val before = certificates(activity)
        // Scanning is switched on first; the next test shows that a tag delivered without this
        // press changes nothing.
        activity.findViewById<View>(R.id.scanButton).performClick()

        // newIntent hands the running activity a tag-discovered intent; a token with no
        // certificate yet should add exactly one card.
        controller.newIntent(tagIntent("NFC-TOKEN-0002"))
        Jobs.settleUntil { certificates(activity) == before + 1 }
        // The dialog check keeps a read that both adds a card and reports an error from passing.
        assertTrue(shown<TenthLifeErrorDialog>(activity) == null)
    }

    @Test
    fun aTagReadWhileScanningIsOffIsIgnored() {
        Jobs.signIn()
        val controller = openWallet()
        val before = certificates(controller.get())

        controller.newIntent(tagIntent("NFC-TOKEN-0002"))
        // An ignored read makes no condition become true, so there is nothing to wait on; the test
        // settles for a fixed 1500 and then checks that nothing changed.
        Jobs.settle(1500)

        assertEquals(before, certificates(controller.get()))
        assertTrue(shown<TenthLifeErrorDialog>(controller.get()) == null)
    }

    @Test
    fun anUnknownTagShowsTheErrorDialogWhoseFaqShowsTheQuestions() {
        Jobs.signIn()
        val controller = openWallet()
        val activity = controller.get()
        activity.findViewById<View>(R.id.scanButton).performClick()

        // An unknown token leads to TenthLifeErrorDialog; if it never appears, until reports the
        // fragments and texts that were shown.
        controller.newIntent(tagIntent("NOT-A-TOKEN"))
        until(activity) { shown<TenthLifeErrorDialog>(activity) != null }
        // The FAQ button lives in the dialog's own view, so it is looked up through requireView
        // rather than through the activity.
        shown<TenthLifeErrorDialog>(activity)!!.requireView().findViewById<View>(R.id.faqButton).performClick()

        // The check passes once the newest TenthLifeFragment's texts include the first FAQ
        // question.
        until(activity) { shown<TenthLifeFragment>(activity)?.view?.let { texts(it).contains("What is the digital certificate?") } == true }
    }

    @Test
    fun theErrorDialogsHowToOpensTheTutorialWhoseScanButtonScansAgain() {
        Jobs.signIn()
        val controller = openWallet()
        val activity = controller.get()
        activity.findViewById<View>(R.id.scanButton).performClick()
        controller.newIntent(tagIntent("NOT-A-TOKEN"))
        until(activity) { shown<TenthLifeErrorDialog>(activity) != null }
        // The scanning indicator is hidden once the error dialog is up; this baseline is what the
        // final assertion sees change.
        val status = activity.findViewById<View>(R.id.scanning_status_view)
        assertEquals(View.GONE, status.visibility)

        shown<TenthLifeErrorDialog>(activity)!!.requireView().findViewById<View>(R.id.howToButton).performClick()
        until(activity) { shown<TenthLifeTutorialFragment>(activity)?.view != null }
        // Both screens use R.id.scanButton, so the tutorial's button is found inside the
        // tutorial's view, not through the activity.
        shown<TenthLifeTutorialFragment>(activity)!!.requireView().findViewById<View>(R.id.scanButton).performClick()
        // This is checked right after the click without settling, so the tutorial's scan button
        // must show the indicator synchronously.
        assertEquals(View.VISIBLE, status.visibility)
    }

    @Test
    fun aSharedCertificateLinkOpensTheReadOnlyCertificateAndAsksAGuestToSignIn() {
        // There is no sign-in: the link is opened as a guest, which is why the detail screen later
        // offers the login button.
        val intent = Intent(Jobs.app(), HomeActivity::class.java).setAction("open_read_only_certificate")
            .putExtra("certificate_id", "NFC-UID-0001")
        // HomeActivity receives the link's action and certificate id; the test only checks that it
        // starts TenthLifeActivity, and then reuses that intent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(TenthLifeActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(TenthLifeActivity::class.java, next).setup().get()
        Jobs.settleUntil { shown<CertificateDetailFragment>(activity)?.view != null }
        val detail = shown<CertificateDetailFragment>(activity)!!.requireView()
        // The product name shows that the detail was loaded for the id in the link, not merely
        // that the fragment was attached.
        assertTrue(texts(detail).toString(), texts(detail).contains("Leather tote bag"))
        val login = detail.findViewById<View>(R.id.loginButton)
        assertEquals(View.VISIBLE, login.visibility)
        // Pressing login must bring up InvitationFragment in the same activity.
        login.performClick()
        Jobs.settleUntil { shown<InvitationFragment>(activity) != null }
    }

    @Test
    fun aCertificateIsTransferredByEmail() {
        Jobs.signIn()
        val activity = openWallet().get()
        val list = activity.findViewById<RecyclerView>(R.id.tenthLifeCertificateList)
        // Tapping the first card opens it, and frames then plays 1500 of animation, which is 93
        // frames of 16, so the card reaches its opened state before share is pressed.
        list.getChildAt(0).performClick()
        frames(activity, 1500)
        // The card is fetched from the list again after the animation; click climbs from the share
        // view to the first ancestor with a listener.
        click(list.getChildAt(0).findViewById(R.id.share))

        until(activity) { shown<ShareFragment>(activity)?.view != null }
        val share = shown<ShareFragment>(activity)!!.requireView()
        // The address is entered with setText and sent; the result is checked in the backend's
        // outbox, not on screen.
        share.findViewById<EditText>(R.id.tenthLifeShareMailEditText).setText("marco@example.com")
        share.findViewById<View>(R.id.sendMail).performClick()

        // the backend mailed the certificate's link and its picture to the address typed
        until(activity) { outbox().any { it["subject"] == "Certificate shared" } }
        // last takes the most recent mail with that subject when several match.
        val mail = outbox().last { it["subject"] == "Certificate shared" }
        // (the app's text fields type in capitals; addresses don't mind)
        assertTrue(mail.toString(), "marco@example.com".equals(mail["to"] as String, ignoreCase = true))
    }

    @Test
    fun aManualVerificationRequestIsSentAndItsRecapShown() {
        Jobs.signIn()
        // the device has its location on, in Milan, and the user allowed the app to use it
        Device.locationOn(Jobs.app())
        // Location and permission are in place before the wallet opens, ahead of the boutique step
        // that orders stores by distance from the device.
        shadowOf(Jobs.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = openWallet()
        val activity = controller.get()
        activity.findViewById<View>(R.id.scanButton).performClick()
        // An unknown token is the way into manual verification: the error dialog carries the
        // contact button.
        controller.newIntent(tagIntent("NOT-A-TOKEN"))
        until(activity) { shown<TenthLifeErrorDialog>(activity) != null }
        shown<TenthLifeErrorDialog>(activity)!!.requireView().findViewById<View>(R.id.tenthLifeContactProductService).performClick()

        // personal details, filled in from the user's profile
        until(activity) { shown<ManualVerificationDialogFragment>(activity)?.view?.findViewById<TextView>(R.id.tenthLifeNameEditText)?.text?.isNotEmpty() == true }
        // The dialog is read only once its name field is prefilled, so Next is pressed with the
        // details loaded.
        val details = shown<ManualVerificationDialogFragment>(activity)!!.requireView()
        // Next leads to ManualVerificationMainFragment, and its filled category field is taken as
        // the sign that the form has loaded.
        details.findViewById<View>(R.id.tenthLifeNextButton).performClick()

        // the product: one of the closet's eligible purchases, bought at a boutique
        until(activity) { shown<ManualVerificationMainFragment>(activity)?.view?.findViewById<TextView>(R.id.tenthLifeCategoryEditText)?.text?.isNotEmpty() == true }
        val form = shown<ManualVerificationMainFragment>(activity)!!.requireView()
        form.findViewById<View>(R.id.tenthLifeProductEditText).performClick()
        // childCount counts the rows laid out, so this waits until at least one closet item is on
        // screen, not just held in the adapter.
        until(activity) { (shown<ManualVerificationClosetFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        // The row's root may not hold the listener itself; click climbs up to the view that does.
        click(shown<ManualVerificationClosetFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        // The chosen product is written back into the form's field, which marks the end of the
        // closet step.
        until(activity) { form.findViewById<TextView>(R.id.tenthLifeProductEditText).text.isNotEmpty() }

        form.findViewById<View>(R.id.tenthLifePurchaseChannelEditText).performClick()
        until(activity) { shown<ManualVerificationFragment>(activity)?.view?.let { texts(it).contains("Boutique") } == true }
        // find walks the channel list depth first and returns the first TextView whose text equals
        // Boutique; the !! fails the test if there is none.
        click(find(shown<ManualVerificationFragment>(activity)!!.requireView()) { it is TextView && it.text == "Boutique" }!!)
        // the boutiques are listed nearest the device first: the Milan one is picked
        until(activity) { form.findViewById<View>(R.id.tenthLifeBoutiqueNameEditText).isShown }
        // The boutique field is waited for as shown because it appears only after the Boutique
        // channel is picked.
        form.findViewById<View>(R.id.tenthLifeBoutiqueNameEditText).performClick()
        // firstOrNull makes order part of the check: the expected boutique must be the first text
        // in the results, which is the nearest-first ordering.
        until(activity) { shown<ManualVerificationResultFragment>(activity)?.view?.let { texts(it).firstOrNull() == "Milano Montenapoleone" } == true }
        click(find(shown<ManualVerificationResultFragment>(activity)!!.requireView()) { it is TextView && it.text == "Milano Montenapoleone" }!!)
        // The wait on isEnabled ties the final Next to the form having accepted the boutique
        // choice.
        until(activity) { form.findViewById<View>(R.id.tenthLifeNextButton).isEnabled }
        form.findViewById<View>(R.id.tenthLifeNextButton).performClick()

        // sent: the recap comes back from the stored request
        until(activity) { shown<MessageSentFragment>(activity)?.view != null }
        shown<MessageSentFragment>(activity)!!.requireView().findViewById<View>(R.id.see_details_button).performClick()
        // Both the channel and the boutique name must appear, matching the two choices made in the
        // form.
        until(activity) { shown<MessageSentDetailFragment>(activity)?.view?.let { texts(it).containsAll(listOf("Boutique", "Milano Montenapoleone")) } == true }
    }

    @Test
    fun aProductMissingFromTheClosetIsEnteredByHand() {
        Jobs.signIn()
        val activity = openWallet().get()
        // the personal details' Next opens the product form
        activity.onPersonalDetailsSet()
        // The form is reached without a tag read or the error dialog, so this test needs no NFC
        // intent.
        until(activity) { shown<ManualVerificationMainFragment>(activity)?.view != null }
        val form = shown<ManualVerificationMainFragment>(activity)!!.requireView()
        form.findViewById<View>(R.id.tenthLifeProductEditText).performClick()
        until(activity) { shown<ManualVerificationClosetFragment>(activity)?.view != null }
        // the closet doesn't hold the product: the user says so under the list
        click(find(shown<ManualVerificationClosetFragment>(activity)!!.requireView()) { it is TextView && it.text == "I can't find my product" }!!)
        // The closet fragment must be gone from the manager, not just hidden, before the product
        // field is read.
        until(activity) { shown<ManualVerificationClosetFragment>(activity) == null }
        // the product field says it isn't from the closet (the app's text fields show capitals)
        assertEquals(activity.getString(R.string.tenthLife_manual_verification_product_not_closet_label).uppercase(),
            form.findViewById<TextView>(R.id.tenthLifeProductEditText).text.toString())
    }

    @Test
    fun aSectionOpensWhileTheOpenOneIsScrolledOutOfView() {
        Jobs.signIn()
        val activity = openWallet().get()
        val cards = activity.findViewById<RecyclerView>(R.id.tenthLifeCertificateList)
        cards.getChildAt(0).performClick()
        frames(activity, 1500)
        // learnMore turns the opened card to its back, and 700 gives it 43 frames to do so.
        click(cards.getChildAt(0).findViewById(R.id.learnMore))
        frames(activity, 700)
        // the card's back: the history (its last section) opened, then the list scrolled back up
        val sections = cards.getChildAt(0).findViewById<RecyclerView>(R.id.certificateDetailRV)
        // Position 3 is the last section; it is scrolled into view so that its holder exists
        // before the click.
        sections.scrollToPosition(3)
        frames(activity, 100)
        // findViewHolderForLayoutPosition returns null for positions not laid out, so each scroll
        // is followed by frames before a holder is looked up.
        sections.findViewHolderForLayoutPosition(3)!!.itemView.performClick()
        // Scrolling back puts the open section out of view, which is the case under test: another
        // section must still open while the open one has no visible holder.
        sections.scrollToPosition(0)
        frames(activity, 100)

        sections.findViewHolderForLayoutPosition(1)!!.itemView.performClick()
        frames(activity, 100)
        // isShown needs the layout and all its ancestors to be visible, so this proves section 1
        // really expanded on screen.
        assertTrue(sections.findViewHolderForLayoutPosition(1)!!.itemView.findViewById<View>(R.id.expandedSectionLayout).isShown)
    }

    @Test
    fun aTutorialWithoutTheScanButtonKeepsItHiddenWhenTheAppIsRestored() {
        // The empty wallet opens on the tutorial already; the test adds a second one built with
        // newInstance(true), which the wait expects to hide its scan button.
        val controller = openEmptyWallet()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(R.id.container, TenthLifeTutorialFragment.newInstance(true)).commit()
        // shown takes the newest tutorial, the one just added, not the one the wallet opened with.
        until(activity) { shown<TenthLifeTutorialFragment>(activity)?.requireView()?.findViewById<View>(R.id.scanButton)?.visibility == View.GONE }

        val saved = Bundle()
        // saveInstanceState fills saved as the system does before dropping the process; the new
        // activity gets a fresh intent, so only the Bundle carries the tutorial back.
        controller.saveInstanceState(saved)
        val restored = Robolectric.buildActivity(TenthLifeActivity::class.java, Intent(Jobs.app(), TenthLifeActivity::class.java)).setup(saved).get()
        until(restored) { shown<TenthLifeTutorialFragment>(restored)?.view != null }
        // The restored tutorial must come back with its scan button still gone.
        assertEquals(View.GONE, shown<TenthLifeTutorialFragment>(restored)!!.requireView().findViewById<View>(R.id.scanButton).visibility)
    }

    @Test
    fun aSharedCertificateStillShowsWhenTheAppIsRestored() {
        Jobs.signIn()
        // The read-only certificate is opened directly on TenthLifeActivity, with the action and
        // extra that the link test sent to HomeActivity.
        val controller = Robolectric.buildActivity(TenthLifeActivity::class.java, Intent(Jobs.app(), TenthLifeActivity::class.java)
            .setAction("open_read_only_certificate").putExtra("certificate_id", "NFC-UID-0001")).setup()
        until(controller.get()) { shown<CertificateDetailFragment>(controller.get())?.view != null }

        // restore reuses controller.intent, so the rebuilt activity sees the link's action again
        // as well as the saved state.
        val restored = restore(controller)
        until(restored) { shown<CertificateDetailFragment>(restored)?.view != null }
        assertTrue(texts(shown<CertificateDetailFragment>(restored)!!.requireView()).contains("Leather tote bag"))
    }

    @Test
    fun aReadOnlyCertificateStillShowsWhenTheAppIsRestored() {
        Jobs.signIn()
        val controller = openWallet()
        // The cast fails the test if the view model holds any other wallet state, and first()
        // needs at least one certificate.
        val certificate = (controller.get().viewModel.walletData.value as TenthLifeViewModel.WalletState.NavigateToWallet).certificates.first()
        controller.get().supportFragmentManager.beginTransaction().add(R.id.container, TenthLifeCertificateFragment.newInstance(certificate)).commit()
        until(controller.get()) { shown<TenthLifeCertificateFragment>(controller.get())?.view != null }

        val restored = restore(controller)
        until(restored) { shown<TenthLifeCertificateFragment>(restored)?.view != null }
        // The check compares against the certificate's own front name, so it holds whatever the
        // product is called.
        assertTrue(texts(shown<TenthLifeCertificateFragment>(restored)!!.requireView()).contains(certificate.frontData.name!!))
    }

    @Test
    fun thePurchaseDatePickedAfterTheAppIsRestoredFillsTheForm() {
        val controller = openEmptyWallet()
        // onPersonalDetailsSet opens the form directly, with no dialog step, on the empty wallet.
        controller.get().onPersonalDetailsSet()
        until(controller.get()) { shown<ManualVerificationMainFragment>(controller.get())?.view != null }
        // the closet answers that the product isn't there: the form asks for it by hand, with its purchase date
        controller.get().supportFragmentManager.setFragmentResult("142", Bundle())
        // The date field is pressed after the result is delivered, so the picker opens from the
        // hand-entry form.
        shown<ManualVerificationMainFragment>(controller.get())!!.requireView().findViewById<View>(R.id.tenthLifeDateOfPurchaseEditText).performClick()
        until(controller.get()) { shown<DatePickerFragment>(controller.get())?.view != null }

        val restored = restore(controller)
        // The lambda looks the calendar up on every call, because the restored picker's view is
        // built after the activity and is read while settling.
        val calendar = { shown<DatePickerFragment>(restored)?.view?.findViewById<ViewGroup>(R.id.calendar_view) }
        // The first enabled TextView whose text parses as an integer is taken as a selectable day,
        // so disabled days and text headers are skipped.
        until(restored) { calendar()?.let { find(it) { v -> v is TextView && v.isEnabled && v.text.toString().toIntOrNull() != null } } != null }
        click(find(calendar()!!) { v -> v is TextView && v.isEnabled && v.text.toString().toIntOrNull() != null }!!)
        shown<DatePickerFragment>(restored)!!.requireView().findViewById<View>(R.id.save_button).performClick()
        // The date field is looked up after saving, and the wait needs the picked day to be
        // written into the restored form.
        val date = shown<ManualVerificationMainFragment>(restored)!!.requireView().findViewById<TextView>(R.id.tenthLifeDateOfPurchaseEditText)
        until(restored) { date.text.isNotEmpty() }
    }

    @Test
    fun theAttachmentSheetClosesOnARotationInsteadOfCrashing() {
        val controller = openEmptyWallet()
        val activity = controller.get()
        activity.onPersonalDetailsSet()
        until(activity) { shown<ManualVerificationMainFragment>(activity)?.view != null }
        // The upload button opens AddAttachmentSheet over the form before the activity is
        // recreated.
        shown<ManualVerificationMainFragment>(activity)!!.requireView().findViewById<View>(R.id.tenthLifeUploadFileButton).performClick()
        until(activity) { shown<AddAttachmentSheet>(activity)?.view != null }

        // recreate replaces the activity, and controller.get() then returns the new one, which
        // must end up without the sheet.
        controller.recreate()
        until(controller.get()) { shown<AddAttachmentSheet>(controller.get()) == null }
    }

    @Test
    fun anOpenCardStopsItsHighlightOnceTheWalletCloses() {
        Jobs.signIn()
        val controller = openWallet()
        val activity = controller.get()
        val cards = activity.findViewById<RecyclerView>(R.id.tenthLifeCertificateList)
        cards.getChildAt(0).performClick()
        frames(activity, 1500)
        // The product name view is kept from the activity about to be destroyed, so its text can
        // be checked after the screen is gone.
        val name = cards.getChildAt(0).findViewById<TextView>(R.id.productName)

        // After full teardown, nothing the opened card leaves pending may still write to its
        // views.
        controller.pause().stop().destroy()
        name.text = "closed"
        // 200 of looper time lets any pending highlight callbacks run; if one rewrote the text, it
        // would no longer read closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("closed", name.text.toString())
    }

    @Test
    fun theWalletOutlivesARotation() {
        Jobs.signIn()
        val controller = openWallet()

        // After recreate, controller.get() is the rebuilt activity, so the wait reads the new
        // wallet's cards and text.
        controller.recreate()
        Jobs.settleUntil { certificates(controller.get()) > 0 && texts(controller.get().window.decorView).contains("C1") }
    }

    // ---- helpers

    /** marco's wallet is empty: the wallet screen is the tutorial. */
    private fun openEmptyWallet(): ActivityController<TenthLifeActivity> {
        // Signs in as the account with no certificates, using explicit credentials instead of the
        // defaults the other tests use.
        Jobs.signIn(email = "marco.bianchi@example.com", password = "Secret#123")
        val controller = Robolectric.buildActivity(TenthLifeActivity::class.java, Intent(Jobs.app(), TenthLifeActivity::class.java)).setup()
        // The tutorial's view is the ready signal here, since certificates would stay at zero.
        until(controller.get()) { shown<TenthLifeTutorialFragment>(controller.get())?.view != null }
        return controller
    }

    /**
     * The caller must have signed in already; the helper returns once the options list holds at
     * least one card.
     */
    private fun openWallet(): ActivityController<TenthLifeActivity> {
        val controller = Robolectric.buildActivity(TenthLifeActivity::class.java, Intent(Jobs.app(), TenthLifeActivity::class.java)).setup()
        Jobs.settleUntil { certificates(controller.get()) > 0 }
        return controller
    }

    /** The app rebuilt from the screen's saved state, as after its process was let go in the background. */
    private fun restore(controller: ActivityController<TenthLifeActivity>): TenthLifeActivity {
        val saved = Bundle()
        controller.saveInstanceState(saved)
        // The new activity is built from the old controller's intent plus the Bundle; the old
        // activity is left as it is.
        return Robolectric.buildActivity(TenthLifeActivity::class.java, controller.intent).setup(saved).get()
    }

    /** The screen drawing its frames for [millis], as a device does (view animations run while drawn). */
    private fun frames(activity: FragmentActivity, millis: Long) {
        val root = activity.window.decorView
        // maxOf keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height before the window is measured.
        val canvas = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        // the frame's time, which a device's ViewRootImpl sets before it draws
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        // Both field handles are fetched once, and the drawing time is written on every frame.
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // There is one frame per 16 of the span, rounded down: 1500 gives 93 frames, 100 gives 6,
        // and a span under 16 gives none.
        repeat((millis / 16).toInt()) {
            // Looper time moves first and the drawing time is then set to the new uptime, so each
            // draw sees the clock advance by one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            // Drawing the decor view on the off-screen canvas is what advances view animations,
            // which step only during draw.
            root.draw(canvas)
        }
    }

    /** Jobs.settleUntil, telling on a time-out what the screen showed. */
    private fun until(activity: FragmentActivity, done: () -> Boolean) {
        try {
            // An AssertionError from Jobs.settleUntil is rethrown with the top-level fragment
            // names and every text on screen, with the original kept as its cause.
            Jobs.settleUntil(done)
        } catch (e: AssertionError) {
            throw AssertionError("timed out on " + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } +
                " showing " + texts(activity.window.decorView), e)
        }
    }

    /**
     * Calling this also sets NfcVTagShadow's memory, so the token of the latest call is what the
     * next read returns.
     */
    private fun tagIntent(token: String) =
        Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, NfcVTagShadow.tag(token))

    /**
     * Returns zero when the options screen, its view, list or adapter is missing, so callers can
     * poll it before the wallet shows.
     */
    private fun certificates(activity: TenthLifeActivity): Int =
        shown<TenthLifeOptionsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.tenthLifeCertificateList)?.adapter?.itemCount ?: 0

    /**
     * Only the activity's own fragment manager is searched, not child managers, and lastOrNull
     * picks the most recently added fragment of type T.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * Gson turns each JSON object into a map, so mail fields are read by key; the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun outbox(): List<Map<String, Any?>> =
        Gson().fromJson(URL(BackendTestRunner.baseUrl() + "/outbox").readText(), List::class.java) as List<Map<String, Any?>>

    /**
     * Walks up from the view itself to the first view with click listeners; if it reaches the root
     * without finding one, the !! throws.
     */
    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Searches depth first in child order, testing the view itself before its children, and
     * returns null when nothing in the tree matches.
     */
    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
}
