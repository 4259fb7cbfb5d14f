package it.galvenex.sl.managers.chat

import android.content.Context
import android.util.Log
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByReflection
import io.getstream.result.Error
import io.getstream.result.Result
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.chat.ChannelDataModel
import it.galvenex.sl.model.chat.ChatUserData
import it.galvenex.sl.model.enums.SaStatus
import it.galvenex.sl.repositories.remote.ChatRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class ChatManager : ManagerCallbacks() {

  private var chatClient: ChatClient? = null
  private var chatUser: User? = null
  private var context: Context? = null
  private var cid: String? = null
  private var userId: String? = null
  private var channels = mutableListOf<Any?>()
  private var cachedChannels = mutableListOf<Any?>()

  companion object {
    // Kotlin's default lazy is synchronized, so concurrent first access still yields one instance.
    private val instanceHolder: Lazy<ChatManager> = lazy { ChatManager() }
    val instance: ChatManager by instanceHolder

    private fun handleMemberResult(
      channelDataResponse: ChannelDataModel,
      callback: StreamCallback,
      it: Result<List<Member>>,
    ) {
      // Success always reaches onResult, even with no "sa" member; the sa fields then keep their
      // defaults.
      if (it is Result.Success) {
        // First member whose user type is "sa"
        val member =
          (it.c() as List<Member>).firstOrNull {
            // A missing userType becomes the text "null" and never matches; lowercasing lets "SA"
            // match too.
            it.user.extraData["userType"].toString().lowercase() == "sa"
          }
        member?.user?.let {
          val name: String? = it.name
          val image: String? = it.image
          // A missing userStatus is passed on as the text "null", not as null.
          val status: String? = it.extraData["userStatus"].toString()
          channelDataResponse.saName = name
          channelDataResponse.saImage = image
          channelDataResponse.saStatus = SaStatus.getStatusFromExtraData(status)
        }
        callback.onResult(channelDataResponse)
      } else {
        callback.onError(it.a()!!)
        Log.e("chat", String.format("There was an error %s", it.a()), (it.a() as? Error.ThrowableError)?.c())
      }
    }
  }

  fun getChatClient(): ChatClient? {
    // Built once, and only after setContext; until then this returns null, and later context
    // changes never rebuild it.
    if (chatClient == null && context != null) {
      val offlineConfig = io.getstream.chat.android.offline.plugin.factory.a(context!!)
      val statePluginConfig =
        io.getstream.chat.android.state.plugin.factory.b(
          io.getstream.chat.android.state.plugin.config.a(
            true,
            true,
          ),
          context!!,
        )
      chatClient =
        ChatClient
          .b("YOUR_STREAM_API_KEY", context!!)
          .e(io.getstream.chat.android.client.logger.a.ALL)
          .h(offlineConfig, statePluginConfig)
          .a()
    }
    return chatClient
  }

  fun getChatUser(): User? {
    // Cached until setChatUser(null); without a userId it returns null and caches nothing.
    if (chatUser == null) {
      chatUser =
        User(
          id = userId ?: return null,
          extraData =
            run {
              // A missing user or name becomes the text "null".
              val name = UserManager.instance.getUserElement()?.firstName.toString()
              val imageUrl = UserManager.instance.getUserElement()?.profilePhotoPresignedUrl.toString()
              mapOf("name" to name, "image" to imageUrl)
            },
        )
    }
    return chatUser
  }

  fun setContext(context: Context) {
    this.context = context
  }

  fun setUserId(userId: String) {
    this.userId = userId
  }

  fun setChatUser(chatUser: User?) {
    this.chatUser = chatUser
  }

  fun backupChannels() {
    this.cachedChannels.clear()
    // Copies the entries, so a later clearChannels leaves the backup intact.
    this.cachedChannels.addAll(channels)
  }

  fun restoreChannels() {
    this.channels.clear()
    // Refills the current list in place, so holders of getChannels see the restored entries.
    this.channels.addAll(cachedChannels)
  }

  fun queryChannelMembers(
    cid: String,
    chatClient: ChatClient,
    callback: StreamCallback,
  ) {
    val filter = Filters.eq("banned", false)
    val sort = QuerySortByReflection<Member>()
    // A new model per query, so concurrent queries never share one.
    val channelDataResponse = ChannelDataModel()

    chatClient.F(cid).i(0, 10, filter, sort).enqueue {
      handleMemberResult(channelDataResponse, callback, it)
    }
  }

  /**
   * Returns the live mutable list, not a copy.
   */
  fun getChannels(): List<Any?> = this.channels

  /**
   * Replaces the list instead of clearing it, so a list obtained earlier from getChannels keeps
   * its old contents.
   */
  fun clearChannels() {
    this.channels = mutableListOf()
  }

  fun setCid(cid: String?) {
    this.cid = cid
  }

  suspend fun fetchUserChatInfo(callback: ApolloCallback<Any?>) {
    val repository = ChatRepository.lazyInstance
    val result = repository.fetchChatInfo()
    when (result) {
      is NetworkResult.Error -> callback.onError(result.apolloError)
      is NetworkResult.ExceptionResult -> callback.onException(result.cause)
      is NetworkResult.Success -> {
        val response = result.data
        // A missing response or user is still reported as a result, with null fields.
        callback.onResult(
          ChatUserData(
            response?.user?.getStreamToken,
            response?.user?.getStreamUserId,
            response?.user?.getStreamUserSAId,
          ),
        )
      }
    }
  }

  suspend fun markNotificationsRead(callback: StreamCallback) {
    val repository = ChatRepository.lazyInstance
    val result = repository.updateChatNotification()
    when (result) {
      is NetworkResult.Error ->
        callback.onError(Error.GenericError(result.apolloError.b()))
      is NetworkResult.ExceptionResult -> callback.onException(result.cause)
      is NetworkResult.Success -> {
        val response = result.data
        callback.onResult(response?.markChatMessageNotificationsAsRead)
      }
    }
  }
}
