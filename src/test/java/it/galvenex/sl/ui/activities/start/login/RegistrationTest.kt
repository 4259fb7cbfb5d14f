package it.galvenex.sl.ui.activities.start.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentRegisterNewPathAccountNewBinding
import it.galvenex.databinding.FragmentRegisterSalutationSelectionBinding
import it.galvenex.databinding.RegisterCountrySelectionBinding
import it.galvenex.databinding.RegisterSignUpStep1Binding
import it.galvenex.databinding.RegisterSignUpStep2FragmentBinding
import it.galvenex.databinding.RegisterSignUpStep2PhoneBinding
import it.galvenex.databinding.RegisterSignUpStep3Binding
import it.galvenex.databinding.RegisterSignUpStep4Binding
import it.galvenex.databinding.RegisterSignUpStep5Binding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.common.SalutationSheetFragment
import it.galvenex.sl.ui.fragments.start.register.PrivacyPoliciesFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterCountryFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterEmailFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterPhoneFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterPasswordFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterSignUpStep1Fragment
import it.galvenex.sl.ui.fragments.start.register.selection.CountrySelectionFragment
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * Signing up as the app leads a new client: the guest wall's sign-up intent opens LoginActivity on
 * the country step; the e-mail step has the backend stand-in mail a code; the mail's link brings the
 * app back on the personal-data step; then password, privacy consents, and the account is created
 * in the stand-in's store and signed in. Also the phone step with its texted code, and what happens
 * to a refused password or a wrong or stale confirmation link.
 */
@RunWith(BackendTestRunner::class)
class RegistrationTest {

    private val app = Jobs.app()

