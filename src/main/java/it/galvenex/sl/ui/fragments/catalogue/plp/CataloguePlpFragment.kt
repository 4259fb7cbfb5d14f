/*
 * Shows a category's products as a set of vertical lists, one per layout pattern in the loaded
 * configuration, under a collapsing header whose icons pick which list is visible. Data arrives
 * through view model LiveData. The configuration sets up the header and starts requesting
 * editorial pages, which collect in loadedProducts until a page returns other than 25 items; then
 * subcategory products are requested by offset. The first subcategory batch builds every list, and
 * later batches, fetched when a list reaches its bottom, are appended to each list. The filter
 * dialog callback resets paging and reloads from offset zero.
 */
package it.galvenex.sl.ui.fragments.catalogue.plp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.galvenex.R
import it.galvenex.databinding.CataloguePlpFragmentBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.fadeAlphaShow
import it.galvenex.sl.model.catalog.CataloguePlpFilter
import it.galvenex.sl.model.catalog.CataloguePlpFilterData
import it.galvenex.sl.model.plp.Configuration
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.model.plp.Icon
import it.galvenex.sl.model.plp.Pattern
import it.galvenex.sl.model.plp.TemplateGrid
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.adapters.plp.GridAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueScrollListener
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueSearchListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.views.plp.PLPList
import it.galvenex.sl.viewmodels.catalogue.CatalogueViewModel

