// Stand-in for io.getstream.chat.android.ui.common.state.messages.MessageAction / Edit (Stream Chat
// Android 6.x, stream-chat-android-ui-common), which Maven Central does not serve: what the user does
// to a message; here only editing it.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageAction {
    abstract val message: Message
}

data class Edit(override val message: Message) : MessageAction()
