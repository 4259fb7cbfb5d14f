/*
 * Shows one campaign's picture collection in a RecyclerView that switches between a zoomable
 * single-column list (PictureListAdapter) and a three-column grid (CampaignPicturesAdapter), both
 * fed the same pictures list. Pictures either arrive up front through newInstanceWithPictures, or
 * only ids are given and onResume asks CampaignViewModel to load them. In that case the observed
 * LiveData calls onCollectionLoaded, which calls bindViews. Like toggles in the list go to the
 * view model, and its liked/unliked events update CampaignManager's cache and redraw the row at
 * clickedPosition. The host must be a CampaignActivity, which is cast to the listener in onAttach.
 */
package it.galvenex.sl.ui.fragments.campaign

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.MultiCampaignCollectionsBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.helpers.extensions.indexOfPicture
import it.galvenex.sl.helpers.extensions.toAdCampaignPictures
import it.galvenex.sl.helpers.extensions.toCampaignPictures
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.model.campaign.CampaignPicture
import it.galvenex.sl.model.enums.LayoutType
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.adapters.campaign.CampaignPicturesAdapter
import it.galvenex.sl.ui.adapters.campaign.PictureListAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.campaign.CampaignViewModel
import it.galvenex.sl.views.zoomable.linearLayout.ZoomableLinearLayoutManager

class CampaignCollectionFragment : BaseFragment(), CampaignLayoutListener {

    /**
     * Assigned in onAttach; used to set the description text, report the layout and image URLs,
     * and close the campaign for unauthenticated users.
     */
    private lateinit var listener: CampaignListener
    private lateinit var binding: MultiCampaignCollectionsBinding
    /**
     * Set either by newInstanceWithPictures before the fragment is shown or by onCollectionLoaded;
     * onResume uses isInitialized to choose between loading and binding.
     */
    private lateinit var pictures: List<CampaignPicture>
    private lateinit var campaignTitle: String
    /**
     * Index scrolled to by bindViews; for a loaded collection it comes from
     * indexOfPicture(pictureId).
     */
    private var scrollPosition = 0
    /**
     * Id of the last picture whose like was toggled; onImageLiked and onImageUnliked read it to
     * write the cache entry.
     */
    private var clickedPictureId: String? = null
    private lateinit var campaignViewModel: CampaignViewModel
    /**
     * Empty by default; if it is still blank when onResume finds no pictures, the fragment pops
     * the back stack instead of loading.
     */
    private var picturesCampaignId: String = ""
    private var pictureId: String = ""
    /**
     * Adapter position of the last like toggle, -1 until the first one; refreshClickedItem redraws
     * this row.
     */
    private var clickedPosition: Int = -1

    /**
     * liked is the picture's current state, so false sends a like and true a dislike; taps are
     * dropped while a like or unlike is still pending, and an unauthenticated tap closes the
     * campaign instead.
     */
    private val multiAdapter by lazy {
        PictureListAdapter(ArrayList(), object : PictureListAdapter.LikeListener {
            override fun onLikeChanged(id: String, liked: Boolean, position: Int) {
                if (campaignViewModel.isAuthenticated()) {
                    if (!campaignViewModel.isPerformingLikeOrUnlike) {
                        clickedPosition = position
                        clickedPictureId = id
                        if (!liked) {
                            campaignViewModel.likeCollectionImage(clickedPictureId!!, picturesCampaignId)
                        } else {
                            campaignViewModel.dislikeCollectionImage(clickedPictureId!!, picturesCampaignId)
                        }
                    }
                } else {
                    listener.onCampaignClosed()
                }
            }
        })
    }

    private val linearLayoutManager by lazy {
        ZoomableLinearLayoutManager(context)
    }

    /**
     * A grid tap switches to the list and scrolls to the same index, which works because both
     * adapters hold the same pictures list in the same order.
     */
    private val gridAdapter by lazy {
        CampaignPicturesAdapter(ArrayList(), object : CampaignPicturesAdapter.OnPictureClickListener {
            override fun onPictureClick(position: Int) {
                onLayoutTypeSelected(LayoutType.Linear)
                binding.campaignRecyclerView.scrollToPosition(position)
            }
        })
    }

    private val gridLayoutManager by lazy {
        GridLayoutManager(context, 3)
    }

