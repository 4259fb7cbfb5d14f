package it.galvenex.sl.ui.viewholders.chat

import android.content.Context
import android.view.ViewGroup
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemViewHolderFactory
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineAttachmentsViewHolder
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineNotDeliveredViewHolder
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineProductAttachmentsViewHolder
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineProductTextAttachmentsViewHolder
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineTextAttachmentsViewHolder
import it.galvenex.sl.ui.viewholders.chat.minemessages.MineTextViewHolder
import it.galvenex.sl.ui.viewholders.chat.theirmessages.TheirAttachmentsViewHolder
import it.galvenex.sl.ui.viewholders.chat.theirmessages.TheirMessageViewHolder
import it.galvenex.sl.ui.viewholders.chat.theirmessages.TheirTextViewHolder
import it.galvenex.sl.utils.SlUtils

class MessageAdapter(
	private val saImage: String,
	private val attachmentClickListener: ChatTextListener,
	private val context: Context
) : MessageListItemViewHolderFactory() {
	
	private var hideSender = false
	
	/**
	 * Each view type maps to its own holder, and unknown types go to super. The three TYPE_THEIR_*
	 * holders get saImage as their image URL.
	 */
	override fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder<out MessageListItem> =
		when (viewType) {
			TYPE_MINE_SYNC_NEEDED -> MineNotDeliveredViewHolder(parentView)
			TYPE_MINE_TEXT -> MineTextViewHolder(parentView)
			TYPE_MINE_TEXT_ATTACHMENTS -> {
				hideSender = false
				MineTextAttachmentsViewHolder(parentView)
			}
			TYPE_MINE_PRODUCTS_TEXT_ATTACHMENTS -> MineProductTextAttachmentsViewHolder(parentView, listener = attachmentClickListener)
			TYPE_THEIR_TEXT -> TheirTextViewHolder(parentView).apply {
				showImage = true
				imageUrl = saImage
			}
			TYPE_THEIR_MESSAGE_WITH_USER_IMAGE -> TheirMessageViewHolder(parentView).apply {
				showUserImage = true
				imageUrl = saImage
			}
			TYPE_THEIR_ATTACHMENTS ->
				TheirAttachmentsViewHolder(parentView, listener = attachmentClickListener).apply {
					showUserImage = true
					imageUrl = saImage
				}
			TYPE_MINE_PRODUCTS_ATTACHMENTS -> MineProductAttachmentsViewHolder(parentView, listener = attachmentClickListener)
			TYPE_MINE_ATTACHMENTS -> MineAttachmentsViewHolder(parentView)
			TYPE_MINE_LOADING -> MessageViewHolder(parentView)
			else -> super.createViewHolder(parentView, viewType)
		}

	// The view type depends on the sender, the type of the first attachment, the sync status and the network state
	override fun getItemViewType(item: MessageListItem): Int {
		// Items that are not MessageListItem.MessageItem always get the super view type.
		if (item is MessageListItem.MessageItem) {
			val attachments = item.message.attachments
			val status = item.message.syncStatus
			// Network state is read on every call, so it only affects the view type when this runs
			// again.
			val networkAvailable = SlUtils.instance.isNetworkAvailable(context)
			
			// The first matching branch wins, so order matters. The isTheirs branches cover all
			// attachment cases first. An isMine item with no attachments and SYNC_NEEDED skips
			// TYPE_MINE_TEXT and falls through to TYPE_MINE_SYNC_NEEDED. The network flag only
			// separates non-product AWAITING_ATTACHMENTS: offline gives TYPE_MINE_ATTACHMENTS,
			// online gives TYPE_MINE_LOADING.
			return when {
				(item.isTheirs && attachments.isEmpty()) -> TYPE_THEIR_TEXT
				(item.isTheirs && attachments.first().type == "product") -> TYPE_THEIR_ATTACHMENTS
				(item.isTheirs && attachments.first().type != "product") -> TYPE_THEIR_MESSAGE_WITH_USER_IMAGE
				(item.isMine && attachments.isEmpty() && status != SyncStatus.SYNC_NEEDED) -> TYPE_MINE_TEXT
				(item.isMine && attachments.isNotEmpty() && attachments.first().type == "product" && status != SyncStatus.SYNC_NEEDED && status != SyncStatus.IN_PROGRESS) -> TYPE_MINE_PRODUCTS_TEXT_ATTACHMENTS
				(item.isMine && attachments.isNotEmpty() && attachments.first().type != "product" && status != SyncStatus.AWAITING_ATTACHMENTS && status != SyncStatus.SYNC_NEEDED) -> TYPE_MINE_TEXT_ATTACHMENTS
				(attachments.isEmpty() && status == SyncStatus.SYNC_NEEDED) -> TYPE_MINE_SYNC_NEEDED
				((attachments.first().type == "product") && status == SyncStatus.SYNC_NEEDED) -> TYPE_MINE_PRODUCTS_ATTACHMENTS
				((attachments.first().type != "product") && status == SyncStatus.SYNC_NEEDED) || ((attachments.first().type != "product") && status == SyncStatus.AWAITING_ATTACHMENTS && !networkAvailable) -> TYPE_MINE_ATTACHMENTS
				((attachments.first().type == "product") && status == SyncStatus.IN_PROGRESS) || (attachments.first().type != "product" && status == SyncStatus.AWAITING_ATTACHMENTS && networkAvailable) -> TYPE_MINE_LOADING
				else -> super.getItemViewType(item)
			}
		}
		
		return super.getItemViewType(item)
	}

	/**
	 * The values must stay distinct, because createViewHolder and getItemViewType match on them.
	 */
	companion object {
		const val TYPE_MINE_LOADING = 9
		const val TYPE_MINE_SYNC_NEEDED = 1010
		const val TYPE_MINE_PRODUCTS_ATTACHMENTS = 7
		private const val TYPE_MINE_ATTACHMENTS = 8
		private const val TYPE_MINE_TEXT = 1
		private const val TYPE_MINE_TEXT_ATTACHMENTS = 2
		private const val TYPE_MINE_PRODUCTS_TEXT_ATTACHMENTS = 3
		private const val TYPE_THEIR_TEXT = 4
		private const val TYPE_THEIR_MESSAGE_WITH_USER_IMAGE = 5
		private const val TYPE_THEIR_ATTACHMENTS = 6
	}
}
