/*
 * Turns incoming Firebase push messages into a broadcast intent with the action
 * PushConstants.pushReceiverAction, and reports refreshed push tokens to the backend and to the
 * Marketing Cloud SDK. A Marketing Cloud push is first given to the SDK's push manager and then
 * broadcast with values read from that SDK's payload keys, while other pushes are read from the
 * FcmDataKey keys. A new token starts a user request on the IO scope, and its callback then
 * registers the device. The shared supervisor job ties those coroutines to the service's lifetime,
 * and onDestroy cancels it.
 */
package it.galvenex.sl.services.messaging

import android.content.Intent
import android.util.Log
import com.apollographql.apollo3.api.Error
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import it.galvenex.sl.constants.PushConstants
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.managers.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SLMessagingService : FirebaseMessagingService() {

  /**
   * With a SupervisorJob, one failed coroutine does not cancel the other coroutines in the scope,
   * and cancelling this job stops all of them.
   */
  private val supervisorJob = SupervisorJob()
  private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Log.d(TAG, "From: ${remoteMessage.from}")

    remoteMessage.data.forEach { (key, value) ->
      Log.d(TAG, "$key: $value")
    }

    // Both branches fill this intent and these vars, and the Marketing Cloud branch assigns them
    // from inside the SDK callback.
    val intent = Intent()
    var msg: String = ""
    var type: String = ""
    var taskId: String = ""

    // In this branch the push handling and the broadcast run inside the requestSdk callback, not
    // directly in this method.
    if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
      SFMCSdk.requestSdk { sdk ->
        sdk.mp {
          it.pushMessageManager.also { pushApi ->
            pushApi.handleMessage(remoteMessage)
          }

          // In a Marketing Cloud payload the alert text is the message and the SID is the type.
          msg = remoteMessage.data[NotificationKey.Alert.value] ?: ""

          var url = ""
          type = remoteMessage.data[NotificationKey.SID.value] ?: ""

          // Fall back to the deep link when no URL is present
          url = remoteMessage.data[NotificationKey.Url.value]
            ?: remoteMessage.data[NotificationKey.DeepLink.value] ?: ""

          // The URL extra is added only when it is non-empty, so a payload with only a deep link
          // broadcasts that link as the URL.
          if (url.length > 0) {
            intent.putExtra(FcmDataKey.Url.value, url)
          }

          intent.action = PushConstants.pushReceiverAction
          intent.putExtra(FcmDataKey.Message.value, msg)
          intent.putExtra(FcmDataKey.Type.value, type)

          if (taskId.length > 0) {
            intent.putExtra(FcmDataKey.TaskId.value, taskId)
          }

          sendBroadcast(intent)
        }
      }
    } else {
      // The message falls back to the notification body, and the type falls back to the component
      // key, so data {component: "x"} gives type "x".
      msg = remoteMessage.data[FcmDataKey.Message.value] ?: remoteMessage.notification?.body ?: ""
      taskId = remoteMessage.data[FcmDataKey.TaskId.value] ?: ""
      type = remoteMessage.data[FcmDataKey.Type.value] ?: remoteMessage.data[FcmDataKey.Component.value] ?: ""

      intent.action = PushConstants.pushReceiverAction
      intent.putExtra(FcmDataKey.Message.value, msg)
      intent.putExtra(FcmDataKey.Type.value, type)

      // An empty task id leaves the extra out instead of sending "".
      if (taskId.length > 0) {
        intent.putExtra(FcmDataKey.TaskId.value, taskId)
      }

      sendBroadcast(intent)
    }

    remoteMessage.data.isNotEmpty().let {
      Log.d(TAG, "Message data payload: ${remoteMessage.data}")
    }

    // Check if message contains a notification payload.
    remoteMessage.notification?.let {
      Log.d(TAG, "Message Notification Body: ${it.body}")
    }
  }

  override fun onNewToken(token: String) {
    Log.d(TAG, "Refreshed token: $token")

    scope.launch {
      val userManager = UserManager.UserManagerInstance.getInstance()
      // The callback keeps the new token so that it can register the device after the user request
      // finishes.
      val tokenHandler = TokenResultCallback(this@SLMessagingService, token)
      userManager.submitUserRequest(tokenHandler, PrefHelper.getLazyInstance().firebaseToken ?: "")
    }

    // The Marketing Cloud SDK gets the token separately from the user request.
    SFMCSdk.requestSdk { sdk ->
      sdk.mp {
        it.pushMessageManager.also { pushApi ->
          pushApi.setPushToken(token)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    supervisorJob.cancel()
  }

  /**
   * Registers the token with the messaging manager once the user request has completed.
   */
  private class TokenResultCallback(
    private val service: SLMessagingService,
    private val token: String
  ) : ManagerCallbacks.ApolloCallback<Any?> {

    /**
     * Casts the result to Boolean?, and the token is registered whatever that value is.
     */
    override fun onResult(result: Any?) {
      onUserSaved(result as Boolean?)
    }

    fun onUserSaved(isSaved: Boolean?) {
      // registerToken is a suspend function, so it is launched on the service's scope, which
      // onDestroy cancels.
      service.scope.launch {
        service.registerToken(token)
      }

    }

    override fun onError(error: Error) {

    }

    override fun onException(exception: Exception?) {

    }
  }

  /**
   * Registers the token with the messaging manager when it is not empty.
   */
  private suspend fun registerToken(newToken: String?) {

    // A null or empty token skips registration.
    if (!newToken.isNullOrEmpty()) {

      val messagingManager = MessagingManager.getInstanceLazy()
      messagingManager.registerDevice(newToken)

    }
  }

  companion object {
    private const val TAG = "SLMessagingService"
  }
}
