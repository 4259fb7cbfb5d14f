/*
 * Reports the media volume to a callback whenever any system setting changes. register subscribes
 * this observer to Settings.System.CONTENT_URI and its descendants. Each onChange reads the
 * STREAM_MUSIC level from AudioManager and passes it on, and unregister stops the updates.
 */
package it.galvenex.sl.services.broadcastreceivers

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings

class VolumeObserver(
    private val context: Context,
    handler: Handler,
    private var callback: ((Int) -> Unit)
) : ContentObserver(handler) {
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Register observer to listen for volume changes
     */
    fun register() {
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        )
    }

    fun unregister() {
        context.contentResolver.unregisterContentObserver(this)
    }

    /**
     * Handle any changes related to settings
     */
    override fun onChange(selfChange: Boolean) {
        // Only utilizing media volume stream
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Runs on the handler passed in. Changes to unrelated settings also arrive here, so the
        // same volume can be reported repeatedly.
        callback(volume)
    }

    override fun deliverSelfNotifications(): Boolean {
        return false
    }
}
