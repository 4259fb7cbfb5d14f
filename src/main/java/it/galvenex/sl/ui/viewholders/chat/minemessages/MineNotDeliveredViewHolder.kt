/*
 * Shows an outgoing message that failed to deliver. bindData puts the message text in the bubble
 * and fills the error label from the chat_not_delivered_error string resource, using a helper that
 * takes the view's context.
 */
package it.galvenex.sl.ui.viewholders.chat.minemessages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.R
import it.galvenex.databinding.ChatMessageErrorBinding

class MineNotDeliveredViewHolder(parentView: ViewGroup, private val binding: ChatMessageErrorBinding = ChatMessageErrorBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)) :
        BaseMessageItemViewHolder<MessageListItem.MessageItem>(binding.root)
{
    private val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun bindData(data: MessageListItem.MessageItem, callback: MessageListItemPayloadDiff?) {
        binding.textLabel.text = data.message.text
        // The string is read on every bind through the binding root's context, so it follows that
        // context's resources.
        binding.messageErrorText.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.chat_not_delivered_error)
    }

}
