/*
 * Sets a new password for the token passed in the arguments, through a fragment-scoped
 * LoginViewModel. Building the view fetches the password policy, and its result replaces the hint
 * text. Any edit hides the mismatch error and enables the button only when both fields hold text.
 * A click with equal fields swaps the form for a progress bar and sends the reset. The result, an
 * API error or an exception each bring the form back. Success confirms and closes the fragment,
 * and failure shows the general login error.
 */
package it.galvenex.sl.ui.fragments.start.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentLoginChangePasswordBinding
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.start.login.LoginViewModel

/**
 * Opened from the reset-password link: sets the new password for the link's token.
 */
class ResetPasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentLoginChangePasswordBinding
    private lateinit var viewModel: LoginViewModel
    private var token: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the token empty, and that empty token is still sent on submit.
        token = arguments?.getString(ARG_TOKEN) ?: ""
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // null passes through this cast and leads to the fallback text in showPasswordPolicy.
        viewModel.getPasswordPolicyLiveData().observe(this) { showPasswordPolicy(it as PasswordPolicyQuery.Config?) }
        viewModel.getPasswordResetLiveData().observe(this, ::onPasswordReset)
        viewModel.onError().observe(this, ::handleGenericError)
        viewModel.onException().observe(this, ::handleException)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.backButton.setOnClickListener { dismiss() }
        // Starts in the form state, with no error shown and the button disabled until both fields
        // hold text.
        binding.loginChangePasswordErrorTextView.visibility = View.GONE
        binding.loginChangePasswordButton.isEnabled = false
        // One watcher serves both fields, so an edit in either field re-evaluates both.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.loginChangePasswordErrorTextView.visibility = View.GONE
                binding.loginChangePasswordButton.isEnabled =
                    newPassword().isNotEmpty() && confirmPassword().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        binding.loginChangePasswordNewEditText.addTextChangedListener(watcher)
        binding.loginChangePasswordConfirmEditText.addTextChangedListener(watcher)
        binding.loginChangePasswordButton.setOnClickListener { onChangeClicked() }
        // This runs on every view creation, so each new view fetches the policy again.
        viewModel.fetchPasswordPolicy()
    }

    private fun newPassword() = binding.loginChangePasswordNewEditText.text.toString()

    private fun confirmPassword() = binding.loginChangePasswordConfirmEditText.text.toString()

    private fun onChangeClicked() {
        // Equality is checked only on click. For example, "abc1" and "abc2" both enable the
        // button, but the click shows the mismatch message and sends nothing.
        if (newPassword() != confirmPassword()) {
            binding.loginChangePasswordErrorTextView.text =
                `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.registration_password_wrong_not_match)
            binding.loginChangePasswordErrorTextView.visibility = View.VISIBLE
            return
        }
        showLoading(true)
        viewModel.resetPassword(newPassword(), token)
    }

    private fun showPasswordPolicy(config: PasswordPolicyQuery.Config?) {
        val policy = config?.passwordPolicy
        // When the config or its policy is null, the generic policy intro string is shown instead
        // of a built message.
        binding.loginChangePasswordTextView.text = if (policy != null) {
            SlUtils.buildPasswordPolicyMessage(policy)
        } else {
            `$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.passwordPolicy_validation_message_incipit)
        }
    }

    private fun onPasswordReset(reset: Boolean?) {
        showLoading(false)
        // null is treated as failure. The form stays visible, so the user can try again.
        if (reset == true) {
            showMessage(getString(R.string.userSettings_password_alert_passwordChanged_message))
            dismiss()
        } else {
            showMessage(getString(R.string.login_error_generalError))
        }
    }

    private fun showLoading(loading: Boolean) {
        // Exactly one of the progress bar and the form container is visible at a time.
        binding.loginChangePasswordProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loginChangePasswordContainer.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun handleGenericError(apiError: Error?) {
        showLoading(false)
        // The form is restored before the base class reports the error.
        super.handleApiError(apiError, getString(R.string.login_error_generalError), false)
    }

    override fun handleException(e: Exception?) {
        showLoading(false)
        super.handleExceptionMessage(e, getString(R.string.login_error_generalError))
    }

    companion object {
        private const val ARG_TOKEN = "token"

        fun newInstance(token: String): ResetPasswordFragment = ResetPasswordFragment().apply {
            arguments = Bundle().apply { putString(ARG_TOKEN, token) }
        }
    }
}
