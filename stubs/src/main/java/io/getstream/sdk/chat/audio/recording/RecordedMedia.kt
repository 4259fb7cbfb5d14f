// Stand-in for io.getstream.sdk.chat.audio.recording.RecordedMedia (Stream Chat Android 6.x,
// stream-chat-android-ui-common), which Maven Central does not serve: what a finished voice recording
// is, its length and the attachment holding its file; AudioRecorder's info listener gets it.
package io.getstream.sdk.chat.audio.recording

import io.getstream.chat.android.models.Attachment

data class RecordedMedia(
    val durationInMs: Int,
    val attachment: Attachment,
)
