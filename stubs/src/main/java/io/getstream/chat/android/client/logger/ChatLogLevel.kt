// Stand-in for io.getstream.chat.android.client.logger.ChatLogLevel (Stream Chat Android 6.x,
// stream-chat-android-client), which Maven Central does not serve: how much the ChatClient stand-in
// writes to the Android log.
package io.getstream.chat.android.client.logger

enum class ChatLogLevel {
    ALL,
    DEBUG,
    WARN,
    ERROR,
    NOTHING,
}
