/*
 * Renders an outgoing message's attachments and text in the own-message layout, with a timestamp.
 * The attachment list is rebuilt only on a full bind, when the payload diff is null, or when the
 * diff reports a change, while the timestamp is set on every bind. renderAttachments attaches a
 * linear layout manager and the holder's single AttachmentAdapter, replaces its items and message,
 * and redraws it with notifyDataSetChanged.
 */
package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.databinding.LayoutImgeAttachmentMineBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentAdapter
import it.galvenex.sl.ui.viewholders.chat.TimestampViewHolder
import java.io.File

class MineTextAttachmentsViewHolder(
    parentView: ViewGroup,
    private val binding:
    LayoutImgeAttachmentMineBinding = LayoutImgeAttachmentMineBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView,
        false
    )

) : TimestampViewHolder<MessageListItem.MessageItem>(binding.root) {

    private var adapter = AttachmentAdapter(arrayListOf())


    private fun renderAttachments(list: List<Attachment>, message: String) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter

        // Display path per attachment: asset, image, plain URL, then the local upload file
        val imgs : MutableList<String> = arrayListOf()

        // An attachment still being uploaded, with no URL yet, uses its local file's absolute
        // path. With no file either, the entry is an empty string.
        for (attachment : Attachment in list)
        {
            val img : String = attachment.assetUrl ?:
            attachment.imageUrl ?:
            attachment.url ?:
            attachment.upload?.absolutePath ?:
            ""

            imgs.add(img)
        }


        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.message = message
        adapter.notifyDataSetChanged()
    }


    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        if (callback == null || callback.anyChanged()) {
            renderAttachments(data.message.attachments.toMutableList(), data.message.text)
        }

        // This sits outside the if, so a partial rebind with no change still refreshes the time
        // text.
        setTimestamp(binding.messageTime, data.message.createdAt)
    }

}
