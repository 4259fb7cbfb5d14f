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
import it.galvenex.sl.helpers.extensions.handleBackPress
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment
import it.galvenex.sl.ui.fragments.livestreaming.LiveStreamingFragment2
import it.galvenex.sl.ui.fragments.livestreaming.listeners.LiveStreamingListener
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel
import kotlinx.coroutines.launch

class LiveStreamingActivity : LiveStreamingBaseActivity(), LiveStreamingListener {
	val viewModel: LiveStreamingViewModel by viewModels()
	/**
	 * Lazy, so the listener is built on first use, from onCreate onward, with this activity as its
	 * target.
	 */
	private val orientationListener: OrientationEventListener by lazy {
		RotationListener(this)
	}
	private lateinit var binding: LivestreamingActivityBinding
	private var componentId: String = ""
	internal var lastOrientation: Int? = null
	
	private fun setupObservers() {
		lifecycleScope.launch {
			viewModel.urlState.collect { state ->
				when (state) {
					is LiveStreamingViewModel.UrlState.Success -> {
						viewModel.setPlayerUrl(state.url)
					}
					is LiveStreamingViewModel.UrlState.Error     -> {}
					is LiveStreamingViewModel.UrlState.Loading   -> {}
					is LiveStreamingViewModel.UrlState.Exception -> {}
				}
			}
		}
		// While playerState is still "NONE" every emission is applied. After that, only a changed
		// state is applied, so an identical emission does not replace the fragment again.
		viewModel.liveState.observe(this) { liveState ->
			if (viewModel.state.playerState == "NONE") {
				viewModel.updateState(liveState)
				updateContent()
			} else if (viewModel.state != liveState) {
				viewModel.updateState(liveState)
				updateContent()
			}
		}
	}
	
	/**
	 * Every known state replaces the container fragment. Only "live" and "replay" keep the
	 * rotation listener on; the other states turn it off. An unknown state keeps the current
	 * fragment but still hides the busy overlay.
	 */
	private fun updateContent() {
		when (viewModel.state.playerState) {
			"live"                -> {
				orientationListener.enable()
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero,
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero
					)
					.replace(
						R.id.container,
						LiveStreamingFragment2.newInstance(
							activity = this,
							manifest = viewModel.state.playerManifest,
							showCountdown = true,
							countdownEnd = viewModel.state.countdown.end,
							currentTime = viewModel.state.countdown.serverTime,
							countdownVisible = viewModel.state.countdown.visible,
						)
					)
					.commit()
			}
			"replay"              -> {
				orientationListener.enable()
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero,
						R.anim.sl_anim_up_zero_to_full, R.anim.sl_anim_up_full_to_zero
					)
					.replace(
						R.id.container,
						LiveStreamingFragment2.newInstance(
							activity = this,
							manifest = viewModel.state.playerManifest,
							countdownEnd = null,
							currentTime = null,
							showCountdown = false,
							countdownVisible = false,
						)
					)
					.commit()
				// The back button tint follows customTextIsDark only in replay.
				if (viewModel.state.customTextIsDark) {
					binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.sl_black))
				} else {
					binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.sl_white))
				}
			}
			"prelive"             -> {
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.newInstance(
						viewModel.state.preliveUseVideo,
						viewModel.state.preliveBgVideo916,
						viewModel.state.preliveBgImg916,
						null,
						viewModel.state.preliveFgImg916,
						viewModel.state.countdown.end,
						viewModel.state.countdown.serverTime,
						viewModel.state.countdown.visible,
						viewModel.state.customTextIsDark,
						viewModel.state.customText.toTypedArray()))
					.commit()
			}
			"interruption"        -> {
				// Interruption shows no countdown and no custom text, so zero times and an empty
				// array are passed.
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.newInstance(
						viewModel.state.interruptionUseVideo,
						viewModel.state.interruptionBgVideo916,
						viewModel.state.interruptionBgImg916,
						null,
						viewModel.state.interruptionFgImg916,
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
					.replace(R.id.container, LiveStreamingFragment.newInstance(
						viewModel.state.postliveUseVideo,
						viewModel.state.postliveBgVideo916,
						viewModel.state.postliveBgImg916,
						null,
						viewModel.state.postliveFgImg916,
						0,
						0,
						false,
						false,
						arrayOf()))
					.commit()
			}
			"custom"              -> {
				// Unlike prelive, custom fills the logo slot and leaves the foreground image null.
				orientationListener.disable()
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, LiveStreamingFragment.newInstance(
						viewModel.state.customUseVideo,
						viewModel.state.customBgVideo916,
						viewModel.state.customBgImg916,
						viewModel.state.logoImg,
						null,
						viewModel.state.countdown.end,
						viewModel.state.countdown.serverTime,
						viewModel.state.countdown.visible,
						viewModel.state.customTextIsDark,
						viewModel.state.customText.toTypedArray()))
					.commit()
			}
			else                  -> {}
		}
		
		// Runs for every state, including unknown ones, so the overlay never stays up once a state
		// arrives.
		binding.appBusy.root.visibility = View.GONE
	}
	
	override fun onStreamingModeChanged(inStreaming: Boolean) {
		binding.backButton.visibility = if (inStreaming) View.VISIBLE else View.GONE
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Initialised before the observers attach and before any state is loaded.
		viewModel.initialize()
		binding = LivestreamingActivityBinding.inflate(layoutInflater)
		
		// A missing extra becomes an empty id rather than null.
		componentId = intent.getStringExtra("componentId") ?: ""
		
		binding.backButton.setOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}
		
		// Turned on until the first state arrives; updateContent may turn it off.
		orientationListener.enable()
		
		setupObservers()
		
		// The id must be set before loadState, which starts the emissions the observers react to.
		viewModel.setComponentId(componentId)
		viewModel.loadState(viewModel.initialState())

		onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() { handleBackPress(this@LiveStreamingActivity) }
		})

		setContentView(binding.root)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// The player is stopped before it is released.
		viewModel.stop()
		viewModel.release()
	}
	
	override fun onStreamingStopped() {
		// Flips the screen: landscape goes to portrait, and anything else goes to landscape.
		requestedOrientation = when (resources.configuration.orientation) {
			Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			else                                -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
		}
		
		// The back button shows only in portrait.
		binding.backButton.visibility = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
		// Saved so RotationListener can fall back to it when auto-rotate is off.
		lastOrientation = requestedOrientation
	}
	
	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(`$InternalALPlugin`.wrap(base))
	}
	
	override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
		`$InternalALPlugin`.onCreateView(name, context, attrs)
		return super.onCreateView(name, context, attrs)
	}
	
	companion object {}
}
