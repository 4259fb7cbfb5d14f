package it.galvenex.sl.ui.fragments.livestreaming

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import it.galvenex.R
import it.galvenex.databinding.StreamingLiveOrReplayBinding
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.fadeInWithInterpolator
import it.galvenex.sl.helpers.extensions.fadeOut
import it.galvenex.sl.helpers.extensions.hideInstantly
import it.galvenex.sl.helpers.extensions.showInstantly
import it.galvenex.sl.helpers.extensions.slideInUpFade
import it.galvenex.sl.ui.fragments.livestreaming.listeners.LiveStreamingListener
import it.galvenex.sl.utils.GradientUtils
import it.galvenex.sl.utils.InterpolatorProvider
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel
import it.galvenex.sl.views.livestreaming.LiveStreamingControlButtonVolume
import it.galvenex.sl.views.livestreaming.LivestreamingControlButton

/**
 * Fragment di live streaming che riproduce lo stream indicato da liveUrl.
 */
class LiveStreamingPlayerFragment : Hilt_LiveStreamingPlayerFragment() {

    private lateinit var binding: StreamingLiveOrReplayBinding

    private lateinit var liveUrl: String
    private lateinit var liveStreamingListener: LiveStreamingListener
    private var isTagMode: Boolean = false
    private var handler: Handler? = null
    private var hideRunnable: Runnable? = null
    private var isResumable: Boolean = false
    private var startOffset: Long = 0L
    private var resumePosition: Long = 0L
    private lateinit var volumeButton: LiveStreamingControlButtonVolume
    private lateinit var sizeButton: LivestreamingControlButton
    private lateinit var tagLayout: LinearLayout
    private lateinit var liveStreamingButtonIcon: ImageView
    private lateinit var overlayLayer: ImageView

    private var volumeBeforeMute: Float? = 0f

    /**
     * ViewModel collegato al fragment tramite delega.
     */
    val viewModel: LiveStreamingViewModel by viewModels()

    companion object {
        /** Costruisce una nuova istanza del fragment con i parametri richiesti.
         *
         * @param listener callback per eventi di UI
         * @param liveUrl URL dello stream live
         * @param resumePosition posizione di ripresa
         * @param startOffset offset iniziale
         * @param isTagMode true se attivato in modalità tag
         */
        fun newInstance(
            listener: LiveStreamingListener,
            liveUrl: String,
            resumePosition: Long?,
            startOffset: Long?,
            isTagMode: Boolean,
            isResumable: Boolean
        ): LiveStreamingPlayerFragment {
            val fragment = LiveStreamingPlayerFragment()
            fragment.liveStreamingListener = listener
            fragment.liveUrl = liveUrl
            // A null position is stored as -1 so that resumePlayback can subtract without null
            // checks.
            fragment.resumePosition = resumePosition ?: -1
            fragment.startOffset = startOffset ?: -1
            fragment.isTagMode = isTagMode
            fragment.isResumable = isResumable // Initialize isResumable here
            // Kept in the arguments too, which onCreate reads back when the system recreates the
            // fragment; the restored instance takes its host activity as listener in onAttach.
            fragment.arguments = Bundle().apply {
                putString("liveUrl", liveUrl)
                putLong("resumePosition", fragment.resumePosition)
                putLong("startOffset", fragment.startOffset)
                putBoolean("isTagMode", isTagMode)
                putBoolean("isResumable", isResumable)
            }
            return fragment
        }
    }

    /**
     * Osserva il titolo nel view model e aggiorna il testo sulla UI.
     */
    fun observeTitle() {
        viewModel.formattedTimeData.observe(this) { title ->
            binding.countdown.text = title
        }
    }

