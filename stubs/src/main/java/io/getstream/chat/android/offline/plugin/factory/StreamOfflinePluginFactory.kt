// Stand-in for io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory (Stream Chat
// Android 6.x, stream-chat-android-offline), which Maven Central does not serve. With it, the
// ChatClient stand-in keeps a message sent while the device has no network, marked SYNC_NEEDED, and
// sends it once the network is back; without it such a message is dropped.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

class StreamOfflinePluginFactory(val appContext: Context) : PluginFactory
