/*
 * Shows one certificate as a card whose front holds the product image and name and whose back
 * holds a list of detail sections, with animated flipping between the two faces. The certificate
 * comes from newInstance or, after recreation, from the JSON argument parsed in onCreate.
 * onViewCreated fills the views once, while onResume re-checks the view model's auth state on
 * every resume, blurring the card and disabling both flip links until a login exists. onResume
 * also marks the window secure when screenshots are disabled, and onPause clears the flag only if
 * this fragment added it. Login requests go to the hosting context, which must implement
 * TenthLifeFormListener.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.CertificateDetailBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.adapter.DetailsItemAdapter
import it.galvenex.sl.ui.fragments.tenthlife.adapter.TenthLifeCertificateSectionViewHolder
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel

class CertificateDetailFragment : BaseFragment () {
    /**
     * The callback gets the previously and newly selected section positions and hands both to
     * toggleSection.
     */
    private val adapter by lazy {
        DetailsItemAdapter(true, { oldPos, newPos ->
            toggleSection(oldPos, newPos)
        })
    }

    // Rotates the card out, swaps the visible face, then rotates it back in from the other side
    private fun flipCard(toBack : Boolean){
        // For toBack true the card turns 0 to -90, then restarts at 90 and returns to 0, so both
        // halves keep turning the same way. For false the signs swap.
        val flip1 = if (toBack) -90f else 90f
        val flip2 = -flip1

        val firstHalf = ObjectAnimator.ofFloat(binding.cardView, "rotationY", 0f, flip1)
        val secondHalf = ObjectAnimator.ofFloat(binding.cardView, "rotationY", flip2, 0f)

        firstHalf.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The faces swap at the edge-on midpoint, so the change is hidden. Each visibility
                // is inverted from its current value rather than chosen from toBack, so the face
                // shown depends on the current state, not on the argument.
                binding.cardFront.visibility = if(binding.cardFront.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.cardBack.visibility = if(binding.cardBack.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        firstHalf.duration = 300
        secondHalf.duration = 300

        val anims = AnimatorSet()
        // Sequential play makes the second half start only after the first half's end listener has
        // swapped the faces.
        anims.playSequentially(firstHalf, secondHalf)
        anims.start()
    }

    private fun requestLogin(){
        listener.onLoginRequested()
    }

    private fun bindClickListeners(){
        binding.closeButton.setOnClickListener {
            requireActivity().finish()

        }

        binding.share.setOnClickListener {

        }

        // Both links call the same flip, and the boolean only sets the rotation direction.
        binding.backToFront.setOnClickListener {
            flipCard(true)
        }

        binding.learnMore.setOnClickListener {
            flipCard(false)
        }

        binding.loginButton.setOnClickListener {
            requestLogin()
        }
    }



    private fun setupDetailsList(){
        binding.certificateDetailRecycler.adapter = adapter

        // The order header, details, environmental, history fixes positions 0 to 3, which are the
        // positions toggleSection receives.
        adapter.submitList(listOf(certificate.backData.header,
            certificate.backData.details,
            certificate.backData.environmental,
            certificate.backData.history)
        )
    }

    private fun registerBackCallback(){
        // The callback is bound to this fragment's lifecycle, and Back closes the whole activity
        // instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            requireActivity().finish()
        }
    }

    private fun setupLabels(){
        with(ViewUtils) {
            binding.backToFront.underlineText(R.string.tenthLife_digitalid_wallet_back_to_front_cta_title)
            binding.learnMore.underlineText(R.string.tenthLife_digitalid_wallet_learn_more_cta_title)
        }

        bindClickListeners()
    }

    private fun loadFrontImage(){
        Glide.with(requireContext()).load(this.certificate.frontData.imageUrl).centerCrop().into(binding.productImage)
        binding.productName.text = certificate.frontData.name
    }

    private fun updateAuthState(){
        if(viewModel.authExists()){
            binding.blurView.visibility = View.GONE
            binding.backToFront.isEnabled = true
            binding.learnMore.isEnabled = true
            binding.loginButton.visibility = View.GONE
        }else{
            binding.loginButton.visibility = View.VISIBLE
            binding.blurView.visibility = View.VISIBLE
            binding.backToFront.isEnabled = false
            binding.learnMore.isEnabled = false

                // With no auth, the card view is blurred behind the overlay at radius 1 and the
                // login button sits on top.
                binding.blurView.setupWith(binding.cardView)
                    .setBlurRadius(1f)

        }
    }

    private fun setupViews(){
        setupLabels()
        loadFrontImage()
        setupDetailsList()
    }

    /**
     * A position of -1 means no section. With old 2 and new 2, the old branch is skipped, only
     * holder 2 toggles, and expandedPosition becomes -1.
     */
    private fun toggleSection(oldPosition : Int, newPosition : Int){
        if(oldPosition > -1) {
            if(newPosition != oldPosition) {
                (binding.certificateDetailRecycler.findViewHolderForLayoutPosition(oldPosition) as TenthLifeCertificateSectionViewHolder).toggleExpanded()
            }
        }
        if(newPosition > -1){
            (binding.certificateDetailRecycler.findViewHolderForLayoutPosition(newPosition) as? TenthLifeCertificateSectionViewHolder)?.toggleExpanded()
        }

        this.adapter.expandedPosition =if(oldPosition == newPosition) -1 else oldPosition
    }

    private lateinit var listener: TenthLifeFormListener
    private lateinit var binding : CertificateDetailBinding
    // Whether FLAG_SECURE was already set on the window before this fragment resumed
    private var secureFlagSet : Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host does not implement TenthLifeFormListener.
        this.listener = context as TenthLifeFormListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps a certificate already set by newInstance and parses the argument only
        // after recreation. requireArguments throws if no arguments were set.
        if (!::certificate.isInitialized) certificate = Gson().fromJson(requireArguments().getString("certificate"), Certificate::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CertificateDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if(!secureFlagSet) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the window or its attributes are null, this falls back to 0, so the flag counts as
        // not set.
        secureFlagSet = (activity?.window?.attributes?.flags?.and(WindowManager.LayoutParams.FLAG_SECURE) ?: 0) != 0
        // The flag is added only when screenshots are disabled and no one else set it first, so
        // onPause's clear removes only what this fragment added.
        if(!PrefHelper.lazyInstance.screenshotEnabled && !secureFlagSet) {
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        registerBackCallback()
        // Re-checked on each resume, so coming back after a login removes the blur and re-enables
        // flipping.
        updateAuthState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Without auth, login is requested once when the view is created, and onResume then shows
        // the blurred state until auth exists.
        if(!viewModel.authExists()){
            requestLogin()
        }
    }


    private lateinit var certificate : Certificate
    private val viewModel : CertificateDetailViewModel by viewModels()



    companion object{
        // The tag is the class's simple name, exposed through the public getter below.
        private val TAG = CertificateDetailFragment::class.java.simpleName

        val tag: String
            get() = TAG

        // The certificate is set here and kept in the arguments too, which onCreate reads when the
        // system recreates the fragment.
        fun newInstance(certificate: Certificate) : CertificateDetailFragment{
            val result = CertificateDetailFragment()
            result.certificate = certificate
            // The key "certificate" must match the one read in onCreate.
            result.arguments = bundleOf("certificate" to Gson().toJson(certificate))

            return result
        }
    }


}
