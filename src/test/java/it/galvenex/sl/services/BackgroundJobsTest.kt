package it.galvenex.sl.services

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import it.galvenex.R
import it.galvenex.sl.constants.PushConstants
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.services.messaging.FcmDataKey
import it.galvenex.sl.services.messaging.SLMessagingService
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.views.livestreaming.LiveStreamingControlButtonVolume
import it.galvenex.sl.views.livestreaming.LivestreamingControlButton
import it.galvenex.sl.services.broadcastreceivers.MessageReceiver
import it.galvenex.sl.services.ipstackposition.PositionWorker
import it.galvenex.testing.BackendTestRunner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.robolectric.Shadows.shadowOf
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

/** The app's background parts as the system starts them, against the backend stand-in. */
@RunWith(BackendTestRunner::class)
class BackgroundJobsTest {

    /** A refreshed FCM token replaces the device's previous one in the user's registrations. */
    @Test
    fun aRefreshedPushTokenReplacesTheRegisteredDevice() {
        Jobs.signIn()
        val service = Robolectric.setupService(SLMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        Jobs.settleUntil { PrefHelper.getInstance().firebaseToken == "fcm-token-1" }
        Jobs.settle(500)

        service.onNewToken("fcm-token-2")
        Jobs.settleUntil { PrefHelper.getInstance().firebaseToken == "fcm-token-2" }
        Jobs.settle(500)

        // what the backend holds: removing a device answers whether it was registered
        assertEquals(false, removeDevice("fcm-token-1"))
        assertEquals(true, removeDevice("fcm-token-2"))
    }

    /** A push rebroadcast in the app shows its banner over the open screen. */
    @Test
    fun anInAppPushShowsItsBanner() {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        deliver(activity, Intent(PushConstants.pushReceiverAction)
            .putExtra(FcmDataKey.Message.value, "Your appointment is confirmed")
            .putExtra(FcmDataKey.Type.value, "APPOINTMENT"))
        Jobs.settle(200)

        val banner = activity.findViewById<TextView>(R.id.push_message)
        assertEquals("Your appointment is confirmed", banner.text.toString())
    }

    /** A certificate-transfer push is only data for the wallet: no banner. */
    @Test
    fun aCertificateTransferPushShowsNoBanner() {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        deliver(activity, Intent(PushConstants.pushReceiverAction)
            .putExtra(FcmDataKey.Message.value, "A certificate was transferred")
            .putExtra(FcmDataKey.Type.value, "DIGITAL_ID_DELETE_CERTIFICATE"))
        Jobs.settle(200)

        assertNull(activity.findViewById<View>(R.id.push_message))
    }

    /**
     * The start enqueues PositionWorker; WorkManager runs it, and it looks the device's address up
     * with the configured ipstack key and keeps the answer for the requests' country header.
     */
    @Test
    fun theStartsPositionWorkerStoresTheIpLookup() {
        val work = WorkManager.getInstance(Jobs.app())
        Jobs.settleUntil { work.getWorkInfosByTag(PositionWorker::class.java.name).get().lastOrNull()?.state == WorkInfo.State.SUCCEEDED }

        assertEquals("IT", ConfigManager.ipStackData!!.country_code)
        assertEquals("Milano", ConfigManager.ipStackData!!.city)
    }

    /** The live stream's volume button follows the device volume through its observer. */
    @Test
    fun theVolumeButtonFollowsTheDeviceVolume() {
        val app = Jobs.app()
        val button = LiveStreamingControlButtonVolume(app)
        val reported = mutableListOf<Int>()
        button.clickListener = { reported += it }
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        app.contentResolver.notifyChange(Settings.System.getUriFor("volume_music_speaker"), null)
        Jobs.settle(100)
        assertEquals(LivestreamingControlButton.Status.STATUS_LOW, button.status)

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        app.contentResolver.notifyChange(Settings.System.getUriFor("volume_music_speaker"), null)
        Jobs.settle(100)
        assertEquals(LivestreamingControlButton.Status.STATUS_HIGH, button.status)
        assertEquals(listOf(LivestreamingControlButton.Status.STATUS_HIGH.ordinal, LivestreamingControlButton.Status.STATUS_LOW.ordinal), reported)
    }

    /** The system hands a broadcast to a receiver with the context that registered it: here the open screen. */
    private fun deliver(activity: StoreActivity, intent: Intent) {
        shadowOf(Jobs.app()).getReceiversForIntent(intent).filterIsInstance<MessageReceiver>().single()
            .onReceive(activity, intent)
    }

    private fun removeDevice(token: String): Any? {
        val c = URL(BackendTestRunner.baseUrl() + "/graphql").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + PrefHelper.getInstance().accessToken)
        c.outputStream.use { it.write("{\"query\":\"mutation { removeUserDevice(deviceToken: \\\"$token\\\") }\"}".toByteArray()) }
        val answer = com.google.gson.Gson().fromJson(c.inputStream.reader().readText(), Map::class.java)
        return (answer["data"] as Map<*, *>)["removeUserDevice"]
    }
}
