/*
 * Holds the app's single chat state: the Stream chat client, the chat user, the current channel
 * cid and a list of products chosen to share. getChatClient builds the client only after
 * setContext has supplied a context, and getChatUser builds the user only after setUserId has
 * supplied an id; both then keep what they built. The product list can be snapshotted and brought
 * back through a second list. Member queries and the repository calls report their outcome through
 * callbacks rather than return values.
 */
package it.galvenex.sl.managers.chat

import android.content.Context
import android.util.Log
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByReflection
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.getstream.result.Error
import io.getstream.result.Result
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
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
  /**
   * The products chosen to share in chat. This is the live mutable list, not a copy.
   */
  var channels = mutableListOf<Product>()
    private set
  /**
   * Snapshot of channels: backupChannels overwrites it and restoreChannels copies it back.
   */
  private var cachedChannels = mutableListOf<Product>()

  companion object {
    // lazy uses synchronized initialisation by default, so the instance is created once, on first
    // access.
    private val instanceHolder: Lazy<ChatManager> = lazy { ChatManager() }
    val instance: ChatManager by instanceHolder

    // The other spellings callers use for the same instance.
    @JvmName("obtainInstance") fun getInstance(): ChatManager = instance
    @JvmName("obtainInstanceHolder") fun getInstanceHolder(): ChatManager = instance

    private fun handleMemberResult(
      channelDataResponse: ChannelDataModel,
      callback: StreamCallback,
      it: Result<List<Member>>,
    ) {
      // If no member is of type "sa", the model is still returned with its sa fields untouched.
      if (it is Result.Success) {
        // First member whose user type is "sa"
        val member =
          (it.getOrNull() as List<Member>).firstOrNull {
            // A missing key stringifies to "null", so members without a userType never match.
            it.user.extraData["userType"].toString().lowercase() == "sa"
          }
        member?.user?.let {
          val name: String? = it.name
          val image: String? = it.image
          // A missing userStatus reaches getStatusFromExtraData as the text "null", not as a null
          // value.
          val status: String? = it.extraData["userStatus"].toString()
          channelDataResponse.saName = name
          channelDataResponse.saImage = image
          channelDataResponse.saStatus = SaStatus.getStatusFromExtraData(status)
        }
        callback.onResult(channelDataResponse)
      } else {
        // On a failure result errorOrNull is non-null, so the same error goes to both the callback
        // and the log.
        callback.onError(it.errorOrNull()!!)
        Log.e("chat", String.format("There was an error %s", it.errorOrNull()), (it.errorOrNull() as? Error.ThrowableError)?.cause)
      }
    }
  }

  fun getChatClient(): ChatClient? {
    // Returns null until setContext has run. Once built, the client is reused, and later
    // setContext calls do not rebuild it.
    if (chatClient == null && context != null) {
      val offlineConfig = StreamOfflinePluginFactory(context!!)
      val statePluginConfig =
        StreamStatePluginFactory(
          StatePluginConfig(
            true,
            true,
          ),
          context!!,
        )
      chatClient =
        ChatClient
          .Builder("YOUR_STREAM_API_KEY", context!!)
          .logLevel(ChatLogLevel.ALL)
          .withPlugins(offlineConfig, statePluginConfig)
          .build()
    }
    return chatClient
  }

  fun getChatUser(): User? {
    // Without a userId this returns null and caches nothing. A null firstName or photo URL becomes
    // the text "null" in extraData, because toString is called on the nullable value.
    if (chatUser == null) {
      chatUser =
        User(
          id = userId ?: return null,
          extraData =
            run {
              val name = UserManager.instance.userElement?.firstName.toString()
              val imageUrl = UserManager.instance.userElement?.profilePhotoPresignedUrl.toString()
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
    // Clearing first makes each backup replace the previous snapshot instead of appending to it.
    this.cachedChannels.clear()
    this.cachedChannels.addAll(channels)
  }

  fun restoreChannels() {
    this.channels.clear()
    // restoreChannels refills the same list object, so callers holding channels see the restored
    // items.
    this.channels.addAll(cachedChannels)
  }

  fun queryChannelMembers(
    cid: String,
    chatClient: ChatClient,
    callback: StreamCallback,
  ) {
    val filter = Filters.eq("banned", false)
    val sort = QuerySortByReflection<Member>()
    val channelDataResponse = ChannelDataModel()

    // Asks for the first page only, offset 0 and at most 10 non-banned members. Members beyond
    // those 10 are never checked for the "sa" type.
    chatClient.channel(cid).queryMembers(0, 10, filter, sort).enqueue {
      handleMemberResult(channelDataResponse, callback, it)
    }
  }

  fun clearChannels() {
    // clearChannels assigns a new list instead of clearing the old one, so references taken
    // earlier keep the old items.
    this.channels = mutableListOf()
  }

  fun setCid(cid: String?) {
    this.cid = cid
  }

  /**
   * Tells the channel set with setCid that the user stopped typing, so the sales associate no longer
   * sees them typing. Does nothing without a chat client or a cid.
   */
  fun markSaAsStopTyping() {
    val channelCid = cid ?: return
    getChatClient()?.channel(channelCid)?.stopTyping()?.enqueue()
  }

  suspend fun fetchUserChatInfo(callback: ApolloCallback<Any?>) {
    val repository = ChatRepository.instance
    val result = repository.fetchChatInfo()
    when (result) {
      is NetworkResult.Error -> callback.onError(result.apolloError)
      is NetworkResult.ExceptionResult -> callback.onException(result.exception)
      is NetworkResult.Success -> {
        // The user or any token field may be null; the nulls are passed on inside ChatUserData.
        val response = result.data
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
    val repository = ChatRepository.instance
    val result = repository.updateChatNotification()
    // An Apollo error is reported as a GenericError that carries only its message.
    when (result) {
      is NetworkResult.Error ->
        callback.onError(Error.GenericError(result.apolloError.message))
      is NetworkResult.ExceptionResult -> callback.onException(result.exception)
      is NetworkResult.Success -> {
        val response = result.data
        callback.onResult(response?.markChatMessageNotificationsAsRead)
      }
    }
  }
}
