/*
 * Runs the phone-number step of sign-up: the user gets a prefix back from another screen, enters a
 * number, asks for a code, then enters that code. A tap on the send button goes through
 * handleNextAction, which calls checkPhone on the view model and starts a 10-second cooldown, or
 * calls verifyCode once the code field is showing and filled. View-model live data then shows the
 * code field, passes the registration result to applyRegistration, or reports errors. The fields
 * verificationId, codeEntered, enteredCode and resendTimer carry state between these callbacks.
 * The listener must be set in onAttach and the view model in onCreate before onViewCreated wires
 * the views.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep2PhoneBinding
import it.galvenex.sl.model.UserRegistration
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText
import java.util.concurrent.TimeUnit

class RegisterPhoneFragment : BaseFragment() {

    /**
     * Set only when verifyCode is sent, and later passed to the view model by applyRegistration.
     */
    private var enteredCode: String? = null
    /**
     * True while the code field has text; the code watcher and the focus listener keep it current.
     */
    private var codeEntered: Boolean = false
    /**
     * Non-null only while a cooldown runs; the code watcher uses this to tell whether a countdown
     * needs cancelling.
     */
    private var resendTimer: CountDownTimer? = null
    private lateinit var viewModel: RegisterViewModel
    /**
     * Holds the prefix returned through the fragment result, and is read from the view model in
     * setupListeners; requestVerificationCode does nothing while it is null or empty.
     */
    private var verificationId: String? = null
    private lateinit var listener: StartViewListener
    private lateinit var binding: RegisterSignUpStep2PhoneBinding

    override fun handleException(exception: Exception?) {
        super.handleExceptionMessage(
            exception,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this, R.string.registrationLegal_checkEmailExistence_processEnded_error_message
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is any activity other than
        // LoginActivity, so this fragment can only live there.
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        // Observers are tied to the fragment's own lifecycle rather than the view's, so they are
        // registered once per fragment instance.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegisterSignUpStep2PhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment is destroyed, not when its view is destroyed.
        listener.onNavigationRequested(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        registerResultListener()
    }


private fun setupCodeFocusListener() {
    binding.verificationCodeEditText.setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            // Only a field left empty on blur is re-themed; a filled field keeps its current look.
            val empty = TextUtils.isEmpty((v as EditText).text)
            if (empty) {
                (v as SLTextInputEditText).applyTheme(false, true)
                binding.verificationCodeLayout.updateTheme(false, true)
                binding.verificationCodeEditText.applyTheme(false, true)
                codeEntered = false
            }
        }
    }
}

private fun setupPhoneWatcher() {
    binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sets only isEnabled, not alpha. So typing can re-enable a button that
            // disableSubmitButton dimmed, and it stays at half opacity.
            updateSubmitEnabled()
        }
        override fun afterTextChanged(s: Editable?) = Unit
    })
}

private fun setupCodeWatcher() {
    binding.verificationCodeEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Typing into the code ends any running cooldown early and restores the button, so the
            // user can submit without waiting.
            if (resendTimer != null) {
                resendTimer?.cancel()
                resendTimer = null
                enableSubmitButton()
            }
            val empty = TextUtils.isEmpty(binding.verificationCodeEditText.text)
            val valid = !empty
            binding.verificationCodeLayout.updateTheme(false, empty)
            binding.verificationCodeEditText.applyTheme(false, empty)
            codeEntered = valid
            // Once the code has text the button reads "next". The click path still decides between
            // verifying and resending in handleNextAction.
            if (valid) {
                binding.sendCodeButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    resources, R.string.registration_mobile_button_next
                )
            }
        }
    })
}

private fun storeVerificationId(id: String) {
    verificationId = id
    viewModel.setVerificationId(id)
}

private fun requestVerificationCode() {
    val id = verificationId
    // Without a prefix the request is dropped silently, with no message and no timer.
    if (id.isNullOrEmpty()) return
    val phone = binding.phoneNumberEditText.text.toString()
    // The timer starts before the network call, so the button is locked even if checkPhone fails.
    startResendTimer()
    viewModel.setPhoneNumber(phone)
    viewModel.checkPhone(phone, id)
}

private fun disableSubmitButton() {
    binding.sendCodeButton.isEnabled = false
    binding.sendCodeButton.alpha = 0.5f
}

private fun enableSubmitButton() {
    binding.sendCodeButton.isEnabled = true
    binding.sendCodeButton.alpha = 1f
}

private fun formatRemaining(millis: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    // Seconds left over after whole minutes: for 75,000 ms, minutes is 1 and seconds is 75 − 60 =
    // 15. Inside the 10-second cooldown, minutes is always 0.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
    val timeText = `$InternalALPlugin`.getStringNoDefaultValue(
        this,
        R.string.application_constant_minute_and_seconds_time_format_view,
        minutes,
        seconds
    )
    // Joins the resend label and the time text with a single space.
    return String.format(
        "%s %s",
        `$InternalALPlugin`.getStringNoDefaultValue(
            this, R.string.phoneNumberMatch_resendVerificationCodeAgain_button
        ),
        timeText
    )
}

