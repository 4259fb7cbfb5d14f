/*
 * Plays one video full screen, taken from the intent's "video_uri", "video_title" and
 * "fallback_video_uri" extras. onCreate inflates the layout, then setupPlayer reads the extras and
 * attaches a PlayerCallback to the player view, then the view is reported to analytics and an
 * orientation listener starts. Player callbacks and sensor events both set requestedOrientation
 * and the back button's visibility, sharing lastOrientation. onPause and onResume drive the player
 * PlayerManager returns for the same URI, and onDestroy stops the listener, drops pending posts
 * and releases the player view.
 */
package it.galvenex.sl.ui.activities.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.databinding.FullScreenVideoBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.player.callback.PlayerCallback
import it.galvenex.sl.ui.activities.player.config.PlayerConfig

class FullScreenVideoActivity : Hilt_FullScreenVideoActivity() {

    private lateinit var binding: FullScreenVideoBinding

        /**
         * Needs the inflated binding, and must run before anything reads videoUri, videoTitle or
         * fallbackVideoUri, since it fills them from the intent.
         */
        private fun setupPlayer() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        videoUri = intent.getStringExtra("video_uri")
        videoTitle = intent.getStringExtra("video_title")
        fallbackVideoUri = intent.getStringExtra("fallback_video_uri")
        // Set once the player is ready; from then on errors no longer switch to the fallback video
        var paused = false
        binding.slPlayer.listener = object : PlayerCallback {
            override fun onPlaybackStarted() {
            }
            override fun onPlaybackPaused() {
                paused = true
                binding.appBusy.visibility = View.GONE
            }
            override fun onPlaybackCompleted() {
                // Completion rewinds the video to the start, paused, and each end is reported to
                // analytics.
                binding.slPlayer.resetPlayback()
                AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Video, AnalyticsManager.Action.OnVideoEnded,
                    hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.TITLE to videoTitle).apply { UserManager.getLazyInstance().userElement?.id?.let { put(AnalyticsManager.Parameter.KERING_ID, it) } })
            }
            // Before readiness, an error switches to the fallback URI if one was passed; otherwise
            // the error is ignored here.
            override fun onError() {
                if(!paused) {
                    fallbackVideoUri?.let {
                        binding.slPlayer.switchSource(it)
                    }
                }
            }
            // Flips orientation: a landscape configuration requests portrait, anything else
            // requests landscape. Storing the request in lastOrientation lets applyOrientation
            // keep it when auto-rotate is off.
            override fun onPlaybackStopped() {
                val desiredOrientation =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                requestedOrientation = desiredOrientation
                binding.toolbar.backButton.visibility = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
                lastOrientation = requestedOrientation
            }
        }
        // ReplayConfig autoplays with controls and no looping; without a URI the player is never
        // set up.
        videoUri?.let {
            binding.slPlayer.setup(PlayerConfig.ReplayConfig(it))
        }
    }

    private var videoUri: String? = null
    private var fallbackVideoUri: String? = null
    private var videoTitle: String? = null
    private var lastOrientation: Int? = null
    private var orientationListener: OrientationEventListener? = null
    private val orientationHandler = Handler(Looper.getMainLooper())
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        setupPlayer()

        // Runs after setupPlayer so videoTitle already holds the extra; the user id is added only
        // when a user with an id exists.
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Video, AnalyticsManager.Action.OnVideoVisualized,
            hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.TITLE to videoTitle).apply { UserManager.getLazyInstance().userElement?.id?.let { put(AnalyticsManager.Parameter.KERING_ID, it) } })

        val orientationEventListener = object : OrientationEventListener(this) {

            // Bounds are strict: target 90 with tolerance 5 accepts 86 to 94 only.
            private fun isWithin(value: Int, target: Int, tolerance: Int): Boolean {
                return (value > (target - tolerance) && (value < (target + tolerance)))
            }

            private fun applyOrientation(activity: FullScreenVideoActivity) {
                // A missing setting reads as 0, auto-rotate off. With 1 the sensor drives
                // rotation; otherwise the orientation stored by onPlaybackStopped is kept, or
                // no-sensor if none was stored.
                val currentOrientation = Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                )
                val newOrientation = if (currentOrientation == 1) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                } else {
                    activity.lastOrientation ?: ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                }
                activity.requestedOrientation = newOrientation
                // Uses the configuration in force when the post runs, not the orientation just
                // requested.
                activity.binding.toolbar.backButton.visibility = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
            }

            // Only near-sideways readings act, such as 92 or 268 degrees; upright readings and -1
            // (unknown) are ignored. Each matching event posts its own apply 500 ms later.
            override fun onOrientationChanged(orientation: Int) {
                if (isWithin(orientation, 90, 5) || isWithin(orientation, 270, 5)) {
                    orientationHandler.postDelayed({ applyOrientation(this@FullScreenVideoActivity) }, 500)
                }
            }
        }
        orientationEventListener.enable()
        orientationListener = orientationEventListener
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        // Drops every pending delayed apply so none runs against the destroyed activity.
        orientationHandler.removeCallbacksAndMessages(null)
        binding.slPlayer.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        val playerManager = PlayerManager.getInstance()
        // Pauses the player PlayerManager returns for videoUri; onResume resumes the one returned
        // for the same URI.
        playerManager.getOrCreatePlayer(videoUri!!).pause()
    }

    override fun onResume() {
        super.onResume()
        val playerManager = PlayerManager.getInstance()
        playerManager.getOrCreatePlayer(videoUri!!).resume()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
