/*
 * Shows one catalogue cover page, playing a muted looping video when the menu has a video URL and
 * loading a cover image when it has an image URL. The menu data and the page position come from
 * newInstance or, after the system recreates the fragment, from the JSON in the arguments Bundle.
 * A CatalogueViewModel scoped to the activity delivers swipe events, and depending on where this
 * page sits relative to the current page, the cover is either reset or blurred and faded out. An
 * entry animation (scale, fade-in, unblur) is gated by shouldAnimate, which is cleared when the
 * animation runs and set again in onStop. Clicking the page logs the category when a URL exists.
 */
package it.galvenex.sl.ui.fragments.catalogue.clp

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.gson.Gson

import it.galvenex.databinding.CatalogueShopLandingBinding
import it.galvenex.sl.helpers.extensions.loadBitmapSimple
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.model.catalog.FallbackCatalogueMenu
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueNavigationListener
import it.galvenex.sl.viewmodels.catalogue.CatalogueViewModel

class CoverFragment : Fragment() {


    private lateinit var viewModel: CatalogueViewModel

    private lateinit var binding: CatalogueShopLandingBinding
    private lateinit var listener: CatalogueNavigationListener

    /**
     * Index of this page in the pager. It is compared with the view model's currentPage and with 0
     * and 1 to decide which animations run.
     */
    private var position = 0
    private var sectionIndex = 0

    /**
     * Measured height of the cover image in pixels, taken in setupViews. It stays 0 until the
     * image has been laid out, and setCoverScale multiplies it.
     */
    private var coverHeight = 0

    private lateinit var shopMenu: FallbackCatalogueMenu
    private var exoPlayer: ExoPlayer? = null

    /**
     * Gate for animateCoverIn. It is true at creation and again after each onStop, and is cleared
     * once the entry animation starts or, in onResume, for pages other than 0 and 1.
     */
    private var shouldAnimate = true

