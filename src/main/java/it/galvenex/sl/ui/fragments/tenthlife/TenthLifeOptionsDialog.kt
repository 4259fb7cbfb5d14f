/*
 * Shows a screen inflated from FragmentTenthlifeVerificationFailureBinding with close, retry,
 * contact, how-to and FAQ buttons. Close and retry end with dismiss(), and retry first posts a
 * result. The other three forward to the host through TenthLifeFormListener. The listener is set
 * in onAttach and the binding in onCreateView, before onViewCreated registers the handlers.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import it.galvenex.databinding.FragmentTenthlifeVerificationFailureBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener

class TenthLifeOptionsDialog : BaseFragment() {
    private lateinit var binding: FragmentTenthlifeVerificationFailureBinding
    private lateinit var listener: TenthLifeFormListener

    companion object {
        /**
         * There is no tag helper here, so callers pick their own tag when showing it.
         */
        fun newInstance() = TenthLifeOptionsDialog()
    }

    private fun setupListeners() {
        binding.toolbar.closeButton.setOnClickListener(::onCloseClicked)
        binding.retryButton.setOnClickListener(::onRetryClicked)
        binding.contactButton.setOnClickListener(::onContactClicked)
        binding.howToButton.setOnClickListener(::onHelpClicked)
        binding.faqButton.setOnClickListener(::onDismissClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onRetryClicked(view: View) {
        // Uses the same empty-bundle "TenthLifeRetryScan" key, so one parent listener for that key
        // can handle a retry from either screen.
        setFragmentResult("TenthLifeRetryScan", Bundle())
        dismiss()
    }

    private fun onContactClicked(view: View) {
        listener.onContactRequested()
    }

    private fun onHelpClicked(view: View) {
        listener.onHowToRequested()
    }

    private fun onDismissClicked(view: View) {
        listener.onFaqRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement TenthLifeFormListener fails here with ClassCastException.
        listener = context as TenthLifeFormListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the returned root to the framework.
        binding = FragmentTenthlifeVerificationFailureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

}
