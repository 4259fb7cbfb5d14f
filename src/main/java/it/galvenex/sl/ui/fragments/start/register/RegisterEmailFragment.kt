/*
 * Runs the email step of registration. The user types an email, which is checked with
 * SlUtils.matchesPattern when the field loses focus and again on submit. A valid address goes to
 * RegisterViewModel.submitEmail, and the password policy is loaded along with it. Results come
 * back through the view model's LiveData streams, which hide the busy overlay and, once the email
 * is sent, replace the entry layout with the sent layout and its resend button. The hosting
 * LoginActivity is kept as a StartViewListener from onAttach onward, and the view model must exist
 * before onViewCreated because setupTexts reads it.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep2FragmentBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class RegisterEmailFragment : BaseFragment() {

    companion object {
        fun create(): RegisterEmailFragment {
            return RegisterEmailFragment()
        }
    }

    /**
     * Created in onCreate, which runs before onViewCreated, so setupTexts and the click handlers
     * can use it.
     */
    private lateinit var viewModel: RegisterViewModel
    private lateinit var binding: RegisterSignUpStep2FragmentBinding
    /**
     * Assigned in onAttach by casting the context, so hosting this fragment anywhere but
     * LoginActivity throws ClassCastException.
     */
    private lateinit var listener: StartViewListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegisterSignUpStep2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTexts()
        setupListeners()
        // The screen starts on the entry layout, and only onEmailSent switches it to the sent
        // layout.
        setEmailSentVisible(false)
    }

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackClicked() }
        setupEmailWatcher()
        setupEmailFocusListener()
        binding.layoutEmailToBeSent.submitButton.setOnClickListener { onNextClicked() }
        binding.layoutEmailSent.signUpEmailButton.setOnClickListener { onResendClicked() }
        binding.layoutEmailToBeSent.phoneNumberButton.setOnClickListener { onSwitchToPhoneClicked() }
    }

    private fun onSwitchToPhoneClicked() {
        listener.onForgotPassword()
    }

    /**
     * Exactly one of the two layouts is visible: true shows the sent layout and hides the entry
     * layout, and false does the reverse.
     */
    private fun setEmailSentVisible(isVisible: Boolean) {
        binding.layoutEmailToBeSent.root.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.layoutEmailSent.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onBackClicked() {
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Register, AnalyticsManager.Action.OnBackSelected)
        dismiss()
    }

    /**
     * Nothing is sent if validation fails. Otherwise the overlay shown here stays up until a
     * request-finished, email-sent, error or exception event hides it.
     */
    private fun onNextClicked() {
        if (validateEmail()) {
            showLoading()
            viewModel.submitEmail(binding.layoutEmailToBeSent.emailEditText.text.toString())
            viewModel.loadPasswordPolicy()
        }
    }

    /**
     * Resend only asks the view model to reload the registration state, and the sent layout stays
     * on screen.
     */
    private fun onResendClicked() {
        viewModel.loadRegistrationState()
    }

    private fun setupEmailWatcher() {
        binding.layoutEmailToBeSent.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The elvis operator binds tighter than the comparison, so a null Editable counts
                // as length 0 and disables the button. Any non-empty text enables it, even before
                // validation.
                binding.layoutEmailToBeSent.submitButton.isEnabled = s?.length ?: 0 > 0
                // Clearing the field removes any leftover error, since validateEmail never flags
                // an empty value.
                if (s.isNullOrEmpty()) {
                    hideEmailError()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun setupEmailFocusListener() {
        binding.layoutEmailToBeSent.emailEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Validation runs only when focus leaves the field, and its result overrides what
                // the text watcher set. For example, "abc" shows the error and disables the
                // button.
                if (!hasFocus) {
                    val validity = validateEmail()
                    binding.layoutEmailToBeSent.submitButton.isEnabled = validity

                }
            }

        }
    }

    private fun validateEmail(): Boolean {
        val email = binding.layoutEmailToBeSent.emailEditText.text.toString()
        val isEmailValid = SlUtils.matchesPattern(email)
        // An empty field counts as invalid but shows no error, so the user is not warned before
        // typing anything.
        if (!isEmailValid && !TextUtils.isEmpty(email)) {
            showEmailError()
        } else {
            hideEmailError()
        }
        return isEmailValid
    }

    /**
     * Switches the label and both input views to their error look. hideEmailError calls the same
     * methods with false to undo it.
     */
    private fun showEmailError() {
        binding.layoutEmailToBeSent.invalidEmailText.visibility = View.VISIBLE
        binding.layoutEmailToBeSent.emailInputLayout.updateTheme(false, true)
        binding.layoutEmailToBeSent.emailEditText.applyTheme(false, true)
    }

    private fun hideEmailError() {
        binding.layoutEmailToBeSent.invalidEmailText.visibility = View.GONE
        binding.layoutEmailToBeSent.emailInputLayout.updateTheme(false, false)
        binding.layoutEmailToBeSent.emailEditText.applyTheme(false, false)
    }

    override fun onDestroy() {
        // The host is told about this fragment here as well as in onAttach, and before
        // super.onDestroy runs.
        listener.onNavigationRequested(this)
        super.onDestroy()
    }

    private fun setupTexts() {
        // The retry limit from the view model is inserted into the step-count string, and the
        // entry layout copies the same text.
        binding.layoutEmailSent.emailCount.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registration_email_step_count, viewModel.getMaxRetries().toString())
        binding.layoutEmailToBeSent.stepCountText.text = binding.layoutEmailSent.emailCount.text
        // The phone-number option is offered only when no phone number is known yet
        binding.layoutEmailToBeSent.phoneNumberButton.isVisible = viewModel.getPhone().isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenName = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_register_screen_name)
        trackEvent(screenName)
        // Scoped to this fragment, so the view model and its state last as long as the fragment.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these four observers are registered once
        // per fragment instance.
        viewModel.requestFinishedLive().observe(this) { onRequestFinished() }
        viewModel.emailSentLive().observe(this) { onEmailSent() }
        viewModel.onException().observe(this) { handleException(it) }
        viewModel.onError().observe(this) { handleGenericError(it) }
    }

    private fun onEmailSent() {
        hideLoading()
        // The view model records the sent state before the layouts are swapped.
        viewModel.markEmailSent()
        setEmailSentVisible(true)
    }

    /**
     * Both failure handlers hide the overlay and report the same check-email-existence message;
     * only the API-error path passes false as an extra argument.
     */
    override fun handleGenericError(e: Error?) {
        hideLoading()
        super.handleApiError(e, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registrationLegal_checkEmailExistence_processEnded_error_message), false)
    }

    override fun handleException(exception: Exception?) {
        hideLoading()
        super.handleExceptionMessage(exception, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registrationLegal_checkEmailExistence_processEnded_error_message))
    }

    private fun onRequestFinished() {
        hideLoading()
    }

}
