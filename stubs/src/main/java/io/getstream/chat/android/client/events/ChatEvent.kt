// Stand-in for the chat events of Stream Chat Android 6.x (package
// io.getstream.chat.android.client.events, stream-chat-android-client), which Maven Central does not
// serve: what the in-memory chat service of the ChatClient stand-in tells a channel's listeners.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

abstract class ChatEvent {
    abstract val type: String
    abstract val createdAt: Date
    abstract val cid: String
}

data class NewMessageEvent(
    override val cid: String,
    val user: User,
    val message: Message,
    override val createdAt: Date = Date(),
) : ChatEvent() {
    override val type: String get() = "message.new"
}

data class MessageUpdatedEvent(
    override val cid: String,
    val user: User,
    val message: Message,
    override val createdAt: Date = Date(),
) : ChatEvent() {
    override val type: String get() = "message.updated"
}

data class TypingStartEvent(
    override val cid: String,
    val user: User,
    val parentId: String? = null,
    override val createdAt: Date = Date(),
) : ChatEvent() {
    override val type: String get() = "typing.start"
}

data class TypingStopEvent(
    override val cid: String,
    val user: User,
    val parentId: String? = null,
    override val createdAt: Date = Date(),
) : ChatEvent() {
    override val type: String get() = "typing.stop"
}
