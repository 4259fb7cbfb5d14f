/*
 * Keeps the inherited button status in step with volume: a VolumeObserver, built lazily and
 * registered during construction, passes each level to onVolumeLevel, and release unregisters it.
 */
package it.galvenex.sl.views.livestreaming

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import it.galvenex.sl.services.broadcastreceivers.VolumeObserver

class LiveStreamingControlButtonVolume @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LivestreamingControlButton(context, attrs, defStyleAttr) {

    private val volumeObserver by lazy {
        VolumeObserver(context, Handler(Looper.getMainLooper())) {
            onVolumeLevel(it)
        }
    }

    init {
        volumeObserver.register()
    }

    /**
     * Acts only when level and status disagree, and then exactly like a tap: level 3 while LOW
     * reports ordinal 0 and switches to HIGH, and level 0 while HIGH reports 1 and switches to
     * LOW.
     */
    private fun onVolumeLevel(volume: Int) {
        if (volume > 0 && status == LivestreamingControlButton.Status.STATUS_LOW) {
            clickListener?.invoke(status.ordinal)
            toggleStatus()
        } else if (volume == 0 && status == LivestreamingControlButton.Status.STATUS_HIGH) {
            clickListener?.invoke(status.ordinal)
            toggleStatus()
        }
    }
    fun release() {
        volumeObserver.unregister()
    }


}
