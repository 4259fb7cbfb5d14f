package it.galvenex.sl.ui.activities.start.login

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.galvenex.R
import it.galvenex.databinding.FragmentLoginSignInBinding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.start.login.LoginFragmentHome
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs.settleUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in with e-mail and password on the real screen: LoginActivity asked to sign in shows
 * LoginFragmentHome, whose button goes through LoginViewModel and AuthManager to the Okta Authn
 * API and token exchange of the backend stand-in, then loads the profile.
 */
@RunWith(BackendTestRunner::class)
class LoginSignInTest {

    private val app = RuntimeEnvironment.getApplication().apply {
        // a device has one; the sign-in reports it to the backend
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }
    private val activity = Robolectric.buildActivity(
        LoginActivity::class.java, Intent(app, LoginActivity::class.java).setAction("action_user_sign_in")
    ).setup().get()

    @Test
    fun theRightPasswordStoresTheSessionAndLeadsHome() {
        signIn("anna.rossi@example.com", "Passw0rd!")

        // her profile's language differs from the device's: a notice comes first, home once it is closed
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        settleUntil { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertTrue(AuthManager.getInstance().hasSessionToken())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheWrongCredentialsBannerAndNoSession() {
        signIn("anna.rossi@example.com", "not-her-password")

        val message = activity.getString(R.string.login_error_wrongCredentials)
        settleUntil { texts(activity.window.decorView).contains(message) }
        assertFalse(AuthManager.getInstance().hasSessionToken())
        assertFalse(activity.isFinishing)
    }

    private fun signIn(email: String, password: String) {
        // the Okta settings come with the app config that BaseActivity starts loading
        settleUntil { LandingResourceManager.getInstanceLazy().getConfig() != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginFragmentHome
        val screen = FragmentLoginSignInBinding.bind(fragment.requireView())
        screen.emailEditText.setText(email)
        screen.passwordEditText.setText(password)
        assertTrue(screen.signInButton.isEnabled)
        screen.signInButton.performClick()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
}
