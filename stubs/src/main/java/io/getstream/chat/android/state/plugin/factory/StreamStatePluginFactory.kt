// Stand-in for io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory (Stream Chat
// Android 6.x, stream-chat-android-state), which Maven Central does not serve. The ChatClient
// stand-in always keeps the channels' state in memory, so this only carries its config.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory
