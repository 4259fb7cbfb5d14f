// Stand-in for io.getstream.chat.android.models.SyncStatus (Stream Chat Android 6.x,
// stream-chat-android-core), which Maven Central does not serve: where a message stands in being
// sent to the chat service.
package io.getstream.chat.android.models

enum class SyncStatus {
    SYNC_NEEDED,
    COMPLETED,
    FAILED_PERMANENTLY,
    IN_PROGRESS,
    AWAITING_ATTACHMENTS,
}
