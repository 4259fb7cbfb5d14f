/*
 * Shows one ad campaign as a vertical list of sections. The view model loads the campaign by
 * campaignId, and bindCampaign turns the result into a header item plus one item per usable
 * content block. Those items are kept both in items and in the adapter's own list. The fragment
 * must be built through create so campaignId is set, and its host must be a CampaignActivity.
 * Every onResume clears the campaign cache and reloads. CampaignAdapterListener writes
 * collectionId, itemIndex and rowIndex here before a like request, and the like/unlike observers
 * then update CampaignManager's cache and redraw that one cell. The adapter's players are paused
 * on resume, stopped on pause and released on destroy.
 */
package it.galvenex.sl.ui.fragments.campaign

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.MultiCampaignBinding
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.model.campaign.AdCampaignContent
import it.galvenex.sl.model.campaign.MultiCampaignItem
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.adapters.campaign.CampaignAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.campaign.CampaignViewModel

@SuppressLint("NotifyDataSetChanged")
class CampaignFragment : BaseFragment() {

    /**
     * Set only by create; while it is null, setupViews starts no load.
     */
    internal var campaignId: String? = null
    /**
     * Holds the title of the last bound campaign, used in the adapter listener's analytics events.
     */
    internal var title: String = ""
    internal lateinit var listener: CampaignListener
    internal lateinit var binding: MultiCampaignBinding
    internal lateinit var campaignViewModel: CampaignViewModel
    /**
     * collectionId, itemIndex and rowIndex are written by CampaignAdapterListener on a picture
     * tap; the indices stay -1 until the first tap.
     */
    internal var collectionId: String? = null
    internal var itemIndex: Int = -1
    internal var rowIndex: Int = -1
    /**
     * The adapter listener searches this list by id to find a picture collection.
     */
    internal val items = mutableListOf<MultiCampaignItem>()

