// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
// (Stream Chat Android 6.x UI components), which Maven Central does not serve: a row of the message
// list, bound to one list item.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMessageItemViewHolder<T : MessageListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    abstract fun bindData(data: T, diff: MessageListItemPayloadDiff?)

    /** Binds [messageListItem], which must be of the type this row was made for. */
    @Suppress("UNCHECKED_CAST")
    fun bindListItem(messageListItem: MessageListItem, diff: MessageListItemPayloadDiff? = null) {
        bindData(messageListItem as T, diff)
    }
}