    /**
     * Runs on the view model's like-success event: shows a confirmation as the description, marks
     * the picture liked in the shared cache and redraws its row.
     */
    private fun onImageLiked() {
        val text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.look_alert_imageAdded_loveWall_label)
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        listener.setDescription(spannable)
        // clickedPictureId is set in the like handler before the request is sent, so it is
        // non-null by the time this event arrives.
        CampaignManager.instanceLazy.cache[clickedPictureId!!] = true
        refreshClickedItem()
    }

    private fun onCollectionLoaded(picturesCollection: PicturesCollectionQuery.PicturesCollection) {
        this.campaignTitle = picturesCollection.title
        this.pictures = picturesCollection.pictures.toCampaignPictures()
        // If pictureId matches the third picture in the list, scrollPosition becomes 2 and the
        // list opens on that picture.
        this.scrollPosition = pictures.indexOfPicture(pictureId)
        bindViews()
    }
    private fun onImageUnliked() {
        // Only writes the cache when a toggle has happened, since a null or empty id has no entry
        // to clear.
        if (!clickedPictureId.isNullOrEmpty()) {
            CampaignManager.instanceLazy.cache[clickedPictureId!!] = false
            refreshClickedItem()
        }
    }

    /**
     * Always attaches the list layout and list adapter, so calling this again from onResume shows
     * the list even if the grid was showing before.
     */
    private fun bindViews() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.campaignRecyclerView.layoutManager = linearLayoutManager
        binding.campaignRecyclerView.adapter = multiAdapter
        binding.campaignTitle.text = campaignTitle
        binding.singleCampaignChangeLayoutButton.setOnClickListener { onShareClicked(it) }
        gridAdapter.campaignPictures = pictures
        multiAdapter.pictures = pictures
        multiAdapter.notifyItemRangeInserted(multiAdapter.itemCount, pictures.size)
        with(binding.campaignRecyclerView) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            scrollToPosition(scrollPosition)
        }
    }

    private fun onBackClicked(view: View) {
        (requireActivity() as CampaignActivity).onBackPressedDispatcher.onBackPressed()
    }

    // Collects all image URLs and reports whether the list layout is currently shown
    private fun onShareClicked(view: View) {
        // Example: pictures with imageURL lists [a, null] and null yield the URLs of a only; null
        // lists, null entries and null urls are all dropped.
        val pics = pictures.filter { it.imageURL != null }.flatMap { it.imageURL!! }.filterNotNull().mapNotNull { it.url }
        if (binding.campaignRecyclerView.adapter is PictureListAdapter) {
            listener.onLayoutSelected(this, true, pics)
        } else {
            listener.onLayoutSelected(this, false, pics)
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.productOffer_overlayMenu_viewList_label)
        }
    }

    private fun setupBlur() {
        // Blurs the activity's content view behind blurView with a radius of 8.
        binding.blurView.setupWith(requireActivity().getContentView())
            .setBlurRadius(8f)
    }

    private fun observeViewModel() {
        // Observers use the fragment as lifecycle owner and are registered once in onCreate, so
        // view recreation does not add duplicates.
        campaignViewModel.pictesCollectionData.observe(this, { collection: PicturesCollectionQuery.PicturesCollection ->
            onCollectionLoaded(collection)
        })
        campaignViewModel.onException().observe(this, { e: Exception? ->
            handleException(
                e
            )
        })
        campaignViewModel.onError().observe(this, { e ->
            handleGenericError(
                e
            )
        })
        campaignViewModel.onLikedCollection().observe(this, {
            onImageLiked()
        })
        campaignViewModel.onUnlikedCollection().observe(this, {
            onImageUnliked()
        })
    }

    private fun refreshClickedItem() {
        // Uses whichever adapter is attached; clickedPosition is valid in both because they share
        // the same pictures.
        binding.campaignRecyclerView.adapter?.notifyItemChanged(clickedPosition)
    }

    /**
     * A null type or any other value leaves the current layout unchanged.
     */
    override fun onLayoutTypeSelected(type: LayoutType?) {
        when (type) {
            LayoutType.Linear -> {
                binding.campaignRecyclerView.layoutManager = linearLayoutManager
                binding.campaignRecyclerView.adapter = multiAdapter
            }
            LayoutType.Grid -> {
                binding.campaignRecyclerView.layoutManager = gridLayoutManager
                binding.campaignRecyclerView.adapter = gridAdapter
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a CampaignActivity.
        listener = context as CampaignActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it and its LiveData survive view
        // destruction but not the fragment itself.
        campaignViewModel = ViewModelProvider(this).get(CampaignViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MultiCampaignCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The lazy layout managers outlive the view; a LayoutManager can be attached to only one
        // RecyclerView, so it is detached here before bindViews attaches it to the next view.
        binding.campaignRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
        ViewUtils.bindScrollAnimation(binding.campaignRecyclerView, binding.chatFloatingButton)
        // No pictures yet means the fragment was created with ids only, so the collection must be
        // fetched; the result reaches bindViews through the observer.
        if (!::pictures.isInitialized) {
            if (picturesCampaignId.isNotBlank()) {
                campaignViewModel.loadPicturesCollection(picturesCampaignId)
            } else {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        } else {
            bindViews()
            setupBlur()
        }
        super.onResume()
    }

    companion object Factory {

        /**
         * Only ids are stored; pictures are loaded on the first onResume, and pictureId picks the
         * starting scroll position.
         */
        fun newInstance(picturesCampaignId: String, pictureId: String): CampaignCollectionFragment {
            return CampaignCollectionFragment().apply {
                this.picturesCampaignId = picturesCampaignId
                this.pictureId = pictureId
            }
        }

        /**
         * Pictures are supplied directly, so onResume binds them at once without a load.
         */
        fun newInstanceWithPictures(pictures: List<AdCampaignQuery.Picture>, scrollPosition: Int, campaignTitle: String, picturesCampaignId: String): CampaignCollectionFragment {
            return CampaignCollectionFragment().apply {
                this.pictures = pictures.toAdCampaignPictures()
                this.scrollPosition = scrollPosition
                this.campaignTitle = campaignTitle
                this.picturesCampaignId = picturesCampaignId
            }
        }
    }
}
