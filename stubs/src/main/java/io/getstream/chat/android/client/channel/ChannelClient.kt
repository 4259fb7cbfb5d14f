// Stand-in for io.getstream.chat.android.client.channel.ChannelClient and its subscribeFor
// (Stream Chat Android 6.x, stream-chat-android-client), which Maven Central does not serve: one
// channel of the ChatClient stand-in; its members, its messages, typing, and listening to its events.
package io.getstream.chat.android.client.channel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.TypingStartEvent
import io.getstream.chat.android.client.events.TypingStopEvent
import io.getstream.chat.android.client.internal.ClientCall
import io.getstream.chat.android.client.internal.InMemoryChatService
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySortByReflection
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlin.reflect.KClass

class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String
        get() = "$channelType:$channelId"

    /** Members passing [filter], in the order they joined, from [offset], at most [limit]. */
    fun queryMembers(
        offset: Int,
        limit: Int,
        filter: FilterObject,
        sort: QuerySortByReflection<Member>,
    ): Call<List<Member>> = ClientCall {
        if (InMemoryChatService.channel(cid) == null) {
            Result.Failure(Error.GenericError("Channel $cid does not exist"))
        } else {
            val members = InMemoryChatService.members(cid).filter {
                filter.matches(mapOf("id" to it.user.id, "user_id" to it.user.id, "name" to it.user.name, "banned" to it.banned))
            }
            Result.Success(members.drop(offset).take(limit))
        }
    }

    fun watch(): Call<Channel> = client.queryChannel(cid)

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)

    /** Tells the other members that the connected user is typing. */
    fun keystroke(parentId: String? = null): Call<ChatEvent> = typingEvent { user -> TypingStartEvent(cid, user, parentId) }

    /** Tells the other members that the connected user stopped typing. */
    fun stopTyping(parentId: String? = null): Call<ChatEvent> = typingEvent { user -> TypingStopEvent(cid, user, parentId) }

    /** Calls [listener] with every event of this channel until the returned function is called. */
    fun subscribe(listener: (ChatEvent) -> Unit): () -> Unit =
        InMemoryChatService.subscribe(InMemoryChatService.Subscription(client, cid, listener))

    private fun typingEvent(build: (io.getstream.chat.android.models.User) -> ChatEvent): Call<ChatEvent> = ClientCall {
        val user = client.getCurrentUser()
        if (user == null || InMemoryChatService.members(cid).none { it.user.id == user.id }) {
            Result.Failure(Error.GenericError("No member of $cid connected"))
        } else {
            val event = build(user)
            InMemoryChatService.dispatch(event, exceptUserId = user.id)
            Result.Success(event)
        }
    }
}

/**
 * Calls [listener] with the channel's events of the given types while [lifecycleOwner] is not
 * destroyed.
 */
fun ChannelClient.subscribeFor(
    lifecycleOwner: LifecycleOwner,
    vararg eventTypes: KClass<out ChatEvent>,
    listener: (ChatEvent) -> Unit,
) {
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val unsubscribe = subscribe { event -> if (eventTypes.any { it.isInstance(event) }) listener(event) }
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            unsubscribe()
        }
    })
}