    /**
     * Created once per fragment instance and reattached to the RecyclerView on every resume by
     * setupViews.
     */
    private val adapter: CampaignAdapter by lazy {
        CampaignAdapter(
            campaignComponents = mutableListOf(),
            listener = CampaignAdapterListener(this),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a CampaignActivity.
        listener = context as CampaignActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment as lifecycle owner and are registered once here, not per
        // view.
        campaignViewModel = ViewModelProvider(this).get(CampaignViewModel::class.java)
        observeViewModel()
    }

    override fun onResume() {
        setupViews()

        // When earlier items are still in the adapter, the list is shown and its players paused
        // right away, before the reload started above completes.
        if (adapter.itemCount > 0) {
            showContentState()
            adapter.pausePlayers()
        }

        adapter.notifyDataSetChanged()

        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
        ViewUtils.bindScrollAnimation(binding.multiCampaignRecyclerView, binding.chatFloatingButton)

        super.onResume()
    }

    override fun onDestroy() {
        adapter.releasePlayers()
        super.onDestroy()
    }

    override fun onPause() {
        adapter.stopPlayers()
        super.onPause()
    }

    private fun markCollectionLiked() {
        val message = getString(R.string.look_alert_imageAdded_loveWall_label)

        listener.setDescription(Spannable.Factory.getInstance().newSpannable(message))

        // The key is the tapped picture id stored by the adapter listener, and true marks it as
        // liked before its cell is redrawn.
        CampaignManager.instance.cache[collectionId!!] = true
        refreshLikeItem()
    }

    private fun markCollectionUnliked() {
        // Does nothing when collectionId is null or empty.
        collectionId?.takeIf { it.isNotEmpty() }?.let {
            CampaignManager.instance.cache[it] = false
            refreshLikeItem()
        }
    }

    private fun bindCampaign(data: AdCampaignQuery.AdCampaign?) {

        // Null data skips the rebuild, but the loading bar is still hidden and any previous items
        // stay.
        if (data != null) {
            title = data.title

            // Both lists are cleared so that a reload does not append duplicates.
            items.clear()
            adapter.getItems().clear()

            // The header is built from campaign-level fields and is always the first entry of
            // items.
            val headerItem = MultiCampaignItem.CampaignComponent(
                content = AdCampaignContent(
                    data.title,
                    data.titleColor,
                    data.description,
                    data.coverImageURL,
                ),
                component = data.component,
                campaignId = data.id,
            )

            items.add(headerItem)

            buildItems(data.contents)

            adapter.notifyDataSetChanged()
        }

        showContentState()
    }

    private fun showContentState() {
        binding.indeterminateBar.visibility = View.GONE
        binding.multiCampaignLayout.visibility = View.VISIBLE
    }

    private fun buildItems(data: List<AdCampaignQuery.Content>?) {
        // Each block maps to at most one item, tested in this order: lookbook with looks, picture
        // collection with pictures, video, web-view redirection. For example, a lookbook with an
        // empty looks list and no other variant becomes null and is dropped.
        val content = data?.mapNotNull {
            val lookbook = it.onAdCampaignLookbook
            val pictures = it.onAdCampaignPicturesCollection

            if (lookbook != null && lookbook.content.looks.isNotEmpty()) {
                MultiCampaignItem.CampaignLookbook(lookbook, it.id)
            } else if (pictures != null && pictures.content.pictures.isNotEmpty()) {
                MultiCampaignItem.CampaignPicturesCollection(pictures, it.id)
            } else if (it.onAdCampaignVideo != null) {
                MultiCampaignItem.CampaignVideo(it.onAdCampaignVideo, it.id)
            } else {
                if (it.onAdCampaignWebviewRedirection != null) {
                    MultiCampaignItem.CampaignWebViewRedirection(it.onAdCampaignWebviewRedirection, it.id)
                } else {
                    null
                }
            }
        } ?: mutableListOf()

        // When no block is usable, nothing is copied, so the adapter stays empty even though items
        // already holds the header.
        if (content.isNotEmpty()) {
            items.addAll(content)
            // The whole of items, header included, is copied; since the adapter list was just
            // cleared, both lists end up equal.
            adapter.getItems().addAll(items)
        }
    }

    private fun setupViews() {
        // Runs on every resume, so cached like states are wiped before each reload.
        CampaignManager.instance.clear()

        binding.toolbar.backButton.setOnClickListener { onBackClicked(it) }

        // Keeps the bar layout drawn above the list.
        binding.multiCampaignBarLayout.bringToFront()
        with(binding.multiCampaignRecyclerView) {
            layoutManager = LinearLayoutManager(this@CampaignFragment.context)
            adapter = this@CampaignFragment.adapter
        }

        // The screen width comes from the hosting BaseActivity and the density scale from the
        // context.
        campaignId?.let {
            campaignViewModel.loadAdCampaign(
                it,
                SlUtils.getScreenWidth(context as BaseActivity),
                SlUtils.getDensityScale(requireContext()),
            )
        }
    }

    /**
     * Goes through the activity's back dispatcher, so its registered back callbacks apply.
     */
    private fun onBackClicked(view: View) {
        (requireActivity() as CampaignActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        campaignViewModel.adCampaignData.observe(this) { campaign -> bindCampaign(campaign) }
        campaignViewModel.onException().observe(this) { handleException(it) }
        campaignViewModel.onError().observe(this) { handleGenericError(it) }
        // These events' payloads are unused; the state to update comes from fields set by the
        // adapter listener.
        campaignViewModel.onLikedCollection().observe(this) { markCollectionLiked() }
        campaignViewModel.onUnlikedCollection().observe(this) { markCollectionUnliked() }
    }

    private fun refreshLikeItem() {
        // rowIndex selects the outer row and itemIndex the cell inside its nested list. Nothing is
        // redrawn unless that row's holder is a PicturesCollectionViewHolder.
        val holder = binding.multiCampaignRecyclerView.findViewHolderForAdapterPosition(rowIndex)

        if (holder is CampaignAdapter.PicturesCollectionViewHolder) {
            holder.binding.recyclerView.adapter?.notifyItemChanged(itemIndex)
        }
    }

    /**
     * Any exception hides the loading bar and shows the generic error text with a do-nothing
     * visibility listener.
     */
    override fun handleException(e: Exception?) {
        showContentState()
        listener.setTextWithAction(
            Spannable.Factory.getInstance().newSpannable(
                getString(R.string.application_generic_error),
            ),
            EmptyCampaignListener(),
        )
    }

    companion object {
        /**
         * Sets campaignId directly on the new instance rather than through arguments.
         */
        fun create(campaignId: String): CampaignFragment {
            val fragment = CampaignFragment()
            fragment.campaignId = campaignId
            return fragment
        }
    }
}
