/*
 * Opens SettingsActivity for a signed-in user and works each entry through its visible label,
 * checking the outcome on the backend, in started intents or in the view tree. settings() signs in
 * before the activity is built, so the screen starts with a session stored. The language and
 * password tests restore the changed values in finally blocks, so later tests meet the seeded user
 * again. The Ui helpers click and wait by text under Ui.root(a), passed as a lambda rather than a
 * view.
 */
package it.galvenex.sl.ui.activities.settings

import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import it.galvenex.R
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.account.Ui
import it.galvenex.sl.ui.activities.account.Ui.byId
import it.galvenex.sl.ui.activities.account.Ui.click
import it.galvenex.sl.ui.activities.account.Ui.confirm
import it.galvenex.sl.ui.activities.account.Ui.waitFor
import it.galvenex.sl.ui.activities.start.splash.SplashActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The settings of the seed's signed-in user, opened as the account menu opens them
 * (SettingsActivity), each entry clicked as a user does.
 */
@RunWith(BackendTestRunner::class)
class SettingsTest {

    private fun settings(): SettingsActivity {
        // The sign-in comes before buildActivity, so the activity is created with a session in
        // place.
        Jobs.signIn()
        return Robolectric.buildActivity(SettingsActivity::class.java, Intent(Jobs.app(), SettingsActivity::class.java)).setup().get()
    }

    @Test
    fun theSettingsMenuOffersTheSignedInEntries() {
        val a = settings()
        // Waits for each label in turn; the test fails at the first label that never appears.
        listOf("Sizes guide", "Notifications", "Language", "Password", "Legal", "About", "Log out").forEach { waitFor({ Ui.root(a) }, it) }
    }

    @Test
    fun turningSmsNotificationsOnIsSaved() {
        val a = settings()
        click({ Ui.root(a) }, "Notifications")
        waitFor({ Ui.root(a) }, "Sms")
        val rows = byId<RecyclerView>(a, R.id.settings_notifications_recycler_view)
        // Three rows are expected and index 2 is the one toggled, so reordering the rows changes
        // which switch is clicked.
        Jobs.settleUntil { rows.childCount == 3 }
        rows.getChildAt(2).findViewById<CompoundButton>(R.id.swtich).performClick()
        // Reads the user back from the backend, so it passes only once the toggle's save has
        // arrived there.
        Jobs.settleUntil { Ui.backendUser()["notificationsSMSActive"] == true }
    }

