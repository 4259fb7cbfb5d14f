/*
 * Inflates the not-authenticated layout and wires its three buttons: close dismisses the fragment,
 * while the login and register buttons hand off to the host through StartViewListener. The
 * listener is captured in onAttach, so the click handlers set up in onViewCreated rely on attach
 * having already run.
 */
package it.galvenex.sl.ui.fragments.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.databinding.StoreNotAuthenticatedBinding
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener

/**
 * Shown in the login screen when a service needs a signed-in user: sign in or sign up, or close.
 */
class ServicesFragment : BaseFragment() {

    private lateinit var binding: StoreNotAuthenticatedBinding
    private lateinit var listener: StartViewListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is cast to LoginActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        listener = context as LoginActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StoreNotAuthenticatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.loginButton.setOnClickListener { listener.onGuestContinue() }
        binding.registerButton.setOnClickListener { listener.onLoginOpened() }
    }

    companion object {
        /**
         * Takes no arguments, because the fragment needs nothing beyond its host.
         */
        fun newInstance(): ServicesFragment = ServicesFragment()
    }
}
