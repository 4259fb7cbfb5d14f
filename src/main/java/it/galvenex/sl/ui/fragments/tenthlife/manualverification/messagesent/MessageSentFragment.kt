package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import it.galvenex.databinding.TenthLifeMessageSentBinding
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener

@AndroidEntryPoint
class MessageSentFragment : Hilt_MessageSentFragment() {

    private lateinit var binding: TenthLifeMessageSentBinding

    private lateinit var listener: TenthLifeFormListener

    private lateinit var certificateId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement TenthLifeFormListener, or this cast throws when the
        // fragment attaches.
        listener = context as TenthLifeFormListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeMessageSentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }

    private fun bindClicks() {
        binding.seeDetailsButton.setOnClickListener { onDetailsClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onDetailsClicked(view: View) {
        // Sends the id given to newInstance. Without that call, reading the lateinit throws here.
        listener.onTextSet(certificateId)
    }

    private fun onCloseClicked(view: View) {
        // Close reports through onReturnToWallet, the same callback the details screen's next button
        // uses.
        listener.onReturnToWallet()
    }

    companion object {
        fun newInstance(certificateId: String) =
            MessageSentFragment().also {
                it.certificateId = certificateId
            }
    }
}
