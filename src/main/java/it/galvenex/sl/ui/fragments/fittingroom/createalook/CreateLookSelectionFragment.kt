/*
 * Shows a three-column grid of products from one of three sources (love wall, new in store,
 * closet) and lets the user pick up to nine of them for a look. The shared activity-scoped
 * CreateLookViewModel holds the chosen source; its observer calls changeSourceType, which resets
 * paging and filters and asks the matching fragment-scoped view model for the first page. Each
 * view model's LiveData feeds a handler that drops responses for a source no longer shown, appends
 * the mapped models and advances a cursor or page number. A scroll listener asks for the next page
 * at the bottom of the list. Selected ids are kept locally and reported to the parent through
 * CreateLookListener.
 */
package it.galvenex.sl.ui.fragments.fittingroom.createalook

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import it.galvenex.R
import it.galvenex.databinding.CreateLookProductSelectionBinding
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.model.enums.CreateLookSourceType
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.model.Product
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.adapters.fittingroom.createlook.ProductListAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.closet.ClosetViewModel
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel
import it.galvenex.sl.viewmodels.newinstore.NewInStoreViewModel
import it.galvenex.sl.views.recycler.itemdecorations.GridSpacingItemDecoration

class CreateLookSelectionFragment : BaseFragment() {
    private lateinit var binding: CreateLookProductSelectionBinding
    private lateinit var viewModel: CreateLookViewModel
    private lateinit var loveWallViewModel: LoveWallViewModel
    private lateinit var newInStoreViewModel: NewInStoreViewModel
    private lateinit var closetViewModel: ClosetViewModel
    /**
     * Set only by newInstance, so the fragment must be built through the factory before any
     * listener call is reached.
     */
    private lateinit var createLookFragmentListener: CreateLookFragment.CreateLookListener
    private lateinit var activityListener: FittingRoomListener

    /**
     * Next cursor for the love wall and new-in-store sources; 0 together with page 1 marks the
     * first page, which clearIfFirstPage relies on.
     */
    private var cursor = 0
    private var sourceType: CreateLookSourceType? = null
    /**
     * Last keypad visibility seen, so a panel collapse is requested only when the visibility
     * changes.
     */
    private var panelExpanded = false
    private val adapterDelegate by lazy {
        ProductListAdapter(ArrayList(), ProductSelectionHandler())
    }

    /**
     * Page number for the closet source, which pages by number instead of by cursor.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Item count after the last load. The scroll listener asks for more only while the list size
     * is a multiple of it. An empty page bumps it by one so that this check then fails.
     */
    private var loadedCount = 20
    /**
     * Ids of the products chosen so far; at most nine are accepted by the click handler.
     */
    private val selectedIds = arrayListOf<String>()

