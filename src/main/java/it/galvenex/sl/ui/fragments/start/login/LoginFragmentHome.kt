package it.galvenex.sl.ui.fragments.start.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.Error
import com.okta.authn.sdk.AuthenticationFailureException
import it.galvenex.R
import it.galvenex.databinding.FragmentLoginSignInBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.helpers.ysldialog.YslDialogTheme
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.type.UserStatus
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.Utils
import it.galvenex.sl.viewmodels.start.login.LoginViewModel
import kotlinx.coroutines.Job

class LoginFragmentHome : BaseFragment() {

    /**
     * The current listener
     */
    private lateinit var listener: StartViewListener

    /**
     * The view model
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * The view binding
     */
    private lateinit var binding: FragmentLoginSignInBinding

    /**
     * Shared by the wrong-credentials and general-error paths, and handed back to
     * viewModel.debounce on each new message together with the 300 ms delay.
     */
    private var debounceJob: Job? = null

    /**
     * Handles on attach
     *
     * @param context - The current context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set the listener
        listener = (context as LoginActivity).apply {
            onNavigationTarget(this@LoginFragmentHome)
        }
    }

    /**
     * Handles on create
     *
     * @param savedInstanceState The saved instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The instance for the view model
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        observeViewModel()
    }

    /**
     * Handles create view
     *
     * @param inflater The layout inflater
     * @param container The viewgroup container
     * @param savedInstanceState The bundle with the saved state
     *
     * @return The current view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Handles on view created
     *
     * @param view The current view
     * @param savedInstanceState The bundle with the saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        listener.onPageSelected(android.R.color.transparent)
    }

    /**
     * Handles on destroy
     */
    override fun onDestroy() {
        // The listener is notified before super.onDestroy so it still sees this fragment while it
        // is being torn down.
        listener.onNavigationRequested(this)
        super.onDestroy()
    }

    /**
     * Observes the view model
     */
    private fun observeViewModel() {
        viewModel.getLoggedInLiveData().observe(this, ::handleAuthorized)
        viewModel.getEmailExistsLiveData().observe(this, ::handleSignInState)
        // Each exception reaches both handleException and reportLoginError, so an auth failure
        // triggers both checkEmail and checkUserStatus.
        viewModel.onException().observe(this, ::handleException)
        viewModel.onError().observe(this, ::handleGenericError)

        // Handle a potential login error
        viewModel.onException().observe(this, ::reportLoginError)
        viewModel.onError().observe(this, ::handleGenericError)

        // Deactivated or anonymized accounts get the sign-out dialog. Any other status sends the
        // paired exception, which may be null, to handleException.
        viewModel.getUserStatusLiveData().observe(this@LoginFragmentHome, {
            if (it.first == UserStatus.DEACTIVATED || it.first == UserStatus.ANONYMIZED) {
                showUserDeactivatedDialog()
            } else {
                handleException(it.second)
            }
        })
    }