    @Test
    fun aNewLanguageIsSavedAppliedAndTheAppRestarts() {
        val a = settings()
        click({ Ui.root(a) }, "Language")
        val list = byId<RecyclerView>(a, R.id.settings_language_recycler_view)
        Jobs.settleUntil { list.childCount == 2 }
        // Clicks the second of the two rows, waits 800 ms, then picks "Italiano" and accepts the
        // confirmation.
        list.getChildAt(1).performClick()
        Jobs.settle(800)
        click({ Ui.root(a) }, "Italiano")
        confirm()

        try {
            // Both must hold: the backend stores "it" and a new activity was started; the restart
            // is expected at SplashActivity with the old activity finishing.
            Jobs.settleUntil { Ui.backendUser()["appLanguage"] == "it" && shadowOf(a).peekNextStartedActivity() != null }
            assertEquals("it", Locale.getDefault().language)
            val restart = shadowOf(a).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, restart.component?.className)
            assertTrue(a.isFinishing)
        } finally {
            // Puts English back in the library and on the backend even after a failed assertion,
            // since the JVM's default locale and the backend's user outlive this test.
            Sydalio.setLanguage("en")
            Ui.graphql("mutation { saveAppLanguage(language: \"en\") }")
        }
    }

    @Test
    fun theLegalPagesOpenFromTheList() {
        val a = settings()
        click({ Ui.root(a) }, "Legal")
        click({ Ui.root(a) }, "Page privacy policy")
        val web = Screens.allViews(Ui.root(a)).filterIsInstance<WebView>().first()
        // lastLoadedUrl stays null until the WebView is asked to load, hence the wait before
        // reading it.
        Jobs.settleUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("privacy-policy"))

        // Back returns to the legal list before the second page is opened.
        a.onBackPressedDispatcher.onBackPressed()
        Jobs.settle(300)
        click({ Ui.root(a) }, "Page terms and conditions")
        // no country is sent for a signed-in user: the backend's general terms
        waitFor({ Ui.root(a) }, "The terms of use of the app.")
    }

    @Test
    fun changingThePasswordLetsTheNewOneSignIn() {
        val a = settings()
        click({ Ui.root(a) }, "Password")
        byId<EditText>(a, R.id.settings_change_password_current_edit_text).setText(Jobs.PASSWORD)
        byId<EditText>(a, R.id.settings_change_password_new_edit_text).setText("N3w#Secret9")
        byId<EditText>(a, R.id.settings_change_password_confirm_edit_text).setText("N3w#Secret9")
        byId<android.view.View>(a, R.id.settingsChangePasswordButton).performClick()
        // A fixed 1500 ms wait for the change; the check then asks the backend directly whether
        // the new password is accepted.
        Jobs.settle(1500)
        try {
            assertEquals(true, Ui.graphql("mutation { checkPassword(username: \"${Jobs.EMAIL}\", password: \"N3w#Secret9\") }")["checkPassword"])
        } finally {
            // Sets the password back to Jobs.PASSWORD through the backend, so other tests that
            // sign in with it keep working.
            Ui.graphql("mutation { changePassword(oldPassword: \"N3w#Secret9\", newPassword: \"${Jobs.PASSWORD}\", confirmedNewPassword: \"${Jobs.PASSWORD}\") { id } }")
        }
    }

    @Test
    fun theChangePasswordButtonIsEnabledOnceAllThreeFieldsAreFilledInAnyOrder() {
        val a = settings()
        click({ Ui.root(a) }, "Password")
        // Fields are filled confirm, current, new, out of screen order, to show the button's state
        // does not depend on typing order.
        byId<EditText>(a, R.id.settings_change_password_confirm_edit_text).setText("N3w#Secret9")
        byId<EditText>(a, R.id.settings_change_password_current_edit_text).setText(Jobs.PASSWORD)
        byId<EditText>(a, R.id.settings_change_password_new_edit_text).setText("N3w#Secret9")
        assertTrue(byId<android.view.View>(a, R.id.settingsChangePasswordButton).isEnabled)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAppsSystemSettings() {
        val a = settings()
        click({ Ui.root(a) }, "About")
        waitFor({ Ui.root(a) }, "Version 7.1.2")
        byId<android.view.View>(a, R.id.settings_about_license_button).performClick()
        // The intent is read from the application's shadow; it must open this package's own system
        // details page, action plus a "package:" data URI.
        val opened = shadowOf(Jobs.app()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:it.galvenex", opened.dataString)
    }

    @Test
    fun aFeatureTutorialOutlivesARotation() {
        Jobs.signIn()
        // The controller is kept because recreate() replaces the activity, so every lookup goes
        // through controller.get().
        val controller = Robolectric.buildActivity(AccountActivity::class.java, Intent(Jobs.app(), AccountActivity::class.java)).setup()
        click({ Ui.root(controller.get()) }, "Tutorials")
        click({ Ui.root(controller.get()) }, "New in")
        // Matches by prefix, so only the tutorial text's start is fixed.
        val shown = { Screens.texts(Ui.root(controller.get())).any { it.startsWith("New in. Choose a preferred store") } }
        Jobs.settleUntil(shown)

        // After recreation the same tutorial text must show on the new activity.
        controller.recreate()
        Jobs.settleUntil(shown)
    }

    @Test
    fun logoutEndsTheSessionAndRestartsAtTheSplash() {
        val a = settings()
        click({ Ui.root(a) }, "Log out")
        confirm()
        // Waits until the session token is gone, then expects SplashActivity started with the
        // "request_logout" action.
        Jobs.settleUntil { !AuthManager.getInstance().hasSessionToken() }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertEquals("request_logout", next.action)
    }
}
