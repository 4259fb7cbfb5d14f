/*
 * A custom view that wraps an ExoPlayer in its own overlay of controls. setup() must run before
 * anything else: it stores the config, builds the player through the factory, binds it to the
 * player view, progress bar and time, picks a gradient overlay by orientation, attaches the
 * listener adapter, starts playback and schedules the auto-hide. Taps on the root toggle the
 * controls, and controls that are shown hide again after six seconds through a coroutine in the
 * view tree's lifecycle scope. switchSource() releases the player and rebuilds it for another URL,
 * reattaching the same adapter and views.
 */
package it.galvenex.sl.ui.activities.player.view

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import it.galvenex.R
import it.galvenex.databinding.LiveStreamPlayerBinding
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.helpers.extensions.hideNow
import it.galvenex.sl.helpers.extensions.showNow
import it.galvenex.sl.ui.activities.player.callback.PlayerCallback
import it.galvenex.sl.ui.activities.player.callback.PlayerListener
import it.galvenex.sl.ui.activities.player.config.PlayerConfig
import it.galvenex.sl.ui.activities.player.config.PlayerConfig.ReplayConfig
import it.galvenex.sl.ui.activities.player.factory.PlayerFactory
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.GradientUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * JvmOverloads gives the view the one-, two- and three-argument constructors that layout inflation
 * and code callers use.
 */
class SLPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Hilt_SLPlayerView(context, attrs, defStyleAttr) {

    private lateinit var videoPlayerConfig: PlayerConfig
    /**
     * Must be assigned before setup() or switchSource() runs, since both create the player through
     * it.
     */
    lateinit var videoPlayerFactory: PlayerFactory
    private lateinit var videoPlayer: ExoPlayer
    /**
     * Holds the volume captured by muteVolume(); because it starts at 0f, restoring before any
     * mute leaves the player silent.
     */
    private var savedVolume: Float? = 0f
    /**
     * Inflated without attaching to this view, so init adds its root exactly once.
     */
    private val binding = LiveStreamPlayerBinding.inflate(LayoutInflater.from(context), this, false)

    private var listenerAdapter: PlayerListener? = null
    private var autoHideJob: Job? = null
    var listener: PlayerCallback? = null
        get() = field
        set(value) {
            if (null != value) {
                // The adapter is attached to a player only in setup() and switchSource(), so a
                // listener set later does not reach the current player; a null value leaves any
                // earlier adapter in place.
                listenerAdapter = PlayerListener(value)
            }
            field = value
        }

