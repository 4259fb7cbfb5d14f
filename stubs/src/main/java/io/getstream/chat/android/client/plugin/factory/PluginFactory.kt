// Stand-in for io.getstream.chat.android.client.plugin.factory.PluginFactory (Stream Chat Android 6.x,
// stream-chat-android-client), which Maven Central does not serve: what ChatClient.Builder.withPlugins
// takes.
package io.getstream.chat.android.client.plugin.factory

interface PluginFactory
