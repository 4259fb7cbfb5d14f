/*
 * Shows the pictures of one campaign in a RecyclerView that switches between a zoomable
 * single-column list and a three-column grid. onCreate gets the view model and starts observing
 * it, and onViewCreated attaches the list and asks for the campaign, sized to the screen width.
 * Each result fills both adapters with the same pictures, so switching layouts only swaps the
 * layout manager and adapter and then reloads at a new width. The layout button hands the choice
 * to the hosting activity, which calls onLayoutTypeSelected back.
 */
package it.galvenex.sl.ui.fragments.campaign

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import it.galvenex.databinding.SingleCampaignBinding
import it.galvenex.sl.model.enums.LayoutType
import it.galvenex.sl.query.SingleCampaignQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.adapters.campaign.SingleCampaignLinearAdapter
import it.galvenex.sl.ui.adapters.campaign.SingleCampaignAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.campaign.CampaignViewModel
import it.galvenex.sl.views.zoomable.ImageZoomHelper
import it.galvenex.sl.views.zoomable.linearLayout.ZoomableLinearLayoutManager

class SingleCampaignFragment : BaseFragment(), CampaignLayoutListener {

    companion object {
        /**
         * Sets the id and the starting picture straight on the instance, so later code checks the
         * id with isInitialized before using it.
         */
        fun newInstance(
            singleCampaignId: String,
            initialPosition: Int = 0
        ) = SingleCampaignFragment().apply {
            enterTransition = Slide(Gravity.END)
            this.singleCampaignId = singleCampaignId
            this.initialPosition = initialPosition
        }
    }


    private lateinit var listener: CampaignListener
    private lateinit var binding: SingleCampaignBinding
    private lateinit var viewModel: CampaignViewModel
    private lateinit var singleCampaignId: String
    private lateinit var imageZoomHelper: ImageZoomHelper
    private var initialPosition: Int = 0
    /**
     * Both adapters start empty and are filled in place by showCampaign, so each keeps the same
     * list object while layouts are swapped.
     */
    private val linearAdapter: SingleCampaignLinearAdapter by lazy {
        SingleCampaignLinearAdapter(ArrayList())
    }

    private val pictureAdapter: SingleCampaignAdapter by lazy {
        SingleCampaignAdapter(ArrayList(), object : SingleCampaignAdapter.ItemClickListener {
            // Resetting initialPosition to 0 stops the reload that onLayoutTypeSelected starts
            // from scrolling back to the starting picture, so the scroll to the tapped picture
            // stays.
            override fun onPictureClicked(buildPosition: Int) {
                initialPosition = 0
                onLayoutTypeSelected(LayoutType.Linear)
                binding.recyclerView.scrollToPosition(buildPosition)
            }
        })
    }