    init {
        addView(binding.root)
        gravity = Gravity.CENTER
        binding.run {
            root.setOnClickListener(::onRootClick)
            pausePlayAction.setOnClickListener(::onPlayButtonClick)
            volumeAction.clickListener = ::toggleVolume
            sizeAction.clickListener = {
                updateSizeActionMargin()
                listener?.onPlaybackStopped()
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }
    }

    private fun onRootClick(view: View) {
        // Whether the controls count as shown is judged by the alpha of the progress time and bar,
        // not by the play button.
        if (isControllerShown()) {
            setControllerVisibility(false)
        } else {
            setControllerVisibility(true)
        }
    }

    private fun onPlayButtonClick(view: View) {
        // The icon is switched before the call so it shows the action the next tap will take.
        if (videoPlayer.isPlaying) {
            binding.pausePlayAction.showPlayIcon()
            videoPlayer.pause()
        } else {
            binding.pausePlayAction.showPauseIcon()
            videoPlayer.play()
        }
    }

    fun setup(config: PlayerConfig) {
        this.videoPlayerConfig = config
        this.videoPlayer =
            videoPlayerFactory.createPlayer(context, config.url)
        updateControlsVisibility()

        binding.run {
            playerView.player = videoPlayer
            progressBar.player = videoPlayer
            progressTime.player = videoPlayer
        }

        // The overlay gradient is chosen only here, from the orientation at setup time.
        if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            setOverlay(R.array.portrait)
        else
            setOverlay(R.array.landscape)
        this.listenerAdapter?.let { videoPlayer.addListener(it) }
        videoPlayer.play()
        // Playback starts with the controls treated as visible, so the first auto-hide timer runs
        // from setup.
        scheduleAutoHide()
    }

    fun switchSource(fallbackUrl: String) {
        // Skips a rebuild when the player already plays this URI; an empty URL also falls through
        // to no change below.
        if (videoPlayer.currentMediaItem?.localConfiguration?.uri == Uri.parse(fallbackUrl))
            return
        if (!TextUtils.isEmpty(fallbackUrl)) {
            // The old player is released before the new one replaces it, so the views must be
            // rebound to the new instance.
            videoPlayer.release()
            videoPlayer = videoPlayerFactory.createPlayer(context, fallbackUrl)
            listenerAdapter?.let { videoPlayer.addListener(it) }
            binding.run {
                playerView.player = videoPlayer
                playerView.player = videoPlayer
                progressBar.player = videoPlayer
                progressTime.player = videoPlayer
                videoPlayer.play()
            }
        }
    }

    /**
     * Rewinds to the start and pauses, leaving the button showing play so the next tap resumes
     * from zero.
     */
    fun resetPlayback() {
        videoPlayer.seekTo(0)
        videoPlayer.pause()
        binding.pausePlayAction.showPlayIcon()
    }

    fun releasePlayer() {
        videoPlayer.release()
    }

    private fun updateControlsVisibility() {
        // A looping config marks the stream as live with the icon and label.
        if (videoPlayerConfig.looping) {
            binding.liveIcon.visibility = VISIBLE
            binding.liveLabel.visibility = VISIBLE
        } else {
            binding.liveIcon.visibility = GONE
            binding.liveLabel.visibility = GONE
        }

        val showControls = videoPlayerConfig.showControls;
        if (showControls) {
            // For a ReplayConfig the progress views start at alpha 0, so isControllerShown() is
            // false and the first tap shows them; other configs start at 1 and count as shown.
            val controlAlpha = if (videoPlayerConfig is ReplayConfig) 0f else 1f
            binding.progressTime.alpha = controlAlpha
            binding.progressBar.alpha = controlAlpha
        } else {
            binding.progressTime.visibility = GONE
            binding.progressBar.visibility = GONE
        }


        // With autoPlay off, all three action buttons are removed from the layout.
        if (videoPlayerConfig.autoPlay) {
            binding.pausePlayAction.visibility =
                if (videoPlayerConfig is ReplayConfig) GONE else VISIBLE
            val controlActionAlpha = if (videoPlayerConfig is ReplayConfig) 0f else 1f
            binding.volumeAction.alpha = controlActionAlpha
            binding.sizeAction.alpha = controlActionAlpha
            binding.sizeAction.visibility = VISIBLE
        } else {
            binding.pausePlayAction.visibility = GONE
            binding.volumeAction.visibility = GONE
            binding.sizeAction.visibility = GONE
        }
    }

    /**
     * ReplayConfig views appear at once; others fade in over the duration, 500 ms by default.
     */
    private fun animateShow(view: View, duration: Long = 500) {
        if (videoPlayerConfig is ReplayConfig)
            view.showNow()
        else
            view.fadeIn(duration)
    }

    private fun animateHide(view: View, duration: Long = 500, useVisibility: Boolean = true) {
        if (videoPlayerConfig is ReplayConfig)
            view.hideNow()
        else
            view.fadeOut(duration, useVisibility)
    }

    private fun setControllerVisibility(show: Boolean) {
        // Clears the animation markers on the play and size actions so the show or hide animation
        // starts fresh.
        resetAnimation()

        if (show) {
            binding.pausePlayAction.animateShow()
            animateShow(binding.sizeAction)
            binding.overlay.visibility = VISIBLE

            // Only a ReplayConfig animates the progress views and volume action, which is what
            // changes the alpha that isControllerShown() reads.
            if (videoPlayerConfig is ReplayConfig) {
                animateShow(binding.progressTime)
                animateShow(binding.progressBar)
                animateShow(binding.volumeAction)
            }
            scheduleAutoHide()
        } else {
            // Cancels the pending auto-hide job launched by scheduleAutoHide.
            autoHideJob?.cancel()
            binding.pausePlayAction.hide()
            animateHide(binding.sizeAction)
            // INVISIBLE keeps the overlay's space in the layout, so the controls do not shift.
            binding.overlay.visibility = INVISIBLE

            if (videoPlayerConfig is ReplayConfig) {
                animateHide(binding.progressBar, useVisibility = false)
                animateHide(binding.progressTime, useVisibility = false)
                animateHide(binding.volumeAction)
            }
        }
        // Recomputed after each toggle because the margin depends on whether the size action is
        // visible.
        updateSizeActionMargin()
    }

    private fun setOverlay(id: Int) {
        binding.overlay.background =
            GradientUtils.createGradientDrawable(getResources().getStringArray(id))
    }

    private fun isControllerShown(): Boolean {
        // Fails with an uninitialized-property error when setup() has not been called yet
        videoPlayerConfig
        return binding.progressTime.alpha > 0 && binding.progressBar.alpha > 0
    }

    private fun updateSizeActionMargin() {
        // Example: size action visible in portrait gives 8 dp, in landscape 28 dp; otherwise 0 dp,
        // then converted to pixels.
        val marginDp = if (binding.sizeAction.visibility == VISIBLE) {
            if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                8
            else
                28
        } else
            0
        val layoutParams = binding.volumeAction.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginEnd = SlUtils.dpToPx(marginDp, context)
        // Reassigning the params is what makes the view lay out again with the new margin.
        binding.volumeAction.layoutParams = layoutParams
    }

    // Hides the controls after 6 seconds if they are still shown
    private fun scheduleAutoHide() {
        // Without a lifecycle owner no job is launched and the controls stay up until tapped; with
        // one, the job is cancelled along with that lifecycle.
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.let {
            autoHideJob = it.launch {
                delay(6000)
                // Checked after the delay so controls the user already hid are not hidden a second
                // time.
                if (isControllerShown()) {
                    withContext(Dispatchers.Main) {
                        setControllerVisibility(false)
                    }
                }
            }
        }
    }

    private fun resetAnimation() {
        binding.pausePlayAction.markNotAnimated()
        binding.sizeAction.tag = "not-animated"
    }

    private fun muteVolume() {
        // The current volume is saved first so restoreVolume() can return to it instead of to a
        // fixed level.
        savedVolume = videoPlayer.volume
        videoPlayer.volume = 0f
    }

    private fun restoreVolume() {
        videoPlayer.volume = savedVolume ?: 0f
    }

    // State 0 restores the saved volume, any other state mutes the player
    private fun toggleVolume(state: Int) {
        if (state == 0) restoreVolume() else muteVolume()
    }

    companion object

}
