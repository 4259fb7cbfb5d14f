/*
 * Feeds SLMessagingService a RemoteMessage shaped as a Marketing Cloud push and checks two outputs
 * through Robolectric shadows. It expects one notification posted to NotificationManager, with the
 * alert as its text. It also expects one broadcast with the push receiver action, carrying the
 * same text under the Message key.
 */
package it.galvenex.sl.services.messaging

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import it.galvenex.sl.constants.PushConstants
import it.galvenex.testing.BackendTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(BackendTestRunner::class)
class SLMessagingServiceTest {

    /** A Marketing Cloud push is shown as a notification and passed on to the open screen. */
    @Test
    fun aMarketingCloudPushBecomesANotification() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(SLMessagingService::class.java)

        // The message carries _sid "SFMC" plus title and alert. The alert, not the title, is what
        // both outputs must show.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm")
                .addData("_sid", "SFMC")
                .addData("title", "New in store")
                .addData("alert", "The autumn collection has arrived")
                .build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if more or fewer than one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("The autumn collection has arrived", notification.extras.getString(Notification.EXTRA_TEXT))
        // Other broadcasts may exist; only the one with pushReceiverAction is checked, and it must
        // be unique.
        val broadcast = shadowOf(app).broadcastIntents.single { it.action == PushConstants.pushReceiverAction }
        assertEquals("The autumn collection has arrived", broadcast.getStringExtra(FcmDataKey.Message.value))
    }
}