    /**
     * Crea il binding e inizializza alcuni riferimenti UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StreamingLiveOrReplayBinding.inflate(inflater, container, false)
        volumeButton = binding.actionButton.findViewById(R.id.exo_volume)!!
        sizeButton = binding.actionButton.findViewById(R.id.exo_size)!!
        tagLayout = binding.actionButton.findViewById(R.id.tag_layout)!!
        liveStreamingButtonIcon = binding.actionButton.findViewById(R.id.icon)!!
        overlayLayer = binding.playerContainer.findViewById(R.id.overlay_layer)!!
        return binding.root
    }

    /**
     * Rilascia il pulsante del volume e il countdown del viewmodel quando il fragment viene
     * distrutto; il player è già rilasciato con la view.
     */
    override fun onDestroy() {
        super.onDestroy()
        volumeButton.release()
        viewModel.cancelCountdown()
    }

    /**
     * Rilascia il player della view, che una view ricreata sostituisce con uno nuovo.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.playerContainer.exoPlayerStreaming?.release()
        binding.playerContainer.exoPlayerStreaming = null
    }

    /**
     * Rilascia il player quando il fragment va in pausa.
     */
    override fun onPause() {
        super.onPause()
        binding.playerContainer.releasePlayer()
    }

    /**
     * Applica margini dinamici ai pulsanti in base all'orientamento corrente.
     */
    private fun applyButtonMargins() {
        // Pairs are start and end margins in dp: 20/8 in portrait, 40/28 in landscape.
        val (startMarginDp, endMarginDp) = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            20 to 8
        } else {
            40 to 28
        }

        // Applica margin-start a liveStreamingButtonIcon
        val iconParams = liveStreamingButtonIcon.layoutParams as LinearLayout.LayoutParams
        iconParams.marginStart = SlUtils.dpToPx(startMarginDp, requireContext())
        liveStreamingButtonIcon.layoutParams = iconParams

        // Applica margin-end a sizeButton
        val sizeParams = sizeButton.layoutParams as ConstraintLayout.LayoutParams
        sizeParams.marginEnd = SlUtils.dpToPx(endMarginDp, requireContext())
        sizeButton.layoutParams = sizeParams

