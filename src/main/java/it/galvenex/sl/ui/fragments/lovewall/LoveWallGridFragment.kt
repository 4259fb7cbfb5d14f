/*
 * Shows the user's saved items in a two-column grid, in one of two modes fixed by the factory that
 * created the fragment: the default mode lists the user's wall, and the try-on mode lists
 * available products so the user can pick items for a try-on selection. Paging runs through
 * LoveWallViewModel. refresh() resets offset and loadLimit and requests the first page. The
 * observer for that mode (applyLoveWall or applyAvailableProducts) appends each response, stores
 * its cursor in offset, and may request the next page at once, while the scroll listener requests
 * later pages. Displayed items live in adapter.loveWallContent and selections in adapter.pairs,
 * and many handlers edit both lists directly before notifying the adapter. itemState must be set
 * before onCreate, because observeViewModels chooses which LiveData to observe from it.
 */
package it.galvenex.sl.ui.fragments.lovewall

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.LoveWallBinding
import it.galvenex.sl.helpers.extensions.SkuSizeExtensions
import it.galvenex.sl.helpers.extensions.availableProductsToLoveWall
import it.galvenex.sl.helpers.extensions.sourceToProductType
import it.galvenex.sl.helpers.extensions.userContentToContent
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Content
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.AdapterItemState
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.adapters.lovewall.LoveWallAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.lovewall.listener.LoveWallListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel

class LoveWallGridFragment : ProductLikeFragment() {

    /**
     * Built lazily on first access. In setupViews that access comes after showDefaultMode or
     * showTryOnMode has set itemState, so the constructor gets the current mode, and both mode
     * methods also reassign adapter.state.
     */
    private val adapter: LoveWallAdapter by lazy {
        LoveWallAdapter(
            arrayListOf(), itemState,
            object : LoveWallAdapter.LoveWallListener {
                // A try-on tap goes to handleProductItemClick, which adds the product to or
                // removes it from the view model's try-on list and keeps adapter.pairs in step.
                override fun onTryOnClick(productSelected: Content, position: Int) {
                    handleProductItemClick(productSelected, position)
                }

                override fun onItemClick(position: Int) {
                    onItemSelected(position)
                }

                // Toggles the item in adapter.pairs: an item already present is removed, and an
                // absent one is appended together with its bitmap. The add button then stays
                // enabled only while at least one pair remains.
                override fun onShareClick(
                    productSelected: Content,
                    position: Int,
                    bitmap: Bitmap?
                ) {
                    if (hasContent(productSelected)) {
                        removeContent(productSelected, position)
                    } else {
                        appendItem(productSelected, position, bitmap)
                    }
                    updateDoneButton()
                }

                // The item is removed only from the positive button, after confirmation; cancel
                // just closes the dialog.
                override fun onPreviewClick(element: Content) {
                    YslDialogBuilder(requireContext())
                        .withHeading(
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                this@LoveWallGridFragment,
                                R.string.lovewall_removeitem_confirmation_title
                            )
                        )
                        .withMessage(
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                this@LoveWallGridFragment,
                                R.string.lovewall_removeitem_confirmation_message
                            )
                        )
                        .withNegativeButton(
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                this@LoveWallGridFragment,
                                R.string.common_button_label_cancel
                            )
                        ) { dialog, _ -> dialog?.cancel() }
                        .withPositiveButton(
                            `$InternalALPlugin`.getStringNoDefaultValue(
                                this@LoveWallGridFragment,
                                R.string.DELETE
                            )
                        ) { dialog, _ ->
                            removeContentItem(element)
                            dialog.cancel()
                        }
                        .show()
                }

                // The id goes to showError, which calls the inherited removeFromLoves and redraws
                // only that row.
                override fun onDislikeClick(id: String, position: Int) {
                    showError(id, position)
                }

