// Stand-in for io.getstream.chat.android.models.Channel (Stream Chat Android 6.x, stream-chat-android-core),
// which Maven Central does not serve: a channel as the in-memory chat service holds it.
package io.getstream.chat.android.models

import java.util.Date

data class Channel(
    val id: String = "",
    val type: String = "",
    val members: List<Member> = emptyList(),
    val createdAt: Date? = null,
    val lastMessageAt: Date? = null,
    val messages: List<Message> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String
        get() = "$type:$id"
}
