/*
 * Shows a plain outgoing text message: bindData puts the message text in the label and passes the
 * time view and the message's createdAt to setTimestamp from TimestampViewHolder.
 */
package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.databinding.ChatMessageMineItemBinding
import it.galvenex.sl.ui.viewholders.chat.TimestampViewHolder

class MineTextViewHolder(parentView: ViewGroup, private val binding: ChatMessageMineItemBinding = ChatMessageMineItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)) :
        TimestampViewHolder<MessageListItem.MessageItem>(binding.root)
{
    private val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        with(binding) {

            textLabel.text = data.message.text

            val messageTime = binding.messageTime

            // Runs on every bind with no check of the payload diff, so the text and the time are
            // both reset each time.
            setTimestamp(messageTime, data.message.createdAt)
        }
    }

}
