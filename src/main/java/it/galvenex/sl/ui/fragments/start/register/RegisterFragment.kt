/*
 * Runs the welcome screen shown after registration. It registers view model observers in onCreate,
 * then inflates the layout, sets the title and shows a busy overlay in onCreateView. If the policy
 * check passes it loads user data; otherwise it hands control back to the host through onDecline.
 * A salutation result clears the saved form prefs, submits, tracks and logs in. The user element
 * result fills the welcome text and hides the overlay, and errors also hide it before the base
 * handlers run.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import it.galvenex.R
import it.galvenex.databinding.FragmentRegisterNewPathAccountNewBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class RegisterFragment : BaseFragment() {

    /* PRIVATE PROPERTIES */

    private lateinit var listener: StartViewListener
    private lateinit var viewModel: RegisterViewModel
    private lateinit var binding: FragmentRegisterNewPathAccountNewBinding

    /* OVERRIDDEN BASE METHODS */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a LoginActivity, or the cast throws ClassCastException. Registering as
        // navigation target here pairs with onNavigationRequested in onDestroy.
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        // Observers use the fragment as lifecycle owner, so values reach them only once it is
        // started, which is after onCreateView has set binding.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterNewPathAccountNewBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including configuration changes, so the host is told each time
        // this instance goes away.
        listener.onNavigationRequested(this)
    }

    /* OVERRIDDEN LISTENERS */

    override fun handleGenericError(throwable: Error?) {
        // The overlay is hidden first so it does not stay over the error the base handler shows.
        hideLoading()
        super.handleApiError(throwable, getStringNoDefaultValue(this, R.string.application_msg_contact_team), false)
    }

    override fun handleException(exception: Exception?) {
        hideLoading()
        super.handleExceptionMessage(exception, getStringNoDefaultValue(this, R.string.application_msg_contact_team))
    }

    /* PRIVATE METHODS */

    private fun setupView() {
        // The continue button only declines back to the host; it never submits anything.
        binding.continueButton.setOnClickListener { listener.onDecline() }

        updateTitle()
        // The overlay stays visible until notifySubscription (invalid case),
        // onRegistrationSucceeded or an error handler hides it. When the policy is invalid, it is
        // still showing as onDecline runs.
        showLoading()

        if (viewModel.isPolicyValid()) {
            viewModel.loadUserData()
        } else {
            listener.onDecline()
        }
    }

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        viewModel.salutationLive.observe(this, Observer {
            submitRegistration(it)
        })

        viewModel.subscriptionLive.observe(this, Observer {
            // A null subscription value throws here.
            notifySubscription(it!!)
        })

        viewModel.onException().observe(this, Observer {
            handleException(it)
        })

        viewModel.onError().observe(this, Observer {
            handleGenericError(it)
        })

        viewModel.userElementLive.observe(this, Observer {
            onRegistrationSucceeded()
        })
    }

    private fun submitRegistration(salutation: String) {
        // The saved salutation and name entries are cleared before submitting, so a later
        // registration starts without them.
        PrefHelper.getInstance().removePref("register-salutation-key")
        PrefHelper.getInstance().removePref("register-firstname-key")
        PrefHelper.getInstance().removePref("register-lastname-key")


        viewModel.submitRegistration(salutation)

        trackRegistration()

        // Email and password must be non-null by this point, or login throws.
        viewModel.login(viewModel.getEmail()!!, viewModel.getPassword()!!)
    }

    private fun notifySubscription(valid: Boolean) {
        // On true, the overlay stays up while the policy data and message subscription load. On
        // false, it is hidden and nothing else starts.
        if (valid) {
            viewModel.loadPasswordPolicyData()
            viewModel.subscribeMessages()
        } else {
            hideLoading()
        }
    }

    private fun onRegistrationSucceeded() {
        updateWelcomeMessage()
        hideLoading()
    }

    /* INTERNAL METHODS */

    private fun updateTitle() {
        val firstname = viewModel.getFirstname()
        val placeholder1 = getStringNoDefaultValue(this, R.string.welcomeScreen_title_label)
        val placeholder2: String

        // An empty first name gives "<title> <generic user label>". A non-empty one gives "<title>
        // <first name>", joined by one space.
        placeholder2 = if (firstname.isEmpty()) {
            getStringNoDefaultValue(this, R.string.application_constant_user)
        } else {
            firstname
        }

        var materialText = String.format("%s %s", placeholder1, placeholder2)

        binding.titleTextView.text = materialText
    }

    private fun updateWelcomeMessage() {
        // A logged-in user gets the prospect label; otherwise the client label is used.
        val placeholder = if (viewModel.isLoggedIn()) {
            getStringNoDefaultValue(this, R.string.welcomeScreen_welcomeMessage_prospect_label)
        } else {
            getStringNoDefaultValue(this, R.string.welcomeScreen_welcomeMessage_client_label)
        }

        binding.subtitleTextView.text = placeholder
    }

    private fun trackRegistration() {
        val userElement = UserManager.getInstance().userElement

        val keringUserId = userElement?.id

        // Null when there is no user element or it has no id. The event is still sent, with a null
        // map.
        val trackingData: HashMap<Parameter, String?>? = keringUserId?.let {
            hashMapOf(
                Parameter.KERING_ID to it
            )
        }
        AnalyticsManager.getInstance().trackEvent(
            category = Category.Register,
            action = Action.OnCompleteRegistrationSelected,
            map = trackingData
        )
    }

    /* COMPANION */

    companion object {
        /** Nuova istanza - RegisterFragment */
        fun newInstance(): RegisterFragment {
            // Takes no arguments, so the new fragment carries no arguments bundle.
            return RegisterFragment()
        }
    }
}
