// Stand-in for io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel (Stream Chat
// Android 6.x UI components), which Maven Central does not serve: holds what the user is writing in a
// channel (text, chosen attachments up to a limit, the thread or the message being edited), tells the
// other members when the user types, and sends the message through the ChatClient stand-in.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow

class MessageComposerViewModel(
    private val cid: String,
    private val chatClient: ChatClient,
    private val maxAttachmentCount: Int,
) : ViewModel() {

    val messageInput = MutableStateFlow("")
    val selectedAttachments = MutableStateFlow<List<Attachment>>(emptyList())
    val messageMode = MutableStateFlow<MessageMode>(MessageMode.Normal)

    /** The message being edited; the next send replaces its text. */
    private var editedMessage: Message? = null

    private val channelClient
        get() = chatClient.channel(cid)

    fun setMessageInput(text: String) {
        if (text == messageInput.value) return
        messageInput.value = text
        val parentId = (messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id
        if (text.isBlank()) channelClient.stopTyping(parentId).enqueue() else channelClient.keystroke(parentId).enqueue()
    }

    /** Adds [attachments] to the chosen ones, keeping at most the limit. */
    fun addSelectedAttachments(attachments: List<Attachment>) {
        selectedAttachments.value = (selectedAttachments.value + attachments).take(maxAttachmentCount)
    }

    fun removeSelectedAttachment(attachment: Attachment) {
        selectedAttachments.value = selectedAttachments.value - attachment
    }

    fun setMessageMode(messageMode: MessageMode) {
        this.messageMode.value = messageMode
    }

    fun leaveThread() {
        setMessageMode(MessageMode.Normal)
    }

    fun performMessageAction(messageAction: MessageAction) {
        when (messageAction) {
            is Edit -> {
                editedMessage = messageAction.message
                messageInput.value = messageAction.message.text
            }
        }
    }

    fun buildNewMessage(): Message {
        val text = messageInput.value.trim()
        editedMessage?.let { return it.copy(text = text) }
        val parentId = (messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id
        return Message(cid = cid, text = text, attachments = selectedAttachments.value, parentId = parentId)
    }

    /** Sends [message], or the edit of the message being edited, and clears what was written. */
    fun sendMessage(message: Message = buildNewMessage(), callback: Call.Callback<Message> = Call.Callback { }) {
        val isEdit = editedMessage != null
        editedMessage = null
        messageInput.value = ""
        selectedAttachments.value = emptyList()
        channelClient.stopTyping(message.parentId).enqueue()
        val call = if (isEdit) chatClient.updateMessage(message) else channelClient.sendMessage(message)
        call.enqueue(callback)
    }
}