    // Factory per la creazione del Fragment
    companion object Factory {
        fun newInstance(
            shopData: FallbackCatalogueMenu,
            listener: CatalogueNavigationListener,
            position: Int,
            sectionIndex: Int
        ): CoverFragment {
            // The arguments go straight into fields. All but the listener are also kept in a Bundle,
            // which onCreate reads back when the system recreates the fragment.
            val fragment = CoverFragment().apply {
                this.shopMenu = shopData
                this.listener = listener
                this.position = position
                this.sectionIndex = sectionIndex
                arguments = bundleOf("shopMenu" to Gson().toJson(shopData), "position" to position, "sectionIndex" to sectionIndex)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only when the fields are unset, meaning the fragment was built by the system
        // rather than by newInstance. The menu is then parsed back from JSON, and missing ints
        // read as 0.
        if (!::shopMenu.isInitialized) requireArguments().let {
            shopMenu = Gson().fromJson(it.getString("shopMenu"), FallbackCatalogueMenu::class.java)
            position = it.getInt("position")
            sectionIndex = it.getInt("sectionIndex")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every cover page observes the same swipeEvents and
        // currentPage.
        viewModel = ViewModelProvider(requireActivity())[CatalogueViewModel::class.java]
        binding = CatalogueShopLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released and dropped together with the view. setupViews creates a player
        // only when exoPlayer is null, so it builds a fresh one for the next view.
        exoPlayer?.release()
        exoPlayer = null
        resetCoverEffects()
    }

    override fun onPause() {
        super.onPause()
        // Moves the guideline back to 100 percent of the parent.
        resetAnimationGuideline()

        if (shopMenu.videoUrl != null)
            exoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()

        // isPlaying == false holds only when a player exists and is stopped, so nothing happens on
        // a page without a video.
        if (exoPlayer?.isPlaying == false) exoPlayer?.play()

        // Page 1 animates straight away, and page 0 waits for its image to load (see setupViews).
        // Any other page just clears the flag.
        if (shouldAnimate && position == 1)
            animateCoverIn()
        if (shouldAnimate && position != 1 && position != 0)
            shouldAnimate = false

    }

    override fun onStop() {
        super.onStop()
        shouldAnimate = true
    }

    private fun setupViews() {
        // Configura il video o l'immagine

        // Gestione video
        shopMenu.videoUrl?.let { videoUrl ->
            if (exoPlayer == null) {
                // The video is muted, repeats its single item and starts at once. The player view
                // is shown only in this branch and is hidden otherwise.
                exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                }
                val mediaItem = MediaItem.fromUri(videoUrl)
                exoPlayer?.addMediaItem(mediaItem)

                binding.playerView.apply {
                    visibility = View.VISIBLE
                    player = exoPlayer
                }

                exoPlayer?.prepare()

                exoPlayer?.volume = 0f

                exoPlayer?.play()
            }
        } ?: run {
            binding.playerView.visibility = View.GONE
        }

        // Gestione immagine
        shopMenu.coverImageURL?.let { imageUrl ->
            binding.coverImage.apply {
                visibility = View.VISIBLE
                loadBitmapSimple(
                    imageUrl
                ) {
                    // Runs when loadBitmapSimple invokes this callback. Only page 0 starts its
                    // entry animation here.
                    if (shouldAnimate && position == 0)
                        animateCoverIn()
                }
            }
        }

        binding.root.setOnClickListener {
            // Clicks are tracked only when the menu has a URL, and the categoryId is what gets
            // sent, not the URL.
            shopMenu.url?.let {
                trackShopClick(shopMenu.categoryId)
            }
        }

        // Aggiungi un OnLayoutChangeListener per ottenere l'altezza
        binding.coverImage.let { imageView ->
            if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
                // The view is already laid out with no pending layout, so its current height can
                // be used directly.
                coverHeight = imageView.height
            } else {
                // If the view is not laid out yet, a one-shot listener reads the height on the
                // first layout change. It then removes itself so that later layouts don't
                // overwrite the value.
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        imageView.removeOnLayoutChangeListener(this)
                        coverHeight = imageView.height
                    }
                })
            }
        }
    }

    /**
     * Resizes the cover to a fraction of the measured height. For example, coverHeight 600 and
     * scale 0.5 give a height of 300 px. The player is switched to fit mode so the video keeps its
     * aspect ratio inside its frame.
     */
    fun setCoverScale(scale: Float) {
        binding.coverImage.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                val newHeight = (coverHeight * scale).toInt()
                this.height = newHeight
            }.also {
                layoutParams = it
            }
        }

        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

    }

    private fun observeViewModel() {
        viewModel.swipeEvents.observe(viewLifecycleOwner) { event ->
            val currentPage = viewModel.currentPage

            when (event.first) {
                ClpViewPager.SwipeDirection.LEFT -> {


                    Log.d("TESTE", "observeViewModel: $position")

                    // On a left swipe, the page right after currentPage, or the page at
                    // titlePairs.size - 2, is reset to full opacity with no blur, and every other
                    // page blurs and fades out. For example, with currentPage 2, page 3 resets and
                    // page 5 animates.
                    if (position == currentPage + 1 || position == viewModel.titlePairs.size - 2) {
                        resetCoverEffects()
                    } else {
                        startCoverAnimation()
                    }
                }

                ClpViewPager.SwipeDirection.RIGHT -> {
                    // Mirror of the left case: the page right before currentPage, or page 1,
                    // resets, and the rest animate.
                    if (position == currentPage - 1 || position == 1) {
                        resetCoverEffects()
                    } else {
                        startCoverAnimation()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The blur rises from 0 to 82 over 650 ms after a 500 ms delay, finishing at 1150 ms. The
     * alpha animator, given values 1 then 0, runs for 500 ms starting at 1100 ms, so the fade
     * begins just before the blur peaks.
     */
    private fun startCoverAnimation() {

        // Animazioni per la copertina
        val blurAnimator = createRadiusAnimator(82f, 650, 500, false)
        val alphaAnimator = AnimationHelper.createPropertyAnimator(
            target = binding.coverImage,
            propertyName = "alpha",
            duration = 500,
            delay = 1100,
            interpolator = DecelerateInterpolator(),
            1f,
            0f
        )

        AnimatorSet().apply {
            playTogether(blurAnimator, alphaAnimator)
            start()
        }
    }


    /**
     * Undoes startCoverAnimation by restoring full opacity and, on API 31+ where RenderEffect
     * exists, removing the blur.
     */
    private fun resetCoverEffects() {
        binding.coverImage.alpha = 1f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            binding.coverImage.setRenderEffect(null)
    }

    private fun resetAnimationGuideline() {
        binding.animationGuideline.setGuidelinePercent(1f)
    }


    /* ----- ANIMAZIONI ----- */


    private fun createRadiusAnimator(
        blurRadius: Float,
        duration: Long,
        delay: Long,
        isOpposite: Boolean
    ): ValueAnimator {
        // isOpposite swaps the direction: false animates from 0 to blurRadius, and true animates
        // from blurRadius to 0.
        val startRadius = if (isOpposite) blurRadius else 0f
        val endRadius = if (isOpposite) 0f else blurRadius

        return AnimationHelper.createBlurAnimator(
            view = binding.coverImage,
            duration = duration,
            delay = delay,
            startRadius = startRadius,
            endRadius = endRadius,
        )
    }

    private fun trackShopClick(id: String) {
        AnalyticsManager.getLazyInstance().trackStringEvent(
            category = AnalyticsManager.Category.Shop,
            actionStringValue = id
        )
    }

    /**
     * Entry effect: the cover starts 7 percent enlarged and invisible, then returns to normal size
     * and full opacity over 2650 ms. At the same time it unblurs from 82 to 0 during the first
     * 1000 ms.
     */
    private fun animateCoverIn() {
        val view = binding.coverImage

        // Cleared first so that later onResume or image-load callbacks don't start the animation
        // again before onStop.
        shouldAnimate = false

        val initialScale = 1.07f

        view.apply {
            scaleX = initialScale
            scaleY = initialScale
            alpha = 0f
        }

        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(2650)
            .setInterpolator(
                AccelerateDecelerateInterpolator()
            )

        view.animate()
            .alpha(1f)
            .setDuration(2650)
            .setInterpolator(
                LinearInterpolator()
            )

        createRadiusAnimator(82f, 1000, 0, true).start()
    }

}
