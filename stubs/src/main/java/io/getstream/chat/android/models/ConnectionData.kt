// Stand-in for io.getstream.chat.android.models.ConnectionData (Stream Chat Android 6.x,
// stream-chat-android-core), which Maven Central does not serve: what a successful connectUser
// gives back.
package io.getstream.chat.android.models

data class ConnectionData(
    val user: User,
    val connectionId: String,
)
