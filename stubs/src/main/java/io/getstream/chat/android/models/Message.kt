// Stand-in for io.getstream.chat.android.models.Message (Stream Chat Android 6.x, stream-chat-android-core),
// which Maven Central does not serve: a chat message with its attachments and sync state.
package io.getstream.chat.android.models

import java.util.Date

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val attachments: List<Attachment> = emptyList(),
    val user: User = User(),
    val parentId: String? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val extraData: Map<String, Any> = emptyMap(),
)
