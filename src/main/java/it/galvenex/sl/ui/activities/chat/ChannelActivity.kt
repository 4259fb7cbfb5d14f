/*
 * Opens one chat channel: the channel id from the intent is loaded through ChatChannelViewModel,
 * and every non-null channel the view model emits replaces the container with SaChatFragment. The
 * activity is that fragment's listener, so camera, gallery and product-share requests each add an
 * overlay fragment on the back stack and log an analytics event. The camera path needs permission
 * first: onCameraOptionSelected stores the listener and requests permissions, and
 * onPermissionResult later opens or dismisses the camera. Back pops overlays; at the root it
 * resets the shared ChatShareState and disconnects the chat client, finishing only when the
 * disconnect result arrives. The time from resume to stop is reported as chat usage.
 */
package it.galvenex.sl.ui.activities.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import io.getstream.result.Result
import it.galvenex.R
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.camera.CameraPermissionHelper
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.chat.ChannelDataModel
import it.galvenex.sl.model.chat.ChatShareType
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.chat.SaChatFragment
import it.galvenex.sl.ui.fragments.chat.listener.ChatHistoryListener
import it.galvenex.sl.ui.fragments.chat.listener.ChatMessageListener
import it.galvenex.sl.ui.fragments.chat.shareproduct.ProductShareFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.viewmodels.base.ChatShareState
import it.galvenex.sl.viewmodels.chat.ChatChannelViewModel
import java.util.Calendar

/**
 * This activity launches a particular channel
 */
class ChannelActivity : Hilt_ChannelActivity(), ChatMessageListener, CameraPermissionHelper.PermissionListener {

    /**
     * Set once in onCreate from "key:cid"; loadChannel and showChannel both require it to be
     * non-null.
     */
    private var channelCid: String? = null
    private var hasMessages: Boolean = false
    private lateinit var viewModel: ChatChannelViewModel
    /**
     * Saved by onCameraOptionSelected and read by showCameraFragment once permission is granted,
     * so an ALLOW result needs that call to have happened first.
     */
    private var cameraTakePicListener: CameraFragment.ChatImageListener? = null
    private lateinit var cameraPermissionManager: CameraPermissionHelper

    companion object {

        /**
         * Only builds the intent, and the caller starts it; the extra keys must match the ones
         * read in onCreate.
         */
        fun createIntent(context: Context, channelCID: String, hasMessages: Boolean): Intent {
            val intent = Intent(context, ChannelActivity::class.java)
            intent.putExtra("key:cid", channelCID)
            intent.putExtra("key:has_messages", hasMessages)
            return intent
        }
    }

