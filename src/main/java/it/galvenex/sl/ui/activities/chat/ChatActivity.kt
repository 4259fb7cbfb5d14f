/*
 * Connects the current user to Stream chat and opens a messaging channel with their sales
 * associate. On creation the activity first registers an observer on the view model's user data,
 * then tries the token cached in UserManager; without one it asks the view model to load user
 * data, and the observer connects once that data arrives. A successful connection leads to channel
 * creation, then ChannelActivity is started and this activity finishes. Back presses pop fragments
 * first and otherwise disconnect the client before finishing.
 */
package it.galvenex.sl.ui.activities.chat

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import it.galvenex.databinding.ChatActivityBinding
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.chat.ChatUserData
import it.galvenex.sl.viewmodels.chat.ChatChannelViewModel

class ChatActivity : AppCompatActivity() {

    private lateinit var binding: ChatActivityBinding
    private lateinit var viewModel: ChatChannelViewModel

    private fun initChatClient() {
        // Only the token decides whether cached data is used; a null id passed to toString below
        // becomes the text "null" rather than stopping the connect.
        val token = UserManager.getInstance().userElement?.getStreamToken

        if (!token.isNullOrEmpty()) {
            val streamUserId = UserManager.getInstance().userElement?.getStreamUserId.toString()
            val streamToken = UserManager.getInstance().userElement?.getStreamToken.toString()
            val streamUserSAId = UserManager.getInstance().userElement?.getStreamUserSAId.toString()

            connectStreamClient(streamUserId, streamToken, streamUserSAId)
        } else {
            viewModel.loadUserData()
        }
    }

    /**
     * isOpening is true when the channel already has a last message time.
     */
    private fun openChannel(cid: String, isOpening: Boolean) {
        startActivity(ChannelActivity.createIntent(this, cid, isOpening))
        // Finishing removes this activity from the task, so leaving ChannelActivity does not come
        // back here.
        finish()
        viewModel.markNotificationsRead()
    }

    private fun connectStreamClient(streamUserId: String, streamToken: String, streamUserSAId: String) {
        // ChatManager holds the ids before the client and chat user are read from it.
        ChatManager.getInstance().setUserId(streamUserId)
        ChatManager.getInstance().setCid(streamToken)

        val chatClient = ChatManager.getInstance().getChatClient()
        // getChatUser()!! throws if ChatManager has no chat user at this point.
        val result = chatClient?.connectUser(ChatManager.getInstance().getChatUser()!!, streamToken)
        val activity = this

        result?.enqueue { r ->
            onConnectResult(streamUserSAId, activity, r)
        }
    }

    /**
     * On success, a messaging channel is created with the current user and the sales associate as
     * its two members. On failure, the client is disconnected and, while no user data has been
     * loaded (the cached token failed), user data is loaded, which reconnects through the observer;
     * a loaded token that fails is not loaded again.
     */
    private fun onConnectResult(
        streamUserSAId: String,
        activity: ChatActivity,
        r: Result<*>
    ) {
        if (r is Result.Success<*>) {
            val chatClient = ChatManager.getInstance().getChatClient()
            val createChannel = chatClient?.createChannel("messaging", "", listOf(ChatManager.getInstance().getChatUser()!!.id, streamUserSAId), mapOf())
            createChannel?.enqueue { r -> onChannelCreated(activity, r) }
        } else {
            ChatManager.getInstance().getChatClient()?.disconnect(true)?.enqueue()
            if (activity.viewModel.userData.value == null) activity.viewModel.loadUserData()
        }
    }

    private fun onChannelCreated(
        activity: ChatActivity,
        r: Result<Channel>
    ) {
        if (r is Result.Success) {
            activity.openChannel(r.value.cid, r.value.lastMessageAt != null)
        } else {
            // Channel creation failure is only logged, and the activity stays open.
            Log.e("chat", "error: " + r.errorOrNull())
        }
    }

    private fun connectFromUserData(data: ChatUserData?) {
        // All three fields must be present; null data or any missing field means no connection
        // attempt.
        if (data?.streamUserId != null && data.streamToken != null && data.streamUserSAId != null) {
            connectStreamClient(data.streamUserId!!, data.streamToken!!, data.streamUserSAId!!)
        }
    }

    fun observeViewModel() {
        // The observer is tied to this activity's lifecycle, and each emitted value starts a new
        // connection attempt.
        viewModel.userData.observe(this) { data -> connectFromUserData(data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChatActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The application context is set before anything asks ChatManager for the client.
        ChatManager.getInstance().setContext(applicationContext)
        viewModel = ViewModelProvider(this).get(ChatChannelViewModel::class.java)
        // Registered before initChatClient so that user data loaded from there reaches
        // connectFromUserData.
        observeViewModel()

        initChatClient()

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // The disconnect is queued and not awaited before finish.
                    ChatManager.getInstance().getChatClient()?.disconnect(true)?.enqueue()
                    finish()
                }
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context passed in is wrapped by `$InternalALPlugin` before it is attached.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees every inflated view name before the default inflation runs.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
