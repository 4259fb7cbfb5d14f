/*
 * Turns an incoming broadcast into an in-app push notification. onReceive checks that both context
 * and intent are present. extractExtras then copies message, type, task id and url from the
 * intent's extras into the receiver's fields, and dispatchAction hands them to the hosting
 * BaseActivity. For each field the FCM data key is read first, and the NotificationKey extra is
 * used only when the FCM key is absent.
 */
package it.galvenex.sl.services.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import it.galvenex.sl.services.messaging.FcmDataKey
import it.galvenex.sl.services.messaging.NotificationKey
import it.galvenex.sl.ui.activities.base.BaseActivity

class MessageReceiver : BroadcastReceiver() {

    private var message: String? = null
    private var type: String? = null
    private var taskId: String? = null
    private var url: String? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (null !== intent && null !== context) {
            extractExtras(intent)
            dispatchAction(context, message, type, taskId, url)
        }
    }

    private fun extractExtras(intent: Intent) {
        if (intent.hasExtra(FcmDataKey.Message.value)) {
            // The extra is cast with as String?, so a present extra holding a non-String value
            // throws ClassCastException, while a null value leaves the field null.
            message = intent.extras!![FcmDataKey.Message.value] as String?
        } else if (intent.hasExtra(NotificationKey.Message.value)) {
            message = intent.extras!![NotificationKey.Message.value] as String?
        }

        if (intent.hasExtra(FcmDataKey.Type.value)) {
            type = intent.extras!![FcmDataKey.Type.value] as String?
        } else if (intent.hasExtra(NotificationKey.SID.value)) {
            type = intent.extras!![NotificationKey.SID.value] as String?
        }

        // Task ID Check
        val taskIdDataKey = intent.hasExtra(FcmDataKey.TaskId.value)
        if (taskIdDataKey) {
            taskId = intent.extras!![FcmDataKey.TaskId.value] as String?
        } else { //Internal Notification
            // With no FCM task id, taskId keeps its previous value and the SID extra, if present,
            // is written into type, as in the type fallback above.
            val internalNotificationKey = intent.hasExtra(NotificationKey.SID.value)
            if (internalNotificationKey) {
                type = intent.extras!![NotificationKey.SID.value] as String?
            }
        }

        val urlDataKey = intent.hasExtra(FcmDataKey.Url.value)
        if (urlDataKey) {
            url = intent.extras!![FcmDataKey.Url.value] as String?
        } else {
            val urlNotificationKey = intent.hasExtra(NotificationKey.Url.value)
            if (urlNotificationKey) {
                url = intent.extras!![NotificationKey.Url.value] as String?
            }
        }
    }

    private fun dispatchAction(
        context: Context?,
        message: String?,
        type: String?,
        taskId: String?,
        url: String?
    ) {
        // Only an activity context gets a notification; with any other context, such as the
        // application context, nothing happens. Type is compared in lowercase, and a null type
        // goes to the else branch.
        if (context is BaseActivity) {
            val typeLowercase = type?.lowercase()
            when (typeLowercase) {
                "digital_id_delete_certificate" -> {
                    // No notification is shown for this type
                }
                else -> {
                    // A missing message is passed as an empty string, while type, taskId and url
                    // may stay null.
                    context.showPushNotification(message ?: "", type, taskId, url)
                }
            }
        }
    }
}
