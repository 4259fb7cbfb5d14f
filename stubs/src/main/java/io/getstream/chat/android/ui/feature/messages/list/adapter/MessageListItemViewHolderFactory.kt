// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter
// .MessageListItemViewHolderFactory (Stream Chat Android 6.x UI components), which Maven Central does
// not serve: makes the rows of the message list. On its own it shows every message as plain text, in
// the Stream plain-text row; apps subclass it for their own rows.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.getstream.chat.android.ui.databinding.MessagePlainTextItemBinding

open class MessageListItemViewHolderFactory {

    open fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder<out MessageListItem> =
        when (viewType) {
            PLAIN_TEXT -> MessagePlainTextViewHolder(
                MessagePlainTextItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false),
            )
            else -> throw IllegalArgumentException("No message row for view type $viewType")
        }

    open fun getItemViewType(item: MessageListItem): Int =
        when (item) {
            is MessageListItem.MessageItem -> PLAIN_TEXT
        }

    private class MessagePlainTextViewHolder(
        private val binding: MessagePlainTextItemBinding,
    ) : BaseMessageItemViewHolder<MessageListItem.MessageItem>(binding.root) {

        override fun bindData(data: MessageListItem.MessageItem, diff: MessageListItemPayloadDiff?) {
            binding.messageText.text = data.message.text
            binding.userAvatarView.visibility = if (data.isTheirs) View.VISIBLE else View.GONE
            binding.userAvatarMineView.visibility = if (data.isMine) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        const val PLAIN_TEXT = 1001
    }
}
