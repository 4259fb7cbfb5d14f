/*
 * Shows a live-streaming screen whose content follows a player state delivered by
 * LiveStreamingViewModel. onCreate takes the component id from the intent, passes it to the view
 * model and starts observation. A URL success starts state polling, and each applied live state
 * swaps the fragment in R.id.container: a player fragment for "live" and "replay", and a
 * LiveStreamingFragment for the other known states. The activity is itself the
 * LiveStreamingListener, so its callbacks toggle the back button and orientation. It shares
 * lastOrientation with RotationListener: onStreamingStopped writes it, and the listener reads it.
 */
package it.galvenex.sl.ui.activities.livestreaming

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LivestreamingActivityBinding
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingPlayerFragment
import it.galvenex.sl.ui.fragments.livestreaming.listeners.LiveStreamingListener
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel
import kotlinx.coroutines.launch

class LiveStreamingActivity : Hilt_LiveStreamingActivity(), LiveStreamingListener {
	val viewModel: LiveStreamingViewModel by viewModels()
	/**
	 * Built on first use and holding this activity, so the listener can set requestedOrientation;
	 * onCreate and updateContent switch it on and off.
	 */
	private val orientationListener: OrientationEventListener by lazy {
		RotationListener(this)
	}
	private lateinit var binding: LivestreamingActivityBinding
	/**
	 * Stays empty when the intent has no componentId extra, and that empty string is still passed
	 * to the view model.
	 */
	private var componentId: String = ""
	/**
	 * Null until onStreamingStopped runs; while it is null, RotationListener falls back to
	 * SCREEN_ORIENTATION_NOSENSOR if auto-rotate is off.
	 */
	internal var lastOrientation: Int? = null
	
	private fun setupObservers() {
		// Collects in lifecycleScope, so collection ends with the activity; only Success triggers
		// work, while the other states and null are ignored.
		lifecycleScope.launch {
			viewModel.urlState.collect { state ->
				when (state) {
					is LiveStreamingViewModel.UrlState.Success -> {
						// Every Success emission calls startStatePolling again with its url.
						viewModel.startStatePolling(state.url)
					}
					is LiveStreamingViewModel.UrlState.Error     -> {}
					is LiveStreamingViewModel.UrlState.NotRequested -> {}
					is LiveStreamingViewModel.UrlState.Exception -> {}
					null -> {}
				}
			}
		}
		// A new state is stored and shown while the stored playerState is still "NONE", or when it
		// differs from the stored one, so repeated equal emissions do not replace the fragment.
		viewModel.liveStateData.observe(this) { liveState ->
			if (viewModel.liveState.playerState == "NONE") {
				viewModel.liveState = liveState
				updateContent()
			} else if (viewModel.liveState != liveState) {
				viewModel.liveState = liveState
				updateContent()
			}
		}
	}
	
