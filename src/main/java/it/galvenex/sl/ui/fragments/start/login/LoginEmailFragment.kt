/*
 * Reads an e-mail address from its arguments and, on a button tap, asks LoginViewModel to send a
 * mail for that address along with the current locale's country. The view model's result and
 * exception LiveData are observed from onCreate. Both handlers re-enable the button, and only a
 * true result dismisses the fragment, while anything else shows the general error. onAttach and
 * onDestroy report the fragment to the hosting LoginActivity, first as navigation target and then
 * as navigation request.
 */
package it.galvenex.sl.ui.fragments.start.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import it.galvenex.R
import it.galvenex.databinding.LoginPendingStatusBinding
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.Utils
import it.galvenex.sl.viewmodels.start.login.LoginViewModel

/**
 * Shown when the sign-in failed for an account still pending: the account is activated by setting
 * a password, so the button sends the reset-password e-mail to the given address.
 */
class LoginEmailFragment : BaseFragment() {

    private lateinit var binding: LoginPendingStatusBinding
    private lateinit var listener: StartViewListener
    private lateinit var viewModel: LoginViewModel
    private var email: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key leaves the address empty, and that empty value is
        // still sent on tap.
        email = arguments?.getString(ARG_EMAIL) ?: ""
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // These observers use the fragment itself as lifecycle owner, so they stay active from
        // onCreate until the fragment is destroyed.
        viewModel.getEmailSentLiveData().observe(this, ::onEmailSent)
        viewModel.onException().observe(this, ::handleException)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginPendingStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginPendingStatusBackButton.setOnClickListener { dismiss() }
        binding.loginPendingStatusEmailButton.setOnClickListener {
            // The button is disabled while the request runs, which blocks repeated taps.
            // onEmailSent and handleException enable it again.
            binding.loginPendingStatusEmailButton.isEnabled = false
            viewModel.requestEmail(email, Utils.currentLocale().country)
        }
    }

    private fun onEmailSent(sent: Boolean?) {
        binding.loginPendingStatusEmailButton.isEnabled = true
        // Null and false both take the error branch.
        if (sent == true) {
            dismiss()
        } else {
            showMessage(getString(R.string.login_error_generalError))
        }
    }

    override fun handleException(e: Exception?) {
        binding.loginPendingStatusEmailButton.isEnabled = true
        showMessage(getString(R.string.login_error_generalError))
    }

    override fun onDestroy() {
        listener.onNavigationRequested(this)
        super.onDestroy()
    }

    companion object {
        private const val ARG_EMAIL = "email"

        fun newInstance(email: String): LoginEmailFragment = LoginEmailFragment().apply {
            arguments = Bundle().apply { putString(ARG_EMAIL, email) }
        }
    }
}
