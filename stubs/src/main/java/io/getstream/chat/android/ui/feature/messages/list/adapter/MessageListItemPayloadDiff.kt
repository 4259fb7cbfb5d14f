// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
// (Stream Chat Android 6.x UI components), which Maven Central does not serve: what changed in a
// message row since it was last bound. A row bound with no diff is bound in full.
package io.getstream.chat.android.ui.feature.messages.list.adapter

data class MessageListItemPayloadDiff(
    val text: Boolean,
    val attachments: Boolean,
    val syncStatus: Boolean,
) {
    fun anyChanged(): Boolean = text || attachments || syncStatus
}
