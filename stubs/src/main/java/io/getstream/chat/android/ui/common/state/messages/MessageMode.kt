// Stand-in for io.getstream.chat.android.ui.common.state.messages.MessageMode (Stream Chat Android
// 6.x, stream-chat-android-ui-common), which Maven Central does not serve: whether a message screen
// shows the channel or one message's thread.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageMode {
    object Normal : MessageMode()

    data class MessageThread(val parentMessage: Message) : MessageMode()
}
