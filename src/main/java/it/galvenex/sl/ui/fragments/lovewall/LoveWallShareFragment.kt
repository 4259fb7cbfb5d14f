/*
 * Shows the user's wall as a three-column grid of images that can be picked and shared together.
 * onCreate gets the view model and observes its wall data, and onActivityCreated wires the grid
 * and buttons and asks for the first page. Each page arrives in onUserWallLoaded, which filters
 * it, appends one URL per entry and keeps fetching while the grid is too short. A scroll listener
 * requests later pages. The cursor, loadedCount and the adapter's selectionMode flag are shared by
 * these paths, and picks live in adapter.selectedPositions until share is pressed.
 */
package it.galvenex.sl.ui.fragments.lovewall

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.ShareLovesImagesBinding
import it.galvenex.sl.helpers.extensions.findVersionUrlByType
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.adapters.lovewall.LoveWallShareAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel

class LoveWallShareFragment : BaseFragment(), LoveWallShareAdapter.SelectionListener {

    companion object LoveWallFactory {
        fun create(): LoveWallShareFragment = LoveWallShareFragment().apply {
            enterTransition = Fade()
        }
    }

    /**
     * Toggles the pick for a cell. If a pair with this position exists it is removed, otherwise
     * the position is stored with the bitmap passed in. Either way the cell is redrawn and the
     * share button's enabled state is recomputed.
     */
    override fun onImageSelected(position: Int, bitmap: Bitmap) {
        val selectedImage = adapter.selectedPositions.firstOrNull { it.first == position }
        selectedImage?.run {
            adapter.selectedPositions.remove(selectedImage)
            adapter.notifyItemChanged(position)
            binding.updateShareButton()
        } ?: run {
            adapter.selectedPositions.add(Pair(position, bitmap))
            adapter.notifyItemChanged(position)
            binding.updateShareButton()
        }
    }

    private lateinit var binding: ShareLovesImagesBinding
    private lateinit var viewModel: LoveWallViewModel

    private var cursor = 0
    private var pageSize = 20
    /**
     * Starts at pageSize and is reset to it on every reset. It later becomes the item count of a
     * full page, and the scroll listener divides by it, so it stays above zero.
     */
    private var loadedCount = pageSize
    /**
     * Pages keep being requested back to back until the adapter holds at least this many items.
     */
    private val minItems = 6
    private val spanCount = 3

    private val adapter by lazy { LoveWallShareAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        viewModel.clearTryOn()
        // Every loadPage result comes back through this observer.
        viewModel.userLoveWall.observe(this, Observer { data -> onUserWallLoaded(data) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareLovesImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val trackingKey = getString(R.string.tracking_lovewall_screen_name)
        trackEvent(trackingKey)
        super.onActivityCreated(savedInstanceState)
        // Runs after super, using the binding inflated in onCreateView.
        binding.setup()
    }

    private fun ShareLovesImagesBinding.setup() {
        appBarLayout.bringToFront()
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
        closeButton.setOnClickListener { dismiss() }
        shareButton.setOnClickListener { onShareClicked() }
        // Disabled until something is picked; updateShareButton turns it on again.
        shareButton.isEnabled = false

        setHeader()
        loadWall()
    }

    private fun ShareLovesImagesBinding.updateShareButton() {
        shareButton.isEnabled = adapter.selectedPositions.size > 0
    }

    private fun ShareLovesImagesBinding.onShareClicked() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Bitmaps are shared in the order they were picked, and each is saved to the gallery to
        // get the URI put in the stream list.
        val bitmaps = adapter.selectedPositions.map { it.second }
        val urisToShare = bitmaps.map { BitmapUtils.saveBitmapToGallery(requireContext(), it) }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(urisToShare))
            type = "image/*"
        }

