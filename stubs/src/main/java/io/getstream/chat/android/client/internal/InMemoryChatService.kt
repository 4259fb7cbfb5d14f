// Part of the stand-in for Stream Chat Android 6.x (stream-chat-android-client), which Maven Central
// does not serve. The chat service itself is not rebuilt: this in-process store plays it for every
// ChatClient of the process, holding its users (the seed's stylist, and those that connected), the
// channels with their members and messages, and telling the listeners of a channel, on the main
// thread, what happens in it.
package io.getstream.chat.android.client.internal

import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

internal object InMemoryChatService {

    private class StoredChannel(
        val type: String,
        val id: String,
        val memberIds: List<String>,
        val extraData: Map<String, Any>,
        val createdAt: Date,
        val messages: MutableList<Message> = mutableListOf(),
    )

    class Subscription(
        val client: ChatClient,
        val cid: String,
        val listener: (ChatEvent) -> Unit,
    )

    /**
     * The users the service knows. The seed's stylist, Giulia (SA01), is one before she connects,
     * as her advisors' app registered her: a sales associate ("sa") who is available.
     */
    private val users = hashMapOf(
        "sa-SA01" to User(id = "sa-SA01", name = "Giulia Conti", extraData = mapOf("userType" to "sa", "userStatus" to "available")),
    )
    private val channels = LinkedHashMap<String, StoredChannel>()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    fun upsertUser(user: User) {
        users[user.id] = user
    }

    @Synchronized
    fun user(id: String): User = users[id] ?: User(id = id)

    /** A blank [id] names the one channel of this type with exactly these members. */
    @Synchronized
    fun getOrCreateChannel(
        type: String,
        id: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Channel {
        val channelId = id.ifBlank { "!members-" + memberIds.distinct().sorted().joinToString("-") }
        val stored = channels.getOrPut("$type:$channelId") {
            StoredChannel(type, channelId, memberIds.distinct(), extraData, Date())
        }
        return stored.toChannel()
    }

    @Synchronized
    fun channel(cid: String): Channel? = channels[cid]?.toChannel()

    @Synchronized
    fun members(cid: String): List<Member> = channels[cid]?.members().orEmpty()

    @Synchronized
    fun addMessage(message: Message): Message? {
        val stored = channels[message.cid] ?: return null
        stored.messages.add(message)
        return message
    }

    /** Replaces the stored message with the same id; null when there is none. */
    @Synchronized
    fun replaceMessage(message: Message): Message? {
        val stored = channels[message.cid] ?: return null
        val index = stored.messages.indexOfFirst { it.id == message.id }
        if (index < 0) return null
        stored.messages[index] = message
        return message
    }

    fun subscribe(subscription: Subscription): () -> Unit {
        subscriptions.add(subscription)
        return { subscriptions.remove(subscription) }
    }

    /**
     * Tells the listeners of the event's channel whose client is connected, on the main thread:
     * those of every user but [exceptUserId], or only those of [onlyClient].
     */
    fun dispatch(event: ChatEvent, exceptUserId: String? = null, onlyClient: ChatClient? = null) {
        mainHandler.post {
            subscriptions
                .filter { it.cid == event.cid && (onlyClient == null || it.client === onlyClient) }
                .filter { it.client.getCurrentUser()?.let { user -> user.id != exceptUserId } == true }
                .forEach { it.listener(event) }
        }
    }

    private fun StoredChannel.members(): List<Member> = memberIds.map { Member(user = user(it)) }

    private fun StoredChannel.toChannel(): Channel =
        Channel(
            id = id,
            type = type,
            members = members(),
            createdAt = createdAt,
            lastMessageAt = messages.maxOfOrNull { it.createdAt ?: createdAt },
            messages = messages.toList(),
            extraData = extraData,
        )
}
