/*
 * Wraps an ExoPlayer surface and a PlayPauseButton in one layout. exoPlayerStreaming is set from
 * outside, and attachPlayer then hands it to the player view; the button toggles playback through
 * that same field, and releasePlayer pauses whatever player the view holds.
 */
package it.galvenex.sl.views.livestreaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import it.galvenex.databinding.LivestreamingPlayerBinding

class LivestreamingPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    var binding: LivestreamingPlayerBinding = LivestreamingPlayerBinding.inflate(LayoutInflater.from(context), null, false)
    var exoPlayerStreaming: ExoPlayer? = null

    init {
        addView(binding.root)

        // The icon shows the state after the tap: a playing player gets the play icon and
        // playWhenReady false. Nothing happens while exoPlayerStreaming is null.
        binding.playPauseButton.setOnClickListener {
            exoPlayerStreaming?.let { player ->
                if (player.isPlaying) binding.playPauseButton.showPlayIcon() else binding.playPauseButton.showPauseIcon()
                player.playWhenReady = !player.isPlaying
            }
        }
    }


    fun animateButton() {
        binding.playPauseButton.animateShow()
    }

    fun hideButton() {
        binding.playPauseButton.hide()
    }

    fun resetAnimation() {
        binding.playPauseButton.markNotAnimated()
    }

    fun setResizeModeFixed() {
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }

    fun attachPlayer() {
        binding.playerView.player = exoPlayerStreaming
    }

    /**
     * Leaves the player attached and the field set, so a later tap can resume playback.
     */
    fun releasePlayer() {
        binding.playerView.player?.pause()
        binding.playPauseButton.showPlayIcon()
    }
}
