// Stand-in for io.getstream.chat.android.ui.feature.messages.list.MessageListView (Stream Chat Android
// 6.x UI components), which Maven Central does not serve: a plain view listing a channel's messages,
// newest at the bottom, in rows made by its view holder factory, with a loading and an empty state.
// A long press on a message the user may edit hands it to the edit handler.
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.databinding.MessageListViewBinding
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemViewHolderFactory

/**
 * Keeps every item given to displayNewMessages and shows those that pass the predicate, in rows
 * made by the current view holder factory, scrolled to the last one. The empty state appears only
 * once loading has ended with nothing to show.
 */
class MessageListView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = MessageListViewBinding.inflate(LayoutInflater.from(context), this)
    private var viewHolderFactory = MessageListItemViewHolderFactory()
    private var messageListItemPredicate: (MessageListItem) -> Boolean = { true }
    private var messageEditHandler: (Message) -> Unit = {}
    private var ownCapabilities: Set<String> = emptySet()
    private var allItems: List<MessageListItem> = emptyList()
    private var shownItems: List<MessageListItem> = emptyList()

    init {
        binding.chatMessagesRV.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.chatMessagesRV.adapter = MessageAdapter()
        showLoadingView()
    }

    fun setMessageViewHolderFactory(factory: MessageListItemViewHolderFactory) {
        viewHolderFactory = factory
        // A new adapter, so no row made by the previous factory is reused.
        binding.chatMessagesRV.adapter = MessageAdapter()
    }

    fun setMessageListItemPredicate(predicate: (MessageListItem) -> Boolean) {
        messageListItemPredicate = predicate
        refresh()
    }

    fun setMessageEditHandler(handler: (Message) -> Unit) {
        messageEditHandler = handler
    }

    /** What the user may do in the channel, e.g. "send-message", "update-own-message". */
    fun setOwnCapabilities(capabilities: Set<String>) {
        ownCapabilities = capabilities
    }

    fun showLoadingView() {
        binding.loadingViewContainer.visibility = View.VISIBLE
        binding.emptyStateViewContainer.visibility = View.GONE
    }

    /**
     * Takes a plain list of items, where the library's displayNewMessages takes a
     * MessageListItemWrapper.
     */
    fun displayNewMessages(items: List<MessageListItem>) {
        allItems = items
        binding.loadingViewContainer.visibility = View.GONE
        refresh()
    }

    private fun refresh() {
        shownItems = allItems.filter(messageListItemPredicate)
        binding.chatMessagesRV.adapter?.notifyDataSetChanged()
        val loading = binding.loadingViewContainer.visibility == View.VISIBLE
        binding.emptyStateViewContainer.visibility = if (shownItems.isEmpty() && !loading) View.VISIBLE else View.GONE
        if (shownItems.isNotEmpty()) binding.chatMessagesRV.scrollToPosition(shownItems.size - 1)
    }

    private fun canEdit(item: MessageListItem): Boolean =
        item is MessageListItem.MessageItem &&
            ("update-any-message" in ownCapabilities || (item.isMine && "update-own-message" in ownCapabilities))

    private inner class MessageAdapter : RecyclerView.Adapter<BaseMessageItemViewHolder<out MessageListItem>>() {

        override fun getItemCount(): Int = shownItems.size

        override fun getItemViewType(position: Int): Int = viewHolderFactory.getItemViewType(shownItems[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageItemViewHolder<out MessageListItem> =
            viewHolderFactory.createViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: BaseMessageItemViewHolder<out MessageListItem>, position: Int) {
            val item = shownItems[position]
            holder.bindListItem(item, null)
            // A long press goes straight to the edit handler and is consumed only when editing is
            // allowed; unlike the library, no message options menu opens.
            holder.itemView.setOnLongClickListener {
                if (canEdit(item)) messageEditHandler((item as MessageListItem.MessageItem).message)
                canEdit(item)
            }
        }
    }
}
