/*
 * Collects an e-mail address for a password reset and sends it, with the current locale's country,
 * through a fragment-scoped LoginViewModel. The reset button is enabled only while
 * Utils.isValidEmail accepts the text. A click disables it until the view model answers through
 * the sent live data or the exception live data, and either answer enables it again. A true answer
 * closes the fragment, and any other answer shows the general login error. Attach and destroy
 * report this fragment to the host as a navigation target and as a navigation request.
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
import it.galvenex.R
import it.galvenex.databinding.LoginResetPasswordBinding
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.Utils
import it.galvenex.sl.viewmodels.start.login.LoginViewModel

/**
 * Forgot password: asks for the e-mail address the reset link is sent to.
 */
class LoginStepFragment : BaseFragment() {

    private lateinit var binding: LoginResetPasswordBinding
    private lateinit var listener: StartViewListener
    private lateinit var viewModel: LoginViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A LoginActivity host is required for this cast. The stored listener is used again in
        // onDestroy.
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment. The observers are owned
        // by the fragment rather than its view, so they are registered once per instance.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.getEmailSentLiveData().observe(this, ::onEmailSent)
        viewModel.onException().observe(this, ::handleException)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.backButton.setOnClickListener { dismiss() }
        // The stored e-mail is the one of the last reset request, if any.
        binding.emailEditText.setText(viewModel.storedEmail)
        // The initial state comes from the prefilled text, because the watcher added below fires
        // only on later edits.
        binding.resetPasswordButton.isEnabled = isEmailValid()
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val valid = isEmailValid()
                binding.resetPasswordButton.isEnabled = valid
                // An invalid address puts both the layout and the field into the error theme, and
                // a valid one clears it.
                binding.emailInputLayout.updateTheme(false, !valid)
                binding.emailEditText.applyTheme(false, !valid)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.resetPasswordButton.setOnClickListener { onResetClicked() }
    }

    private fun isEmailValid(): Boolean = Utils.isValidEmail(binding.emailEditText.text.toString())

    private fun onResetClicked() {
        // Checked again here, so a click never sends text that the validator rejects.
        if (isEmailValid()) {
            binding.resetPasswordButton.isEnabled = false
            viewModel.requestEmail(binding.emailEditText.text.toString(), Utils.currentLocale().country)
        }
    }

    private fun onEmailSent(sent: Boolean?) {
        binding.resetPasswordButton.isEnabled = true
        // null counts as failure, so only an explicit true dismisses.
        if (sent == true) {
            dismiss()
        } else {
            showMessage(getString(R.string.login_error_generalError))
        }
    }

    override fun handleException(e: Exception?) {
        binding.resetPasswordButton.isEnabled = true
        showMessage(getString(R.string.login_error_generalError))
    }

    override fun onDestroy() {
        listener.onNavigationRequested(this)
        super.onDestroy()
    }

    companion object {
        fun newInstance(): LoginStepFragment = LoginStepFragment()
    }
}
