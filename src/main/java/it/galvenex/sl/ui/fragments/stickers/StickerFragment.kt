/*
 * Shows one sticker fetched by id through a StickerViewModel and lets the user pass its PNG assets
 * to the host activity. The call order matters. newInstance stores the id in the arguments,
 * onAttach takes the host as the listener, and onCreate reads the id back, builds the view model
 * and registers observers. onCreateView inflates the binding, and onActivityCreated wires the
 * buttons and starts the load. A successful result fills the title, the GIF element list and
 * stickerAssets, while missing data, errors and exceptions switch the screen to an empty state;
 * the busy layout is hidden in both cases.
 */
package it.galvenex.sl.ui.fragments.stickers

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.sydalio.android.`$InternalALPlugin`

import com.apollographql.apollo3.api.Error

import it.galvenex.R
import it.galvenex.databinding.StickersBinding
import it.galvenex.sl.query.GetStickerQuery
import it.galvenex.sl.ui.activities.sticker.StickerActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.stickers.listener.StickersListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.sticker.StickerViewModel

/**
 * A simple [Fragment] subclass.
 */
class StickerFragment : BaseFragment() {

    private lateinit var listener: StickersListener
    private lateinit var binding: StickersBinding
    private lateinit var viewModel: StickerViewModel

    /**
     * Assigned by newInstance, which also keeps it in the arguments for onCreate to read back in a
     * recreated fragment, and read when setupViews starts the load.
     */
    private lateinit var stickerId: String
    /**
     * Holds the PNG entries of the latest result and is cleared and refilled on each one; while it
     * is empty, every sticker-selection tap does nothing.
     */
    private val stickerAssets: MutableList<String> = ArrayList()
    /**
     * Stays "" until a result arrives, and also when the first sticker has no title.
     */
    private var stickerTitle: String = ""

    private fun showProgress() {
        binding.appBusyLayout.visibility = View.VISIBLE
    }

    /**
     * Nothing here makes the toolbar or sticker layout visible again, so a later successful result
     * leaves them hidden.
     */
    private fun showEmptyState() {
        binding.apply {
            stickerNoContent.visibility = View.VISIBLE
            toolbar.root.visibility = View.GONE
            stickersLayout.visibility = View.GONE
        }
    }

    private fun hideProgress() {
        binding.appBusyLayout.visibility = View.GONE
    }

    private fun observeViewModel() {

        // Registered in onCreate, before setupViews starts the load, so the first result reaches
        // handleStickerData.
        viewModel.getStickerResult().observe(this, { result ->
            handleStickerData(result)
        })

        viewModel.onException().observe(this, ::handleException)
        viewModel.onError().observe(this, ::handleGenericError)
    }

    /**
     * Only the first sticker is used, and entries are matched by substring in the user's locale.
     * For example, ["a.PNG", "b.gif", "c.jpg"] gives stickerAssets ["a.PNG"] and elements
     * ["b.gif"], and c.jpg is dropped.
     */
    private fun handleStickerData(data: GetStickerQuery.Data?) {
        // Null data, no first sticker, null assets and an empty asset list all lead to the empty
        // state; the progress layout is hidden in every case.
        data?.let {
            it.stickers.firstOrNull()?.assets?.let { assets ->
                if(assets.isNotEmpty()) {
                    stickerTitle = it.stickers.firstOrNull()?.title ?: ""
                    binding.stickerTitle.text = stickerTitle
                    val locale = SlUtils.instance.userLocale
                    stickerAssets.clear()
                    stickerAssets.addAll(
                        assets.filter {  asset ->
                           asset.lowercase(locale).contains(".png")
                        }
                    )

                    // Filtered from the full list separately from the PNG pass, so an entry
                    // containing both ".png" and ".gif" lands in both.
                    binding.stickersLayout.elements = assets.filter {  asset -> asset.lowercase(locale).contains(".gif") }


                } else {
                    showEmptyState()
                }

            } ?: run { showEmptyState() }
        } ?: run { showEmptyState() }

        hideProgress()
    }

    /**
     * Needs stickerId, viewModel and binding to be set first; reading the lateinit stickerId
     * throws if neither newInstance nor the arguments supplied it.
     */
    private fun setupViews() {

        binding.toolbar.closeButton.setOnClickListener { dismiss() }

        showProgress()

        viewModel.loadSticker(stickerId, hasInternetConnection())

        binding.stickerMoreButton.setOnClickListener {
            if(stickerAssets.isNotEmpty()) {
                // Each character that is not an ASCII letter, digit or space becomes "_", so
                // "Café-Pack!" becomes "Caf__Pack_".
                val stickerTitle = stickerTitle.replace(Regex("[^A-Za-z0-9 ]"), "_")
                listener.onStickerSelected(stickerTitle, stickerAssets)
            }
        }

        binding.overlayBinding.layoutTypeButton.setOnClickListener{ }

        binding.overlayBinding.chatButton.setOnClickListener {
            if(stickerAssets.isNotEmpty()) {
                val stickerTitle = stickerTitle.replace(Regex("[^A-Za-z0-9 ]"), "_")
                listener.onStickerSelected(stickerTitle, stickerAssets)
            }
        }

        // The banner appears only while the view model flag is set; its close button clears the
        // flag.
        if(viewModel.getStickerFlag()) {
            showBanner()
        }
    }