    /**
     * Binds all UI listeners
     */
    private fun bindListeners() {
        binding.apply {
            toolbar.backButton.setOnClickListener(::onBackClicked)
            signInButton.setOnClickListener(::onLoginClicked)
            forgotPasswordButton.setOnClickListener(::onForgotPasswordClicked)
            // The button stays disabled until the password watcher or the email focus-loss handler
            // finds a valid email and a non-empty password.
            signInButton.isEnabled = false
            // Only the password field re-checks on every edit. Email validity is re-checked only
            // when the email field loses focus.
            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val isEmailValid = isEmailValid()
                    val isPasswordFilled = isPasswordFilled()
                    binding.signInButton.isEnabled = isEmailValid && isPasswordFilled
                    // The second argument set to true shows the error styling, here when the
                    // password is empty.
                    binding.passwordLayout.updateTheme(false, !isPasswordFilled)
                    binding.passwordEditText.applyTheme(false, !isPasswordFilled)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            })
            emailEditText.setOnFocusChangeListener(::onEmailFocusChanged)
        }
    }

    /**
     * Handles the on back button click
     *
     * @param view The current view
     */
    private fun onBackClicked(view: View) {
        // Track the back event
        AnalyticsManager.instance.trackEvent(
            AnalyticsManager.Category.Login,
            AnalyticsManager.Action.OnBackSelected
        )

        // Tell that the auth was declined
        requireActivity().setResult(Activity.RESULT_CANCELED)
        dismiss()
    }

    /**
     * Handles the on login button click
     *
     * @param view The current view
     */
    private fun onLoginClicked(view: View) {
        // Track the event
        AnalyticsManager.instance.trackEvent(
            AnalyticsManager.Category.Login,
            AnalyticsManager.Action.OnLogInSelected
        )

        // Attempt the login
        attemptLogin()
    }

    /**
     * Handles the on forgot password button click
     *
     * @param view The current view
     */
    private fun onForgotPasswordClicked(view: View) {
        // Track the event
        AnalyticsManager.instance.trackEvent(
            AnalyticsManager.Category.Login,
            AnalyticsManager.Action.OnForgotPasswordSelected
        )

        // Show the forgot password screen
        listener.onRegister()
    }

    /**
     * Handles on e-mail focus change
     *
     * @param view The current view
     * @param hasFocus true if the text has the input focus, false otherwise
     */
    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        // Gaining focus clears any error styling so the field is not flagged while the user types.
        when (hasFocus) {
            true -> {
                binding.emailLayout.updateTheme(false, false)
                binding.emailEditText.applyTheme(false, false)
            }
            else -> {
                val isEmailValid = isEmailValid()
                val isPasswordFilled = isPasswordFilled()
                binding.emailLayout.updateTheme(false, !isEmailValid)
                binding.emailEditText.applyTheme(false, !isEmailValid)
               binding.signInButton.isEnabled = isEmailValid && isPasswordFilled
            }
        }
    }

    /**
     * Hides the loading and shows the layout
     */
    private fun hideLoading() {
        binding.apply {
            progressBar.visibility = View.GONE
            signInContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loading layout and hides the content
     */
    private fun showLoading() {
        binding.apply {
            signInContainer.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the language change notice and closes the login screen when it is dismissed
     */
    private fun showChangeLanguageDialog() {
        val builder = YslDialogBuilder(requireContext(), YslDialogTheme.LIGHT)
        builder.withHeading(getString(R.string.login_changelanguage_title))
            .withMessage(getString(R.string.login_changelanguage_notification))
            .setOnDismissCallback {
                closeLoginScreen()
            }
        builder.show()
    }

    /**
     * Handles the login attempt
     */
    private fun attemptLogin() {
        // The button state can be stale if the email was edited while focused, so both checks run
        // again before signing in.
        if (isEmailValid() and isPasswordFilled()) {
            // Show the loading behaviour
            showLoading()

            // Login with the email and password entered
            val email = binding.emailEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            viewModel.signIn(email, password, true, requireContext())
        }
    }

    /**
     * Checks the user status for the entered e-mail after a login error
     *
     * @param exception The potential exception caused
     */
    private fun reportLoginError(exception: Exception?) {
        // Uses the email field's current text, which may differ from the one submitted if it was
        // edited during the request.
        binding.emailEditText.text.toString().also {
            viewModel.checkUserStatus(it, exception)
        }
    }

    /**
     * Handles when the login screen should be closed
     */
    private fun closeLoginScreen() {
        // If it's the login activity do the intent specific behaviour
        val loginActivity = activity
        // When handleSignInIntent returns true the activity has handled the close, and the default
        // finish or decline is skipped.
        if (loginActivity is LoginActivity) {
            if (loginActivity.handleSignInIntent()) {
                return
            }
        }

        // Close the login screen accordingly
        if (requireActivity().isTaskRoot) {
            listener.onDecline()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Handles the email validity match
     *
     * @return Whether or not the email matches or not
     */
    private fun isEmailValid(): Boolean {
        return Utils.isValidEmail(binding.emailEditText.text.toString())
    }

    /**
     * Checks if the password is filled
     *
     * @return Whether or not the password is filled
     */
    private fun isPasswordFilled(): Boolean {
        return !TextUtils.isEmpty(binding.passwordEditText.text.toString())
    }

    /**
     * Handles the sign in state
     *
     * @param signedIn Whether or not the user has signed in
     */
    private fun handleSignInState(signedIn: Boolean?) {
        // True forwards the email to onCountrySelected. False shows the wrong-credentials message,
        // debounced by 300 ms. The loading state is hidden in both cases.
        if (signedIn == true) {
            binding.emailEditText.text.toString().also { email ->
                listener.onCountrySelected(email)
            }
        } else {
            debounceJob = viewModel.debounce(300L, lifecycleScope, debounceJob) {
                showMessage(getString(R.string.login_error_wrongCredentials))
            }
        }
        hideLoading()
    }

    /**
     * Handles the authorization result
     *
     * @param authorized Whether or not the user has been authorized
     */
    private fun handleAuthorized(authorized: Boolean?) {
        // Null and false are ignored, so failures are handled only by the error and exception
        // observers.
        if (authorized == true) {
            viewModel.observeMessages()
            // The first successful login clears the first-launch flag.
            if (PrefHelper.instance.firstLaunch) {
                PrefHelper.instance.firstLaunch = false
            }
            when {
                // With a language change, closing the screen is deferred until the notice dialog
                // is dismissed.
                viewModel.isLanguageChanged -> {
                    showChangeLanguageDialog()
                }
                else -> closeLoginScreen()
            }
        }
    }

    private fun showUserDeactivatedDialog() {
        val heading = getString(R.string.login_userdeactivated_title)
        val message = getString(R.string.login_userdeactivated_message)
        val positiveButton = getString(R.string.login_userdeactivated_button)
        YslDialogBuilder(requireContext(), YslDialogTheme.LIGHT).apply {
            withHeading(heading)
            withMessage(message)
            withPositiveButton(positiveButton, ::dismissDialog)
            // Runs for the positive button and for any other dismissal, so the user is always
            // signed out.
            setOnDismissCallback {
                AuthManager.instance.signOut()
                val intent = Intent(requireContext(), HomeActivity::class.java)
                // Starts HomeActivity in a new task and clears the old one, so back navigation
                // cannot return to the login flow.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
        }.show()

    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun handleGenericError(error: Error?) {
        hideLoading()
        super.handleGenericError(error)
    }

    /**
     * An authentication failure keeps the loading view visible until the checkEmail result reaches
     * handleSignInState, which hides it. Any other exception hides it now and shows the general
     * error after 300 ms.
     */
    override fun handleException(exception: Exception?) {
        when(exception) {
            is AuthenticationFailureException -> {
                val email = binding.emailEditText.text.toString()
                // The region is the country code of the current locale and may be empty if the
                // locale has no country.
                val region = Utils.currentLocale().country
                viewModel.checkEmail(email, region)
            }
            else -> {
                hideLoading()
                debounceJob = viewModel.debounce(300L, lifecycleScope, debounceJob) {
                    showMessage(getString(R.string.login_error_generalError))
                }
            }
        }
    }

    companion object Factory {
        fun create(): LoginFragmentHome {
            return LoginFragmentHome()
        }
    }
}