                override fun onLikeClick(
                    product: Product,
                    position: Int
                ) {
                    // Do nothing actually
                }
            })
    }
    private lateinit var binding: LoveWallBinding
    private lateinit var listener: LoveWallListener
    private lateinit var loveWallViewModel: LoveWallViewModel
    private lateinit var navigationViewModel: HomeNavigationViewModel
    /**
     * Stays null until newInstance or newTryOnInstance sets it. Only REQUEST_TRY_ON selects the
     * available-products source and the try-on controls; every other value takes the default
     * branches.
     */
    private var itemState: AdapterItemState? = null
    /**
     * Cursor sent with the next page request, where 0 means the first page. It is overwritten with
     * the cursor of each response, and scroll paging only starts while it is above 0.
     */
    private var offset: Int = 0
    private val spanCount = 2
    private var pageSize = 20
    /**
     * Scroll paging fires only when adapter.itemCount is an exact multiple of this value. For
     * example, with 20 items and loadLimit 20, 20 % 20 == 0 triggers a load; after an empty page
     * raises it to 21, 20 % 21 != 0 stops further triggers.
     */
    private var loadLimit = 20
    private val minItemsForPaging = 6
    /**
     * The look item last tapped, kept so the not-found panel's delete button knows what to remove.
     */
    private var lookContent: Content? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host activity is a LoveWallActivity.
        listener = context as LoveWallActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inherited viewModel and loveWallViewModel are the same fragment-scoped instance.
        // Filters and try-on state are cleared on every creation, before super.onCreate runs.
        viewModel = ViewModelProvider(this)[LoveWallViewModel::class.java]
        loveWallViewModel = viewModel as LoveWallViewModel
        navigationViewModel = ViewModelProvider(this)[HomeNavigationViewModel::class.java]
        loveWallViewModel.clearFilters()
        loveWallViewModel.clearTryOn()
        super.onCreate(savedInstanceState)
        // Observers are registered here, once. A later change of itemState does not switch which
        // data source is observed.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoveWallBinding.inflate(inflater, container, false)
        // Views are set up before the result listeners are registered. setupViews also builds the
        // adapter and shows the progress bar until the first response arrives.
        setupViews()
        registerResultListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts paging from the first page, so returning from another screen
        // always reloads the whole grid.
        refresh()
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility =
            if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        trackEvent(
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.tracking_lovewall_screen_name
            )
        )
        super.onViewCreated(view, bundle)
        // The analytics map is null when there is no user element or it has no id; otherwise it
        // holds that single id parameter.
        val data = UserManager.getInstance().userElement?.let {
            it.id?.let { keringId -> hashMapOf<Parameter, String?>(Parameter.KERING_ID to keringId) }
        }
        AnalyticsManager.getInstance().trackEvent(
            Category.LoveWall,
            Action.OnLoveWallVisualized,
            data
        )
    }

    private fun setupViews() {

        // The mode method sets itemState itself, so a fragment with a null state ends up in
        // default mode here.
        if (itemState == AdapterItemState.REQUEST_TRY_ON) showTryOnMode() else {
            showDefaultMode()
        }

        binding.loveWallBackButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(Category.LoveWall, Action.OnBackSelected)
            (activity as LoveWallActivity).onBackPressed()
        }

        binding.filterButton.setOnClickListener {
            listener.onNavigationTarget(this@LoveWallGridFragment)
        }

        // Bind share button
        binding.shareButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall,
                Action.OnShareLoves, UserManager.getInstance().userElement?.let {
                    it.id?.let { id ->
                        hashMapOf<Parameter, String?>(Parameter.KERING_ID to id)
                    }
                }
            )
            listener.onShareSelected()
        }

        binding.lookbookNotFound.closeButton.setOnClickListener {
            binding.lookbookNotFound.content.visibility = View.GONE
        }

        // lookContent is assigned in onItemSelected before the lookbook request whose null result
        // makes this panel visible.
        binding.lookbookNotFound.deleteLove.setOnClickListener {
            removeContentItem(lookContent!!)
            binding.lookbookNotFound.content.visibility = View.GONE
        }

        setupRecyclerView()

        showLoading()

        // The explainer is delegated to the activity whenever the view model reports it must still
        // be shown for this section.
        if (viewModel.mustShowExplainerSection(SectionExplainerType.LoveWall)) {
            listener.showExplainer(viewModel)
        }

    }

    private fun registerResultListeners() {
        // A result under key "135" carries a bundle that likeSelectedProduct reads for a product
        // and its chosen size.
        setFragmentResultListener("135") { _, bundle ->
            likeSelectedProduct(bundle)
        }

        // Any result under key "119" reloads the grid from the first page.
        setFragmentResultListener("119") { _, _ ->
            reload()
        }
    }

    private fun observeViewModels() {
        // Only one list source is observed, chosen by itemState at creation. With a null state,
        // the user's wall is observed.
        if (itemState == AdapterItemState.REQUEST_TRY_ON) {
            loveWallViewModel.loveWallAvailbleProducts.observe(this, this::applyAvailableProducts)
        } else {
            loveWallViewModel.userLoveWall.observe(this, this::applyLoveWall)
        }

        // Every like result redraws the whole grid rather than a single row.
        loveWallViewModel.likedResult.observe(this) { notifyDataChanged() }
        loveWallViewModel.onException().observe(this, this::onException)
        loveWallViewModel.onError().observe(this, this::onError)
        navigationViewModel.lookbook.observe(this, this::showLookbook)
        navigationViewModel.onException().observe(this, this::showException)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The loading row is the last position while showLoading is set, and it spans both
                // columns; every other cell takes one column.
                if (adapter.showLoading && position == adapter.itemCount - 1) return spanCount
                return 1
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when the bottom of a full page is reached
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount % loadLimit == 0) {
                    // The showLoading check stops repeated scroll callbacks from sending a second
                    // request while one page is still pending.
                    if (!adapter.showLoading && offset > 0) {
                        adapter.showLoading = true
                        adapter.notifyItemChanged(adapter.itemCount)

                        if (itemState == AdapterItemState.REQUEST_TRY_ON) {
                            loadTryOnPage()
                        } else {
                            loadWallPage()
                        }
                    }
                }
            }
        })
    }

    /**
     * Compares with equals on Content, so a pair matches any content equal to the given one.
     */
    private fun hasContent(product: Content) =
        adapter.pairs.firstOrNull { it.first == product } != null

    private fun showDefaultMode() {
        // Default mode shows the add, filter and share buttons. Add opens the add flow through the
        // activity rather than confirming a selection.
        itemState = AdapterItemState.DEFAULT

        binding.titleText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.loveWall_header_title)

        binding.addButton.text =
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewall_add_title)
        binding.emptyLoveWall.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewall_noitems_onShare)
        binding.addButton.isEnabled = true
        binding.addButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall,
                Action.OnAddButtonSelected, UserManager.getInstance().userElement?.let {
                    it.id?.let { id ->
                        hashMapOf<Parameter, String?>(Parameter.KERING_ID to id)
                    }
                }
            )
            listener.onAddSelected()
        }
        binding.filterButton.visibility = View.VISIBLE
        binding.shareButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE
        adapter.state = itemState
        adapter.notifyDataSetChanged()
    }

    private fun showTryOnMode() {
        // Try-on mode turns the add button into Done; the share button is always hidden.
        itemState = AdapterItemState.REQUEST_TRY_ON
        binding.titleText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.loveWall_header_title)
        binding.shareButton.visibility = getEmptyVisibility()
        binding.addButton.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.DONE)
        // The button is enabled exactly when isTryOnAvailable() returns false.
        binding.addButton.isEnabled = !loveWallViewModel.isTryOnAvailable()
        binding.addButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall,
                Action.OnAddButtonSelected, UserManager.getInstance().userElement?.let {
                    it.id?.let { id ->
                        hashMapOf<Parameter, String?>(Parameter.KERING_ID to id)
                    }
                }
            )
            // Done clears the view model's try-on selection before the fragment is dismissed.
            loveWallViewModel.clearTryOnSelection()
            dismiss()
        }
        binding.filterButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE
        adapter.state = itemState
        adapter.notifyDataSetChanged()
    }

    private fun handleProductSelected(
        selectedProduct: Product
    ): Boolean {
        // Returns true once a size is settled without asking the user. That happens when an sku
        // entry is flagged as the default size or the product counts as one-size, and the entry
        // used is the default one or else the first.
        val skuSize = selectedProduct.skuSizes?.find { it.skuInfo.isDefaultSize == true }
        var result = false

        // Any other product is passed to the activity to choose a size, and the result is false,
        // so the caller does not mark it selected.
        if (skuSize != null || SkuSizeExtensions.isOneSize(selectedProduct.skuSizes)) {
            val availableSku = skuSize ?: selectedProduct.skuSizes?.firstOrNull()
            availableSku?.let {
                // The displayed size comes from the chosen sku entry, falling back to " -" when it
                // has no size.
                val formattedSizeValue =
                    it.skuInfo.size ?: " -"

                val formattedExtendedSizeValue =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.product_available_size_selection_ysl_only,
                        formattedSizeValue
                    )

                // The raw size and the sku fall back to empty strings, while the formatted text
                // uses the " -" fallback above.
                addTryOnProduct(
                    selectedProduct,
                    availableSku.skuInfo.size ?: "",
                    formattedExtendedSizeValue,
                    availableSku.skuInfo.sku ?: ""
                )
            }

            result = true
        } else {
            listener.onProductSelected(selectedProduct)
        }

        return result
    }

    private fun updateEmptyState() {
        // The progress bar is hidden first, so an empty result still replaces the spinner with the
        // toolbar.
        showContentView()

        if (adapter.loveWallContent.isEmpty()) {
            binding.emptyLoveWall.visibility = View.VISIBLE

            // The first value records whether filters are active; an empty list under filters
            // keeps the filter button visible so the filters can be changed.
            val message: Pair<Boolean, Int> =
                if (loveWallViewModel.hasChoosedFilters()) Pair(
                    true,
                    R.string.lovewall_noitems_filtersSelected
                ) else Pair(
                    false,
                    R.string.requestAppointment_addToTryon_fromLoveWall_noItems_label
                )

            `$InternalALPlugin`.setText(binding.emptyLoveWall, message.second)
            binding.recyclerView.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.filterButton.visibility = if (message.first) View.VISIBLE else View.GONE
        } else {
            binding.emptyLoveWall.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // With items present, the share button follows the mode: visible by default, hidden in
            // try-on.
            binding.shareButton.visibility = getEmptyVisibility()
        }
    }

    private fun removeContentItem(content: Content) {

        // In try-on mode the item is disliked by stylecolor. Otherwise checkContentLike gets the
        // first non-null id among the content, product and campaign ids, or "" when all are null.
        if (itemState == AdapterItemState.REQUEST_TRY_ON) {
            content.productContent?.product?.stylecolor?.let {
                loveWallViewModel.dislikeProduct(it)
            }
        } else {
            loveWallViewModel.checkContentLike(
                content.contentId
                    ?: content.productContent?.contentId
                    ?: content.campaignContent?.contentId
                    ?: ""
            )
        }

        // The campaign cache entry whose key equals the picture id is set to false. Map keys are
        // unique, so at most one entry changes.
        content.campaignContent?.pictureId?.let {
            val cache = CampaignManager.getInstanceLazy().cache
            val cachedValue = cache.filter { item -> item.key == it }
            if (cachedValue.isNotEmpty()) {
                cache[cachedValue.keys.first()] = false
            }
        }

        if (content.productContent != null) {
            val data = HashMap<Parameter, String?>()
            data[Parameter.STYLE_COLOR] = content.productContent?.product?.stylecolor
            AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall,
                Action.OnProductUnliked, data
            )
        }

        // The item is dropped from the grid at once, without waiting for the view model, and the
        // visibility of the list, share button and empty label is recomputed.
        adapter.loveWallContent.remove(content)
        adapter.notifyDataSetChanged()
        binding.recyclerView.visibility =
            if (adapter.loveWallContent.isNotEmpty()) View.VISIBLE else View.GONE
        binding.shareButton.visibility = getEmptyVisibility()
        binding.emptyLoveWall.visibility =
            if (adapter.loveWallContent.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun applyLoveWall(wall: GetUserLoveWallQuery.GetLoveWall?) {
        // A positive offset means this response answers a paging request, so the loading row added
        // by the scroll listener or the chained load is turned off.
        if (offset > 0) {
            adapter.showLoading = false
            adapter.notifyItemRemoved(adapter.itemCount)
        }

        // Read after the loading row is hidden, so new items are inserted right after the last
        // real item.
        val currentLength = adapter.itemCount

        if (!wall?.contents.isNullOrEmpty()) {
            // The list restarts when the response is the first page, or when its cursor is behind
            // the requested offset. For example, offset 40 with cursor 20 clears the list before
            // appending.
            if (offset != 0 && (wall?.cursor ?: 0) < offset) adapter.loveWallContent.clear()
            else if (offset == 0) adapter.loveWallContent.clear()

            // A cursor equal to the requested offset means no progress, so the current list is
            // kept and nothing is appended.
            if (offset > 0 && offset == (wall?.cursor ?: 0)) {
                showContentView()
                return
            }

            // Both values are non-null here, since this branch requires a non-empty contents list.
            val contents = wall!!.contents!!

            // Kept only if the product part has a product, or one of the image, look or campaign
            // parts has a non-empty first image URL.
            val contentList = contents.filter {
                it.onLoveWallProduct?.productV2 != null
                        || !TextUtils.isEmpty(it.onLoveWallImage?.imageURL?.firstOrNull()?.url)
                        || !TextUtils.isEmpty(it.onLoveWallLookElement?.imageURL?.firstOrNull()?.url)
                        || !TextUtils.isEmpty(it.onLoveWallAdCampaignPicture?.imageURL?.firstOrNull()?.url)
            }

            // selectColor runs for every product with a stylecolor in the raw page, including
            // items the filter above dropped.
            for (product in contents) {
                val style = product.onLoveWallProduct?.productV2?.stylecolor
                if (product.onLoveWallProduct != null && style != null && style.isNotEmpty()) {
                    loveWallViewModel.selectColor(style)
                }
            }

            adapter.loveWallContent.addAll(contentList.map {
                it.userContentToContent()
            })
            adapter.notifyItemRangeInserted(currentLength, contentList.size)

            // A page with nothing displayable, or fewer than minItemsForPaging (6) items in total,
            // cannot fill the screen enough to scroll, so the next page is fetched at once from
            // the new cursor, if any. Otherwise loadLimit becomes the item count, so the scroll trigger
            // fires only when a later page lands exactly on a multiple of it.
            if ((contentList.isEmpty() || adapter.loveWallContent.size < minItemsForPaging) && (wall.cursor ?: 0) > 0) {
                // For example, a first page of 4 displayable items with cursor 20 gives 4 < 6, so
                // offset becomes 20 and the next page is requested with the loading row shown.
                adapter.showLoading = true
                offset = wall.cursor ?: 0
                loadWallPage()
            } else {
                // For example, 20 items in total set loadLimit to 20, so the scroll trigger fires
                // again only when the list stays at a multiple of 20.
                loadLimit = adapter.loveWallContent.size
            }

        } else if (adapter.loveWallContent.isNotEmpty()) {
            // An empty page after earlier ones keeps the list, resyncs try-on selections and
            // raises loadLimit by one, so the current count stops matching the scroll trigger.
            if (itemState == AdapterItemState.REQUEST_TRY_ON && loveWallViewModel.hasTryOn()) {
                syncTryOnItems()
            }
            loadLimit++
        }

        updateEmptyState()

        // A null wall or a missing cursor sets offset to 0, which blocks scroll paging until the
        // next refresh.
        offset = wall?.cursor ?: 0

        showContentView()
    }

    private fun syncTryOnItems() {
        // Rebuilds adapter.pairs from the view model's try-on items, matching by stylecolor.
        // Restored pairs carry no bitmap, and non-product items are never selected.
        val initialItems = loveWallViewModel.getTryOnItems().orEmpty()

        adapter.pairs.clear()
        adapter.loveWallContent.forEach { content ->
            if (content.productContent != null) {
                val selected = initialItems.any {
                    it.product.stylecolor == content.productContent?.product?.stylecolor
                }

                if (selected) {
                    adapter.pairs.add(Pair(content, null))
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    private fun likeSelectedProduct(
        bundle: Bundle
    ) {
        // The product arrives as JSON under "select_size_product" and the size values under the
        // other "select_size_" keys.
        val product =
            Gson().fromJson(bundle.getString("select_size_product"), Product::class.java)
        val selectedAdapterItem = adapter.loveWallContent.find {
            it.productContent != null
                    && it.productContent?.product?.stylecolor == product?.stylecolor
        }

        // A product already on the wall (matched by stylecolor) is added to try-on and marked
        // selected, but only if all three size values are non-empty.
        if (selectedAdapterItem != null) {
            val formattedSizeValue = bundle.getString("select_size_size_value")
            val formattedExtendedSizeValue = bundle.getString("select_size_extended_size_value")
            val skuValue = bundle.getString("select_size_sku")

            if (product != null && !formattedSizeValue.isNullOrEmpty() && !formattedExtendedSizeValue.isNullOrEmpty() && !skuValue.isNullOrEmpty()) {

                addTryOnProduct(
                    product, formattedSizeValue, formattedExtendedSizeValue, skuValue
                )

                addLoveItem(selectedAdapterItem)
            }
        } else {
            // A product not on the wall is liked by stylecolor and sku instead, and only when both
            // are non-empty.
            val sku = bundle.getString("select_size_sku")
            val productStyle = product?.stylecolor
            if (!sku.isNullOrEmpty() && !productStyle.isNullOrEmpty()) {
                viewModel.likeProduct(productStyle, sku)
            }
        }
    }

    private fun applyAvailableProducts(data: GetLoveWallAvailableProductsQuery.Data) {
        // Follows the same paging rules as applyLoveWall, except that the items arrive already
        // converted to Content and only product items are kept.
        val contents = data.availableLoveWallProducts?.availableProductsToLoveWall()

        if (offset > 0) {
            adapter.showLoading = false
            adapter.notifyItemRemoved(adapter.itemCount)
        }

        val currentLength = adapter.itemCount

        if (!contents?.contents.isNullOrEmpty()) {
            // Elvis binds tighter than < in Kotlin, so this compares (cursor ?: 0) with offset, as
            // in applyLoveWall.
            if (offset != 0 && data.availableLoveWallProducts?.cursor ?: 0 < offset) adapter.loveWallContent.clear()
            else if (offset == 0) adapter.loveWallContent.clear()

            if (offset > 0 && offset == data.availableLoveWallProducts?.cursor ?: 0) {
                showContentView()
                return
            }
            // Unlike applyLoveWall, selections are resynced here before the new page is appended,
            // so pairs are rebuilt from the items already shown.
            if (itemState == AdapterItemState.REQUEST_TRY_ON && loveWallViewModel.hasTryOn()) {
                syncTryOnItems()
            }
            val contentList: List<Content> = contents?.contents?.filter {
                it.productContent != null
            } ?: listOf()

            for (item in contentList) {
                val style = item.productContent?.product?.stylecolor
                if (style != null && style.isNotEmpty()) {
                    loveWallViewModel.selectColor(style)
                }
            }

            adapter.loveWallContent.addAll(contentList)
            adapter.notifyItemRangeInserted(currentLength, contentList.size)

            // Same chaining rule as the wall: fewer than minItemsForPaging items, or no product
            // items, with a positive cursor fetch the next page at once.
            if ((contentList.isEmpty() || adapter.loveWallContent.size < minItemsForPaging) && (data.availableLoveWallProducts?.cursor ?: 0) > 0) {
                adapter.showLoading = true
                offset = data.availableLoveWallProducts?.cursor ?: 0
                loadTryOnPage()
            } else {
                loadLimit = adapter.loveWallContent.size
            }

        } else {
            if (adapter.loveWallContent.isNotEmpty()) {
                if (itemState == AdapterItemState.REQUEST_TRY_ON && loveWallViewModel.hasTryOn()) {
                    syncTryOnItems()
                }
                loadLimit++
            }
            // In this method updateEmptyState runs only for an empty response; a non-empty page
            // leaves the list and label visibility as they were.
            updateEmptyState()
        }

        // Set after any chained request above, so the stored offset is always the cursor of this
        // response.
        offset = data.availableLoveWallProducts?.cursor ?: 0

        showContentView()
    }

    private fun showException(e: Exception?) {
        // A null exception or message shows an empty string.
        super.showMessage(e?.localizedMessage ?: "")
    }

    private fun showLookbook(lookbook: LookBookQuery.Lookbook?) {
        // A non-null lookbook goes to the activity with the look id stored in onItemSelected; a
        // null one shows the not-found panel instead.
        lookbook?.let {
            listener.onLookbookSelected(adapter.selectedId, lookbook)
        } ?: run {
            binding.lookbookNotFound.content.visibility = View.VISIBLE
        }
    }

    private fun handleProductItemClick(content: Content, position: Int) {
        // Non-product items are ignored, but the add button state is still recomputed below.
        val product = content.productContent?.product

        if (product != null) {

            // A product already in try-on is removed from it and its selection pair is
            // dropped. Otherwise it is selected only when a size could be resolved without asking.
            if (loveWallViewModel.isInTryOn(product)) {
                removeProductFromTryOn(product)
                removeItemByStyleColor(content, position)
            } else if (handleProductSelected(product)) {
                addLoveItem(content)
            }
        }

        // Recomputed after every tap, because a tap can add to or remove from the view model's
        // try-on list.
        binding.addButton.isEnabled = !loveWallViewModel.isTryOnAvailable()
    }

    /**
     * Hides the progress bar and shows the toolbar. showLoading does the reverse.
     */
    private fun showContentView() {
        binding.toolbarLayout.visibility = View.VISIBLE
        binding.indeterminateBar.visibility = View.GONE
    }

    fun refresh() {

        showLoading()

        adapter.loveWallContent.clear()
        adapter.notifyDataSetChanged()

        offset = 0
        loadLimit = pageSize
        if (itemState == AdapterItemState.REQUEST_TRY_ON) {
            loadTryOnPage()
        } else {
            loadWallPage()
        }

        // The filter count is read from the view model, so the label reflects filters changed on
        // another screen.
        updateFilterLabel()
    }

    private fun removeContent(content: Content, position: Int) {
        // first() throws if no pair matches; the share callback calls this only after hasContent
        // returned true.
        val selectedProduct = adapter.pairs.first { it.first == content }
        adapter.pairs.remove(selectedProduct)
        adapter.notifyItemChanged(position)
    }

    private fun removeItemByStyleColor(content: Content, position: Int) {
        val styleColor = content.productContent?.product?.stylecolor
        // Matches by stylecolor rather than identity, and does nothing when no pair matches.
        val item = adapter.pairs.find {
            it.first.productContent?.product?.stylecolor == styleColor
        }

        item?.let {
            adapter.pairs.remove(it)
            adapter.notifyItemChanged(position)
        }
    }

    private fun addTryOnProduct(
        product: Product,
        formattedSizeValue: String,
        formattedExtendedSizeValue: String,
        skuValue: String
    ) {
        // The view model builds the try-on element from the product and its size and sku strings,
        // then stores it.
        val tryOnElement = loveWallViewModel.createTryOnElement(
            product, formattedSizeValue, formattedExtendedSizeValue, skuValue
        )
        loveWallViewModel.addTryOn(tryOnElement)
    }

    private fun removeProductFromTryOn(product: Product) {
        loveWallViewModel.removeProductFromTryOn(product)
    }

    fun reload() {
        refresh()
    }

    private fun loadWallPage() {
        // Passes the current offset, pageSize, the screen width (the context must be a
        // BaseActivity) and whether a connection is available.
        loveWallViewModel.loadUserWall(
            offset,
            pageSize,
            SlUtils.instance.getScreenWidth(context as BaseActivity),
            hasInternetConnection()
        )
    }

    private fun appendItem(content: Content, position: Int, bitmap: Bitmap?) {
        // The bitmap supplied by the adapter is stored with the selection so it can be used when
        // sharing.
        adapter.pairs.add(Pair(content, bitmap))
        adapter.notifyItemChanged(position)
    }

    private fun updateFilterLabel() {
        val count = loveWallViewModel.countChoosedFilters()
        // For example, 3 active filters show the FILTER text followed by " (3)"; with none, only
        // the FILTER text is shown.
        if (count > 0) binding.filterButton.text = String.format(
            "%s (%s)",
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.FILTER),
            count.toString()
        ) else binding.filterButton.text =
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.FILTER)
    }

    private fun updateDoneButton() {
        // Enables the add button only while at least one selection pair exists.
        binding.addButton.isEnabled = adapter.pairs.isNotEmpty()
    }

    private fun showLoading() {
        binding.toolbarLayout.visibility = View.GONE
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun showError(message: String, position: Int) {
        // The given id is passed to the inherited removeFromLoves, then only that row is redrawn.
        removeFromLoves(message)
        adapter.notifyItemChanged(position)
    }

    private fun loadTryOnPage() {
        loveWallViewModel.loadAvailableProducts(
            offset,
            pageSize,
            hasInternetConnection()
        )
    }

    private fun getEmptyVisibility(): Int {
        // Depends only on the mode and not on whether the list is empty: GONE in try-on mode,
        // VISIBLE otherwise.
        return if (itemState == AdapterItemState.REQUEST_TRY_ON) View.GONE else View.VISIBLE
    }

    private fun addLoveItem(
        selectedAdapterItem: Content
    ) {
        // The pair gets a null bitmap. The row to redraw is found by stylecolor, and -1 is passed
        // when no item matches, which happens when the selected item has no stylecolor.
        adapter.pairs.add(
            Pair(
                selectedAdapterItem, null
            )
        )

        val selectedProduct = adapter.loveWallContent.find {
            (it.productContent?.product?.stylecolor ?: "") == selectedAdapterItem.productContent?.product?.stylecolor
        }

        val positionSelectedProduct = if (selectedProduct != null)
            adapter.loveWallContent.indexOf(selectedProduct)
        else -1

        adapter.notifyItemChanged(
            positionSelectedProduct
        )

        binding.addButton.isEnabled = adapter.pairs.isNotEmpty()
    }

    private fun onItemSelected(position: Int) {
        // Positions outside the current list are ignored. Otherwise the first non-null part,
        // checked in the order product, image, look, campaign, decides the action.
        if (adapter.loveWallContent.size > position) {
            val content = adapter.loveWallContent[position]
            when {
                content.productContent != null -> {
                    val productContent = content.productContent
                    productContent?.product?.let {
                        loveWallViewModel.saveProducts(listOf(it))
                        productContent.product?.stylecolor?.let { style ->
                            val type = productContent.source?.sourceToProductType()
                                ?: ProductType.RETAIL_ONLY
                            listener.onProductTypeSelected(style, type)
                        }
                    }
                }
                // An image item reports only its first image URL to the activity.
                content.imageContent != null -> listener.onTagClicked(content.imageContent!!.imgURL!![0])
                content.lookContent != null -> {
                    // The content and look id are stored before the request, because the answer
                    // arrives later through navigationViewModel.lookbook and showLookbook.
                    lookContent = content
                    adapter.selectedId = content.lookContent!!.lookId
                    // Requests only the first page with a single item of the lookbook.
                    navigationViewModel.loadLookbook(
                        lookbookId = content.lookContent!!.lookbookId,
                        page = 0, itemPerPage = 1, needRefresh = hasInternetConnection()
                    )
                }
                content.campaignContent != null -> {
                    content.campaignContent?.let {
                        // A campaign item is shared only when it has a collection id; a missing
                        // picture id is sent as "".
                        it.campaignCollectionId?.let { collId ->
                            listener.onShareLink(collId, it.pictureId ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun onException(exception: java.lang.Exception?) {
        // Hides the progress bar and clears the loading row, so a failed page request can be
        // retried by scrolling.
        showContentView()
        exception?.printStackTrace()
        updateEmptyState()
        adapter.showLoading = false
        adapter.notifyDataSetChanged()
    }

    private fun onError(error: Error?) {
        // The inherited handleGenericError runs first, then the view returns to a stable state as
        // in onException.
        handleGenericError(error)
        showContentView()
        updateEmptyState()
        adapter.showLoading = false
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The mode lives only in the itemState field, not in arguments. A fragment created through
         * the no-argument constructor keeps a null state and follows the default branches.
         */
        fun newInstance(): LoveWallGridFragment {
            val fragment = LoveWallGridFragment()
            fragment.itemState = AdapterItemState.DEFAULT
            return fragment
        }

        fun newTryOnInstance(): LoveWallGridFragment {
            val fragment = LoveWallGridFragment()
            fragment.itemState = AdapterItemState.REQUEST_TRY_ON
            return fragment
        }
    }
}
