/*
 * Shows the app-purpose screen and hands its one action to the hosting LoginActivity. onAttach
 * casts the host to LoginActivity and reports this fragment as the navigation target, the continue
 * button forwards to onTermsOpened, and onStop reports a navigation request. onCreateView sets the
 * binding before onActivityCreated wires the click listener, so the listener finds the binding
 * initialized.
 */
package it.galvenex.sl.ui.fragments.start.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.databinding.PurposeOfTheAppBinding
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener

class TutorialFragment : BaseFragment() {

    private lateinit var binding: PurposeOfTheAppBinding
    private lateinit var listener: StartViewListener

    private fun setupClickListeners() {
        binding.purposeContinueButton.setOnClickListener { continueClick() }
    }

    private fun continueClick() {
        listener.onTermsOpened()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException when the fragment is attached to any other host.
        listener = context as LoginActivity
        listener.onNavigationTarget(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PurposeOfTheAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        listener.onNavigationRequested(this)
    }
    companion object {
        fun newInstance(): TutorialFragment = TutorialFragment()
    }
}
