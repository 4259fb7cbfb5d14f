/*
 * Holds a loading placeholder row for chat message items, inflating its layout from the parent's
 * context unless a binding is passed in.
 */
package it.galvenex.sl.ui.viewholders.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.databinding.ImageAttachmentLoadingItemBinding

/**
 * The default binding inflates with attachToRoot false, so the RecyclerView attaches the row
 * itself.
 */
class MessageViewHolder(
    parentView: ViewGroup,
    private val binding: ImageAttachmentLoadingItemBinding =
        ImageAttachmentLoadingItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
) : BaseMessageItemViewHolder<MessageListItem>(binding.root) {

    override fun bindData(data: MessageListItem, diff: MessageListItemPayloadDiff?) {
        // Only MessageListItem.MessageItem items can be bound here; any other item throws ClassCastException.
        bindMessage(data as MessageListItem.MessageItem, diff)
    }
	
	fun bindMessage(data: MessageListItem.MessageItem, diff: MessageListItemPayloadDiff?) {
	
	}
}
