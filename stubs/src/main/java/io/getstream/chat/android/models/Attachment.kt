// Stand-in for io.getstream.chat.android.models.Attachment (Stream Chat Android 6.x,
// stream-chat-android-core), which Maven Central does not serve: an image, file or custom
// attachment of a message; upload is the local file still to be sent.
package io.getstream.chat.android.models

import java.io.File

data class Attachment(
    val type: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val assetUrl: String? = null,
    val url: String? = null,
    val name: String? = null,
    val fileSize: Int = 0,
    val mimeType: String? = null,
    val upload: File? = null,
    val extraData: Map<String, Any> = emptyMap(),
)
