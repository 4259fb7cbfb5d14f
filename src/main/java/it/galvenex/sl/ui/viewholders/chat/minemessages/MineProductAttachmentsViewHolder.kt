/*
 * Renders an outgoing product message's attachments in the error-styled layout. It uses an
 * AttachmentListAdapter built once with an empty list, an empty message and the given
 * ChatTextListener. Each bind sets the layout manager and adapter on the container, swaps the
 * adapter's items for the message's attachments, and then sets the adapter's message to the
 * message text.
 */
package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.databinding.ImageAttachmentMineErrorBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentListAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener

class MineProductAttachmentsViewHolder(
    parentView: ViewGroup,
    private val binding: ImageAttachmentMineErrorBinding = ImageAttachmentMineErrorBinding.inflate(LayoutInflater.from(parentView.context), parentView, false),
    private var listener : ChatTextListener
) : BaseMessageItemViewHolder<MessageListItem.MessageItem>(binding.root) {

    private var adapter =
        AttachmentListAdapter(arrayListOf(), "", listener);

    private fun renderAttachments(list: List<Attachment>) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter

        // The items are cleared and refilled in place on the adapter's own list, not replaced with
        // a new list.
        adapter.items.clear()
        adapter.items.addAll(list)
    }

    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        renderAttachments(data.message.attachments.toMutableList())

        // The message is set after the items are replaced, so the adapter holds this message's
        // text together with its attachments.
        adapter.message = data.message.text
    }

}
