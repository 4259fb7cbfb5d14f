package it.galvenex.sl.managers.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import it.galvenex.sl.ui.activities.player.factory.ExoPlayerFactory

/**
 * One video stream kept by PlayerManager under its URI or tag. The ExoPlayer is built on the first
 * setup and survives rebinding of the views; release drops it and a later setup builds a new one,
 * starting from the position kept by savePosition.
 */
class VideoPlayer(private var videoUri: String) {

    companion object {
        private const val LOOK_CHECK_MS = 250L

        /** The options under the name the home feed uses. */
        fun PlayerConfigurationBuilder(autoplay: Boolean, loop: Boolean, listener: PlayerListener) =
            PlayerOptions(shouldPlayWhenReady = autoplay, loop = loop, listener = listener)
    }

    /** A look of a runway video, between two times of the stream. */
    data class LookTimeRange(val index: Int, val startTimeMillis: Long, val endTimeMillis: Long)

    /**
     * The player's events. Every one is optional; the same event goes by the names the screens use
     * for it (ready, buffering, ended, paused, look change).
     */
    interface PlayerListener {
        fun onReady() {}
        fun onPlaybackPrepared() {}
        fun onPlaybackStarted() {}
        fun onFirstFrame() {}
        fun onBuffering() {}
        fun onWaiting() {}
        fun onIdle() {}
        fun onPaused() {}
        fun onPlaybackPaused() {}
        fun onEnded() {}
        fun onPlaybackEnded() {}
        fun onCompleted() {}
        fun onError() {}
        fun onRelease() {}
        fun onLookChanged(range: LookTimeRange) {}
        fun onLookTimeRange(block: LookTimeRange) {}
        fun onBlockChanged(range: LookTimeRange) {}
        fun onLookTime(lookTimeRange: LookTimeRange) {}
    }

    /**
     * shouldPlayWhenReady starts playback once buffered; canChangeResolution false keeps the highest
     * bitrate instead of adapting; lookTimeRanges are reported as playback enters each of them.
     */
    class PlayerOptions(
        val shouldPlayWhenReady: Boolean = true,
        val loop: Boolean = false,
        val canChangeResolution: Boolean = true,
        val muteByDefault: Boolean = false,
        listener: PlayerListener? = null,
        playerListener: PlayerListener? = null,
        val lookTimeRanges: List<LookTimeRange>? = null,
    ) {
        val listener: PlayerListener? = listener ?: playerListener
    }

    /** Where playback stands among the look ranges. */
    inner class PlaybackInfo {
        fun getCurrentLookIndex(): Int = currentLook?.index ?: -1
    }

    @JvmField
    var exoPlayer: ExoPlayer? = null

    private var options = PlayerOptions()
    private var savedPosition = 0L
    private var currentLook: LookTimeRange? = null
    private val handler = Handler(Looper.getMainLooper())

    private val lookCheck = object : Runnable {
        override fun run() {
            checkLook()
            if (exoPlayer?.isPlaying == true) handler.postDelayed(this, LOOK_CHECK_MS)
        }
    }

    private val exoListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val listener = options.listener ?: return
            when (playbackState) {
                Player.STATE_READY -> {
                    listener.onReady(); listener.onPlaybackPrepared()
                }
                Player.STATE_BUFFERING -> {
                    listener.onBuffering(); listener.onWaiting()
                }
                Player.STATE_ENDED -> {
                    listener.onEnded(); listener.onPlaybackEnded(); listener.onCompleted()
                }
                Player.STATE_IDLE -> listener.onIdle()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                options.listener?.onPlaybackStarted()
                handler.removeCallbacks(lookCheck)
                handler.post(lookCheck)
            } else if (exoPlayer?.playWhenReady == false) {
                options.listener?.onPaused()
                options.listener?.onPlaybackPaused()
            }
        }

        override fun onRenderedFirstFrame() {
            options.listener?.onFirstFrame()
        }

        override fun onPlayerError(error: PlaybackException) {
            options.listener?.onError()
        }
    }

    /**
     * Builds the ExoPlayer if there is none, applies the options and shows it in the view.
     */
    fun setup(context: Context, view: PlayerView, options: PlayerOptions) {
        this.options = options
        val player = exoPlayer ?: ExoPlayerFactory().createPlayer(context, videoUri).also {
            it.addListener(exoListener)
            if (savedPosition > 0) it.seekTo(savedPosition)
            exoPlayer = it
        }
        player.repeatMode = if (options.loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.volume = if (options.muteByDefault) 0f else 1f
        if (!options.canChangeResolution) {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setForceHighestSupportedBitrate(true).build()
        }
        player.playWhenReady = options.shouldPlayWhenReady
        currentLook = null
        view.player = player
    }

    fun setupPlayer(context: Context, view: PlayerView, options: PlayerOptions) = setup(context, view, options)
    fun initialize(context: Context, view: PlayerView, options: PlayerOptions) = setup(context, view, options)
    fun attachTo(context: Context, view: PlayerView, options: PlayerOptions) = setup(context, view, options)

    fun getExoPlayer(): ExoPlayer? = exoPlayer
    fun getPlayer(): ExoPlayer? = exoPlayer
    fun getPlaybackInfo() = PlaybackInfo()

    /** Plays another stream in the same player; the same URI leaves playback as it is. */
    fun updateUri(uri: Uri) {
        if (uri.toString() == videoUri) return
        videoUri = uri.toString()
        savedPosition = 0
        currentLook = null
        exoPlayer?.apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer?.playWhenReady = playWhenReady
    }

    fun play() {
        exoPlayer?.play()
    }

    fun resume() = setPlayWhenReady(true)

    fun pause() {
        exoPlayer?.pause()
    }

    fun stop() {
        exoPlayer?.stop()
    }

    fun mute() {
        exoPlayer?.volume = 0f
    }

    fun unmute() {
        exoPlayer?.volume = 1f
    }

    fun savePosition() {
        exoPlayer?.let { savedPosition = it.currentPosition }
    }

    fun release() {
        handler.removeCallbacks(lookCheck)
        exoPlayer?.let {
            it.removeListener(exoListener)
            it.release()
            exoPlayer = null
            options.listener?.onRelease()
        }
    }

    private fun checkLook() {
        val position = exoPlayer?.currentPosition ?: return
        val range = options.lookTimeRanges?.firstOrNull { position >= it.startTimeMillis && position < it.endTimeMillis }
        if (range == null || range == currentLook) return
        currentLook = range
        options.listener?.apply {
            onLookChanged(range); onLookTimeRange(range); onBlockChanged(range); onLookTime(range)
        }
    }
}