    /**
     * Registered as a property initializer because launchers must exist before the activity is
     * started; the callback passes only the granted flags, not the permission names.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        cameraPermissionManager.showPermissionDeniedDialog(permissions.map { it.value })
    }

    /**
     * Epoch milliseconds of the latest onResume, used by onStop to measure time on screen.
     */
    private var lastResumeTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_channel)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ChatChannelViewModel::class.java)
        // The observer is registered before loadChannel runs, and each emitted channel rebuilds
        // the chat fragment.
        observeViewModel()
        cameraPermissionManager = CameraPermissionHelper(this, this)

        channelCid = intent.extras?.getString("key:cid")
        hasMessages = intent.extras?.getBoolean("key:has_messages") ?: false
        // Requires the "key:cid" extra and an initialized chat client; if either is missing the
        // force unwrap throws a NullPointerException.
        viewModel.loadChannel(channelCid!!, ChatManager.getInstanceHolder().getChatClient()!!)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Overlays such as camera, gallery and product share are popped one at a time. At
                // the root the share state is reset to 0 and NONE, and onAttachmentAdded
                // disconnects the client, which then finishes the activity.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    return
                } else {
                    ChatShareState.count = 0
                    ChatShareState.shareType = ChatShareType.NONE
                    onAttachmentAdded()
                }
            }
        })
    }

    private fun showCameraFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CameraFragment.withOptions(
                    cameraTakePicListener!!,
                    false,
                    null,
                    true,
                ),
                "CameraViewFragment",
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = Calendar.getInstance().timeInMillis
    }

    override fun onStop() {
        super.onStop()

        // For example, resuming at 1,000,000 ms and stopping at 1,045,000 ms reports "45000" as
        // TIME; the user id is added only when a user with an id is present.
        val stayTime = Calendar.getInstance().timeInMillis - lastResumeTime
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatUsed, HashMap<AnalyticsManager.Parameter, String?>().apply {
            put(AnalyticsManager.Parameter.TIME, stayTime.toString())
            UserManager.getLazyInstance().userElement?.id?.let {
                put(AnalyticsManager.Parameter.KERING_ID, it)
            }
        })
    }

    private fun showChannel(channel: ChannelDataModel?) {

        // Missing image and name fall back to empty strings, and a null channel leaves the
        // container unchanged.
        val image = channel?.saImage ?: ""
        val name = channel?.saName ?: ""
        val status = channel?.saStatus

        if (channel != null) {
            // replace without addToBackStack makes the chat fragment the root, which the back
            // handler treats as the point to disconnect.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    SaChatFragment.create(
                        channelCid!!,
                        hasMessages,
                        this, name, image, status
                    ),
                    "CameraRollFragment"
                )
                .commit()
        }
    }

    private fun observeViewModel() {
        viewModel.channel.observe(this){ channel ->
            showChannel(channel)
        }
    }

    override fun onCameraOptionSelected(cameraTakePicListener: CameraFragment.ChatImageListener) {
        // The camera is not shown here; the permission result decides that in onPermissionResult.
        // The analytics parameters are null when there is no user id.
        this.cameraTakePicListener = cameraTakePicListener

        cameraPermissionManager.checkAndRequestPermissions(cameraPermissionLauncher)
        val user = UserManager.getLazyInstance().userElement
        val params = user?.id?.let {
            HashMap<AnalyticsManager.Parameter, String?>().apply {
                put(AnalyticsManager.Parameter.KERING_ID, it)
            }
        }
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatTakePhotoSelected, params)
    }

    override fun onGalleryOptionSelected(cameraRollCallbackListener: CameraImageSelector.CameraPhotoListener) {
        val user = UserManager.getLazyInstance().userElement
        val params = user?.id?.let {
            HashMap<AnalyticsManager.Parameter, String?>().apply {
                put(AnalyticsManager.Parameter.KERING_ID, it)
            }
        }
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatShareFromCameraRollSelected, params)
        val query = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewallpicturepreview_add_title)
        // The picker goes on the back stack, so back returns to the chat; query is
        // force-unwrapped, so a null string from the resource lookup throws.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CameraImageSelector.newChatInstance(5, cameraRollCallbackListener, query!!, true),
                "CameraRollFragment"
            )
            .addToBackStack(null)
            .commit()
    }
    override fun onMessageSent(productShareListener: ChatHistoryListener) {
        val user = UserManager.getLazyInstance().userElement
        val params = user?.id?.let {
            HashMap<AnalyticsManager.Parameter, String?>().apply {
                put(AnalyticsManager.Parameter.KERING_ID, it)
            }
        }
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Chat_Discussion, AnalyticsManager.Action.OnChatShareProductSelected, params)
        // The share fragment receives the chat's history listener and is popped on back like the
        // other overlays.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                ProductShareFragment.newInstance(productShareListener),
                "ShareChatProductFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onTextEntered(styleColor: String) {

    }
    override fun onAttachmentAdded() {
        // If the chat client is null, the safe calls skip the disconnect and the activity stays
        // open; otherwise the result is routed to onChatDisconnected.
        ChatManager.getInstanceHolder().getChatClient()?.disconnect(true)?.enqueue{ result ->
            onChatDisconnected(result)
        }
    }

    override fun onCancelled() {
        // Removes the top overlay, then opens StoreActivity with the "request_select_store"
        // action.
        supportFragmentManager.popBackStack()
        val intent = Intent(this, StoreActivity::class.java)
        intent.action = "request_select_store"
        startActivity(intent)
    }

    private fun onChatDisconnected(result: Result<*>){
        // Both outcomes finish the activity; only the log message differs.
        when (result) {
            is Result.Success -> {
                Log.e("chat", "Disconnect completed.")
                finish()
            }
            else -> {
                finish()
                Log.e("chat", "Error disconnecting from chat...")
            }
        }
    }

    override fun onPermissionResult(status: CameraPermissionHelper.PermissionResult) {
        // ALLOW opens the camera with the stored listener, DENY pops the top back stack entry at
        // once, and any other result changes nothing.
        when(status) {
            CameraPermissionHelper.PermissionResult.ALLOW -> {
                showCameraFragment()
            }
            CameraPermissionHelper.PermissionResult.DENY -> {
                supportFragmentManager.popBackStackImmediate()
            }
            else -> {}
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs)
    }
}
