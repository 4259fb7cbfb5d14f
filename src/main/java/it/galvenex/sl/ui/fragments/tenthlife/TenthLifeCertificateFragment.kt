/*
 * Shows a read-only certificate as a card with a front (product image and name) and a back (a list
 * of four detail sections), and flips between them with a two-step rotation. The certificate comes
 * straight from newInstance or, after recreation, from its JSON copy in the arguments. Sections
 * open and close through the adapter's click callback, which toggles view holders by position.
 * While the fragment is resumed the window gets FLAG_SECURE unless screenshots are enabled in
 * preferences, and onPause clears the flag only if it was not set before.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentTenthLifeReadOnlyCertificateBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.adapter.TenthLifeCertificateSectionViewHolder
import it.galvenex.sl.ui.fragments.tenthlife.adapter.DetailsItemAdapter
import it.galvenex.sl.utils.ViewUtils

class TenthLifeCertificateFragment : BaseFragment() {

    companion object Factory {
        val TAG: String = TenthLifeCertificateFragment::class.java.simpleName
        fun newInstance(certificate: Certificate) = TenthLifeCertificateFragment().apply {
            // The certificate is kept in the arguments too, which onCreate reads when the system
            // recreates the fragment.
            this.certificate = certificate
            arguments = bundleOf("certificate" to Gson().toJson(certificate))
        }
    }

    private lateinit var binding: FragmentTenthLifeReadOnlyCertificateBinding
    private lateinit var certificate: Certificate
    /**
     * Created on first use in bindBackData with the header section starting expanded; its click
     * callback hands its two positions to toggleSection.
     */
    private val adapter: DetailsItemAdapter by lazy {
        DetailsItemAdapter(headerExpanded = true, onClick = { oldPosition: Int, newPosition: Int ->
            toggleSection(oldPosition, newPosition)
        })
    }
    /**
     * True when the window already had FLAG_SECURE at the last onResume, meaning this fragment did
     * not add it.
     */
    private var flagSecureSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::certificate.isInitialized) certificate = Gson().fromJson(requireArguments().getString("certificate"), Certificate::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTenthLifeReadOnlyCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        // Runs from onViewCreated, so binding is already inflated; bindLabels also wires the click
        // listeners.
        bindLabels()
        bindFrontData()
        bindBackData()
    }

    private fun bindFrontData() {
        Glide.with(requireContext())
            .load(certificate.frontData.imageUrl)
            .centerCrop()
            .into(binding.productImage)
        binding.productName.text = certificate.frontData.name
    }

    private fun bindLabels() {
        with(ViewUtils) {
            binding.backToFront.underlineText(R.string.tenthLife_digitalid_wallet_back_to_front_cta_title)
            binding.learnMore.underlineText(R.string.tenthLife_digitalid_wallet_learn_more_cta_title)
        }
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.closeButton.setOnClickListener { this.dismiss() }
        binding.backToFront.setOnClickListener { flipCard(true) }
        binding.learnMore.setOnClickListener { flipCard(false) }
    }

    private fun bindBackData() {
        binding.certificateDetailRV.adapter = adapter
        // The fixed order sets the positions that toggleSection works with: header 0, details 1,
        // environmental 2, history 3.
        val dataList = arrayOf(
            certificate.backData.header,
            certificate.backData.details,
            certificate.backData.environmental,
            certificate.backData.history,
        ).asList()
        adapter.submitList(dataList)
    }

    /**
     * A position of -1 means no section. The open section is skipped when it is off screen, as it
     * then has no bound TenthLifeCertificateSectionViewHolder.
     */
    private fun toggleSection(oldPosition: Int, newPosition: Int) {
        // Toggles the section at oldPosition only when a different section was clicked; clicking
        // the same section is handled by the single toggle below. Example: old 2 and new 2 skip
        // this block, toggle position 2 once and set expandedPosition to -1.
        if (oldPosition > -1 && newPosition != oldPosition) {
            (binding.certificateDetailRV.findViewHolderForLayoutPosition(oldPosition) as TenthLifeCertificateSectionViewHolder).toggleExpanded()
        }
        if (newPosition > -1) {
            (binding.certificateDetailRV.findViewHolderForLayoutPosition(newPosition) as? TenthLifeCertificateSectionViewHolder)?.toggleExpanded()
        }
        adapter.expandedPosition = if (oldPosition == newPosition) {
            -1
        } else {
            oldPosition
        }
    }

    private fun flipCard(scanTriggered: Boolean) {
        // backToFront turns the card one way and learnMore the other. For -90 the card turns from
        // 0 to -90 degrees, ending edge-on, and the second step turns it from 90 back to 0, so the
        // motion continues in the same direction.
        val angle = if (scanTriggered) -90f else 90f
        val oa1: ObjectAnimator = ObjectAnimator.ofFloat(binding.cardView, "rotationY", 0f, angle)
        val oa2: ObjectAnimator = ObjectAnimator.ofFloat(binding.cardView, "rotationY", -angle, 0f)
        oa1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Runs while the card is edge-on between the two steps, so the side swap is not seen.
            // Each side's visibility is inverted, which keeps exactly one side visible only if
            // exactly one was visible before.
            override fun onAnimationEnd(animation: Animator) {
                binding.cardFront.visibility =
                    if (binding.cardFront.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.cardBack.visibility =
                    if (binding.cardBack.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        })
        // Each step takes 300 ms, so a full flip takes 600 ms.
        oa1.duration = 300
        oa2.duration = 300
        val animatorSetToggle = AnimatorSet()
        animatorSetToggle.playSequentially(oa1, oa2)
        animatorSetToggle.start()
    }

    override fun onResume() {
        super.onResume()
        // Remember whether FLAG_SECURE was already set, so onPause only clears it if set here
        flagSecureSet =
            activity?.window?.attributes?.let { (it.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0 }
                ?: false
        // FLAG_SECURE is added only when screenshots are disabled in preferences and the window
        // does not already have it.
        if (!PrefHelper.lazyInstance.screenshotEnabled && !flagSecureSet) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // A flag that was already present at onResume is left in place.
        if (!flagSecureSet) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
