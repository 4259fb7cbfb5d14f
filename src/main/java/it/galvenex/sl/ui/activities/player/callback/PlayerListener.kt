/*
 * Turns ExoPlayer listener events into PlayerCallback calls: errors are logged with their message,
 * or an empty string, and forwarded, while buffering, ready and ended states become started,
 * paused and completed.
 */
package it.galvenex.sl.ui.activities.player.callback

import android.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class PlayerListener(private val callback: PlayerCallback) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        Log.d("DefaultSLExoPlayerListener", "onPlayerError:" + (error.localizedMessage ?: ""))
        callback.onError()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Log.d("DefaultSLExoPlayerListener", "onPlayerStateChanged $playbackState")
        // STATE_IDLE matches no branch, and ready maps to paused whatever playWhenReady is.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                callback.onPlaybackStarted()
            }
            Player.STATE_READY -> {
                callback.onPlaybackPaused()
            }
            Player.STATE_ENDED -> {
                callback.onPlaybackCompleted()
            }
        }
    }

}
