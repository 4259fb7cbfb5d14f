package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.galvenex.databinding.TenthLifeMessageSentDetailsBinding
import it.galvenex.sl.model.tenthlife.TenthLifeMessageSent
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel

@AndroidEntryPoint
class MessageSentDetailFragment : Hilt_MessageSentDetailFragment() {

    private val viewModel: TenthLifeViewModel by viewModels()

    private lateinit var binding: TenthLifeMessageSentDetailsBinding

    private lateinit var listener: TenthLifeFormListener

    private lateinit var messageSentDetailsViewManager: MessageSentBinder
    private lateinit var certificateId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement TenthLifeFormListener. Any other host makes this cast
        // throw ClassCastException when the fragment attaches.
        listener = context as TenthLifeFormListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // certificateId must already be set through newInstance. An unset lateinit throws here,
        // before any view exists.
        viewModel.sendMessage(hasInternetConnection(), code = certificateId)

        binding = TenthLifeMessageSentDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind views
        messageSentDetailsViewManager = MessageSentBinder(binding).also {
            it.setOnNextClickListener {
                listener.onReturnToWallet()
            }
        }

        observeMessageSent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbind views
        messageSentDetailsViewManager.unbind()
    }

    private fun observeMessageSent() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while it exists.
        viewModel.messageSent.observe(viewLifecycleOwner) { sentMessage ->
            hideSentDetails()
            // The file preview is hidden before each bind, so one from an earlier message is
            // cleared before the new one is shown.
            showSentDetails(sentMessage)
        }
    }

    private fun showSentDetails(sentMessage: TenthLifeMessageSent) {
        messageSentDetailsViewManager.bind(sentMessage)
        messageSentDetailsViewManager.hideBusyIndicator()
    }

    private fun hideSentDetails() {
        messageSentDetailsViewManager.hideFilePreview()
    }

    companion object {
        /**
         * This factory is the only place certificateId is assigned, so create the fragment through
         * it.
         */
        fun newInstance(certificateId: String) =
            MessageSentDetailFragment().also {
                it.certificateId = certificateId
            }
    }
}
