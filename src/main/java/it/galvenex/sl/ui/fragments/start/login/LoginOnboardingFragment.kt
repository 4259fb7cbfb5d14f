/*
 * Shows the landing view of the login flow and turns each of its three buttons into one analytics
 * event plus one call on the host activity's StartViewListener. onAttach must run first because
 * every click handler uses the listener it stores. onViewCreated wires the buttons and records the
 * landing-visualized event each time a view is built. Apart from the binding and the listener, the
 * fragment keeps no state.
 */
package it.galvenex.sl.ui.fragments.start.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.databinding.LoginWelcomeFragmentBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener

/**
 * Landing of the login screen, over the background video: sign in, sign up, or skip to the app.
 */
class LoginOnboardingFragment : BaseFragment() {

    private lateinit var binding: LoginWelcomeFragmentBinding
    private lateinit var listener: StartViewListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoginActivity, or this cast throws ClassCastException during attach.
        listener = context as LoginActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginWelcomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler sends its own Landing action before calling the host. The sign-in button
        // calls onGuestContinue, sign-up calls onLoginOpened and skip calls onDecline.
        binding.signInButton.setOnClickListener { onSignInClicked() }
        binding.signUpButton.setOnClickListener { onSignUpClicked() }
        binding.skipButton.setOnClickListener { onSkipClicked() }
        AnalyticsManager.instance.trackEvent(AnalyticsManager.Category.Landing, AnalyticsManager.Action.OnLandingVisualized)
    }

    private fun onSignInClicked() {
        AnalyticsManager.instance.trackEvent(AnalyticsManager.Category.Landing, AnalyticsManager.Action.OnLogInSelected)
        listener.onGuestContinue()
    }

    private fun onSignUpClicked() {
        AnalyticsManager.instance.trackEvent(AnalyticsManager.Category.Landing, AnalyticsManager.Action.OnRegisterSelected)
        listener.onLoginOpened()
    }

    private fun onSkipClicked() {
        AnalyticsManager.instance.trackEvent(AnalyticsManager.Category.Landing, AnalyticsManager.Action.OnSkipSelected)
        listener.onDecline()
    }

    companion object {
        fun newInstance(): LoginOnboardingFragment = LoginOnboardingFragment()
    }
}