    /**
     * Each layout manager is built once, on first use, and reused on every switch, because a
     * layout manager can be attached to only one RecyclerView at a time.
     */
    private val zoomableLayoutManager: ZoomableLinearLayoutManager by lazy {
        ZoomableLinearLayoutManager(context)
    }
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 3)
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * A null campaign leaves both lists and the title unchanged, but the spinner is still hidden
     * and the initial scroll is still attempted.
     */
    private fun showCampaign(campaign: SingleCampaignQuery.SingleAdCampaign?) {
        campaign?.let {
            linearAdapter.campaignPictures.clear()
            linearAdapter.campaignPictures.addAll(it.pictures)
            linearAdapter.notifyDataSetChanged()

            pictureAdapter.campaignPictures.clear()
            pictureAdapter.campaignPictures.addAll(it.pictures)
            pictureAdapter.notifyDataSetChanged()
            binding.title.text = it.title
        }
        hideLoading()
        scrollToInitialPicture()
    }

    private fun scrollToInitialPicture() {
        // initialPosition is treated as 1-based: 0 means no initial scroll. For example, 3 with
        // five pictures jumps to index 2 and then smooth-scrolls to index 2.
        if (initialPosition > 0 && linearAdapter.campaignPictures.size >= initialPosition) {
            // Posting waits until the RecyclerView has laid out the new items, so the scroll has
            // positions to move to.
            binding.recyclerView.post {
                scrollToPicture()
            }
        }
    }

    /**
     * The jump places the picture at once and the smooth scroll then settles it in view.
     */
    private fun scrollToPicture(){
        binding.recyclerView.scrollToPosition(initialPosition - 1)
        binding.recyclerView.smoothScrollToPosition(initialPosition - 1)
    }

    /**
     * Needs the view model from onCreate. The width passed is the full screen width, because the
     * list layout is attached first.
     */
    private fun setupViews() {
        binding.backButton.setOnClickListener {
            onCloseClicked(it)
        }
        imageZoomHelper = ImageZoomHelper(requireActivity())
        binding.recyclerView.layoutManager = zoomableLayoutManager
        binding.recyclerView.adapter = linearAdapter

        binding.changeLayoutButton.setOnClickListener {
            onSendClicked(it)
        }

        if (this::singleCampaignId.isInitialized) {
            viewModel.loadSingleCampaign(singleCampaignId, SlUtils.getScreenWidth(context as BaseActivity), SlUtils.getDensityScale(requireContext()))
        } else {
            // Without a campaign id there is nothing to load, so the screen is left through the
            // back action.
            requireActivity().onBackPressed()
        }
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    /**
     * Only pictures with a non-empty url are sent, taken from the grid adapter, which holds the
     * same pictures as the list adapter.
     */
    private fun onSendClicked(view: View) {
        val contents =
            (pictureAdapter.campaignPictures.filter { it.url.isNotEmpty() }).map { it.url }
        // True while the list adapter is attached, that is, while the list layout is showing.
        val isGridLayout = (binding.recyclerView.adapter is SingleCampaignLinearAdapter)
        listener.onLayoutSelected(
            this,
            isGridLayout,
            contents
        )
    }

    private fun observeViewModel() {
        viewModel.singleCampaignData.observe(this) { showCampaign(it) }
        viewModel.onException().observe(this) { handleException(it) }
    }

    /**
     * A null type matches neither branch, so the current layout stays, but the reload still runs
     * at the grid width, since only Linear gets the full width.
     */
    override fun onLayoutTypeSelected(type: LayoutType?) {
        showLoading()
        when (type) {
            LayoutType.Grid -> {
                binding.recyclerView.layoutManager = gridLayoutManager
                binding.recyclerView.adapter = pictureAdapter
            }
            LayoutType.Linear -> {
                binding.recyclerView.layoutManager = zoomableLayoutManager
                binding.recyclerView.adapter = linearAdapter
            }
            else -> {}
        }
        // The grid shows three pictures per row
        val newWidth = if (type == LayoutType.Linear) SlUtils.getScreenWidth(context as BaseActivity) else SlUtils.getScreenWidth(context as BaseActivity) / 3
        if (this::singleCampaignId.isInitialized) {
            viewModel.loadSingleCampaign(singleCampaignId, newWidth, SlUtils.getDensityScale(requireContext()))
        } else {
            dismiss()
        }
    }

    /**
     * Any error from the view model hides the spinner and shows the same fixed message.
     */
    override fun handleException(e: Exception?) {
        hideLoading()
        Toast.makeText(context, "NO CONTENTS AVAILABLE FOR THIS CAMPAIGN", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CampaignActivity, or this cast throws when the fragment is attached.
        listener = context as CampaignActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and it must exist before onViewCreated calls
        // setupViews.
        viewModel = ViewModelProvider(this).get(CampaignViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the chat button follows the current chat availability.
        binding.chatFloatingButton.visibility =
            if (isChatAvailable()) View.VISIBLE else View.GONE
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Works only after setupViews has created imageZoomHelper, and passes the touch event with the
     * RecyclerView that holds the zoomable pictures.
     */
    fun handleZoomTouch(ev: MotionEvent): Boolean {
        return imageZoomHelper.onDispatchTouchEvent(ev, binding.recyclerView)
    }
}
