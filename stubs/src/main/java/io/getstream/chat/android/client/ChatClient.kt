// Stand-in for io.getstream.chat.android.client.ChatClient (Stream Chat Android 6.x,
// stream-chat-android-client), which Maven Central does not serve. Chat is a service not rebuilt: the
// client talks to InMemoryChatService, which every client of the process shares, so a second client
// connected as another user (a sales associate, say) chats with the first one. A client connects one
// user with a token, creates channels, and sends and edits messages; the channel's listeners hear of
// them. Without network a send fails; with the offline plugin the message is kept, marked
// SYNC_NEEDED, and sent by the next send or connect that has network.
package io.getstream.chat.android.client

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.MessageUpdatedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.internal.ClientCall
import io.getstream.chat.android.client.internal.InMemoryChatService
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.Date
import java.util.UUID

/**
 * Connects users, creates channels, and sends and edits messages entirely inside the process
 * through InMemoryChatService, whereas the Stream client talks to Stream's servers. A token is
 * only checked for being non-blank, never verified. A send made without network is kept in a local
 * list only when a StreamOfflinePluginFactory was passed to withPlugins, and it goes out with the
 * next send or connect that finds network.
 */
class ChatClient private constructor(
    val apiKey: String,
    private val appContext: Context,
    private val logLevel: ChatLogLevel,
    private val plugins: List<PluginFactory>,
) {
    @Volatile
    private var currentUser: User? = null

    /** Messages sent without network, kept by the offline plugin until they can be sent. */
    private val pendingMessages = mutableListOf<Message>()

    fun getCurrentUser(): User? = currentUser

    fun connectUser(user: User, token: String): Call<ConnectionData> = ClientCall {
        val connected = currentUser
        when {
            token.isBlank() -> failure("No token to connect user ${user.id}")
            connected != null && connected.id != user.id ->
                failure("User ${connected.id} is already connected; disconnect first")
            else -> {
                InMemoryChatService.upsertUser(user)
                currentUser = user
                log(ChatLogLevel.DEBUG, "connected ${user.id}")
                sendPendingMessages()
                // The connection id is a fresh random UUID, not one handed out by a server.
                Result.Success(ConnectionData(user, UUID.randomUUID().toString()))
            }
        }
    }

    fun disconnect(flushPersistence: Boolean): Call<Unit> = ClientCall {
        log(ChatLogLevel.DEBUG, "disconnected ${currentUser?.id}")
        currentUser = null
        if (flushPersistence) synchronized(pendingMessages) { pendingMessages.clear() }
        Result.Success(Unit)
    }

    fun channel(cid: String): ChannelClient {
        val (type, id) = cid.split(":", limit = 2).let { if (it.size == 2) it else listOf("", cid) }
        return channel(type, id)
    }

    fun channel(channelType: String, channelId: String): ChannelClient =
        ChannelClient(channelType, channelId, this)

    /** A blank [channelId] gives the one channel of this type with exactly these members. */
    fun createChannel(
        channelType: String,
        channelId: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = ClientCall {
        val user = currentUser
        when {
            user == null -> failure("No user connected")
            user.id !in memberIds -> failure("User ${user.id} must be a member of the channel")
            else -> Result.Success(InMemoryChatService.getOrCreateChannel(channelType, channelId, memberIds, extraData))
        }
    }

    /** The channel with its members and messages, this client's unsent ones included. */
    fun queryChannel(cid: String): Call<Channel> = ClientCall {
        val channel = InMemoryChatService.channel(cid)
        if (channel == null) {
            failure("Channel $cid does not exist")
        } else {
            val pending = synchronized(pendingMessages) { pendingMessages.filter { it.cid == cid } }
            Result.Success(channel.copy(messages = channel.messages + pending))
        }
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = ClientCall {
        val user = currentUser
        val cid = "$channelType:$channelId"
        val channel = InMemoryChatService.channel(cid)
        when {
            user == null -> failure("No user connected")
            channel == null -> failure("Channel $cid does not exist")
            channel.members.none { it.user.id == user.id } -> failure("User ${user.id} is not a member of $cid")
            else -> {
                val outgoing = message.copy(
                    id = message.id.ifBlank { UUID.randomUUID().toString() },
                    cid = cid,
                    user = user,
                    createdAt = message.createdAt ?: Date(),
                )
                if (isNetworkAvailable()) {
                    sendPendingMessages()
                    deliver(outgoing)
                } else {
                    keepWhileOffline(outgoing)
                    failure("No network: message ${outgoing.id} not sent")
                }
            }
        }
    }

    /** Edits one of the connected user's messages. */
    fun updateMessage(message: Message): Call<Message> = ClientCall {
        val user = currentUser
        when {
            user == null -> failure("No user connected")
            message.user.id != user.id -> failure("Only the author may edit message ${message.id}")
            else -> {
                val updated = message.copy(updatedAt = Date(), syncStatus = SyncStatus.COMPLETED)
                InMemoryChatService.replaceMessage(updated)?.let {
                    InMemoryChatService.dispatch(MessageUpdatedEvent(it.cid, user, it))
                    Result.Success(it)
                } ?: failure("Message ${message.id} does not exist")
            }
        }
    }

    private fun deliver(message: Message): Result<Message> {
        val sent = message.copy(syncStatus = SyncStatus.COMPLETED)
        InMemoryChatService.addMessage(sent) ?: return failure("Channel ${sent.cid} does not exist")
        log(ChatLogLevel.DEBUG, "sent ${sent.id} to ${sent.cid}")
        InMemoryChatService.dispatch(NewMessageEvent(sent.cid, sent.user, sent))
        return Result.Success(sent)
    }

    private fun keepWhileOffline(message: Message) {
        if (plugins.none { it is StreamOfflinePluginFactory }) return
        val kept = message.copy(syncStatus = SyncStatus.SYNC_NEEDED)
        synchronized(pendingMessages) { pendingMessages.add(kept) }
        log(ChatLogLevel.WARN, "kept ${kept.id} until the network is back")
        // Only this client's listeners hear of a message the service has not got yet.
        InMemoryChatService.dispatch(NewMessageEvent(kept.cid, kept.user, kept), onlyClient = this)
    }

    private fun sendPendingMessages() {
        if (!isNetworkAvailable()) return
        val pending = synchronized(pendingMessages) { pendingMessages.toList().also { pendingMessages.clear() } }
        pending.forEach { message ->
            val sent = message.copy(syncStatus = SyncStatus.COMPLETED)
            if (InMemoryChatService.addMessage(sent) != null) {
                InMemoryChatService.dispatch(NewMessageEvent(sent.cid, sent.user, sent))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }

    private fun <T : Any> failure(message: String): Result<T> {
        log(ChatLogLevel.ERROR, message)
        return Result.Failure(Error.GenericError(message))
    }

    private fun log(level: ChatLogLevel, message: String) {
        if (logLevel != ChatLogLevel.NOTHING && level.ordinal >= logLevel.ordinal) {
            Log.println(if (level == ChatLogLevel.ERROR) Log.ERROR else Log.DEBUG, "Chat", message)
        }
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var logLevel = ChatLogLevel.NOTHING
        private val plugins = mutableListOf<PluginFactory>()

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins.addAll(pluginFactories) }

        /** The built client is also the one instance() returns from now on. */
        fun build(): ChatClient =
            ChatClient(apiKey, appContext.applicationContext ?: appContext, logLevel, plugins.toList())
                .also { instance = it }
    }

    companion object {
        @Volatile
        private var instance: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient =
            instance ?: throw IllegalStateException("ChatClient.Builder.build() must be called before ChatClient.instance()")
    }
}
