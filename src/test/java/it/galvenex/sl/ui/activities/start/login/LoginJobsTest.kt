/*
 * Runs LoginActivity, and HomeActivity for the guest wall, in Robolectric against the test
 * backend. Each step binds the view of the fragment now in R.id.container to its layout's binding,
 * clicks, and uses waitFor until the next fragment type is there; waitFor hands back the non-null
 * value it found, so callers get the fragment or view directly. The reset test reads the mailed
 * token from the backend's /outbox and builds a second activity from the link intent. The consent
 * test opens the consent SDK's preference center and reads the outcome from PrefHelper after
 * idling the main looper.
 */
package it.galvenex.sl.ui.activities.start.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentLoginChangePasswordBinding
import it.galvenex.databinding.FragmentLoginSignInBinding
import it.galvenex.databinding.LoginResetPasswordBinding
import it.galvenex.databinding.LoginWelcomeFragmentBinding
import it.galvenex.databinding.PurposeOfTheAppBinding
import it.galvenex.databinding.RegistrationLoginInvitationBinding
import it.galvenex.sl.helpers.onetrust.ConsentManager
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.ui.fragments.start.login.LoginFragmentHome
import it.galvenex.sl.ui.fragments.start.login.LoginOnboardingFragment
import it.galvenex.sl.ui.fragments.start.login.LoginStepFragment
import it.galvenex.sl.ui.fragments.start.login.ResetPasswordFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterCountryFragment
import it.galvenex.sl.ui.fragments.start.tutorial.TutorialFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.net.URL

/**
 * The login screen's own jobs besides signing in: the first-launch tutorial and the welcome that
 * follows it, the forgotten password (request, mailed link, new password), and the guest wall that
 * leads to the login screen; the tracking consent the login screen starts.
 */
@RunWith(BackendTestRunner::class)
class LoginJobsTest {

    /**
     * The application under test, used as the context of every intent built here.
     */
    private val app = Jobs.app()

    @Test
    fun onFirstLaunchTheTutorialLeadsToTheWelcomeWhoseButtonsOpenSignUpAndSignIn() {
        // An intent with no action: the path that starts with the tutorial.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()

        val tutorial = waitFor { screen<TutorialFragment>(login) }
        PurposeOfTheAppBinding.bind(tutorial.requireView()).purposeContinueButton.performClick()
        val welcome = LoginWelcomeFragmentBinding.bind(waitFor { screen<LoginOnboardingFragment>(login) }.requireView())
        welcome.signUpButton.performClick()
        waitFor { screen<RegisterCountryFragment>(login) }

        // back to the welcome, whose other button signs in
        login.onBackPressedDispatcher.onBackPressed()
        // Waits on the fragment's view, which can be null right after going back, so bind never
        // receives null.
        val again = LoginWelcomeFragmentBinding.bind(waitFor { screen<LoginOnboardingFragment>(login)?.view })
        again.signInButton.performClick()
        waitFor { screen<LoginFragmentHome>(login) }
    }

