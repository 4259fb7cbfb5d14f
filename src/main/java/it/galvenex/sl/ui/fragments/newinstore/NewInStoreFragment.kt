/*
 * Shows a paged two-column grid of products from NewInStoreViewModel, and origin decides both the
 * loader and the observed LiveData. Try-on uses product pairs and handleFilteredPage; every other
 * origin uses recommended products and handlePage. Each page arrives as a pair of products and the
 * next page index, which sets nextPage and hasMore; the scroll listener then asks for the
 * following page once the list reaches its bottom. Taps either toggle try-on selections, kept in
 * the adapter's liked items and the view model, or go to the host activity. Likes run through the
 * inherited viewModel, and results come back through fragment results and the onProduct callbacks.
 * onAttach must run first to bind the host, then onCreate for the view model and observers; each
 * onResume runs setupContent again, which requests page 0 again.
 */
package it.galvenex.sl.ui.fragments.newinstore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentNewInStoreBinding
import it.galvenex.sl.constants.TryOnSource
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.newinstore.NewInStoreAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.ui.fragments.newinstore.listener.NewInStoreListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.newinstore.NewInStoreViewModel

class NewInStoreFragment : ProductLikeFragment() {
    /**
     * createWithOrigin sets origin before any lifecycle callback, so observeViewModel and
     * setupContent see it; create leaves origin null, which takes the else branches.
     */
    companion object Factory {
        fun create(): NewInStoreFragment {
            return NewInStoreFragment()
        }
        fun createWithOrigin(externalOrigin: TryOnSource): NewInStoreFragment {
            return NewInStoreFragment().apply {
                origin = externalOrigin
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentNewInStoreBinding
    /**
     * This and bottomBarListener are both the host activity, set in onAttach.
     */
    private lateinit var listener: NewInStoreListener
    private lateinit var bottomBarListener: BottomNavigationListener

    /**
     * The same object as the inherited viewModel, cast to the subtype in onCreate; it drives
     * paging, filters and try-on state, while viewModel handles likes and the explainer.
     */
    private lateinit var newInStoreViewModel: NewInStoreViewModel

    /**
     * Filled by loadSaleAssociate for the love-wall and default origins.
     */
    private var saleAssociate: UserElement.SaleAssociate? = null

    /**
     * Built on first access with an empty item list and the value origin holds at that moment, so
     * origin has to be set before the fragment uses the adapter.
     */
    private val adapter: NewInStoreAdapter by lazy {
        NewInStoreAdapter(
            arrayListOf(),
            origin,
            object : NewInStoreAdapter.OnProductActionListener {

            override fun onProductClick(selectedProduct: Product, position: Int) {
                AnalyticsManager.getLazyInstance().trackEvent(
                    AnalyticsManager.Category.NewArrivals,
                    AnalyticsManager.Action.OnNewArrivalsProductSelected)
                onProductClicked(selectedProduct, position)
            }

            override fun onLikeClick(product: Product, position: Int) {
                // Taps that arrive while a like or unlike is still running are dropped, analytics
                // event included.
                if (!viewModel.isPerformingLikeOrUnlike) {
                    AnalyticsManager.getLazyInstance().trackEvent(
                        AnalyticsManager.Category.NewArrivals,
                        AnalyticsManager.Action.OnNewArrivalsProductLiked,
                        hashMapOf<AnalyticsManager.Parameter, String?>().apply {
                            put(AnalyticsManager.Parameter.STYLE_COLOR, product.stylecolor)
                            // The user id parameter is added only when a user element with an id
                            // is present.
                            UserManager.getLazyInstance().userElement?.id?.let {
                                put(AnalyticsManager.Parameter.KERING_ID, it)
                            }
                        }
                    )
                    startLikeProduct(product, position)
                }
            }

            override fun onDislikeClick(stylecolor: String, position: Int) {
                if (!viewModel.isPerformingLikeOrUnlike) {
                    dislikeProductAt(stylecolor, position)
                }
            }
        })
    }

    /**
     * Gates scroll-triggered loading: it becomes false on a null or empty page and true again on
     * any non-empty one.
     */
    private var hasMore = true
    /**
     * Products received since the last first page, kept apart from the adapter's items; used to
     * match restored try-on items and handed to saveProducts on a tap.
     */
    private val products = mutableListOf<Product>()
    /**
     * Index of the next page to request; 0 also tells the page handlers to replace the list, not
     * append to it.
     */
    private var nextPage = 0
    private var pageSize = 20
    private var origin: TryOnSource? = null
    /**
     * Row that the next updateLoveState refreshes; -1 when none is pending.
     */
    private var selectedPosition: Int = -1
    /**
     * Columns in the grid; the loading footer spans all of them.
     */
    private val spanCount = 2

    /**
     * Stays true until the try-on selections have been restored once.
     */
    private var autoLoadPending = true

    /**
     * Runs when the filter result arrives: paging goes back to page 0 with size 20 and the adapter
     * is emptied, so the first page of the new filter replaces the old rows.
     */
    private fun reloadProducts() {
        showLoading()
        nextPage = 0
        pageSize = 20
        clearProducts()
        if (origin == TryOnSource.FROM_TRY_ON) {
            newInStoreViewModel.loadProductPairs(nextPage, pageSize)
        } else {
            newInStoreViewModel.loadRecommended(nextPage, pageSize)
        }
        updateFilterLabel()
    }

    /**
     * With 3 filters chosen, the label reads the FILTER string followed by " (3)"; with 0 only the
     * plain string shows.
     */
    private fun updateFilterLabel() {
        val chosenFilterCount = newInStoreViewModel.getChosenFilterCount()
        if (chosenFilterCount > 0) {
            binding.filterButton.text =
                String.format("%s (%s)",
                    getString(R.string.FILTER),
                    chosenFilterCount.toString()
                )
        } else {
            binding.filterButton.text = getString(R.string.FILTER)
        }
    }

    private fun showLoading() {
        binding.indeterminateBar.root.visibility = View.VISIBLE
    }

    /**
     * Empties only the adapter's items; callers that also need products cleared do that
     * themselves.
     */
    private fun clearProducts() {
        adapter.getItems().clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * selectedPosition is set first so updateLoveState refreshes this row; the row is marked as
     * not loved right away, without waiting for onProductRemovedFromLoves.
     */
    private fun dislikeProductAt(stylecolor: String, position: Int) {
        selectedPosition = position
        removeFromLoves(stylecolor)
        updateLoveState(false, stylecolor)
    }

    /**
     * Registers a try-on appointment item in the view model and marks the product as liked in the
     * adapter. With a position, as on a direct tap, only that row is redrawn; without one, as
     * after a size-selector result, the whole list is. The save button is enabled whenever
     * isTryOnEnabled returns false.
     */
    private fun addProductToTryOn(
        product: Product,
        selectedSize: String,
        extendedSizeName: String,
        selectedSKU: String,
        selectedPositionParam: Int? = null
    ) {
        val itemsWithAppointment = newInStoreViewModel.createTryOnElement(
            product,
            selectedSize,
            extendedSizeName,
            selectedSKU
        )
        newInStoreViewModel.addTryOnAppointment(itemsWithAppointment)

        adapter.getLikedItems().add(product)
        selectedPositionParam?.also {
            adapter.notifyItemChanged(it)
        } ?: run {
            adapter.notifyDataSetChanged()
        }
        binding.saveButton.isEnabled = !newInStoreViewModel.isTryOnEnabled()
    }

    /**
     * Records the row, then opens the inherited size selector with the bottom bar hidden; the
     * chosen size comes back through the result handled in registerResultListeners.
     */
    private fun startLikeProduct(product: Product, position: Int) {
        selectedPosition = position
        openSizeSelector(product, bottomBarListener)
        bottomBarListener.onVisibilityChanged(false)
    }

    /**
     * A null or empty page ends paging, and the last-page event fires only if something was loaded
     * before. Example: at nextPage 0, a pair of 20 products and index 1 replaces the list and sets
     * nextPage to 1. A pair of an empty list and 3 sets hasMore false and nextPage 3, and null
     * resets nextPage to 0.
     */
    private fun handlePage(update: Pair<List<Product>, Int>?) {
        update?.takeIf {
            it.first.isNotEmpty()
        }?.let {
            val newProducts = it.first

            // A page that answers a page-0 request replaces both the local list and the adapter
            // rows.
            if (nextPage == 0) {
                products.clear()
                clearProducts()
            }

            products.addAll(it.first)

            // Try-on selections are restored once, on the first page that arrives while try-on
            // items are pending. Clearing the flag stops later pages from adding the same items
            // to likedItems again. Restoring before appendProducts lets the new rows bind with
            // their liked state already set.
            if (autoLoadPending && origin != null) {
                if (newInStoreViewModel.hasAppointment()) {
                    autoLoadPending = false
                    restoreTryOnSelections()
                }
            }
            appendProducts(newProducts)

            // Any non-empty page keeps paging on, even one shorter than pageSize; only a later
            // empty or null page ends it.
            hasMore = true
        } ?: run {
            hasMore = false
            if (products.isNotEmpty()) {
                AnalyticsManager.getLazyInstance().trackEvent(
                    AnalyticsManager.Category.NewArrivals,
                    AnalyticsManager.Action.OnLastPageReached)
            }
        }
        // A page index of -1 keeps the current page
        if (update == null || update.second != -1) {
            nextPage = update?.second ?: 0
        }
        updateEmptyState()
        hideLoading()
    }

    /**
     * This is the try-on variant of handlePage. Products without skuAvailability are dropped, so
     * 20 fetched items with 5 unavailable add 15 rows. nextPage still follows the index in the
     * pair. hasMore is cleared on an empty page and set again when a page arrives.
     */
    private fun handleFilteredPage(update: Pair<List<Product>, Int>?) {
        update?.takeIf {
            it.first.isNotEmpty()
        }?.let {
            // Only products with at least one SKU availability entry are kept.
            val newProducts = it.first.filter{ it.skuAvailability.isNullOrEmpty() == false}

            if (nextPage == 0) {
                products.clear()
                clearProducts()
            }

            products.addAll(newProducts)

            if (autoLoadPending && origin != null) {
                if (newInStoreViewModel.hasAppointment()) {
                    autoLoadPending = false
                    restoreTryOnSelections()
                }
            }
            // Hide loading only when some products remain after filtering
            if (newProducts.isNotEmpty()) {
                hideLoading()
            }

            appendProducts(newProducts)

            hasMore = true
        } ?: run {
            hasMore = false
            if (products.isNotEmpty()) {
                AnalyticsManager.getLazyInstance().trackEvent(
                    AnalyticsManager.Category.NewArrivals,
                    AnalyticsManager.Action.OnLastPageReached)
            }
            // Here the empty view and spinner are updated only on the null or empty path; on other
            // pages appendProducts drops the footer and the check above hides the spinner.
            updateEmptyState()
            hideLoading()
        }
        // A page index of -1 keeps the current page
        if (update == null || update.second != -1) {
            nextPage = update?.second ?: 0
        }
    }

    /**
     * In try-on mode a tap toggles selection: a selected product is removed, any other goes to
     * size selection. Other modes store the loaded list in the view model and pass the product and
     * row to the host.
     */
    private fun onProductClicked(product: Product, position: Int) {
        if(origin == TryOnSource.FROM_TRY_ON){
            if (newInStoreViewModel.isProductSelected(product)) {
                removeTryOnProduct(product, position)
                } else {
                selectSizeFor(product, position)
                }
                } else {
                newInStoreViewModel.saveProducts(products)
                listener.onProductPositionClicked(product, position)
                }
    }

    private fun hideLoading() {
        binding.indeterminateBar.root.visibility = View.GONE
    }

    /**
     * The flag is cleared first, so itemCount already excludes the footer and equals its old
     * position. Example: 10 products plus footer gives 11 items; after the flag is cleared
     * itemCount is 10, the footer's former index.
     */
    private fun removeLoadingFooter() {
        if (adapter.isFooterVisible()) {
            adapter.setFooterVisible(false)
            adapter.notifyItemRemoved(adapter.itemCount)
        }
    }

    /**
     * The view model drops the selection; the liked entry is found by stylecolor, so a copy
     * restored from the view model is matched too. If none matches, only the row is redrawn.
     */
    private fun removeTryOnProduct(product: Product, position: Int) {
        newInStoreViewModel.toggleProduct(product)
        val indexToRemove = adapter.getLikedItems().indexOfFirst {
            it.stylecolor == product.stylecolor
        }

        if (indexToRemove >= 0) {
            adapter.getLikedItems().removeAt(indexToRemove)
        }
        adapter.notifyItemChanged(position)
        binding.saveButton.isEnabled = !newInStoreViewModel.isTryOnEnabled()
    }

    /**
     * Each stored try-on item is re-marked as liked only if a product with the same stylecolor is
     * in the loaded list. Unmatched items are skipped and not retried later, because
     * autoLoadPending is already cleared. Any match enables the save button.
     */
    private fun restoreTryOnSelections() {
        val selectedProducts = newInStoreViewModel.loadTryOnItems()
        for (product in selectedProducts) {
            val productDecorator = products.firstOrNull {
                it.stylecolor == product.product.stylecolor
            }
            productDecorator?.also {
                adapter.getLikedItems().add(product.product)
                binding.saveButton.isEnabled = true
            }
        }
    }

    /**
     * Runs on every onResume: it rebinds listeners and the recycler, builds the header row for the
     * current origin, then requests page 0 with the current pageSize.
     */
    private fun setupContent() {
        binding.backButton.setOnClickListener {
            AnalyticsManager.getLazyInstance().trackEvent(
                AnalyticsManager.Category.NewArrivals,
                AnalyticsManager.Action.OnBackSelected)
            // Clears the pending-activity value that onCreate set before the fragment is
            // dismissed.
            StoreActivity.setPendingActivity(null)
            dismiss()
        }
        setupRecycler()

        binding.filterButton.setOnClickListener {
            bottomBarListener.onVisibilityChanged(false)
            listener.onNavigationTarget(this)
        }

        // Love wall shows the preferred-store try-on row, try-on shows the new-arrivals row, and
        // other origins only fill in the store name.
        when (origin) {
            TryOnSource.FROM_LOVE_WALL -> {
                showPreferredStoreRow()
                loadSaleAssociate()
            }
            TryOnSource.FROM_TRY_ON -> {
                showNewArrivalsRow()
            }
            else -> {
                binding.storeName.text = newInStoreViewModel.getPreferredStore()?.storeElement?.name
                loadSaleAssociate()
            }
        }

        binding.filterButton.visibility = View.VISIBLE

        showLoading()
        // Only nextPage is reset here; the rows already shown are replaced once page 0 arrives,
        // through the nextPage == 0 branch.
        nextPage = 0
        if(origin ==TryOnSource.FROM_TRY_ON ) {
            newInStoreViewModel.loadProductPairs(nextPage, pageSize)
        }else{
            newInStoreViewModel.loadRecommended(nextPage, pageSize)
        }

        // Explainer
        if(viewModel.mustShowExplainerSection(SectionExplainerType.NewInStore))
            listener.showExplainer(viewModel)
    }

    /**
     * Love-wall header: the preferred store name is shown and the save button is hidden.
     */
    private fun showPreferredStoreRow() {
        binding.generalInfoTitle.text = getString(R.string.requestAppointment_addProductsToTryOn_newInStore_row_label)

        val preferredStore = newInStoreViewModel.getPreferredStore()
        val preferredStoreName = preferredStore?.storeElement?.name
        binding.storeName.isVisible = true
        binding.storeName.text = preferredStoreName
        binding.addToTrySaveLayout.isVisible = true
        binding.saveButton.isGone = true
    }

    /**
     * Try-on header: the store name is hidden, so the filter button is centred vertically on the
     * title. The save button is enabled only when something is already liked; tapping it resets
     * try-on state in the view model and dismisses.
     */
    private fun showNewArrivalsRow() {

        binding.generalInfoTitle.text = getString(R.string.requestAppointment_addProductsToTryOn_newArrivals_row_label)
        binding.storeName.isVisible = false

        val constraintParams = binding.filterButton.layoutParams as ConstraintLayout.LayoutParams
        constraintParams.topToTop = binding.generalInfoTitle.id
        constraintParams.bottomToBottom = binding.generalInfoTitle.id
        constraintParams.topMargin = 0
        binding.saveButton.isEnabled = !adapter.getLikedItems().isEmpty()
        // Assigning the params back makes the view request a layout with the changed constraints.
        binding.filterButton.layoutParams = constraintParams

        binding.addToTrySaveLayout.isVisible= true
        binding.saveButton.setOnClickListener {
            newInStoreViewModel.resetTryOn()
            dismiss()
        }
    }

    /**
     * The first result key reloads from page 0 under the current filters. The second acts only
     * when the result carries the external-origin flag; without the flag, the default of false
     * ignores it.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("120") { _, _ ->
            reloadProducts()
        }

        setFragmentResultListener("135") { _, result ->
            val isExternalOriginResult = result.getBoolean("select_size_for_external_origin", false)

            if(isExternalOriginResult){
                likeSelectedProduct(result)
            }
        }
    }

    private fun loadSaleAssociate() {
        saleAssociate = newInStoreViewModel.getPreferredSaleAssociate()
    }

    /**
     * Registered once, from onCreate, with the fragment as lifecycle owner. Try-on observes
     * product pairs through the filtering handler; every other origin observes recommended
     * products, and explore mode also hides the bottom bar. Errors and exceptions share the same
     * cleanup for all origins.
     */
    private fun observeViewModel() {
        when (origin) {
            TryOnSource.FROM_LOVE_WALL -> {
                newInStoreViewModel.getRecommendedLiveData().observe(this) {
                    handlePage(it)
                }
            }
            TryOnSource.TRY_ON_EXPLORE -> {
                newInStoreViewModel.getRecommendedLiveData().observe(this) {
                    handlePage(it)
                }
                bottomBarListener.onVisibilityChanged(false)
            }
            TryOnSource.FROM_TRY_ON -> {
                newInStoreViewModel.getProductPairLiveData().observe(this) {
                    handleFilteredPage(it)
                }
            }
            else -> {
                newInStoreViewModel.getRecommendedLiveData().observe(this) {
                    handlePage(it)
                }
            }
        }

        newInStoreViewModel.onException().observe(this) {
            onLoadException(it)
        }

        newInStoreViewModel.onError().observe(this) {
            onProductsLoadError(it)
        }
    }

    /**
     * The span lookup gives the footer, when shown, the whole row, and each product one column.
     * Example: 6 products plus footer gives itemCount 7, so position 6 spans 2.
     */
    private fun setupRecycler() {
        val layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.isFooterVisible() && position == adapter.itemCount - 1) spanCount else 1
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // More items load only at the bottom of the list, while more pages exist and
                    // no footer is showing. nextPage > 0 leaves the first page to setupContent.
                    // The footer is shown before the request, so repeated scroll events cannot
                    // start a second load for the same page. onScrolled also runs within the
                    // list's layout, which drops the layout a change asks for then (and the list
                    // lays out none of its later changes): the footer is told after it.
                    if (!recyclerView.canScrollVertically(1) && hasMore && !adapter.isFooterVisible() && nextPage > 0) {
                        adapter.setFooterVisible(true)
                        recyclerView.post { if (adapter.isFooterVisible()) adapter.notifyItemInserted(adapter.itemCount - 1) }
                        if(origin == TryOnSource.FROM_TRY_ON){
                            newInStoreViewModel.loadProductPairs(nextPage, pageSize)
                        }else {
                            newInStoreViewModel.loadRecommended(nextPage, pageSize)
                        }

                    }
                } catch (ex: Exception) {
                    // Exceptions thrown while handling a scroll are printed and not rethrown.
                    ex.printStackTrace()
                }
            }

        })
    }

    /**
     * A product with a default size, or with exactly one SKU availability entry, is added to
     * try-on at once. When no default exists, the size comes from the first skuSizes entry, which
     * must then be non-null. Otherwise the host opens size selection and the bottom bar hides; for
     * example, three sizes with none marked default go to the host.
     */
    private fun selectSizeFor(product: Product, position: Int) {
        val selectedSize =
            product.skuAvailability?.firstOrNull { it.isDefaultSize == true }

        if(selectedSize != null || product.skuAvailability?.size  == 1) {
            val cartSize = selectedSize ?: product.skuSizes!!.firstOrNull()?.skuInfo
            if (cartSize != null) {
                val selectedSizeValue = cartSize.size ?: ""
                val extendedSizeName = getString(R.string.product_available_size_selection_ysl_only, cartSize.size)
                addProductToTryOn(product, selectedSizeValue, extendedSizeName, cartSize.sku ?: "", position)
            }
        } else {
            listener.onProductFavorited(product)
            bottomBarListener.onVisibilityChanged(false)
        }
    }

    /**
     * The empty view shows exactly when the adapter has no items, and the list is hidden then; the
     * footer and spinner are removed in both cases.
     */
    private fun updateEmptyState() {
        removeLoadingFooter()
        val isAdapterEmpty = adapter.getItems().isEmpty()
        binding.emptyNewInStore.isVisible = isAdapterEmpty
        binding.recyclerView.isVisible = !isAdapterEmpty
        hideLoading()
    }

    /**
     * Reads the product as JSON from the bundle through Gson. The love-wall origin likes it by SKU
     * through the inherited viewModel when a SKU is present. Try-on adds it locally only when
     * size, extended name and SKU are all non-empty, and other origins ignore the result.
     */
    private fun likeSelectedProduct(result: Bundle) {
        val rawProductJson = result.getString("select_size_product")
        val product: Product = Gson().fromJson(
            rawProductJson,
            Product::class.java
        )
        val selectedSize = result.getString("select_size_size_value")
        val extendedSizeName =
            result.getString("select_size_extended_size_value")
        val selectedSKU = result.getString("select_size_sku")

        when (origin) {
            TryOnSource.FROM_LOVE_WALL -> {
                if (!selectedSKU.isNullOrEmpty()) {
                    viewModel.likeProduct(
                        product.stylecolor,
                        selectedSKU
                    )
                }
            }
            TryOnSource.FROM_TRY_ON -> {
                if(!selectedSize.isNullOrEmpty() && !extendedSizeName.isNullOrEmpty() && !selectedSKU.isNullOrEmpty())
                    addProductToTryOn(product, selectedSize, extendedSizeName, selectedSKU)
            }
            else -> {}
        }
    }

    /**
     * The footer is removed first, so previousSize counts only products. Example: 20 rows plus 20
     * new ones insert the range from 20 to 39.
     */
    private fun appendProducts(newProducts: List<Product>) {
        removeLoadingFooter()

        val previousSize = adapter.itemCount
        adapter.getItems().addAll(newProducts)
        adapter.notifyItemRangeInserted(previousSize, newProducts.size)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a NewInStoreActivity, or the cast throws; after the cast, context is
        // smart-cast, so the same object also serves as the bottom bar listener.
        this@NewInStoreFragment.listener = context as NewInStoreActivity
        this@NewInStoreFragment.bottomBarListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both view model fields are set and cleared of selection and filters before
        // super.onCreate runs; observers and result listeners are registered afterwards.
        this@NewInStoreFragment.viewModel = ViewModelProvider(this)[NewInStoreViewModel::class.java]
        newInStoreViewModel = viewModel as NewInStoreViewModel
        this@NewInStoreFragment.newInStoreViewModel.clearSelection()
        this@NewInStoreFragment.newInStoreViewModel.clearFilters()
        StoreActivity.setPendingActivity(StoreManager.StoreMenuItem.NEW_IN_STORE.toString())
        super.onCreate(savedInstanceState)
        observeViewModel()
        registerResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNewInStoreBinding.inflate(inflater, container, false)

        // The visualization event gets a parameter map only when a user id is known; otherwise it
        // is sent with null params.
        val userId = UserManager.getLazyInstance().userElement?.id
        val params = userId?.let {
            hashMapOf<AnalyticsManager.Parameter, String?>().apply {
                put(AnalyticsManager.Parameter.KERING_ID, it)
            }
        }
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.NewArrivals,
            AnalyticsManager.Action.OnNewArrivalsVisualized,
            params)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val trackingScreenName =
            getString(R.string.tracking_new_arrivals_screen_name)
        trackEvent(trackingScreenName)

        // Because setupContent runs on every resume, returning here rebuilds the header and asks
        // for page 0 again; existing rows are rebound until that page replaces them.
        setupContent()
        if (adapter.getItems().isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }

        bottomBarListener.onVisibilityChanged(true)

        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility =
            if(isChatAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Returns early when the response or its productV2 is null; otherwise the row is marked as
     * loved and a notification is shown.
     */
    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        val productV2 = product?.productV2 ?: return
        updateLoveState(true, productV2.stylecolor)
        (requireActivity() as BaseActivity).showPushNotification(
            getString(R.string.productDetail_alert_productAdded_loveWall_label),
            "love",
            null,
            null
        )
    }

    override fun onProductRemovedFromLoves(response: Boolean?) {
        (requireActivity() as BaseActivity).showPushNotification(
            getString(R.string.pdp_product_removed_from_loves), "none", null, null
        )
    }

    /**
     * The flag goes on the first adapter item with that stylecolor, but the row redrawn is
     * selectedPosition, which is then reset to -1.
     */
    private fun updateLoveState(liked: Boolean, stylecolor: String) {
        adapter.getItems().find {
            it.stylecolor == stylecolor
        }?.isInLoveWall = liked

        adapter.notifyItemChanged(selectedPosition) // reload
        selectedPosition = -1
    }

    /**
     * Error path: the API error is reported, then the footer and spinner are cleared, with the
     * empty view shown if no rows are loaded.
     */
    private fun onProductsLoadError(exception: Error?) {
        handleApiError(
            exception,
            getString(R.string.newInStore_unableToRetrieveProducts_error_message),
            false
        )
        updateEmptyState()
        removeLoadingFooter()
        hideLoading()
    }

    /**
     * The exception's contents go unused; a fixed retrieval message is shown, followed by the same
     * cleanup as the error path.
     */
    private fun onLoadException(exception: Exception?) {
        val errorMessage = getString(R.string.newInStore_unableToRetrieveProducts_error_message)
        showMessage(errorMessage)
        updateEmptyState()
        removeLoadingFooter()
        hideLoading()
    }
}