	/**
	 * Each state's transaction replaces whatever is in the container; an unrecognised playerState
	 * leaves the current fragment in place.
	 */
	private fun updateContent() {
		when (viewModel.liveState.playerState) {
			"live"                -> {
				// Live playback passes countdown.end as the resume position and
				// countdown.serverTime as the start offset, and is resumable only when the
				// countdown is visible.
				orientationListener.enable()
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero,
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero
					)
					.replace(
						R.id.container,
						LiveStreamingPlayerFragment.newInstance(
							listener = this,
							liveUrl = viewModel.liveState.playerManifest,
							isTagMode = true,
							resumePosition = viewModel.liveState.countdown.end,
							startOffset = viewModel.liveState.countdown.serverTime,
							isResumable = viewModel.liveState.countdown.visible,
						)
					)
					.commit()
			}
			"replay"              -> {
				// Replay starts with no resume position or offset and is not resumable.
				orientationListener.enable()
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero,
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero
					)
					.replace(
						R.id.container,
						LiveStreamingPlayerFragment.newInstance(
							listener = this,
							liveUrl = viewModel.liveState.playerManifest,
							resumePosition = null,
							startOffset = null,
							isTagMode = false,
							isResumable = false,
						)
					)
					.commit()
				// The back button tint follows customTextIsDark: black when it is true, white
				// otherwise.
				if (viewModel.liveState.customTextIsDark) {
					binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.sl_black))
				} else {
					binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.sl_white))
				}
			}
			"prelive"             -> {
				// Rotation tracking is off for every non-player screen; prelive passes its 9:16
				// media, null in the slot where "custom" passes logoImg, plus the countdown and
				// the custom text.
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.create(
						viewModel.liveState.preliveUseVideo,
						viewModel.liveState.preliveBgVideo916,
						viewModel.liveState.preliveBgImg916,
						null,
						viewModel.liveState.preliveFgImg916,
						viewModel.liveState.countdown.end,
						viewModel.liveState.countdown.serverTime,
						viewModel.liveState.countdown.visible,
						viewModel.liveState.customTextIsDark,
						viewModel.liveState.customText.toTypedArray()))
					.commit()
			}
			"interruption"        -> {
				// Interruption and postlive pass zero countdown values, a hidden countdown, false
				// for dark text and an empty text array.
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.create(
						viewModel.liveState.interruptionUseVideo,
						viewModel.liveState.interruptionBgVideo916,
						viewModel.liveState.interruptionBgImg916,
						null,
						viewModel.liveState.interruptionFgImg916,
						0,
						0,
						false,
						false,
						arrayOf()))
					.commit()
			}
			"postlive"            -> {
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.create(
						viewModel.liveState.postliveUseVideo,
						viewModel.liveState.postliveBgVideo916,
						viewModel.liveState.postliveBgImg916,
						null,
						viewModel.liveState.postliveFgImg916,
						0,
						0,
						false,
						false,
						arrayOf()))
					.commit()
			}
			"custom"              -> {
				// Unlike the other information screens, "custom" fills the fourth slot with
				// logoImg and passes null for the foreground image.
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.create(
						viewModel.liveState.customUseVideo,
						viewModel.liveState.customBgVideo916,
						viewModel.liveState.customBgImg916,
						viewModel.liveState.logoImg,
						null,
						viewModel.liveState.countdown.end,
						viewModel.liveState.countdown.serverTime,
						viewModel.liveState.countdown.visible,
						viewModel.liveState.customTextIsDark,
						viewModel.liveState.customText.toTypedArray()))
					.commit()
			}
			else                  -> {}
		}
		
		// Runs for every applied state, even an unrecognised one, so the busy overlay goes away
		// once any state arrives.
		binding.appBusy.root.visibility = View.GONE
	}
	
	/**
	 * The back button is visible only while inStreaming is true.
	 */
	override fun onStreamingModeChanged(inStreaming: Boolean) {
		binding.backButton.visibility = if (inStreaming) View.VISIBLE else View.GONE
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// The visualization start is marked before the observers attach and before any state is loaded.
		viewModel.markStartTime()
		binding = LivestreamingActivityBinding.inflate(layoutInflater)
		
		// Falls back to an empty id when the extra is missing.
		componentId = intent.getStringExtra("componentId") ?: ""
		
		binding.backButton.setOnClickListener {
			// Routing the click through the dispatcher sends it to the callback registered below.
			onBackPressedDispatcher.onBackPressed()
		}
		
		// Enabled before any state arrives; updateContent later turns it off for non-player
		// screens.
		orientationListener.enable()
		
		setupObservers()
		
		// The id must be set before observeLiveState, which starts the emissions the observers react to.
		viewModel.streamUrl = componentId
		viewModel.observeLiveState(componentId)

		onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
			// Every back press goes to popBackStackOrFinish, because the callback is registered as
			// always enabled.
			override fun handleOnBackPressed() { this@LiveStreamingActivity.popBackStackOrFinish() }
		})

		// The binding was inflated earlier, so the observers registered above can already reach
		// its views.
		setContentView(binding.root)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// The visualization is tracked before the pending callbacks are removed.
		viewModel.trackVisualizationSinceStart()
		viewModel.removeCallbacks()
		// Stops further orientation events from reaching RotationListener.
		orientationListener.disable()
	}
	
	override fun onStreamingStopped() {
		// Requests the opposite of the current configuration. Landscape becomes portrait, and
		// portrait or undefined becomes landscape.
		requestedOrientation = when (resources.configuration.orientation) {
			Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			else                                -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
		}
		
		// The back button shows only after a switch to portrait.
		binding.backButton.visibility = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
		// Stored so RotationListener can restore this orientation when system auto-rotate is off.
		lastOrientation = requestedOrientation
	}
	
	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(`$InternalALPlugin`.wrap(base))
	}
	
	override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
		// The plugin sees each view name and its attributes first; the normal inflation result is
		// returned unchanged.
		`$InternalALPlugin`.onCreateView(name, context, attrs)
		return super.onCreateView(name, context, attrs)
	}
	
	companion object {}
}