    @Test
    fun aForgottenPasswordIsResetThroughTheMailedLinkAndTheNewOneSignsIn() {
        // The outbox lookup below matches this address, so the reset mail has to be sent to it.
        val email = "marco.bianchi@example.com"
        val newPassword = "N3w#Passw0rd"
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).setAction("action_user_sign_in")).setup().get()
        FragmentLoginSignInBinding.bind(waitFor { screen<LoginFragmentHome>(login) }.requireView()).forgotPasswordButton.performClick()

        val ask = LoginResetPasswordBinding.bind(waitFor { screen<LoginStepFragment>(login) }.requireView())
        ask.emailEditText.setText(email)
        ask.resetPasswordButton.performClick()
        // Being back on the sign-in form shows the request ended; only then is the outbox read for
        // the token.
        waitFor { screen<LoginFragmentHome>(login) }
        // outbox returns the last message to the address, so an earlier mail to it is never the
        // one used.
        val token = outbox(email)["token"] as String

        // the mail's link opens the login screen on the new-password step
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/resetpassword?token=$token"),
            app, LoginActivity::class.java)
        // A second LoginActivity built from the ACTION_VIEW intent, the token carried as the
        // link's query parameter.
        val reset = Robolectric.buildActivity(LoginActivity::class.java, link).setup().get()
        val change = FragmentLoginChangePasswordBinding.bind(waitFor { screen<ResetPasswordFragment>(reset) }.requireView())
        change.loginChangePasswordNewEditText.setText(newPassword)
        change.loginChangePasswordConfirmEditText.setText(newPassword)
        change.loginChangePasswordButton.performClick()

        // done: back on the sign-in form, where the new password opens a session
        val signIn = FragmentLoginSignInBinding.bind(waitFor { screen<LoginFragmentHome>(reset)?.view })
        // Sign-in waits for the app config to be loaded first, as LoginSignInTest does.
        Jobs.settleUntil { LandingResourceManager.getInstanceLazy().getConfig() != null }
        signIn.emailEditText.setText(email)
        signIn.passwordEditText.setText(newPassword)
        signIn.signInButton.performClick()
        // Success is a stored session token.
        Jobs.settleUntil { AuthManager.getInstance().hasSessionToken() }
    }

    @Test
    fun theGuestWallLeadsToTheSignUpScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // openInvitation shows the guest wall directly, without navigating to it.
        home.openInvitation()
        val wall = waitFor { home.supportFragmentManager.fragments.filterIsInstance<InvitationFragment>().firstOrNull()?.view }
        val screen = RegistrationLoginInvitationBinding.bind(wall)
        assertTrue(screen.recyclerView.adapter!!.itemCount > 0)

        screen.signinButton.performClick()
        // The started intent records the target and the sign-up action; after a 100 ms settle the
        // wall must be gone.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("action_user_sign_up", next.action)
        Jobs.settle(100)
        assertTrue(home.supportFragmentManager.fragments.none { it is InvitationFragment })

        // the login screen it starts opens on the first step of the sign-up
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        waitFor { screen<RegisterCountryFragment>(login) }
    }

    @Test
    fun theConsentChoiceTheLoginScreenStartedDecidesOnAnalytics() {
        // Starting the login screen is what starts the consent handling that choose works on.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()

        // the preference center on that consent (as the settings open it); the choice is read back
        // a few seconds later
        choose(login, DialogInterface.BUTTON_POSITIVE)
        // Accept turns analytics on and reject turns it off again, so one test shows the
        // preference flipping both ways.
        assertTrue(PrefHelper.instance.googleAnalytics)
        choose(login, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(PrefHelper.instance.googleAnalytics)
    }

    private fun choose(login: LoginActivity, button: Int) {
        // sdk!! fails the test when no consent SDK was set up; the latest dialog is taken as the
        // center's, and six seconds of looper time pass so the delayed choice is applied.
        ConsentManager.instance.sdk!!.showPreferenceCenterUI(login)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    /**
     * The fragment in the container, or null when there is none or it is of another type.
     */
    private inline fun <reified T : Fragment> screen(activity: LoginActivity): T? =
        activity.supportFragmentManager.findFragmentById(R.id.container) as? T

    /**
     * Keeps the last value polled; once settleUntil returns with the condition met, found holds
     * that non-null object.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        var found: T? = null
        Jobs.settleUntil { value().also { found = it } != null }
        return found!!
    }

    /**
     * Parses /outbox as a JSON list of maps and returns the last one whose "to" equals the
     * address; last throws when none matches.
     */
    private fun outbox(to: String): Map<*, *> =
        Gson().fromJson(URL(BackendTestRunner.baseUrl() + "/outbox").readText(), List::class.java)
            .map { it as Map<*, *> }.last { it["to"] == to }
}