    //region Base override methods
    override fun onKeypadVisibilityChanged(visible: Boolean) {
        super.onKeypadVisibilityChanged(visible)

        // Any change of keypad state, showing or hiding, asks the parent to collapse the sliding
        // panel.
        if (panelExpanded != visible) {
            createLookFragmentListener.onPanelStateChanged(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }

        panelExpanded = visible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast fails with ClassCastException unless the host activity is FittingRoomActivity.
        activityListener = context as FittingRoomActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity so the source type can be shared with other fragments there; the
        // three data view models below are scoped to this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(CreateLookViewModel::class.java)
        loveWallViewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        newInStoreViewModel = ViewModelProvider(this).get(NewInStoreViewModel::class.java)
        closetViewModel = ViewModelProvider(this).get(ClosetViewModel::class.java)

        // Clears love wall and new-in-store filters so a new fragment starts with no filters
        // applied.
        resetViewModels()

        // Observers use the fragment as lifecycle owner and are registered once here, not per view
        // creation.
        observeViewModels()
        registerResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreateLookProductSelectionBinding.inflate(inflater, container, false)

        observeKeypad(binding.root)
        // setupViews needs binding, so it must run after inflation.
        setupViews()

        return binding.root
    }
    //endregion

    //region Private methods

    private fun showFooterLoader() {
        // The whole data set is refreshed because the footer adds or removes a row after the
        // items.
        adapterDelegate.setLoadingFooterShown(true)
        adapterDelegate.notifyDataSetChanged()
    }

    private fun hideFooterLoader() {
        adapterDelegate.setLoadingFooterShown(false)
        adapterDelegate.notifyDataSetChanged()
    }

    /**
     * resetPaging must run before clearIfFirstPage, which clears the list only when page is 1 and
     * cursor is 0.
     */
    private fun reloadAll() {
        showBusy()
        resetPaging()
        clearIfFirstPage()
        showProductList()
        loadProducts()
        loadData()
    }

    private fun updateFilterButton() {

        val filterCount =
            when (sourceType) {
                CreateLookSourceType.LoveWall -> loveWallViewModel.countChoosedFilters()
                CreateLookSourceType.NewInStore -> newInStoreViewModel.getChosenFilterCount()
                else -> 0
            }

        // With two filters chosen the button reads the filtered label followed by " (2)"; with
        // none it shows the plain label.
        if (filterCount > 0) {
            binding.productResults.filterButton.text =
                String.format(
                    "%s (%s)",
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.createALook_filtered_button_label_text
                    ),
                    filterCount.toString()
                )
        } else {
            binding.productResults.filterButton.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createALook_filter_button_label_text
                )
        }
    }

    // Cursor-based sources pass the next cursor, page-based sources advance the page
    private fun updateCursor(event: Int?) {
        // Love wall and new-in-store handlers pass a cursor; the closet handler passes null, which
        // moves to the next page number instead.
        if (event != null) {
            cursor = event
        } else {
            page++
        }

        // After a successful load loadedCount equals the list size, so the scroll check passes
        // again. Example: 20 items, 20 % 20 == 0.
        loadedCount = adapterDelegate.itemsList.size
    }

    private fun setLoadedCount() {
        // After an empty page of a 35-item list loadedCount becomes 36, and 35 % 36 != 0 stops
        // further page requests.
        loadedCount++
    }

    private fun showBusy() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun setFilterVisible(visible: Boolean) {
        binding.productResults.filterButton.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun changeSourceType(item: CreateLookSourceType) {
        // These listener calls run even when the same source is picked again, before the early
        // return.
        createLookFragmentListener.onSelectionReady()
        createLookFragmentListener.onTouchEnabledChanged(true)

        if (sourceType == item) {
            return
        }

        sourceType = item
        // Filters belong to one source, so both filter sets are cleared when switching.
        resetViewModels()
        binding.emptyProductsText.visibility = View.GONE

        val newTitle = getSourceTitle(item)

        binding.productSource.titleTextView.text = newTitle
        // Paging is reset before clearing so the old source's items are removed from the list.
        resetPaging()
        clearIfFirstPage()
        showProductList()
        showBusy()
        updateFilterButton()
        loadProducts()
        updateResultsLabel()
        loadData()
    }

    private fun updateResultsLabel() {
        binding.productResults.resultTextView.text =
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.createALook_menu_results_label
            )
    }

    private fun resetViewModels() {
        loveWallViewModel.clearFilters()
        newInStoreViewModel.clearFilters()
    }

    private fun showProductList() {
        binding.emptyProductsText.visibility = View.GONE
        binding.productRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Apart from returning the title, this also hides the filter button for the closet and shows
     * it for the other two sources.
     */
    private fun getSourceTitle(item: CreateLookSourceType): String {
        var newTitle: String

        when (item) {
            CreateLookSourceType.LoveWall -> {
                setFilterVisible(true)
                newTitle =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.fittingRoom_menu_love_wall_title
                    )
            }
            CreateLookSourceType.NewInStore -> {
                setFilterVisible(true)
                newTitle =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.fittingRoom_menu_new_in_store_title
                    )
            }
            CreateLookSourceType.Closet -> {
                setFilterVisible(false)
                newTitle =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.fittingRoom_menu_closet_title
                    )
            }
        }

        return newTitle
    }

    private fun handleClosetItems(items: List<Ticket>?) {
        // Busy state is cleared before the source check, so a late response for another source
        // still hides the spinner.
        hideBusy()

        // Drops responses that arrive after the user switched to another source.
        if (sourceType != CreateLookSourceType.Closet) {
            return
        }

        if (items != null && items.isNotEmpty()) {
            // On the first page the old items are cleared here, just before the new ones are
            // added.
            clearIfFirstPage()

            val models = CreateLookProductCustomModel.TicketMapper.from(items)

            appendProducts(models)

            updateCursor(null)
        } else {
            setLoadedCount()
            updateEmptyState()
        }
    }

    /**
     * A null data or null or empty contents counts as an empty page.
     */
    private fun handleLoveWallItems(data: GetUserLoveWallQuery.GetLoveWall?) {
        hideBusy()

        if (sourceType != CreateLookSourceType.LoveWall) {
            return
        }

        if (data?.contents != null && data.contents.isNotEmpty()) {
            clearIfFirstPage()

            val items = ArrayList<GetUserLoveWallQuery.Content>()
            for (content in data.contents) {
                // Entries with no product, or whose product has an empty stylecolor, are skipped,
                // so a page can add fewer items than it received.
                val checkForDeletion = content.onLoveWallProduct?.productV2

                if (checkForDeletion != null && checkForDeletion.stylecolor.isNotEmpty()) {
                    items.add(content)
                }
            }

            val models = CreateLookProductCustomModel.LoveWallMapper.from(items)

            appendProducts(models)

            // A missing cursor becomes 0, which leaves the scroll-paging check closed (page stays
            // 1).
            updateCursor(data.cursor ?: 0)
        } else {
            setLoadedCount()
        }

        // Runs on both branches here, unlike the other handlers, which refresh the empty state
        // only when nothing came back.
        updateEmptyState()
    }

    private fun handleNewInStoreItems(data: Pair<List<Product>, Int>?) {
        hideBusy()

        if (sourceType != CreateLookSourceType.NewInStore) {
            return
        }

        // data.second is used as the next cursor for the new-in-store source.
        if (data?.first != null && data.first.isNotEmpty()) {
            clearIfFirstPage()

            val models =
                CreateLookProductCustomModel.ProductsElementMapper.from(data.first)

            appendProducts(models)

            updateCursor(data.second)
        } else {
            setLoadedCount()
            updateEmptyState()
        }
    }

    private fun hideBusy() {
        binding.appBusy.root.visibility = View.GONE

        // Also removes the paging footer, so every load result, error or not, ends both loaders.
        if (adapterDelegate.isLoadingFooterShown()) {
            hideFooterLoader()
        }
    }

    private fun resetPaging() {
        cursor = 0
        page = 1
        pageSize = 20
        // loadedCount starts at the page size so the first full page of 20 matches the scroll
        // check.
        loadedCount = pageSize
    }

    private fun setupScrollListeners() {
        // Touches on the grid disable parent touch handling while a finger is down and enable it
        // again on release.
        binding.productRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                Log.d("create_look_rec_event", e.action.toString())
                when (e.action) {
                    (MotionEvent.ACTION_DOWN) -> {
                        createLookFragmentListener.onTouchEnabledChanged(false)
                    }
                    (MotionEvent.ACTION_UP) -> {
                        createLookFragmentListener.onTouchEnabledChanged(true)
                    }
                }

                // Returning false leaves the events to the RecyclerView, so scrolling and item
                // clicks keep working.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })
        binding.productRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page only when the list cannot scroll further down, the last
                // load filled loadedCount exactly, no footer load is already running, and at least
                // one page has already moved the cursor or page number.
                if (!recyclerView.canScrollVertically(1)
                    && adapterDelegate.itemsList.size % loadedCount == 0
                    && !adapterDelegate.isLoadingFooterShown()
                    && (page > 1 || cursor > 0)
                ) {
                    // The footer is shown before loading, so the third check blocks repeated
                    // requests until hideBusy removes it.
                    showFooterLoader()
                    loadProducts()
                }
            }
        })
    }

    // Reload requested by other fragments
    private fun registerResultListener() {
        // Any result sent under this key reloads the current source from its first page.
        setFragmentResultListener(
            "120"
        ) { _: String, _: Bundle ->
            reloadAll()
        }
    }

    private fun observeViewModels() {
        // The love wall, closet and new-in-store observers each route data, exceptions and API
        // errors to the matching handler.
        loveWallViewModel.userLoveWall.observe(this) { items ->
            handleLoveWallItems(items)
        }
        loveWallViewModel.onException().observe(this) { exception ->
            handleException(
                exception
            )
        }
        loveWallViewModel.onError().observe(this) { error ->
            handleGenericError(
                error
            )
        }
        closetViewModel.tickets.observe(this) { items ->
            handleClosetItems(items)
        }

        closetViewModel.onException().observe(this) { exception ->
            handleException(
                exception
            )
        }

        closetViewModel.onError().observe(this) { error ->
            handleGenericError(
                error
            )
        }
        newInStoreViewModel.getRecommendedLiveData().observe(this) { items ->
            handleNewInStoreItems(items)
        }

        newInStoreViewModel.onException().observe(this) { exception ->
            handleException(
                exception
            )
        }

        newInStoreViewModel.onError().observe(this) { error ->
            handleGenericError(
                error
            )
        }
        // A null source type is ignored; otherwise the switch to that source starts.
        viewModel.sourceType.observe(this) { sourceType ->
            sourceType?.let { changeSourceType(it) }
        }
    }

    private fun setupViews() {
        showBusy()
        binding.emptyProductsText.visibility = View.GONE
        binding.productSource.container.setOnClickListener { onSourceClick() }
        binding.productResults.filterButton.setOnClickListener { onFilterClick() }

        setupScrollListeners()

        // Three columns, matching the three columns given to the spacing decoration below.
        binding.productRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.productRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                4,
                false
            )
        )

        binding.productRecyclerView.adapter = adapterDelegate
        // Sets the starting source through the shared view model; its observer then runs
        // changeSourceType and the first load.
        viewModel.setSourceType(CreateLookSourceType.LoveWall)
        updateResultsLabel()
        updateSelectionViews()
    }

    private fun onSourceClick() {
        val currentSourceType = sourceType
        // Nothing opens until a source has been chosen. The picker is added over the source
        // container, tagged so it can be found later, and starts with the current source.
        if (currentSourceType != null) {
            parentFragmentManager.beginTransaction()
                .add(
                    binding.productSource.container.id,
                    CreateLookSourceFragment.newInstance(
                        currentSourceType
                    ),
                    "source_selection_fragment"
                )
                .commit()
        }
    }

    private fun onFilterClick() {
        // Love wall calls onItemDetails with this fragment and new in store calls onAddItem. The
        // closet has no filter and does nothing.
        when (sourceType) {
            CreateLookSourceType.LoveWall -> activityListener.onItemDetails(this)
            CreateLookSourceType.NewInStore -> activityListener.onAddItem()
            else -> {}
        }
    }

    private fun clearIfFirstPage() {
        // Only true after resetPaging or before any load moved the cursor or page, so later pages
        // append instead of replacing.
        if (page == 1 && cursor == 0) {
            adapterDelegate.setLoadingFooterShown(false)
            adapterDelegate.itemsList.clear()
            adapterDelegate.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        updateResultsLabel()

        // Loads extra data: the preferred store for new in store, when it has a non-empty jdacode,
        // or the ticket count for the closet.
        when (sourceType) {
            CreateLookSourceType.NewInStore -> {
                val checkForStore = newInStoreViewModel.getPreferredStore()
                val checkForJdacode = checkForStore?.storeElement?.jdacode

                if (checkForJdacode != null && checkForJdacode.isNotEmpty()) {
                    newInStoreViewModel.loadStoreByCode(checkForJdacode)
                }
            }
            CreateLookSourceType.Closet ->
                closetViewModel.loadTicketCount(
                    super.hasInternetConnection()
                )
            else -> {}
        }

        // Refreshed here so the label reflects filters after each reload.
        updateFilterButton()
    }

    private fun loadProducts() {
        // Love wall and new in store page by cursor, the closet by page number; all use the same
        // page size. Love wall also receives the screen width.
        when (sourceType) {
            CreateLookSourceType.LoveWall -> loveWallViewModel.loadUserWall(
                cursor,
                pageSize,
                SlUtils.getScreenWidth(context as BaseActivity),
                super.hasInternetConnection()
            )
            CreateLookSourceType.NewInStore -> newInStoreViewModel.loadRecommended(
                cursor,
                pageSize
            )
            CreateLookSourceType.Closet -> closetViewModel.loadTickets(
                page,
                pageSize,
                super.hasInternetConnection()
            )
            else -> {}
        }
    }

    /**
     * Hides the busy indicators, then shows either the list or the empty text depending on whether
     * any items are loaded.
     */
    private fun updateEmptyState() {
        hideBusy()
        val checkIfEmpty = adapterDelegate.itemsList
        val noErrors = checkIfEmpty != null && checkIfEmpty.isNotEmpty()

        binding.emptyProductsText.visibility = if (noErrors) View.GONE else View.VISIBLE
        binding.productRecyclerView.visibility =
            if (noErrors) View.VISIBLE else View.GONE
    }

    private fun updateSelectionViews() {
        // Once nine products are chosen the maximum-items notice replaces the selection container.
        val hasMaximumItems = selectedIds.size >= 9

        binding.maximumItemsLayout.visibility =
            if (hasMaximumItems) View.VISIBLE else View.GONE
        binding.productSelectionContainer.visibility =
            if (hasMaximumItems) View.GONE else View.VISIBLE
    }

    /**
     * Inserts only the new range so the items already shown stay in place without a full refresh.
     */
    private fun appendProducts(newItems: List<CreateLookProductCustomModel>) {
        val currentSize = adapterDelegate.itemsList.size

        adapterDelegate.itemsList.addAll(newItems)
        adapterDelegate.notifyItemRangeInserted(currentSize, newItems.size)
    }

    /**
     * Shows an error text for the current source; with no source chosen msgId stays null.
     */
    override fun handleGenericError(response: Error?) {
        updateEmptyState()
        var msgId: String? = null

        when (sourceType) {
            CreateLookSourceType.LoveWall -> msgId = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveLoveWall_processEnded_error_message
                )
            CreateLookSourceType.NewInStore -> msgId = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveNewArrival_processEnded_error_message
                )
            CreateLookSourceType.Closet -> msgId =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveCloset_processEnded_error_message
                )
            else -> {}
        }

        super.handleApiError(response, msgId, false)
    }

    /**
     * Same text choice as handleGenericError, but passed to the exception handler of the base
     * class.
     */
    override fun handleException(exception: Exception?) {
        updateEmptyState()
        var msgId: String? = null

        when (sourceType) {
            CreateLookSourceType.LoveWall -> msgId = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveLoveWall_processEnded_error_message
                )
            CreateLookSourceType.NewInStore -> msgId = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveNewArrival_processEnded_error_message
                )
            CreateLookSourceType.Closet -> msgId = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_retrieveCloset_processEnded_error_message
                )
            else -> {}
        }

        super.handleExceptionMessage(exception, msgId)
    }

    /**
     * Ids are compared ignoring case. For each given item only the first matching id is removed.
     */
    fun removeItems(items: List<CreateLookProductCustomModel>) {
        for (item in items) {
            if (selectedIds.any { id -> id.equals(item.id, true) }) {
                val itemId = selectedIds.first { id -> id.equals(item.id, true) }

                selectedIds.remove(itemId)
            }
        }

        // Refreshes visibility so the maximum-items notice goes away once the count drops below
        // nine.
        updateEmptyState()
        updateSelectionViews()
    }
    //endregion

    //region Inner private classes
    private inner class ProductSelectionHandler : ProductListAdapter.ProductClickListener {
        /**
         * Below nine selections the id is stored and the item is passed to the parent's
         * onProductRemoved; at nine the parent is only asked to collapse the panel.
         */
        override fun onProductClick(item: CreateLookProductCustomModel, position: Int) {
            val canBeAdded = selectedIds.size < 9

            if (canBeAdded) {
                Log.d(
                    "create_look",
                    "count :" + selectedIds.size
                )
                // The same id can be added more than once, since nothing checks for duplicates
                // here.
                selectedIds.add(item.id)
                createLookFragmentListener.onProductRemoved(item)
            } else {
                createLookFragmentListener.onPanelStateChanged(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }

            updateSelectionViews()
        }
    }
    //endregion

    //region Factory
    companion object FACTORY {
        /**
         * Builds the fragment with its parent listener and the ids of items already chosen, so the
         * nine-item limit counts them.
         */
        fun newInstance(
            listener: CreateLookFragment.CreateLookListener,
            selectedItems: List<CreateLookProductCustomModel>
        ) =
            CreateLookSelectionFragment().apply {
                this.createLookFragmentListener = listener
                // Null entries in the given list are skipped before their ids are taken.
                this.selectedIds.addAll(selectedItems.filterNotNull().map { it.id })
            }
    }
    //endregion
}
