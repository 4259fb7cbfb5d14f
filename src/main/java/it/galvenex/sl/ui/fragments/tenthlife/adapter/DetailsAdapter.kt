/*
 * Shows each Certificate as a card that, once expanded, can flip to a back side listing its detail
 * sections. Every holder copies the adapter's expanded flag when bound. A collapsed card only
 * forwards taps to zoomIn. An expanded card shows the learn-more link and an outline, and runs a
 * coroutine loop that slides a two-character highlight across the name and certificate id. The
 * loop follows the isUp and isDown flags that updateSwipeTilt sets from outside, while taps on the
 * back's section list return through toggleSection.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.LayoutCertificateCardBinding
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel
import it.galvenex.sl.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * shareCertificate receives the product uid and the name, with an empty string standing in for a
 * null name.
 */
class DetailsAdapter(
    var items: List<Certificate>,
    private var zoomIn: () -> Unit,
    private var shareCertificate: (String, String) -> Unit
) :
    RecyclerView.Adapter<DetailsAdapter.CertificateViewHolder>() {
    /**
     * Holders copy this at bind time, so a change reaches a card only when it is bound again.
     */
    var expanded = false

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) =
        holder.bindCard(items, position, expanded, zoomIn, shareCertificate)

    // A card put aside for reuse, or all of them once the list lets go of the adapter, stops its
    // highlight loop.
    override fun onViewRecycled(holder: CertificateViewHolder) = holder.cancelAnimation()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CertificateViewHolder(
        LayoutCertificateCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class CertificateViewHolder(
        var binding: LayoutCertificateCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var isBackVisible = false
        private var expanded = false
        // Start of the highlighted run; moving forward stops at the name length minus charWindow
        // and moving back stops at 0, and it is not reset on rebind.
        private var expandedIndex = 0
        private val charWindow = 2
        private lateinit var job: Job
        // Set only by updateSwipeTilt and read on every tick, so the highlight keeps moving while
        // the last reported tilt stays past the threshold.
        private var isUp = false
        private var isDown = false

        private val scrollThreshold = 0.5F

        // Built once per holder, so expandedPosition survives flips and rebinds. On a collapsed
        // card, section and header taps become a click on the card root, which calls zoomIn.
        private val adapter: DetailsItemAdapter by lazy {
            DetailsItemAdapter(false, { src, tgt ->
                if (expanded) toggleSection(src, tgt)
                else binding.root.performClick()
            }, {
                if (!expanded) binding.root.performClick()
            })
        }

        // Reapplies all per-card state because the holder may have shown another certificate or
        // mode before; the listeners capture product and index from this call.
        fun bindCard(
            product: List<Certificate>,
            index: Int,
            isExpanded: Boolean,
            zoomIn: (() -> Unit)?,
            shareCertificate: (String, String) -> Unit
        ) {
            expanded = isExpanded
            if (!expanded) {
                binding.learnMore.visibility = View.GONE
                binding.plusIcon.visibility = View.VISIBLE
                binding.cardView.outlineProvider = null
                // Stopping the loop first keeps it from overwriting the plain name and code set
                // just below.
                cancelAnimation()
                resetCardView()

                binding.productName.text = product[index].frontData.name
                binding.productCode.text = product[index].frontData.certificateId
            } else {
                binding.learnMore.visibility = View.VISIBLE
                binding.plusIcon.visibility = View.GONE
                binding.cardView.outlineProvider = ViewOutlineProvider.BACKGROUND

                // In this branch the name and code text are set by the loop on its first tick, not
                // here.
                startAnimation(
                    product[index].frontData.name ?: "",
                    product[index].frontData.certificateId
                )
            }

            // Checks isExpanded from this bind, so a tap on an expanded card does nothing here.
            binding.root.setOnClickListener {
                if (!isExpanded) {
                    zoomIn?.invoke()
                }
            }

            Glide.with(binding.root.context)
                .load(product[index].frontData.imageUrl)
                .fitCenter()
                .into(binding.productImage)

            with(ViewUtils) {
                binding.learnMore.underlineText(R.string.tenthLife_digitalid_wallet_learn_more_cta_title)
            }
            // Flips to the back and rebuilds its list in a fixed order: header, details,
            // environmental, history.
            binding.learnMore.setOnClickListener {
                flipCard(false)

                binding.certificateDetailRv.adapter = adapter
                val sections: MutableList<TenthLifeCertificateProductDetailModel?> = mutableListOf()

                sections.add(product[index].backData.header)
                sections.add(product[index].backData.details)
                sections.add(product[index].backData.environmental)
                sections.add(product[index].backData.history)

                adapter.submitList(sections)
            }
            with(ViewUtils) {
                binding.backToFront.underlineText(R.string.tenthLife_digitalid_wallet_back_to_front_cta_title)
            }
            binding.backToFront.setOnClickListener { flipCard(true) }
            with(ViewUtils) { binding.share.underlineText(R.string.tenthLife_digitalid_wallet_share_cta_title) }
            binding.share.setOnClickListener {
                shareCertificate(
                    product[index].frontData.productUid,
                    product[index].frontData.name ?: ""
                )
            }
        }

        private fun resetCardView() {
            with(binding.cardView) {
                translationY = 0f
                translationZ = 0f
                translationX = 0f
            }
        }

        // Moves the highlighted character window according to the tilt direction every 25 ms
        private fun startAnimation(fullName: String, certificateId: String) {
            // Runs on the main thread so it can touch views. Only cancelAnimation stops it, on a
            // collapsed rebind or when the card is recycled.
            job = CoroutineScope(Dispatchers.Main).launch {
                // The gradient goes on when the loop starts and comes off in cancelAnimation;
                // updateSwipeTilt shifts it only while it is set.
                binding.logo.foreground = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shiny_effect_gradient
                )

                while (isActive) {
                    // With a ten-character name, each tick tilted down adds one until the index
                    // reaches 8, and each tick tilted up subtracts one down to 0.
                    if (isDown) expandedIndex =
                        minOf(expandedIndex + 1, fullName.length - charWindow)
                    if (isUp) expandedIndex = maxOf(expandedIndex - 1, 0)

                    applyHighlightedSpan(fullName, certificateId)

                    delay(25)
                }
            }
        }

        // The job is cancelled only after a loop has assigned it, so calling this on a card that
        // never expanded just clears the logo.
        fun cancelAnimation() {
            binding.logo.foreground = null
            if (::job.isInitialized) {
                job.cancel()
            }
        }

        // Colors the characters from expandedIndex up to charWindow further in both texts
        private fun applyHighlightedSpan(fullName: String, certificateId: String) {
            val nameSpannable = SpannableString(fullName)
            val certSpannable = SpannableString(certificateId)

            // Each end is clamped to its own text, so with a ten-character name, a three-character
            // code and expandedIndex 5, the name colors indexes 5 and 6 while nameId becomes 3.
            val endIndex = minOf(expandedIndex + charWindow, fullName.length)
            val nameId = minOf(expandedIndex + charWindow, certificateId.length)

            val contrastColor = Color.argb(255, 177, 177, 177)

            if (expandedIndex <= endIndex) {
                nameSpannable.setSpan(
                    ForegroundColorSpan(contrastColor),
                    expandedIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.productName.text = nameSpannable
            } else {
                binding.productName.text = fullName
            }

            // In that example 5 is past the code's end, so the plain code is shown instead of a
            // span.
            if (expandedIndex <= nameId) {
                certSpannable.setSpan(
                    ForegroundColorSpan(contrastColor),
                    expandedIndex,
                    nameId,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.productCode.text = certSpannable
            } else {
                binding.productCode.text = certificateId
            }
        }

        // src is the tapped section and tgt the open one. With nothing open, tapping 2 toggles 2
        // and records 2; tapping 3 then toggles 3 and 2 and records 3; tapping 3 again toggles
        // only 3 and records -1.
        private fun toggleSection(src: Int, tgt: Int) {
            if (src > -1 && tgt != src)
                (binding.certificateDetailRv.findViewHolderForLayoutPosition(src) as TenthLifeCertificateSectionViewHolder)
                    .toggleExpanded()
            if (tgt > -1)
                (binding.certificateDetailRv.findViewHolderForLayoutPosition(tgt) as? TenthLifeCertificateSectionViewHolder)
                    ?.toggleExpanded()

            adapter.expandedPosition = if (src == tgt) -1 else src
        }

        // The faces swap at 90 degrees, when the card is edge-on, and the second half starts from
        // the opposite angle so the new face turns in from the far side.
        private fun flipCard(isRTL: Boolean) {
            val degAngle = if (isRTL) -90f else 90f
            val firstHalf = ObjectAnimator.ofFloat(binding.root, "rotationY", 0f, degAngle)
            val secondHalf = ObjectAnimator.ofFloat(binding.root, "rotationY", -degAngle, 0f)

            firstHalf.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isBackVisible) {
                        binding.cardFront.visibility = View.GONE
                        binding.cardBack.visibility = View.VISIBLE
                    } else {
                        binding.cardFront.visibility = View.VISIBLE
                        binding.cardBack.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            firstHalf.duration = 300
            secondHalf.duration = 300

            AnimatorSet().apply {
                playSequentially(firstHalf, secondHalf)
                start()
            }

            // The listener reads this only when the first 300 ms half ends, so it already sees the
            // new value and shows the face being turned to.
            isBackVisible = !isBackVisible
        }

        // dy above 0.5 counts as up and below -0.5 as down, and anything between stops the
        // highlight from moving.
        fun updateSwipeTilt(dx: Float, dy: Float) {
            isUp = dy > scrollThreshold
            isDown = dy < -scrollThreshold

            // For example, dx 10 gives (88 - 10) / 3 = 26, and dx 88 gives 0.
            val newElevation = (88 - dx) / 3
            binding.cardView.elevation = newElevation

            (binding.logo.foreground as GradientDrawable?)?.let {
                // Each tilted call moves the center 0.025 left when up or right when down and
                // keeps its vertical center.
                it.setGradientCenter(
                    when {
                        isUp -> it.gradientCenterX - .025f
                        isDown -> it.gradientCenterX + .025f
                        else -> it.gradientCenterX
                    },
                    it.gradientCenterY
                )
                binding.logo.invalidate()
            }
        }
    }
}