class CataloguePlpFragment : BaseFragment(), PLPList.ScrollCallback,
    CatalogueScrollListener, CatalogueSearchListener {
    private lateinit var viewModel: CatalogueViewModel
    private lateinit var binding: CataloguePlpFragmentBinding
    /**
     * Read as soon as onViewCreated starts loading, so it must be set before the view is created,
     * as newInstance does.
     */
    lateinit var categoryID: String
    private lateinit var configuration: Configuration
    /**
     * Holds only the latest subcategory batch: showProducts replaces it on each result and the
     * filter callback empties it, while loadedProducts keeps growing across editorial pages.
     */
    private lateinit var productList: MutableList<Any>
    private var icons: MutableList<Any> = mutableListOf()
    private var loadedProducts: MutableList<Any> = mutableListOf()
    private var filterData: CataloguePlpFilterData? = null
    /**
     * Index of the PLPList child that is currently shown; activeViewId also reads this slot.
     */
    private var selectedIconIndex = 0
    /**
     * Set from configuration.productPerPage in applyConfiguration and used as the batch size for
     * every subcategory request.
     */
    private var productsPerPage = 0
    /**
     * Cleared when a subcategory batch comes back empty, which stops scroll-triggered loads until
     * resetProducts sets it again.
     */
    private var hasMore = true
    /**
     * Editorial page number; it starts at 1 and onProductsLoaded advances it.
     */
    private var page = 1
    /**
     * Number of subcategory products received so far. It is the request offset, and zero means the
     * lists have not been built yet.
     */
    private var productOffset = 0
    private var headerColorRes = 0
    /**
     * Apply callback given to the filter dialog with the chosen filters and index; it does nothing
     * when the view model reports them equal to the current filters.
     */
    private val pageFactory: (List<CataloguePlpFilter>, Int) -> Unit by lazy {
        { filters, selectedIndex ->
            val copy = filters.map { it.copy() }
            if (!viewModel.areFilterListsEqual(filters)) {
                // Reset before the request, so the reload starts at offset 0 and showProducts
                // treats its result as a first batch and rebuilds the lists.
                resetProducts()
                showProgressLayout()
                viewModel.appliedFilters.clear()
                viewModel.appliedFilters.addAll(copy)
                viewModel.setFilters(filters)
                viewModel.selectedIndex = selectedIndex
                productList = mutableListOf()
                viewModel.reloadSubcategories(
                    categoryID,
                    productOffset,
                    productsPerPage,
                    SlUtils.isNetworkAvailable(binding.root.context)
                )
            }
        }
    }

    /**
     * Carries the header bitmap from the header view's callback. postValue lets that callback run
     * off the main thread, and the observer is tied to the view lifecycle.
     */
    private val bitmapLiveData = MutableLiveData<Bitmap>()
    private lateinit var listener: CatalogueSearchListener

    private fun showHeader(show: Boolean = false) {
        // Hidden first so the fade always starts from a hidden header; the toolbar also fades in
        // only when show is true.
        binding.header.visibility = View.GONE
        binding.header.fadeAlphaShow(0f, 1f, 1000L)
        if (show) {
            binding.toolbar.fadeAlphaShow(0f, 1f, 1000L)
        }
    }

    private fun setHeaderIcons(icons: List<Any>) {
        // Only Icon entries are passed on; the header never receives other entries of the mixed
        // list.
        binding.header.populateIcons(icons.filterIsInstance<Icon>(), this)
        binding.header.currentActiveIcon = selectedIconIndex
    }

    /**
     * Attaches a separate listener to each list, each with its own scroll total, so switching
     * lists does not carry over another list's offset.
     */
    private fun setupScrollListener() {
        showHeader()
        binding.collectionLinear.children.forEach { child ->
            child as RecyclerView
            val adapter = child.adapter as GridAdapter
            child.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Running sum of dy since the listener was attached, i.e. how far this list has
                // scrolled from its top.
                private var totalDy = 0
                // Both sizes are read once, when the listener is created after setupPatterns, so
                // later layout changes are not reflected.
                private var initialHeaderHeight = binding.PLPHeaderView.height
                private var maxOffset =
                    computeContentHeight() - binding.toolbar.height - binding.header.height

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    totalDy += dy
                    val layoutParams =
                        binding.PLPHeaderView.layoutParams as ConstraintLayout.LayoutParams
                    // Example: header height 400 and totalDy 100 give visibleHeight 300 and ratio
                    // 0.75; with maxOffset 600 the top margin becomes -150. From totalDy 400 on,
                    // the margin stays at -600.
                    val visibleHeight = initialHeaderHeight - totalDy
                    if (visibleHeight > 0) {
                        val topMarginRatio = visibleHeight.toFloat() / initialHeaderHeight
                        val targetMargin = -maxOffset * (1 - topMarginRatio)
                        layoutParams.topMargin = targetMargin.toInt()
                        binding.PLPHeaderView.layoutParams = layoutParams
                    } else {
                        layoutParams.topMargin = -maxOffset
                        binding.PLPHeaderView.layoutParams = layoutParams
                    }

                    // The compact title appears only once the header has scrolled fully past; at
                    // exactly zero it stays hidden.
                    binding.plpTitle.visibility =
                        if (visibleHeight < 0) View.VISIBLE else View.GONE
                    if (configuration.header.config == HeaderType.LARGE_HEADER) {
                        // Because visibleHeight is height minus totalDy, this flips once totalDy
                        // passes half the header height, e.g. after 200 px for a 400 px header.
                        if (totalDy > visibleHeight) {
                            binding.toolbar.setBackgroundColor(Color.WHITE)
                            binding.backButton.setColorFilter(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.sl_black
                                )
                            )
                        } else {
                            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                            // headerColorRes stays zero until extractHeaderColor has run; until
                            // then the back button keeps its current tint.
                            if (headerColorRes != 0) {
                                binding.backButton.setColorFilter(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        headerColorRes
                                    )
                                )
                            }
                        }
                    }

                    // isFooterShown blocks repeat requests while a batch is pending;
                    // stopLoadingMore clears it. productOffset > 0 keeps this off until the first
                    // batch is shown, and hasMore once a batch comes back empty.
                    if (!recyclerView.canScrollVertically(1) && hasMore && !adapter.isFooterShown && productOffset > 0) {
                        // The flag is set before the request, so further scroll events at the
                        // bottom do not start a second load.
                        adapter.apply {
                            isFooterShown = true
                            notifyItemInserted(itemCount - 1)
                        }
                        loadNextProducts()
                    }
                }
            })
        }
    }

    private fun showProgressLayout() {
        binding.progressBarLayout.root.visibility = View.VISIBLE
    }


    /**
     * Sum of the header view, title and icon header heights, used to size how far the header may
     * be pushed up.
     */
    private fun computeContentHeight(): Int {
        return binding.PLPHeaderView.height + binding.plpTitle.height + binding.header.height
    }

    /**
     * Returns paging to its start state and empties every list; the casts assume each child is a
     * PLPList with a GridAdapter.
     */
    private fun resetProducts() {
        productOffset = 0
        page = 1
        hasMore = true
        selectedIconIndex = 0
        binding.collectionLinear.children.forEach { child ->
            child as PLPList
            val adapter = child.adapter as GridAdapter
            adapter.gridList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests the editorial page numbered page; the result arrives through viewModel.products.
     */
    private fun loadPage() {
        viewModel.loadEditorialPage(
            categoryID,
            page,
            SlUtils.isNetworkAvailable(binding.root.context)
        )
    }

    /**
     * Requests productsPerPage subcategory products starting at productOffset; the result arrives
     * through subCategoryResults.
     */
    private fun loadNextProducts() {
        viewModel.loadSubcategories(
            categoryID,
            productOffset,
            productsPerPage,
            SlUtils.isNetworkAvailable(binding.root.context)
        )
    }

    /**
     * Visible item id of the currently shown list, used to align a newly selected list.
     */
    private val activeViewId: String
        get() {
            val view = binding.collectionLinear.getChildAt(selectedIconIndex) as PLPList
            return view.getVisibleViewId()
        }


    /**
     * Opens the filter dialog with the current filters and pageFactory as its apply callback; no
     * dialog opens while filterData is still null.
     */
    override fun onLoadMore() {
        filterData?.let {
            val previousFilters = viewModel.filters.toMutableList()
            val params = CataloguePlpFilterDialog.newInstance(it, pageFactory,previousFilters,categoryID,viewModel.selectedIndex)
            params.show(childFragmentManager, CataloguePlpFilterDialog.getLogTag())
        }
    }


    private fun applyConfiguration(configuration: Configuration?) {
        // A null configuration only hides the spinner, leaving the screen without lists.
        configuration ?: run {
            hideProgressLayout()
            return
        }
        // Header bitmaps are forwarded through bitmapLiveData, so color detection runs in
        // extractHeaderColor on the observer side.
        binding.PLPHeaderView.setCallBackColor { bitmap ->
            bitmap?.let {
                bitmapLiveData.postValue(it)
            }
        }
        binding.PLPHeaderView.setupHeader(configuration.header)


        // Stored before paging starts, because showProducts, setupPatterns and the scroll listener
        // all read it.
        this.configuration = configuration
        loadPage()
        // Small and missing headers get an opaque toolbar up front; large headers start
        // transparent, and the scroll listener switches the color.
        when (configuration.header.config) {
            HeaderType.SMALL_HEADER, HeaderType.NO_HEADER -> {
                binding.toolbar.setBackgroundColor(Color.WHITE)
            }

            else -> {
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        binding.plpTitle.text = configuration.header.headerLabel
        productsPerPage = configuration.productPerPage
    }


    /**
     * Editorial items accumulate here across pages. Example: a first page of 25 items requests
     * page 2; if that page returns 10, editorial paging stops and the first subcategory batch is
     * requested at the current offset.
     */
    private fun onProductsLoaded(products: List<Any>) {
        loadedProducts.addAll(products.toMutableList())
        if (products.size == 25) {
            page++
            loadPage()
        } else {
            loadNextProducts()
        }
    }

    private fun setFilterData(filters: CataloguePlpFilterData?) {
        filterData = filters
    }

    /**
     * Only large headers sample the image. The top-left corner decides a white or black back
     * button, and the chosen color is kept so the scroll listener can restore it.
     */
    private fun extractHeaderColor(bitmap: Bitmap) {
        if (configuration.header.config == HeaderType.LARGE_HEADER) {
            ColorDetector(object : ColorDetector.ColorDetectorCallback {
                override fun onDarkColor() {
                    binding.backButton.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.sl_white
                        )
                    )
                    headerColorRes = R.color.sl_white
                }

                override fun onLightColor() {
                    binding.backButton.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.sl_black
                        )
                    )
                    headerColorRes = R.color.sl_black
                }
            }, bitmap, ColorDetector.Corner.TOP_LEFT)
        }
    }

    /**
     * The first batch (offset 0) builds the lists from the configuration. Later batches are
     * appended to each existing list with the template of the pattern at the same index, so child
     * order must match configuration.pattern.
     */
    private fun showProducts(products: List<Any>) {
        productList = products.toMutableList()
        if (productOffset == 0) {
            icons = configuration.icons.toMutableList()
            setHeaderIcons(icons)
            setupPatterns(configuration.pattern)
        } else {
            binding.collectionLinear.children.forEachIndexed { index, child ->
                child as PLPList
                val adapter = child.adapter as GridAdapter
                val template = configuration.pattern[index].template
                loadPatternProducts(productList, adapter, template, index)
            }
        }
        hideProgressLayout()
        // Example: batches of 20, 20 and 0 move the offset from 0 to 20 to 40, and the empty third
        // batch sets hasMore to false.
        productOffset += products.size
        hasMore = products.isNotEmpty()
    }


    private fun hideProgressLayout() {
        binding.progressBarLayout.root.visibility = View.GONE
    }

    /**
     * Called after each appended batch and on errors, so a failed request also clears the flag and
     * the next bottom scroll can retry.
     */
    private fun stopLoadingMore() {
        binding.collectionLinear.children.forEach { child ->
            child as PLPList
            val adapter = child.adapter as GridAdapter
            if (adapter.isFooterShown) {
                adapter.isFooterShown = false
                // The position passed is itemCount as read after the flag is cleared.
                adapter.notifyItemRemoved(adapter.itemCount)
            }
        }
    }


    /**
     * Updates the shown index and the header's active icon; list visibility is not changed here.
     */
    override fun onPositionSelected(index: Int) {
        selectedIconIndex = index
        binding.header.currentActiveIcon = index
    }

    override fun onQueryChanged(styleColor: String) {
        listener.onQueryChanged(styleColor)
    }

    // Keeps the newly selected list aligned with the item visible in the current one
    override fun onPageSelected(index: Int) {
        // Selecting the already active index does nothing, and selectedIconIndex itself is updated
        // in onPositionSelected, not here.
        if (index != selectedIconIndex) {
            val viewId = activeViewId
            Log.e("CataloguePlpFragment", "visible itemId: $viewId")
            val list = binding.collectionLinear.getChildAt(index) as PLPList
            list.scrollToView(viewId, index)
        }
    }



    /**
     * The chat button's scroll animation follows only the first list.
     */
    private fun setupChatButton() {
        binding.chatFloatingButton.visibility =
            if (isChatAvailable()) View.VISIBLE else View.GONE
        val scrollView = binding.collectionLinear.getChildAt(0) as RecyclerView
        ViewUtils.bindScrollAnimation(scrollView, binding.chatFloatingButton)
    }

    /**
     * Rebuilds all lists from scratch. Each pattern gets a PLPList and an adapter filled with the
     * full configuration and icons, and only the first list is left visible. patterns must not be
     * empty, because child 0 is read afterwards.
     */
    private fun setupPatterns(patterns: List<Pattern>) {
        binding.collectionLinear.removeAllViews()
        patterns.forEachIndexed { index, pattern ->
            viewModel.slotPositions.add(0)
            val recycler = PLPList(binding.root.context).apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                // A 64 dp bottom padding leaves space below the last item; horizontal padding
                // stays unchanged.
                setPadding(
                    paddingLeft,
                    0,
                    paddingRight,
                    64.dpToPx(binding.root.context)
                )
                setCallback(this@CataloguePlpFragment)
            }
            binding.collectionLinear.addView(recycler)
            val plpItems = viewModel.buildGridItems(
                pattern.template,
                productsPerPage,
                configuration,
                icons,
                loadedProducts,
                productList,
                index
            )
            val adapter = GridAdapter(
                plpItems.filterIsInstance<GridList>().toMutableList(),
                this@CataloguePlpFragment
            )
            recycler.adapter = adapter
            adapter.notifyItemRangeChanged(0, productsPerPage)
            recycler.visibility = View.GONE
        }
        binding.collectionLinear.getChildAt(0).visibility = View.VISIBLE
        setupChatButton()
        // Listeners must be attached after the lists exist; removeAllViews drops the old lists
        // along with their listeners.
        setupScrollListener()
    }


    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            dismiss()
        }
    }

    private fun observeViewModel() {
        // All observers use the view lifecycle, so they stop when the view is destroyed; null
        // lists are treated as empty.
        viewModel.configuration.observe(viewLifecycleOwner, Observer(::applyConfiguration))
        viewModel.products.observe(viewLifecycleOwner, Observer { onProductsLoaded(it.orEmpty()) })
        viewModel.subCategoryResults.observe(viewLifecycleOwner, Observer { showProducts(it.orEmpty()) })
        viewModel.filterData.observe(viewLifecycleOwner, Observer(::setFilterData))
        // Both error paths also drop the loading footer, so paging can resume.
        viewModel.onError().observe(viewLifecycleOwner, Observer {
            handleGenericError(it)
            stopLoadingMore()
        })
        viewModel.onException().observe(viewLifecycleOwner, Observer {
            handleException(it)
            stopLoadingMore()
        })
        bitmapLiveData.observe(viewLifecycleOwner, Observer(::extractHeaderColor))
    }

    /**
     * Appends one batch to a single list; configuration and icons are passed as null, so only
     * product cells are built and no header content.
     */
    private fun loadPatternProducts(
        products: List<Any>,
        adapter: GridAdapter,
        template: List<TemplateGrid>,
        index: Int
    ) {
        val gridItems = viewModel.buildGridItems(
            template,
            productsPerPage,
            null,
            null,
            loadedProducts,
            products,
            index
        )

        // The footer is removed before oldSize is read, so the inserted range starts right after
        // the last real item.
        stopLoadingMore()
        val oldSize = adapter.itemCount
        adapter.gridList.apply {
            addAll(gridItems.filterIsInstance<GridList>())
            adapter.notifyItemRangeInserted(oldSize, adapter.itemCount - oldSize)
        }

    }


    companion object {
        /**
         * Creates the fragment and sets categoryID directly on the instance.
         */
        fun newInstance(categoryID: String): CataloguePlpFragment {
            return CataloguePlpFragment().apply {
                this.categoryID = categoryID
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CatalogueActivity, or this cast fails; search queries are forwarded
        // to it.
        listener = context as CatalogueActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its paging data survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[CatalogueViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CataloguePlpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        setupListeners()
        showProgressLayout()
        // Configuration and filter data load independently; filter data only enables the dialog in
        // onLoadMore.
        viewModel.loadConfiguration(categoryID, hasInternetConnection())
        viewModel.loadFilterData(categoryID, hasInternetConnection())

    }
}
