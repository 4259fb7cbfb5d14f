/*
 * Collects a new password and its confirmation during registration, checks them through
 * RegisterViewModel, and then asks the backend to check the password against the stored email
 * before moving on. onCreate gets the view model and subscribes to its live data before any view
 * exists. onViewCreated then wires the text watchers, the keyboard action and the sign-up button.
 * A submit shows a busy overlay and calls checkPassword. The answer comes back through the
 * passwordResult observer, which either hands control to the listener or shows the error styling.
 * Errors and exceptions from the view model hide the overlay and show a message.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin` as InternalALPlugin
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep4Binding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.query.CheckPasswordMutation
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout

class RegisterPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws for an uninitialised lateinit
     * property.
     */
    private lateinit var binding: RegisterSignUpStep4Binding
    private var pendingEmail: String? = null
    private lateinit var viewModel: RegisterViewModel
    /**
     * Set in onAttach by casting the host, so the host activity must be a LoginActivity.
     */
    private lateinit var listener: StartViewListener

    companion object Factory {
        fun create(): RegisterPasswordFragment = RegisterPasswordFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so registration state survives configuration changes for as
        // long as the fragment lives.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        // The observers use the fragment, not its view, as lifecycle owner, so LiveData delivers
        // to them only while the fragment is at least started.
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the listener is ready before any observer can call it.
        // A host of another type makes this cast throw.
        listener = context as LoginActivity
        // Paired with onNavigationRequested in onDestroy, so the host is told when this fragment
        // enters and leaves.
        listener.onNavigationTarget(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegisterSignUpStep4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked each time a view is created, including on return from the
        // back stack.
        trackEvent(InternalALPlugin.getStringNoDefaultValue(this, R.string.tracking_register_screen_name))
        setupViews()
    }

    private fun setupViews() {
        binding.passwordEditText.setBackgroundResource(android.R.color.transparent)
        binding.confirmPasswordEditText.setBackgroundResource(android.R.color.transparent)
        // The step label is built from the retry count: if getMaxRetries() returns 4, the
        // arguments are "3" and "4".
        binding.stepCountText.text =
            InternalALPlugin.getStringNoDefaultValue(
                this,
                R.string.registration_password_title_step_count,
                "${viewModel.getMaxRetries() - 1}",
                "${viewModel.getMaxRetries()}"
        )
        viewModel.loadUserRegistration()

        binding.toolbar.backButton.setOnClickListener {
            AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.Register, AnalyticsManager.Action.OnBackSelected)
            dismiss()
        }

        // Each field gets its own watcher, so emptying one field resets only that field's styling.
        addPasswordWatcher(binding.passwordLayout, binding.passwordEditText,
            binding.passwordLine)
        addPasswordWatcher(binding.confirmPasswordLayout,
            binding.confirmPasswordEditText, binding.confirmPasswordLine)

        setupEditorActionListener()

        binding.signUpButton.setOnClickListener {
            submitForm()
        }
        if (pendingEmail == null)
            viewModel.loadConfig()

        binding.passwordLayout.setOnClickListener {
            when (it.id) {
                R.id.register_sign_up_password_text_input_layout -> {
                    AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.Register, AnalyticsManager.Action.OnPasswordShowSelected)
                }
            }
        }
    }

    private fun submitForm() {
        // The criteria check runs before the match check, so a weak password that also differs
        // from its confirmation gets the criteria message.
        if (viewModel.isPasswordValid(getPasswordText())) {
            if (viewModel.fieldsMatch(getPasswordText(), getConfirmPasswordText())) {
                showProgress()
                // The password is stored in the view model first, because the check reads both the
                // email and the confirmation back from the view model. With no email, no check is
                // sent and the listener's onDecline is called.
                viewModel.setPassword(binding.passwordEditText.text.toString())
                if (!viewModel.getEmail().isNullOrEmpty())
                    viewModel.checkPassword(viewModel.getEmail()!!, viewModel.getPasswordConfirmation()!!)
                else
                    listener.onDecline()
            } else {
                showMessage(InternalALPlugin.getStringNoDefaultValue(this, R.string.registration_password_wrong_not_match))
                showPasswordErrors()
            }
        } else {
            showMessage(InternalALPlugin.getStringNoDefaultValue(this, R.string.registration_password_wrong_criteria))
            showPasswordErrors()
        }
    }

    /**
     * Only tests that both fields are non-empty. The password rules are enforced on submit and on
     * the keyboard action.
     */
    private fun isFormValid() = (getPasswordText().isNotEmpty() && getConfirmPasswordText().isNotEmpty())

    private fun updateSubmitButton() {
        binding.signUpButton.isEnabled = isFormValid()
    }

    private fun getPasswordText() = binding.passwordEditText.text.toString()

    private fun getConfirmPasswordText() = binding.confirmPasswordEditText.text.toString()

    private fun observeViewModel() {
        viewModel.run {
            passwordPolicyLive.observe(this@RegisterPasswordFragment, { result -> showPasswordPolicy(result) })
            passwordResult.observe(this@RegisterPasswordFragment, { result -> onCheckPasswordResult(result) })
            onException().observe(this@RegisterPasswordFragment, { result -> handleException(result) })
            onError().observe(this@RegisterPasswordFragment, { result -> handleGenericError(result) })
        }
    }

    /**
     * A null result, a null flag or false all count as rejection. On success the overlay stays up
     * while the listener moves on.
     */
    private fun onCheckPasswordResult(result: CheckPasswordMutation.Data?) {
        if (result?.checkPassword == true) {
            listener.onPrivacyOpened()
        }
        else {
            showMessage(InternalALPlugin.getStringNoDefaultValue(this, R.string.registration_checkPassword_processEnded_error_message))
            hideProgress()
            // Reveals the policy text that showPasswordPolicy wrote into this view.
            binding.passwordErrorText.visibility = View.VISIBLE
            showPasswordErrors()
        }
    }

    private fun showPasswordPolicy(result: PasswordPolicyQuery.Config?) {
        // A policy from the config is turned into a detailed message. With no config or no policy,
        // the generic introductory string is shown instead.
        result?.passwordPolicy?.let { policy ->
            val message = SlUtils.buildPasswordPolicyMessage(policy)
            binding.passwordErrorText.text = message
        } ?: run {
            binding.passwordErrorText.text = InternalALPlugin.getStringNoDefaultValue(resources,
                R.string.passwordPolicy_validation_message_incipit)
        }
    }

    private fun showProgress() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun showPasswordErrors() {
        setPasswordFieldState(true, binding.passwordLayout,
                binding.passwordEditText, binding.passwordLine)
        setPasswordFieldState(true, binding.confirmPasswordLayout,
                binding.confirmPasswordEditText, binding.confirmPasswordLine)
    }

    private fun clearPasswordErrors() {
        setPasswordFieldState(false, binding.passwordLayout,
            binding.passwordEditText, binding.passwordLine)
        setPasswordFieldState(false, binding.confirmPasswordLayout,
            binding.confirmPasswordEditText, binding.confirmPasswordLine)
    }

    /**
     * Shared styling for one field. For an error, the underline is red. Otherwise it is white only
     * when the field has focus and hintFixedColor is false, else the divider colour. For example,
     * an unfocused, valid field gets the divider colour.
     */
    private fun setPasswordFieldState(isError: Boolean, layout: SLTextInputLayout, editText: SLTextInputEditText, line: View) {
        layout.updateTheme(
            isLight = false,
            isError = isError,
            checkText = false
        )
        line.setBackgroundColor(ContextCompat.getColor(requireContext(), when (isError) {
            true -> R.color.sl_red
            false -> if (editText.hasFocus() && !editText.hintFixedColor)
                R.color.sl_white
            else
                R.color.settings_divider_background
        }))
        editText.applyTextAppearance(isLight = false, isError = isError)
    }

    // Validates both password fields when the keyboard action fires on the confirmation field
    private fun setupEditorActionListener() {
        // Runs the same two checks as submitForm, but without sending anything. When both checks
        // pass it clears the styling on both fields and enables the button.
        binding.confirmPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                    // The branch matches on the raw integer actionId, so any action whose value
                    // equals one of these three constants takes the checking branch.
                    EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_FLAG_NO_ENTER_ACTION -> {
                        if (viewModel.isPasswordValid(getPasswordText())) {
                            if (viewModel.fieldsMatch(getPasswordText(), getConfirmPasswordText())) {
                                clearPasswordErrors()
                                binding.signUpButton.isEnabled = true
                            } else {
                                showMessage(InternalALPlugin.getStringNoDefaultValue(this,
                                        R.string.registration_password_wrong_not_match))
                                showPasswordErrors()
                            }
                        } else {
                            showMessage(InternalALPlugin.getStringNoDefaultValue(this,
                                    R.string.registration_password_wrong_criteria))
                            showPasswordErrors()
                        }
                        // Returning false leaves the event unconsumed, so the default IME
                        // behaviour, such as moving focus or closing the keyboard, still happens.
                        return@setOnEditorActionListener false
                    }
                    else ->
                        return@setOnEditorActionListener false
                }
        }
    }

    private fun addPasswordWatcher(layout: SLTextInputLayout, editText: SLTextInputEditText, line: View) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only emptying a field resets its styling. Typing after an error keeps the red
                // state until the field is cleared or checked again.
                if (editable.isNullOrEmpty())
                    setPasswordFieldState(false, layout, editText, line)
                // The button state follows every edit, so it is disabled while either field is
                // empty.
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    /**
     * Any generic error hides the overlay and shows the same message before the base handling
     * runs.
     */
    override fun handleGenericError(error: Error?) {
        hideProgress()
        showMessage(InternalALPlugin.getStringNoDefaultValue(this,
            R.string.registrationLegal_checkEmailExistence_processEnded_error_message))
        super.handleGenericError(error)
    }

    /**
     * Handles exceptions the same way as generic errors: the overlay is hidden first, so the form
     * is usable again.
     */
    override fun handleException(exception: Exception?) {
        hideProgress()
        showMessage(InternalALPlugin.getStringNoDefaultValue(this,
            R.string.registrationLegal_checkEmailExistence_processEnded_error_message))
        super.handleException(exception)
    }

    override fun onDestroy() {
        // The listener is told before super.onDestroy, while the fragment is still fully set up.
        listener.onNavigationRequested(this)
        super.onDestroy()
    }
}
