// Stand-in for io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: makes the message list, header and
// composer view models of one channel, all on the same ChatClient.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient

class MessageListViewModelFactory(
    context: Context,
    private val cid: String,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val maxAttachmentCount: Int = 10,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            MessageListViewModel::class.java -> MessageListViewModel(cid, chatClient)
            MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid)
            MessageComposerViewModel::class.java -> MessageComposerViewModel(cid, chatClient, maxAttachmentCount)
            else -> throw IllegalArgumentException("MessageListViewModelFactory does not make ${modelClass.simpleName}")
        } as T
}
