// Stand-in for io.getstream.chat.android.state.plugin.config.StatePluginConfig (Stream Chat Android 6.x,
// stream-chat-android-state), which Maven Central does not serve.
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
)