        startActivity(Intent.createChooser(shareIntent, "Share images using"))
    }

    private fun ShareLovesImagesBinding.setHeader() {
        val shareText = getString(R.string.productOffer_share_title)
        headerTitle.text = shareText
    }

    private fun ShareLovesImagesBinding.loadWall() {
        // Replaces the layout manager set in setup with one that has a span lookup, and adds the
        // paging scroll listener.
        setupGridLayoutManager()
        showProgress()
        resetWall()
    }

    /**
     * Clears items, cursor and loadedCount, so the next result is handled as a first page.
     */
    private fun ShareLovesImagesBinding.resetWall() {
        showProgress()
        adapter.items = ArrayList()
        adapter.notifyDataSetChanged()
        cursor = 0
        loadedCount = pageSize
        loadPage()
    }

    private fun loadPage() {
        // The host must be a BaseActivity, or the cast throws.
        val activity = context as BaseActivity
        viewModel.loadUserWall(cursor, pageSize, SlUtils.getScreenWidth(activity), hasInternetConnection())
    }

    private fun onUserWallLoaded(data: GetUserLoveWallQuery.GetLoveWall?) {
        // A cursor above zero means this answers a follow-up request, so the widened loading cell
        // at the end returns to normal.
        if (cursor > 0) {
            adapter.selectionMode = false
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }

        val content = data?.contents

        if (content?.isNotEmpty() == true) {
            // A first page, or a returned cursor below the current one, means the wall restarted.
            // For example, current cursor 40 and returned 20 drops the old items.
            if (cursor == 0 || (data?.cursor ?: 0) < cursor) adapter.items = ArrayList()

            // The same cursor as before means nothing new, so nothing is appended.
            if (cursor > 0 && data?.cursor == cursor) {
                binding.hideProgress()
                return
            }

            // Skip entries that have neither a product nor any image url
            val items = mutableListOf<GetUserLoveWallQuery.Content>()
            content.forEach {
                if (it.onLoveWallProduct?.productV2 == null &&
                    TextUtils.isEmpty(it.onLoveWallImage?.imageURL?.firstOrNull()?.url) &&
                    TextUtils.isEmpty(it.onLoveWallLookElement?.imageURL?.firstOrNull()?.url) &&
                    TextUtils.isEmpty(it.onLoveWallAdCampaignPicture?.imageURL?.firstOrNull()?.url)
                ) return@forEach
                items.add(it)
            }

            appendImagesList(items)
            // If filtering left nothing or the grid is still short, the next page is fetched at
            // once. For example, 4 usable items is below 6, so another request goes out. Otherwise
            // loadedCount becomes the current count, such as 20.
            if (items.isEmpty() || adapter.items.size < minItems) {
                adapter.selectionMode = true
                cursor = data?.cursor ?: 0
                loadPage()
            } else {
                loadedCount = adapter.itemCount
            }
        } else if (adapter.items.isNotEmpty()) {
            // After an empty page, 20 items with loadedCount 21 give 20 % 21 = 20, so the scroll
            // listener stops asking.
            loadedCount++
        }

        // Null data resets the cursor to 0.
        cursor = data?.cursor ?: 0
        binding.hideProgress()
    }

    private fun appendImagesList(items: MutableList<GetUserLoveWallQuery.Content>) {
        val newItems = mutableListOf<String>()
        items.forEach { content ->
            val item = content.onLoveWallImage?.imageURL?.firstOrNull()?.url
            // Prefers the image URL, then the product's Medium picture, then the look element,
            // then the ad picture. A product without a Medium URL still ends the chain, because
            // run yields Unit, so that entry adds nothing.
            item?.run { newItems.add(this) } ?: content.onLoveWallProduct?.productV2?.run {
                val mediumUrl = content.onLoveWallProduct?.productV2?.pictures?.firstOrNull()?.versions?.findVersionUrlByType("Medium")
                if (!mediumUrl.isNullOrEmpty()) newItems.add(mediumUrl)
            } ?: content.onLoveWallLookElement?.imageURL?.firstOrNull()?.url?.run {
                newItems.add(this)
            } ?: content.onLoveWallAdCampaignPicture?.imageURL?.firstOrNull()?.url?.run {
                newItems.add(this)
            }
        }
        // Each page is appended in reverse. With 12 items and 8 new ones, the insert is announced
        // at index 12 with count 8.
        newItems.reverse()
        adapter.items.addAll(newItems)
        adapter.notifyItemRangeInserted(adapter.items.size - newItems.size, newItems.size)
    }

    private fun ShareLovesImagesBinding.showProgress() {
        loveWallIndeterminateBar.visibility = View.VISIBLE
    }

    private fun ShareLovesImagesBinding.hideProgress() {
        loveWallIndeterminateBar.visibility = View.GONE
    }

    private fun ShareLovesImagesBinding.setupGridLayoutManager() {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // The last cell spans two columns while the next page is loading
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With three columns, the last cell takes two of them.
            override fun getSpanSize(position: Int) = if (adapter.selectionMode && position == adapter.itemCount - 1) 2 else 1
        }

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only at the bottom, when the count is a multiple of loadedCount, when no
                // request is pending and when a cursor exists. Setting selectionMode blocks
                // repeated requests while scrolling.
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount % loadedCount == 0 && !adapter.selectionMode && cursor > 0) {
                    adapter.selectionMode = true
                    adapter.notifyItemChanged(adapter.itemCount)
                    loadPage()
                }
            }
        })
    }

    override val imageSize: Int
        get() = SlUtils.getScreenHeight(binding.root.context) / spanCount
}
