/*
 * Shows a pre-live screen: a looping ExoPlayer video or a static background image, with either a
 * foreground image or a logo plus text labels on top, and an optional countdown. create stores the
 * settings both in fields and in the arguments, and onCreate reads them back from the arguments.
 * onViewCreated then runs bindContent, which starts the video or loads the images. When an image
 * finishes loading, its callback fades out the busy overlay and starts the view model's countdown.
 * The formatted time from the view model is written under the labels, and the player follows the
 * view's start, stop and destroy steps.
 */
package it.galvenex.sl.ui.fragments.livestreaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import it.galvenex.R
import it.galvenex.databinding.StreamingCustomPreliveBinding
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.helpers.extensions.loadBitmap
import it.galvenex.sl.ui.fragments.livestreaming.listeners.DoubleClickListener
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel

class LiveStreamingFragment : Hilt_LiveStreamingFragment() {
    private lateinit var binding: StreamingCustomPreliveBinding

    private val viewModel by viewModels<LiveStreamingViewModel>()

    /**
     * Only the difference between the two times is used, and only when hasTimeLimit is true. For
     * example, a start of 1000 and an end of 61000 pass 60000 to startCountdown.
     */
    private var startTime = 0L
    private var endTime = 0L

    private var hasTimeLimit = false

    private var videoUrl: String? = null
    private var backgroundUrl: String? = null

    private var logoUrl: String? = null
    private var foregroundUrl: String? = null

    private var isVideo = false
    private var lightBackground = false
    /**
     * Each label ends up on its own line, followed by the formatted countdown text.
     */
    private var labels = arrayOf<String>()

    companion object {
        fun create(
            isVideo: Boolean,
            videoUrl: String?,
            backgroundUrl: String?,
            logo: String?,
            foreground: String?,
            endTime: Long,
            startTime: Long,
            hasTimeLimit: Boolean,
            lightBackground: Boolean,
            showLabels: Array<String>
        ): LiveStreamingFragment {
            val result = LiveStreamingFragment()

            // Values go straight into fields and are kept in the arguments too, which onCreate
            // reads back when the system recreates the fragment. An instance built any other way
            // keeps the defaults above.
            with(result) {
                this.isVideo = isVideo
                this.videoUrl = videoUrl

                this.startTime = startTime
                this.endTime = endTime

                this.backgroundUrl = backgroundUrl

                this.logoUrl = logo
                this.foregroundUrl = foreground

                this.hasTimeLimit = hasTimeLimit
                this.lightBackground = lightBackground
                this.labels = showLabels
            }
            result.arguments = bundleOf(
                "isVideo" to isVideo, "videoUrl" to videoUrl, "backgroundUrl" to backgroundUrl,
                "logo" to logo, "foreground" to foreground, "endTime" to endTime, "startTime" to startTime,
                "hasTimeLimit" to hasTimeLimit, "lightBackground" to lightBackground, "showLabels" to showLabels
            )

            return result
        }
    }

    private fun joinLabels(): String {
        // Every label gets a trailing newline. So ["A","B"] gives "A\nB\n", and an empty array
        // gives "", which leaves the time text on a line of its own.
        return labels.joinToString("") { "$it\n" }
    }

    /**
     * The countdown starts only through this method, which runs from the loadBitmap callbacks in
     * bindContent. A screen with neither a foreground nor a logo never starts it.
     */
    private fun hideBusyOverlay() {
        binding.appBusy.root.fadeOut(500)
        reportDuration()
    }

    private fun setupPlayerToggle() {
        // The player is looked up at tap time, so the toggle works whenever startVideo has
        // attached one. It does nothing on an image-only screen or after onDestroyView.
        binding.root.setOnClickListener(DoubleClickListener(
            onDoubleClick = {
                binding.playerView.player?.let {
                    if (it.isPlaying)
                        it.pause()
                    else
                        it.play()
                }
            }))
    }

    private fun observeLabels() {
        // The fragment is the lifecycle owner here, so values arrive only once it is started. By
        // then onCreateView has set binding. Each value replaces the whole text with the labels
        // followed by the time.
        viewModel.formattedTimeData.observe(this) {
            binding.labels.text = "${joinLabels()}$it"
        }
    }

    private fun startVideo(url: String) {
        val ctx = requireContext()
        val player = ExoPlayer.Builder(ctx).build()

        // Loops the single media item endlessly.
        player.repeatMode = Player.REPEAT_MODE_ONE

        val mediaItem = MediaItem.fromUri(url)

        player.addMediaItem(mediaItem)

        // Attached to the view so onStart, onStop, onDestroyView and the double-tap toggle can
        // reach it; without video it stays null and they do nothing.
        binding.playerView.player = player
        player.prepare()
        player.play()
        binding.playerView.visibility = View.VISIBLE

        // The overlay is hidden at once for video, with no fade, and the countdown is not started
        // here.
        binding.appBusy.root.visibility = View.GONE
    }

    private fun reportDuration() {
        if (hasTimeLimit) {
            val diff = endTime - startTime
            viewModel.startCountdown(diff)
        }
    }

    private fun bindContent() {
        // Dark text on a light background, light text otherwise.
        binding.labels.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (lightBackground) R.color.sl_black else R.color.sl_white
            )
        )

        // A missing URL for the chosen mode leaves the background empty.
        if (isVideo) {
            videoUrl?.let { startVideo(it) }
        } else {
            backgroundUrl?.let { binding.staticBackground.loadBitmap(it) }
        }

        if (foregroundUrl != null) {
            // INVISIBLE keeps the logo and labels in the layout while the foreground image covers
            // the screen.
            binding.logo.visibility = View.INVISIBLE
            binding.labels.visibility = View.INVISIBLE

            binding.foreground.loadBitmap(foregroundUrl!!) {
                hideBusyOverlay()
                // Hides the video once the foreground has loaded, so the foreground replaces it.
                binding.playerView.visibility = View.GONE
            }
        } else {
            logoUrl?.let {
                binding.logo.loadBitmap(it) {
                    // Shows the labels alone until the observer first appends the time.
                    binding.labels.text = joinLabels()
                    hideBusyOverlay()
                    binding.playerView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys read as false, 0 or null.
            isVideo = it.getBoolean("isVideo")
            videoUrl = it.getString("videoUrl")
            backgroundUrl = it.getString("backgroundUrl")
            logoUrl = it.getString("logo")
            foregroundUrl = it.getString("foreground")
            endTime = it.getLong("endTime")
            startTime = it.getLong("startTime")
            hasTimeLimit = it.getBoolean("hasTimeLimit")
            lightBackground = it.getBoolean("lightBackground")
            // The arguments must carry a showLabels array, or this throws.
            labels = it.getStringArray("showLabels")!!
        }

        // Registered in onCreate, so there is one observer per fragment instance, not one per
        // recreated view.
        observeLabels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = StreamingCustomPreliveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown lives as long as the fragment, not its view, so it is cancelled only here.
        viewModel.cancelCountdown()
    }

    override fun onStart() {
        super.onStart()
        // Prepares the player stopped in onStop again, so it plays on from where it was if it was
        // playing; a player already prepared is left as it is.
        binding.playerView.player?.prepare()
    }

    override fun onStop() {
        super.onStop()
        // The looping video and its sound stop while the screen is not seen; stop keeps the
        // position and the play or pause the user chose.
        binding.playerView.player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player belongs to this view: a rebuilt view starts its own in bindContent.
        binding.playerView.player?.release()
        binding.playerView.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        setupPlayerToggle()
    }
}
