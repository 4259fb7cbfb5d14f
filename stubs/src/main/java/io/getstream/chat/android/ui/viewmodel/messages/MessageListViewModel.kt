// Stand-in for io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: loads a channel's messages from the
// ChatClient stand-in and loads them again whenever a message is sent or edited in the channel,
// publishing them, oldest first, as message list items. It stays in the channel (MessageMode.Normal):
// nothing of the stand-in opens a thread.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.MessageUpdatedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem

class MessageListViewModel(
    private val cid: String,
    private val chatClient: ChatClient,
) : ViewModel() {

    sealed class State {
        object Loading : State()

        data class Result(val messageListItems: List<MessageListItem>) : State()

        object NavigateUp : State()
    }

    private val stateData = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = stateData

    private val modeData = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> = modeData

    private val channelClient = chatClient.channel(cid)
    private val unsubscribe = channelClient.subscribe { event ->
        if (event is NewMessageEvent || event is MessageUpdatedEvent) loadMessages()
    }

    init {
        loadMessages()
    }

    private fun loadMessages() {
        channelClient.watch().enqueue { result ->
            // A channel that cannot be loaded shows as an empty one.
            val messages = result.getOrNull()?.messages.orEmpty()
            stateData.value = State.Result(toListItems(messages))
        }
    }

    private fun toListItems(messages: List<Message>): List<MessageListItem> {
        val userId = chatClient.getCurrentUser()?.id
        // The list shows the channel, not a thread: replies stay out.
        return messages
            .filter { it.parentId == null }
            .sortedBy { it.createdAt }
            .map { MessageListItem.MessageItem(it, isMine = it.user.id == userId) }
    }

    override fun onCleared() {
        unsubscribe()
    }
}