    @Test
    fun aNewClientSignsUpByEmailAndIsSignedInWithTheNewAccount() {
        val email = "giulia.verdi@example.com"
        val password = "Nuov4#Chiave"
        val code = mailCode(emailStep(signUp()), email)

        // the mail's link opens the login screen on the personal-data step
        val back = openLink("confirmationmail", code)
        val personal = RegisterSignUpStep3Binding.bind(waitFor { screen<RegisterSignUpStep1Fragment>(back) }.requireView())
        Jobs.settleUntil { personal.appBusy.root.visibility == View.GONE }
        personal.registerSignUpGenderEditText.performClick()
        val sheet = waitFor { screen<SalutationSheetFragment>(back) }
        val salutations = FragmentRegisterSalutationSelectionBinding.bind(sheet.requireView()).salutationRecyclerView
        Jobs.settleUntil { salutations.childCount > 0 }
        salutations.getChildAt(0).performClick()
        val data = RegisterSignUpStep3Binding.bind(waitFor { screen<RegisterSignUpStep1Fragment>(back)?.view })
        Jobs.settleUntil { data.appBusy.root.visibility == View.GONE && data.registerSignUpGenderEditText.text.toString().isNotEmpty() }
        data.registerSignUpFirstNameEditText.setText("Giulia")
        data.registerSignUpLastNameEditText.setText("Verdi")
        assertTrue(data.registerSignUpButton.isEnabled)
        data.registerSignUpButton.performClick()

        // password: both fields, checked by the backend against its policy
        val pwd = RegisterSignUpStep4Binding.bind(waitFor { screen<RegisterPasswordFragment>(back) }.requireView())
        pwd.passwordEditText.setText(password)
        pwd.confirmPasswordEditText.setText(password)
        pwd.signUpButton.performClick()

        // privacy: the mandatory consent, then on
        val privacy = RegisterSignUpStep5Binding.bind(waitFor { screen<PrivacyPoliciesFragment>(back) }.requireView())
        val box = waitFor { checkBoxes(privacy.recyclerView).firstOrNull() }
        assertFalse(privacy.nextButton.isEnabled)
        box.performClick()
        assertTrue(privacy.nextButton.isEnabled)
        privacy.nextButton.performClick()

        // the account is created in the store and signed in with: the welcome greets her by name
        val welcome = FragmentRegisterNewPathAccountNewBinding.bind(waitFor { screen<RegisterFragment>(back) }.requireView())
        Jobs.settleUntil { welcome.appBusy.root.visibility == View.GONE }
        assertTrue(AuthManager.getInstance().hasSessionToken())
        val user = UserManager.getInstance().userElement!!
        assertEquals("GIULIA", user.firstName)
        // the country the step offered (the device's) is the one the account got
        assertEquals("US", user.country)
        assertTrue(welcome.titleTextView.text.toString(), welcome.titleTextView.text.contains("GIULIA"))

        welcome.continueButton.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(back).nextStartedActivity.component?.className)
    }

    @Test
    fun theNamesTypedBeforeTheSalutationLetTheStepContinueOnceItIsPicked() {
        val back = openLink("confirmationmail", mailCode(emailStep(signUp()), "sara.gialli@example.com"))
        val personal = RegisterSignUpStep3Binding.bind(waitFor { screen<RegisterSignUpStep1Fragment>(back) }.requireView())
        Jobs.settleUntil { personal.appBusy.root.visibility == View.GONE }
        personal.registerSignUpFirstNameEditText.setText("Sara")
        personal.registerSignUpLastNameEditText.setText("Gialli")
        personal.registerSignUpGenderEditText.performClick()
        val salutations = FragmentRegisterSalutationSelectionBinding.bind(waitFor { screen<SalutationSheetFragment>(back) }.requireView()).salutationRecyclerView
        Jobs.settleUntil { salutations.childCount > 0 }
        salutations.getChildAt(0).performClick()

        val data = RegisterSignUpStep3Binding.bind(waitFor { screen<RegisterSignUpStep1Fragment>(back)?.view })
        Jobs.settleUntil { data.registerSignUpGenderEditText.text.toString().isNotEmpty() }
        assertEquals("SARA", data.registerSignUpFirstNameEditText.text.toString())
        assertTrue(data.registerSignUpButton.isEnabled)
    }

    @Test
    fun aCountryPickedFromTheListIsTheOneTheSignUpCarries() {
        val login = signUp()
        val country = RegisterSignUpStep1Binding.bind(waitFor { screen<RegisterCountryFragment>(login) }.requireView())
        Jobs.settleUntil { country.countryEditText.text.toString().isNotEmpty() }
        country.countryEditText.performClick()

        val list = RegisterCountrySelectionBinding.bind(waitFor { screen<CountrySelectionFragment>(login) }.requireView()).recyclerView
        val italy = waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.equals("Italy", true) } }
        }
        italy.performClick()

        val again = RegisterSignUpStep1Binding.bind(waitFor { screen<RegisterCountryFragment>(login)?.view })
        Jobs.settleUntil { again.registerSignUpButton.isEnabled }
        again.registerSignUpButton.performClick()
        waitFor { screen<RegisterEmailFragment>(login) }
        // the sign-up now carries that country and its phone prefix
        assertEquals("IT", RegistrationManager.instance.country)
        assertEquals("+39", RegistrationManager.instance.phonePrefix)
    }

    @Test
    fun aPhoneNumberIsConfirmedWithTheTextedCodeAndTheEmailStepFollows() {
        val signUp = signUp()
        val mail = emailStep(signUp)
        mail.layoutEmailToBeSent.phoneNumberButton.performClick()

        val phoneStep = waitFor { screen<RegisterPhoneFragment>(signUp) }
        val phone = RegisterSignUpStep2PhoneBinding.bind(phoneStep.requireView())
        // the prefix of the country chosen before
        Jobs.settleUntil { phone.prefixEditText.text.toString() == "+1" }
        // Send with no number checks the number and asks for no code: the code field stays hidden
        phone.sendCodeButton.performClick()
        Jobs.settle(1000)
        assertEquals(View.GONE, phone.verificationCodeLayout.visibility)
        assertEquals(null, outbox("+1 "))
        phone.phoneNumberEditText.setText("2025550123")
        phone.sendCodeButton.performClick()
        val texted = waitFor { outbox("+1 2025550123") }
        // the code field shows once the answer to the request is back
        Jobs.settleUntil { phone.verificationCodeLayout.visibility == View.VISIBLE }
        phone.verificationCodeEditText.setText(texted["code"] as String)
        phone.sendCodeButton.performClick()

        // confirmed: the e-mail step again, now without the phone option
        val next = waitFor { screen<RegisterEmailFragment>(signUp)?.takeIf { it.view != null } }
        assertNotSame(phoneStep, next)
        assertEquals(View.GONE, RegisterSignUpStep2FragmentBinding.bind(next.requireView()).layoutEmailToBeSent.phoneNumberButton.visibility)
        assertEquals("2025550123", RegistrationManager.instance.phoneNumber)
    }

    @Test
    fun aPasswordContainingTheUsernameIsRefusedAndTheStepStays() {
        val login = signUp()
        RegistrationManager.instance.setEmail("luca.neri@example.com")
        login.onSkipIntro()
        val pwd = RegisterSignUpStep4Binding.bind(waitFor { screen<RegisterPasswordFragment>(login)?.view })
        // long enough, with capitals and digits for the screen's own rule, but the backend's policy
        // excludes the username
        pwd.passwordEditText.setText("Luca.Neri#2024")
        pwd.confirmPasswordEditText.setText("Luca.Neri#2024")
        pwd.signUpButton.performClick()

        Jobs.settleUntil { pwd.passwordErrorText.visibility == View.VISIBLE && pwd.appBusy.root.visibility == View.GONE }
        val message = login.getString(R.string.registration_checkPassword_processEnded_error_message)
        Jobs.settleUntil { texts(login.window.decorView).contains(message) }
        assertTrue(screen<RegisterPasswordFragment>(login) != null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun passwordsThatDoNotMatchTurnTheShowLabelRed() {
        val login = signUp()
        login.onSkipIntro()
        val pwd = RegisterSignUpStep4Binding.bind(waitFor { screen<RegisterPasswordFragment>(login)?.view })
        pwd.passwordEditText.setText("Luca.Neri#2024")
        pwd.confirmPasswordEditText.setText("Luca.Neri#2025")
        pwd.signUpButton.performClick()

        // the field's end icon, the "Show" label, drawn as the screen draws it
        val label = pwd.passwordLayout.findViewById<ImageView>(com.google.android.material.R.id.text_input_end_icon).drawable
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        label.setBounds(0, 0, 200, 100)
        label.draw(Canvas(bitmap))
        val red = login.getColor(R.color.sl_red)
        assertTrue((0 until 200).any { x -> (0 until 100).any { y -> bitmap.getPixel(x, y) == red } })
    }

    @Test
    fun aConfirmationLinkWithAWrongCodeShowsTheErrorAndCreatesNothing() {
        val email = "paolo.blu@example.com"
        mailCode(emailStep(signUp()), email)

        val back = openLink("confirmationmail", "000000")
        val personal = RegisterSignUpStep3Binding.bind(waitFor { screen<RegisterSignUpStep1Fragment>(back) }.requireView())
        Jobs.settleUntil { personal.appBusy.root.visibility == View.GONE }
        val message = back.getString(R.string.registrationLegal_checkEmailExistence_processEnded_error_message)
        Jobs.settleUntil { texts(back.window.decorView).contains(message) }
        assertEquals("", personal.registerSignUpFirstNameEditText.text.toString())
        // it stays on this step: home is not opened
        val started = generateSequence { shadowOf(back).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.none { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun aConfirmationLinkWithNoSignUpUnderwayLeadsHome() {
        // e.g. the app was reinstalled since the mail was sent: no registration data on the device
        RegistrationManager.instance.clear()
        RegistrationManager.instance.save()

        val back = openLink("confirmationmail", "123456")
        Jobs.settleUntil { back.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(back).nextStartedActivity.component?.className)
    }

    /** The sign-up as the guest wall starts it: LoginActivity asked to sign up. */
    private fun signUp(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).setAction("action_user_sign_up")).setup().get()

    /** Country step with the offered country (the device's), on to the e-mail step. */
    private fun emailStep(login: LoginActivity): RegisterSignUpStep2FragmentBinding {
        val country = RegisterSignUpStep1Binding.bind(waitFor { screen<RegisterCountryFragment>(login) }.requireView())
        Jobs.settleUntil { country.countryEditText.text.toString().isNotEmpty() && country.registerSignUpButton.isEnabled }
        assertTrue(country.countryEditText.text.toString().equals("United States", ignoreCase = true))
        country.registerSignUpButton.performClick()
        return RegisterSignUpStep2FragmentBinding.bind(waitFor { screen<RegisterEmailFragment>(login) }.requireView())
    }

    /** Enters a new e-mail address; the backend mails it a code. */
    private fun mailCode(mail: RegisterSignUpStep2FragmentBinding, email: String): String {
        mail.layoutEmailToBeSent.emailEditText.setText(email)
        mail.layoutEmailToBeSent.submitButton.performClick()
        Jobs.settleUntil { mail.layoutEmailSent.root.visibility == View.VISIBLE }
        return waitFor { outbox(email) }["code"] as String
    }

    /** The mailed link brings the app back on its login screen. */
    private fun openLink(path: String, token: String): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/$path?token=$token"), app, LoginActivity::class.java)).setup().get()

    private inline fun <reified T : Fragment> screen(activity: LoginActivity): T? =
        activity.supportFragmentManager.findFragmentById(R.id.container) as? T

    private fun <T : Any> waitFor(value: () -> T?): T {
        var found: T? = null
        Jobs.settleUntil { value().also { found = it } != null }
        return found!!
    }

    private fun checkBoxes(v: View): List<CheckBox> =
        if (v is CheckBox) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { checkBoxes(v.getChildAt(it)) }
        else emptyList()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The backend's last message to [to], if any. */
    private fun outbox(to: String): Map<*, *>? =
        Gson().fromJson(URL(BackendTestRunner.baseUrl() + "/outbox").readText(), List::class.java)
            .map { it as Map<*, *> }.lastOrNull { to.equals(it["to"] as String?, ignoreCase = true) }
}
