/*
 * Renders an outgoing product message that carries text. Its attachments appear in a vertical list
 * driven by one AttachmentListAdapter, with a timestamp set through TimestampViewHolder. bindData
 * returns early when the payload diff reports no change, so a partial rebind with nothing changed
 * leaves the items, timestamp and message as they are. A null diff counts as a full bind.
 */
package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.databinding.ImageAttachmentMineBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentListAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener
import it.galvenex.sl.ui.viewholders.chat.TimestampViewHolder

class MineProductTextAttachmentsViewHolder(
    private val parentView: ViewGroup,
    private val binding:
    ImageAttachmentMineBinding = ImageAttachmentMineBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView,
        false
    ),
    private var listener : ChatTextListener
) : TimestampViewHolder<MessageListItem.MessageItem>(binding.root) {

    private var adapter =
        AttachmentListAdapter(arrayListOf(), "", listener);


    private fun renderAttachments(list: List<Attachment>) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter

        adapter.items.clear()
        adapter.items.addAll(list)
    }

    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        // callback?.anyChanged() is false only for a non-null diff with no change. A null callback
        // gives null, which is not false, so binding goes on.
        if(callback?.anyChanged() == false) return;

        renderAttachments(data.message.attachments.toMutableList())

        // The timestamp is set after the attachments and before the message text, all in the same
        // bind.
        setTimestamp(binding.messageTime, data.message.createdAt)

        adapter.message = data.message.text
    }

}