        // Runs after the size button margin is set, because the volume margin depends on the size
        // button's state.
        updateVolumeMargin()
    }

    /**
     * Aggiorna il margine finale del pulsante volume in funzione della visibilità
     * del pulsante di ridimensionamento.
     */
    private fun updateVolumeMargin() {

        // The volume button gets no end margin while the size button still takes space (VISIBLE or
        // INVISIBLE). Only when it is GONE does the volume button take the size button's edge
        // margin, 8 dp in portrait or 28 dp in landscape.
        val endDp = if (sizeButton.visibility != View.GONE) {
            0
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 8 else 28
        }
        val params = volumeButton.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = SlUtils.dpToPx(endDp, requireContext())
        volumeButton.layoutParams = params
    }

    /**
     * Determina se i controlli sono attualmente visibili.
     */
    private fun isControlsVisible(): Boolean {
        return if (isTagMode) {
            binding.actionButton.isVisible
                    && tagLayout.isVisible
                    && sizeButton.isVisible
        } else {
            // Outside tag mode these views start VISIBLE with alpha 0 (see setupInitialState), so
            // visibility is judged by alpha, not by the visibility flag.
            binding.timeAndActionButton.alpha > 0f
                    && binding.progressBar.alpha > 0f
        }
    }

    /**
     * Esegue il mute dell'audio salvando il volume precedente.
     */
    private fun muteAudio() {
        // Null when no player exists; restoreVolume then falls back to 0f.
        volumeBeforeMute = binding.playerContainer.exoPlayerStreaming?.volume

        binding.playerContainer.exoPlayerStreaming?.volume = 0f
    }

    /**
     * Imposta la visibilità dei controlli e pianifica un eventuale hide automatico.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        binding.playerContainer.resetAnimation()
        if (isVisible) {
            binding.playerContainer.animateButton()
            fadeInOrShow(sizeButton)
            overlayLayer.visibility = View.VISIBLE

            scheduleAutoHide()

            if (!isTagMode) {
                fadeInOrShow(binding.timeAndActionButton)
                fadeInOrShow(binding.progressBar)

                fadeInOrShow(volumeButton)
                fadeInOrShow(sizeButton)
            }
        } else {
            binding.playerContainer.hideButton()
            fadeView(sizeButton)
            overlayLayer.visibility = View.INVISIBLE

            if (!isTagMode) {
                fadeView(binding.timeAndActionButton, animate = false)
                fadeView(binding.progressBar, animate = false)

                fadeView(volumeButton)
            }
        }

        binding.playerContainer.resetAnimation()
        sizeButton.setTag("not-animated")
    }

    /**
     * Applica un gradiente al background dell'overlay.
     */
    private fun applyGradientBackground(gradientArrayResource: Int) {
        // The colour strings are read through the Sydalio plugin, and the array chosen by
        // orientation sets the gradient stops.
        val colors = `$InternalALPlugin`.getStringArray(this.resources, gradientArrayResource)
        overlayLayer.background = GradientUtils.createGradientDrawable(colors)
    }

    /**
     * Crea e prepara l'ExoPlayer per la sorgente live.
     */
    private fun setupPlayer() {
        // A new player is built each time the view is created; onPause pauses it and onDestroyView
        // releases it.
        binding.playerContainer.exoPlayerStreaming = ExoPlayer.Builder(binding.root.context).build()

        binding.playerContainer.exoPlayerStreaming?.let { player ->
            binding.playerContainer.attachPlayer()
            val mediaItem = MediaItem.fromUri(liveUrl)

            player.addMediaItem(mediaItem)
            player.prepare()

            binding.progressBar.setPlayer(player)

            binding.timeAndActionButton.setPlayer(player)
            binding.actionButton.setPlayer(player)

            player.play()
        }
    }

    /**
     * Prepara la ripresa del playback impostando l'offset se necessario.
     */
    private fun resumePlayback() {
        if (isResumable) {
            // Both values default to -1 when absent, so two missing values give an offset of 0.
            // Example: resumePosition 90000 and startOffset 30000 give 60000.
            val offset = resumePosition - startOffset
            viewModel.startCountdown(offset)
        }
    }

    /**
     * Imposta lo stato iniziale dell'interfaccia secondo il tipo di modalità.
     */
    private fun setupInitialState() {
        applyGradientBackground(R.array.portrait)

        if (isTagMode) {
            val tagLayout = binding.actionButton.findViewById<LinearLayout>(R.id.tag_layout)!!

            tagLayout.fadeInWithInterpolator(600L, InterpolatorProvider.interpolator)

            showView(binding.actionButton)
            binding.timeAndActionButton.visibility = View.GONE
            binding.progressBar.visibility = View.GONE

            binding.actionButton.findViewById<LinearLayout>(R.id.tag_layout)!!.visibility = View.VISIBLE

            // This is the same overlay view held in overlayLayer.
            binding.playerContainer.findViewById<ImageView>(R.id.overlay_layer)!!.visibility = View.VISIBLE
        } else {
            // Alpha 0 keeps these views laid out while unseen; isControlsVisible reads this alpha.
            binding.timeAndActionButton.alpha = 0f
            binding.progressBar.alpha = 0f
            binding.actionButton.visibility = View.VISIBLE

            binding.actionButton.findViewById<LinearLayout>(R.id.tag_layout)!!.visibility = View.INVISIBLE

            volumeButton.visibility =
                View.VISIBLE
            volumeButton.alpha = 0f

            binding.actionButton.findViewById<LivestreamingControlButton>(R.id.exo_size)!!.visibility = View.VISIBLE
            binding.actionButton.findViewById<LivestreamingControlButton>(R.id.exo_size)!!.alpha = 0f

            // Normal mode starts playback from position 0 of the live item.
            binding.playerContainer.exoPlayerStreaming?.seekTo(0)
        }
    }

    /**
     * Imposta i listener per gestire click e cambi di stato dei controlli.
     */
    private fun setupClickListeners() {
        binding.root.setOnClickListener { toggleControls() }
        sizeButton.clickListener = { status ->
            liveStreamingListener.onStreamingStopped()
            applyButtonMargins()
        }
        volumeButton.clickListener = { status ->
            if (status == 0) {
                restoreVolume()
            } else {
                muteAudio()
            }
        }
    }

    /**
     * Pianifica il nascondimento automatico dei controlli dopo un intervallo.
     */
    private fun scheduleAutoHide() {
        // The pending runnable must be removed before handler and hideRunnable are replaced, or
        // the earlier one would keep its delay and still fire. This keeps at most one hide
        // pending.
        hideRunnable?.let { handler?.removeCallbacks(it) }
        handler = Handler(Looper.getMainLooper())
        hideRunnable = Runnable { setControlsVisible(false) }
        // Controls hide 6 seconds after the last call.
        handler?.postDelayed(hideRunnable!!, 6_000)
    }

    /**
     * Alterna la visibilità dei controlli e gestisce lo schedule di auto-hide.
     */
    private fun toggleControls() {
        if (isControlsVisible()) {
            // Cancel the pending hide so a stale timer cannot run setControlsVisible(false) again
            // later.
            hideRunnable?.let { handler?.removeCallbacks(it) }
            setControlsVisible(false)
        } else {
            setControlsVisible(true)
        }

        updateVolumeMargin()
    }

    /**
     * Ripristina il volume precedentemente salvato nel player.
     */
    private fun restoreVolume() {
        binding.playerContainer.exoPlayerStreaming?.let { player ->
            player.volume = volumeBeforeMute ?: 0f
        }
    }

    /**
     * Gestisce i cambiamenti di configurazione (es. rotazione) applicando
     * layout e stili adeguati.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        liveStreamingListener.onStreamingModeChanged(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)


        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.playerContainer.setResizeModeFixed()

            applyGradientBackground(R.array.portrait)

            // Keeps the size button status in step with orientation: ordinal 1 is switched back to
            // 0 in portrait, and ordinal 0 is switched to 1 in landscape. This relies on the order
            // of the status enum.
            if (sizeButton.status.ordinal == 1) {

                sizeButton.toggleStatus()
            }
        } else {
            applyGradientBackground(R.array.landscape)

            if (sizeButton.status.ordinal == 0) {
                sizeButton.toggleStatus()

            }
        }

        // Riprogramma l'auto-hide
        hideRunnable?.let { handler?.removeCallbacks(it) }
        scheduleAutoHide()

        updateVolumeMargin()
        applyButtonMargins()

        // After rotation in normal mode, hidden controls are shown again, and that in turn
        // schedules their hide.
        if (!isControlsVisible() && !isTagMode) {
            setControlsVisible(true)
        }
    }

    /**
     * Inizializza il player e i listener dopo che la view è stata creata.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Runs before setupPlayer, so the view model holds the resume offset before the player is
        // built and prepared.
        resumePlayback()
        setupPlayer()
        setupClickListeners()
        // Runs after setupPlayer, so the seekTo(0) in normal mode reaches the newly created
        // player.
        setupInitialState()

        if (isTagMode)
        {
            // Only tag mode starts the auto-hide timer at creation; in normal mode the timer
            // starts when the controls are toggled visible.
            scheduleAutoHide()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restored by the system without newInstance: the host activity is the listener, as the
        // only caller passes.
        if (!::liveStreamingListener.isInitialized) liveStreamingListener = context as LiveStreamingListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            liveUrl = it.getString("liveUrl")!!
            resumePosition = it.getLong("resumePosition")
            startOffset = it.getLong("startOffset")
            isTagMode = it.getBoolean("isTagMode")
            isResumable = it.getBoolean("isResumable")
        }
        // Registered in onCreate with the fragment as owner. LiveData delivers only once the
        // lifecycle is at least STARTED, which is after onCreateView has assigned binding.
        observeTitle()
    }

    /**
     * Fade utility con comportamento differenziato in base a `isTagMode`.
     */
    private fun fadeView(view: View, duration: Long = 500, animate: Boolean = true) {
        if (!isTagMode) {
            view.hideInstantly()
        } else {
            view.fadeOut(duration, animate)
        }
    }

    private fun showView(view: View, duration: Long = 500) {
        view.slideInUpFade(500L)
        view.fadeIn(duration)
    }

    private fun fadeInOrShow(view: View, duration: Long = 500) {
        if (isTagMode) {
            view.fadeIn(duration)
        } else {
            view.showInstantly()
        }
    }
}
