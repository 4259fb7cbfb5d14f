package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.a
import io.getstream.chat.android.ui.feature.messages.list.adapter.b
import io.getstream.chat.android.ui.feature.messages.list.adapter.c
import it.galvenex.databinding.ImageAttachmentMineErrorBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentListAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener

class MineProductAttachmentsViewHolder(
    parentView: ViewGroup,
    private val binding: ImageAttachmentMineErrorBinding = ImageAttachmentMineErrorBinding.inflate(LayoutInflater.from(parentView.context), parentView, false),
    private var listener : ChatTextListener
) : a<b.d>(binding.root) {

    /**
     * Starts with no items and an empty message, both filled on bind. Item events go to the
     * listener passed to the constructor.
     */
    private var adapter =
        AttachmentListAdapter(arrayListOf(), "", listener);

    private fun renderAttachments(list: List<Attachment>) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter

        // Replaces the whole item list of the shared adapter.
        adapter.items.clear()
        adapter.items.addAll(list)
    }

    override fun e(data: b.d, callback: c?) {
        renderAttachments(data.b().attachments.toMutableList())

        // The message text is set after the items are in place.
        adapter.message = data.b().text
    }

}
