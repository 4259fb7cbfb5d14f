/*
 * Shows a screen inflated from FragmentTenthlifeNoLabelDetectBinding whose buttons close it, post
 * a retry result, or pass contact, how-to and FAQ requests to the host. onAttach stores the host
 * as the listener and onCreateView creates the binding, so both lateinit fields are set before
 * onViewCreated wires the click handlers.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import it.galvenex.databinding.FragmentTenthlifeNoLabelDetectBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener

class TenthLifeErrorDialog : BaseFragment() {
    private lateinit var binding: FragmentTenthlifeNoLabelDetectBinding
    private lateinit var listener: TenthLifeFormListener

    companion object {
        /**
         * Built from the class's simple name; getTag is the only way to read it from outside.
         */
        private val TAG = TenthLifeErrorDialog::class.simpleName

        fun newInstance(): TenthLifeErrorDialog = TenthLifeErrorDialog()

        fun getTag() = TAG
    }

    private fun setupListeners() {
        binding.toolbar.closeButton.setOnClickListener(::onCloseClicked)
        binding.retryButton.setOnClickListener(::onRetryClicked)
        binding.tenthLifeContactProductService.setOnClickListener(::onContactClicked)
        binding.howToButton.setOnClickListener(::onHelpClicked)
        binding.faqButton.setOnClickListener(::onDismissClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onRetryClicked(view: View) {
        // Posts an empty Bundle to the parent FragmentManager under "TenthLifeRetryScan". Only the
        // key carries meaning, and it is posted before dismiss() runs.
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

        // The cast throws ClassCastException unless the host context implements
        // TenthLifeFormListener.
        listener = context as TenthLifeFormListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater instead of the inflater parameter. Passing false
        // leaves attaching the returned root to the framework.
        binding = FragmentTenthlifeNoLabelDetectBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

}