private fun revealPasswordField() {
    // Showing this layout is what switches handleNextAction from requesting a code to verifying
    // one.
    binding.verificationCodeLayout.visibility = View.VISIBLE
    binding.sendCodeButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
        this, R.string.registration_password_button
    )
}

private fun applyRegistration(registration: UserRegistration?) {
    if (registration != null) {
        // The enum ordinal is passed on, so reordering the salutation enum changes the stored
        // value.
        registration.salutation?.let {
            viewModel.setSalutation(it.ordinal)
        }
        val lastName = registration.lastName
        if (!lastName.isNullOrEmpty()) {
            viewModel.setLastName(lastName)
        }
        val firstName = registration.firstName
        if (!firstName.isNullOrEmpty()) {
            viewModel.setFirstName(firstName)
        }
    }
    // Runs even when registration is null, so the flow always moves on after a result arrives.
    viewModel.setCode(enteredCode ?: "")
    listener.onAccept()
}

private fun setupListeners() {
    // Picks up any prefix the view model kept, for example across re-creation of the view.
    verificationId = viewModel.getVerificationId()
    binding.sendCodeButton.setOnClickListener {
        handleNextAction()
    }
    binding.prefixEditText.setOnClickListener {
        listener.onContinue()
    }
    binding.prefixLayout.setOnClickListener {
        listener.onContinue()
    }
    binding.signUpEmailButton.setOnClickListener {
        listener.onAccept()
    }
    binding.toolbar.backButton.setOnClickListener {
        dismiss()
    }
    // Posted so the text is set after the view finishes its current layout pass.
    binding.prefixEditText.post {
        binding.prefixEditText.setText(verificationId)
    }
    setupCodeWatcher()
    setupCodeFocusListener()
    setupPhoneWatcher()
}

private fun startResendTimer() {
    disableSubmitButton()
    // Ticks about once a second for 10 seconds. The isAdded checks skip UI work once the fragment
    // is detached, but the timer itself keeps running.
    resendTimer = object : CountDownTimer(10_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            if (isAdded) {
                binding.sendCodeButton.text = formatRemaining(millisUntilFinished)
            }
        }

        override fun onFinish() {
            if (isAdded) {
                binding.sendCodeButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    this@RegisterPhoneFragment, R.string.registration_mobile_button
                )
                enableSubmitButton()
            }
        }
    }
    resendTimer?.start()
}

private fun updateSubmitEnabled() {
    val phone = binding.phoneNumberEditText.text
    binding.sendCodeButton.isEnabled = !(phone == null || phone.isEmpty())
}

private fun handleNextAction() {
    if (binding.verificationCodeLayout.visibility == View.VISIBLE) {
        // An empty or not-yet-entered code does not fail here; it sends a new code request
        // instead, which still needs a stored prefix.
        if (validateCode() && codeEntered) {
            enteredCode = binding.verificationCodeEditText.text.toString()
            // enteredCode is captured here so applyRegistration can forward the same value later.
            viewModel.verifyCode(enteredCode ?: "")
        } else {
            requestVerificationCode()
        }
    } else if (validatePhone()) {
        requestVerificationCode()
    }
}

private fun validatePhone(): Boolean {
    // Any non-empty text counts as valid; the theme call also marks the field as an error when it
    // is empty.
    val empty = TextUtils.isEmpty(binding.phoneNumberEditText.text.toString())
    val phoneValid = !empty
    binding.phoneNumberLayout.updateTheme(false, empty)
    binding.phoneNumberEditText.applyTheme(false, empty)
    return phoneValid
}

private fun validateCode(): Boolean {
    val empty = TextUtils.isEmpty(binding.verificationCodeEditText.text.toString())
    val codeValid = !empty
    binding.verificationCodeLayout.updateTheme(false, empty)
    binding.verificationCodeEditText.applyTheme(false, empty)
    return codeValid
}

private fun registerResultListener() {
    // The result bundle is read only under the "prefix" key; an empty value leaves the stored id
    // unchanged.
    setFragmentResultListener("98") { _, bundle ->
        val prefix = bundle.getString("prefix")
        if (!prefix.isNullOrEmpty()) {
            storeVerificationId(prefix)
        }
    }
}

private fun observeViewModel() {
    // Each live-data emission is handled on the main thread while the fragment is at least
    // started.
    viewModel.getRevealPasswordLive().observe(this) { revealPasswordField() }
    viewModel.getRegistrationResultLive().observe(this) { applyRegistration(it) }
    viewModel.onException().observe(this) { handleException(it) }
    viewModel.onError().observe(this) { handleGenericError(it) }
}

    override fun handleGenericError(throwable: Error?) {
        // Only this one error code gets its own message; every other API error goes to the generic
        // handler with the send-code message.
        if (extractErrorCode(throwable) == "NEW_USER_ALREADY_EXISTS_ERROR") {
            super.showMessage(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this, R.string.phoneNumberMatch_userAlreadyRegistered_error_message
                )
            )
        } else {
            super.handleApiError(
                throwable,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this, R.string.phoneNumberMatch_error_sendVerificationCode_message
                ),
                false
            )
        }
    }

    companion object Factory {
        fun newInstance() = RegisterPhoneFragment()
    }
}
