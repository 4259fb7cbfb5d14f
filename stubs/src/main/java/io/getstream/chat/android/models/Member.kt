// Stand-in for io.getstream.chat.android.models.Member (Stream Chat Android 6.x, stream-chat-android-core),
// which Maven Central does not serve: a user's membership of a channel.
package io.getstream.chat.android.models

data class Member(
    val user: User,
    val banned: Boolean = false,
)