    /**
     * Plays the slide-up animation on the banner and schedules its removal for when that
     * animation's duration has passed.
     */
    private fun showNotification(notificationLayout: View) {

        val slideAnim = AnimationUtils.loadAnimation(context, R.anim.sl_slide_up)
        binding.stickerContentLayout.removeView(notificationLayout)
        notificationLayout.postDelayed({
            binding.stickerContentLayout.removeView(notificationLayout)
        }, slideAnim.duration)

        notificationLayout.startAnimation(slideAnim)
    }

    /**
     * This method is used to inflate the banner and show notification
     */
    private fun showBanner(){

        val bannerLabel = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.stickers_banner_label)
        val bannerButton = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.stickers_banner_button)
        val textToDisplay = "$bannerLabel $bannerButton"

        val spanString = Spannable.Factory.getInstance().newSpannable(textToDisplay)
        // The clickable span covers only the button text at the end. With the label "Get more" and
        // the button "Open", the text is "Get more Open" (13 chars) and the span runs from 9 to
        // 13.
        spanString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color =  resources.getColor(R.color.sl_white, null)
            }

            override fun onClick(widget: View) {

            }

        }, textToDisplay.length - bannerButton.length, textToDisplay.length, 0)


        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated against stickerContentLayout for its layout params but not attached; addView
        // attaches it later.
        val layout = inflater.inflate(R.layout.layout_sl_notification_view, binding.stickerContentLayout, false)

        // Full width, content height and TOP gravity pin the banner to the top of the frame.
        val p = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        layout.foregroundGravity = Gravity.TOP
        p.gravity = Gravity.TOP

        val textView = layout.findViewById<TextView>(R.id.notification_title)!!
        textView.text = spanString

        // Tapping anywhere on the text selects the sticker just as the two buttons do.
        textView.setOnClickListener {

            if(stickerAssets.isNotEmpty()) {
                val stickerTitle = stickerTitle.replace(Regex("[^A-Za-z0-9 ]"), "_")
                listener.onStickerSelected(stickerTitle, stickerAssets)
            }
        }

        // Clearing the flag keeps setupViews from showing the banner again.
        layout.findViewById<ImageButton>(R.id.notification_action_btn)!!.setOnClickListener {
            viewModel.setStickerFlag(false)
            showNotification(layout)
        }

        // Inserted at index 0 and then brought to front, so it draws above the sticker content.
        binding.stickerContentLayout.addView(layout, 0, p)
        layout.bringToFront()
    }

    /**
     * This method is used to handle the error
     * @param error Error
     * @see Error
     */
    override fun handleGenericError(error: Error?) {
        // Failures end in the same state as missing data: no spinner and the no-content view.
        super.handleGenericError(error)
        hideProgress()
        showEmptyState()
    }

    /**
     * This method is used to handle the exception
     * @param e Exception
     * @see Exception
     */
    override fun handleException(e: Exception?) {
        super.handleException(e)
        hideProgress()
        showEmptyState()
    }

    /**
     * on activity created
     * @param savedInstanceState Bundle?
     * @see Bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    /**
     * on CreateView
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @see LayoutInflater
     * @see ViewGroup
     * @see Bundle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method is used to override the onAttach method
     * @param context Context
     * @see Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a StickerActivity, or the cast throws ClassCastException.
        listener = context as StickerActivity
    }

    /**
     * on create
     * @param savedInstanceState Bundle?
     * @see Bundle
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the id back from the arguments, so a recreated fragment gets it without
        // newInstance; if the argument is absent, the field stays unset. The view model is scoped
        // to this fragment.
        arguments?.getString("stickerId")?.let { stickerId = it }
        viewModel = ViewModelProvider(this).get(StickerViewModel::class.java)
        observeViewModel()
        super.onCreate(savedInstanceState)
    }

    /**
     * Companion object to create new instance of the fragment
     */
    companion object Factory {
        /**
         * Sets the field directly and also saves the id in the arguments, where onCreate finds it
         * after the system recreates the fragment.
         */
        fun newInstance(stickerId: String) : StickerFragment {
            val fragment = StickerFragment()
            fragment.stickerId = stickerId
            fragment.arguments = Bundle().apply { putString("stickerId", stickerId) }
            return fragment
        }
    }
}
