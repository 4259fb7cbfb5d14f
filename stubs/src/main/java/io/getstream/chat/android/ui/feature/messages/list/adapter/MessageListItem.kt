// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: one row of the message list; the
// list stand-in shows messages only.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import io.getstream.chat.android.models.Message

sealed class MessageListItem {
    data class MessageItem(
        val message: Message,
        val isMine: Boolean = false,
    ) : MessageListItem() {
        val isTheirs: Boolean
            get() = !isMine
    }
}
