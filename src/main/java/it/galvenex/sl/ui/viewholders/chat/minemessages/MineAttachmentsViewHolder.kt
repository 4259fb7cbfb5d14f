/*
 * Renders an outgoing message's attachments as a vertical list in the error-styled layout.
 * bindData passes the attachments and the message text to renderAttachments. That method attaches
 * a linear layout manager and the holder's single AttachmentAdapter to the container, replaces the
 * adapter's items and message, and redraws everything with notifyDataSetChanged. The adapter lasts
 * as long as the holder, so each bind swaps its contents instead of building a new adapter.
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
import it.galvenex.sl.ui.adapters.chat.AttachmentAdapter

class MineAttachmentsViewHolder(
    parentView: ViewGroup,
    private val binding: ImageAttachmentMineErrorBinding = ImageAttachmentMineErrorBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView,
        false
    )

) : BaseMessageItemViewHolder<MessageListItem.MessageItem>(binding.root) {

    private var adapter = AttachmentAdapter(arrayListOf())


    private fun renderAttachments(list: List<Attachment>, message: String) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter

        // Display URL per attachment: asset, then image, then plain URL
        val imgs : MutableList<String> = arrayListOf()

        // An attachment with none of the three URLs set adds an empty string, so imgs keeps one
        // entry per attachment, in order.
        for (attachment : Attachment in list)
        {
            val img : String = attachment.assetUrl ?:
            attachment.imageUrl ?:
            attachment.url ?:
            ""

            imgs.add(img)
        }


        // Clearing before addAll stops a recycled holder from showing the previous message's
        // attachments.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.message = message
        adapter.notifyDataSetChanged()
    }


    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        renderAttachments(data.message.attachments.toMutableList(), data.message.text)
    }

}
