// Stand-in for io.getstream.chat.android.models.User (Stream Chat Android 6.x, stream-chat-android-core),
// which Maven Central does not serve: a chat user, known to the in-memory chat service of the
// ChatClient stand-in once it connects.
package io.getstream.chat.android.models

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val extraData: Map<String, Any> = emptyMap(),
)
