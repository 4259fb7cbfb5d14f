/*
 * Shows a selectable list of the products for a set of style colors and lets the user pick which
 * ones to try on. Loading starts in setupViews. The product list that comes back through
 * productViewModel becomes adapter models, and for each model TryOnViewModel is asked for size
 * availability and sizes. Availability and price results arrive as pairs keyed by the model's
 * UUID, are written into the matching model, and redraw only that row. The subtitle stays behind a
 * shimmer until every model has callEnd set, which results, unavailability or any error set, and
 * confirming hands the selected models to the hosting FittingRoomActivity.
 */
package it.galvenex.sl.ui.fragments.fittingroom.tryon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentCustomerLookTryOnBinding
import it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy.MatchingSizeStrategy
import it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy.OneSizeStrategy
import it.galvenex.sl.helpers.productpriceandsizestrategy.sizestrategy.SizeStrategy
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.createlook.tryonflow.CustomerLookTryOnAdapterModel
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductSizeAvailabilityQuery
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.adapters.fittingroom.TryOnProductAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.viewmodels.fittingroom.tryon.TryOnViewModel
import it.galvenex.sl.viewmodels.product.ProductViewModel
import java.util.UUID

class CustomerLookTryOnFragment : BaseFragment() {
    private lateinit var customerLookTryOnViewModel: TryOnViewModel
    private lateinit var productViewModel: ProductViewModel
    /**
     * Set by newInstance or, when missing, read from the arguments in onCreate; only String
     * entries are sent for loading, but the title counts every entry.
     */
    private lateinit var styleColors: List<*>
    private lateinit var binding: FragmentCustomerLookTryOnBinding
    /**
     * Models the user has ticked, in tick order; the confirm button is enabled only while this is
     * non-empty.
     */
    private val selectedModels = mutableListOf<CustomerLookTryOnAdapterModel>()
    /**
     * Rebuilt for each size availability result, so it holds only the strategy of the product
     * handled last.
     */
    private lateinit var productSizeSelector: SizeStrategy
    /**
     * Store code read once the product list arrives; null until then, and passed to every
     * availability request and size strategy.
     */
    private var regionCode: String? = null

    private lateinit var listener: FittingRoomListener

    /**
     * Closes the dialog, then posts an empty Bundle under the result key 123.
     */
    private fun dismissWithResult() {
        this.dismiss()
        setFragmentResult("123", Bundle())
    }

    /**
     * Created on first use, when setupViews attaches it to the recycler; row check changes go to
     * updateSelection.
     */
    private val adapter: TryOnProductAdapter by lazy {
        TryOnProductAdapter(
            mutableListOf(),
            object : TryOnProductAdapter.ProductSelectionListener {
                override fun onProductSelected(
                    item: CustomerLookTryOnAdapterModel,
                    isChecked: Boolean
                ) {
                    updateSelection(item, isChecked)
                }
            }
        )
    }

    /**
     * Fills one row from its size availability. Example: a product whose skuSizes flag M as
     * default gets a MatchingSizeStrategy for M; one with no default gets a OneSizeStrategy with
     * an empty size. The product counts as available when the result holds any availability, and
     * its size only if the strategy also picked a non-empty size.
     */
    private fun onProductSizesLoaded(result: Pair<UUID?, *>) {
        // A payload of another type makes this cast throw; a null payload ends here without
        // touching any row.
        val data = result.second as ProductSizeAvailabilityQuery.ProductByStylecolor?
            ?: return

        // Results are matched to rows by the UUID they were requested with; a result for an id no
        // longer listed is dropped.
        val model = adapter.items.firstOrNull { it.id == result.first } ?: return
        // Takes the first size flagged as default; with none, or no skuSizes, this yields an empty
        // string, which leads to OneSizeStrategy below.
        val defaultUserSize = model.product.skuSizes?.filter {
            it.skuInfo.isDefaultSize == true
        }?.map { it.skuInfo.size }?.firstOrNull().orEmpty()
        model.userSizeSelected = defaultUserSize
        val sizesAvailable = data.skuAvailabilities

        productSizeSelector = if (!model.userSizeSelected.isNullOrEmpty()) {
            MatchingSizeStrategy(regionCode, model.userSizeSelected, sizesAvailable)
        } else {
            OneSizeStrategy(regionCode, model.userSizeSelected, sizesAvailable)
        }

        productSizeSelector.select()

        model.isProductAvailableInUserRegion = sizesAvailable?.any() ?: false
        model.isSizeAvailableInUserRegion =
            model.isProductAvailableInUserRegion && !productSizeSelector.size.isNullOrEmpty()
        model.isUniqueSize = productSizeSelector.autoUniqueSize()

        // For a single-size product the chosen size is replaced by the first availability entry's
        // size.
        if (model.isUniqueSize) {
            model.userSizeSelected = data.skuAvailabilities?.firstOrNull()?.skuInfo?.skuInfoElement?.size
        }

        data.skuAvailabilities?.let {
            model.availableSizes = it.map { skuSize -> skuSize.skuInfo.skuInfoElement }
        }

        // Marks the row finished so updateSubtitle can count it.
        model.callEnd = true
        replaceModel(model)

        updateTitle()
        updateSubtitle()
    }

    /**
     * Unchecking removes every selected entry sharing the item's id, while checking appends
     * without looking for an existing entry.
     */
    private fun updateSelection(item: CustomerLookTryOnAdapterModel, isChecked: Boolean) {
        if (isChecked) {
            selectedModels.add(item)
        } else {
            selectedModels.removeIf { it.id == item.id }
        }
        updateConfirmButton()
    }

    /**
     * Writes the formatted price and currency into the matching row; a null payload still marks
     * the row finished and leaves its price as it was. Any payload other than
     * ProductEcomPricesQuery.Price makes the cast throw, and a missing currency leaves the ISO
     * code empty.
     */
    private fun onPricesLoaded(result: Pair<UUID?, *>?) {
        val id = result?.first ?: return
        val model = adapter.items.firstOrNull { it.id == id } ?: return
        val data = result.second
        if (data != null) {
            val price = (data as ProductEcomPricesQuery.Price).priceElement
            model.price = PriceFormatter.formatPrice(price.value)
            model.currencyIso = price.currency ?: ""
            model.currencySymbol = PriceFormatter.getCurrencySymbol(price.currency)
        }
        model.callEnd = true
        replaceModel(model)
    }

    /**
     * Replaces all rows with fresh models, none with a chosen size, then starts two loads per row
     * keyed by that row's id. On null or empty input no load starts and only the busy overlay is
     * hidden.
     */
    private fun onProductsLoaded(products: List<Product>?) {
        if (!products.isNullOrEmpty()) {
            val items = products.map { product ->
                CustomerLookTryOnAdapterModel(product = product, userSizeSelected = null)
            }

            adapter.items = items.toMutableList()
            adapter.notifyDataSetChanged()

            // Read before the loop because every availability request below is sent with it.
            regionCode = productViewModel.getStoreJdaCode()

            adapter.items.forEach {
                customerLookTryOnViewModel.loadSizeAvailability(
                    it.id,
                    it.product.stylecolor,
                    regionCode,
                    hasInternetConnection()
                )

                customerLookTryOnViewModel.loadSizes(it.id, it.product.stylecolor)
            }

        }
        hideBusy()
    }

    /**
     * Only a result with both an id and a payload fills the row; anything else marks the row with
     * that id, if one exists, as priceless and not available in the region.
     */
    private fun onSizeAvailabilityLoaded(result: Pair<UUID?, *>?) {
        if (result != null && result.first != null && result.second != null) {
            onProductSizesLoaded(result)
        } else {
            markPriceUnavailable(result?.first)
        }
    }

    private fun hideBusy() {
        binding.appBusyBinding.root.visibility = View.GONE
    }

    /**
     * When a result arrives under key 122, this dialog closes and answers with key 123.
     */
    private fun registerResultListener() {
        setFragmentResultListener("122") { _, _ ->
            dismissWithResult()
        }
    }

    private fun observeViewModels() {
        // The product list arrives through getErrorData and is cast unchecked, so a value that is
        // not a List throws here.
        productViewModel.getErrorData().observe(this) {
            @Suppress("UNCHECKED_CAST")
            onProductsLoaded(it as List<Product>?)
        }
        productViewModel.onError().observe(this) { handleGenericError(it) }
        productViewModel.onException().observe(this) { handleException(it) }

        customerLookTryOnViewModel.availability.observe(this) { onSizeAvailabilityLoaded(it) }
        customerLookTryOnViewModel.prices.observe(this) { onPricesLoaded(it) }

        customerLookTryOnViewModel.onError().observe(this) { handleGenericError(it) }
        customerLookTryOnViewModel.onException().observe(this) { handleException(it) }
    }

    /**
     * Needs binding and styleColors, so it runs from onCreateView after inflation; it also starts
     * the product load, so each newly created view sends a fresh request.
     */
    private fun setupViews() {
        showShimmer()

        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)

        ContextCompat.getDrawable(requireActivity(), R.drawable.sl_recycler_divider_light)
            ?.let { customDividerItemDecoration ->
                dividerItemDecoration.setDrawable(customDividerItemDecoration)
            }

        binding.tryOnRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tryOnRecyclerView.adapter = adapter
        binding.tryOnRecyclerView.addItemDecoration(dividerItemDecoration)

        // The busy overlay stays until onProductsLoaded hides it.
        showBusy()
        productViewModel.loadStyleColorAvailability(
            styleColors.filterIsInstance<String>(),
            hasInternetConnection()
        )

        binding.tryOnButton.setOnClickListener {
            // Nothing is sent while no row is selected, matching the disabled state set by
            // updateConfirmButton.
            if (selectedModels.isNotEmpty()) {
                listener.onItemsUpdated(selectedModels, this)
            }
        }

        binding.toolbarBinding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun showShimmer() {
        binding.tryOnSubtitle.visibility = View.GONE
        binding.shimmerSubtitle.visibility = View.VISIBLE
        binding.shimmerSubtitle.startShimmer()
    }

    private fun hideShimmer() {
        binding.tryOnSubtitle.visibility = View.VISIBLE
        binding.shimmerSubtitle.visibility = View.GONE
        binding.shimmerSubtitle.stopShimmer()
    }

    /**
     * Counts the style colors passed in, not the rows loaded: three style colors give the main
     * title followed by (3). With no style colors the title is left unchanged.
     */
    private fun updateTitle() {
        if (styleColors.isNotEmpty()) {
            binding.tryOnTitle.text = String.format(
                "%s (%s)",
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this@CustomerLookTryOnFragment,
                    R.string.createLook_addToTryOnSelection_mainTitle
                ),
                styleColors.size
            )
        }
    }

    private fun updateConfirmButton() {
        binding.tryOnButton.isEnabled = selectedModels.isNotEmpty()
    }

    /**
     * Treats the row as done but unavailable: its price shows the not-available text and it drops
     * out of the subtitle count.
     */
    private fun markPriceUnavailable(id: UUID?) {
        val model = adapter.items.firstOrNull { it.id == id } ?: return
        val position = adapter.items.indexOf(model)
        model.callEnd = true
        model.price = `$InternalALPlugin`.getStringNoDefaultValue(
            this,
            R.string.application_constant_not_available
        )
        model.isProductAvailableInUserRegion = false

        adapter.items[position] = model
        adapter.notifyItemChanged(position)

        updateTitle()
        updateSubtitle()
    }

    /**
     * Puts item at the position of the row with the same id and redraws only that row; with no
     * such row nothing changes.
     */
    private fun replaceModel(item: CustomerLookTryOnAdapterModel) {
        val model = adapter.items.firstOrNull { it.id == item.id } ?: return
        val position = adapter.items.indexOf(model)
        adapter.items[position] = item
        adapter.notifyItemChanged(position)
    }

    private fun updateSubtitle() {
        // Wait until every product call has completed
        if (adapter.items.any { !it.callEnd }) {
            return
        }

        // Counts rows available in the user's region. Example: 5 rows with 2 unavailable give 3,
        // so the plural text is used; 1 or 0 uses the one-product text. The count fills both
        // format arguments.
        val totalItems = adapter.items.size
        val itemsLeftToCheck = totalItems - adapter.items.filter { !it.isProductAvailableInUserRegion }.size

        if (itemsLeftToCheck > 1) {
            binding.tryOnSubtitle.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_addToTryOnSelection_subtitle,
                    itemsLeftToCheck, itemsLeftToCheck
                )
        } else {
            binding.tryOnSubtitle.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.createLook_addToTryOnSelection_oneProduct_subtitle,
                    itemsLeftToCheck, itemsLeftToCheck
                )
        }
        hideShimmer()
    }

    private fun showBusy() {
        binding.appBusyBinding.root.visibility = View.VISIBLE
    }

    /**
     * An error from either view model marks every row finished, so the subtitle is computed and
     * the shimmer hidden, then reports it with the try-on error text.
     */
    override fun handleGenericError(error: Error?) {
        for (item in adapter.items) {
            item.callEnd = true
        }
        updateConfirmButton()
        updateSubtitle()
        super.handleApiError(
            error,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.createLook_addToTryOnSelection_error
            ),
            false
        )
    }

    /**
     * Exceptions get the same treatment as errors: every row is finished, the subtitle is shown,
     * and the message uses the try-on error text.
     */
    override fun handleException(e: Exception?) {
        for (item in adapter.items) {
            item.callEnd = true
        }
        updateConfirmButton()
        updateSubtitle()
        super.handleExceptionMessage(
            e,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.createLook_addToTryOnSelection_error
            )
        )
    }

    /**
     * When the field is unset, the arguments must hold a styleColors string array; without it the
     * !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates takes back the style colors newInstance kept.
        if (!::styleColors.isInitialized) styleColors = requireArguments().getStringArray("styleColors")!!.toList()
        // Both view models are scoped to this fragment and observed once, here in onCreate.
        customerLookTryOnViewModel =
            ViewModelProvider(this)[TryOnViewModel::class.java]
        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerLookTryOnBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be FittingRoomActivity; any other context makes this cast throw.
        listener = context as FittingRoomActivity

        registerResultListener()
    }

    companion object Factory {
        /**
         * Keeps the list in the field for immediate use and stores its String entries in the
         * arguments, so a recreated fragment reads them back in onCreate; entries of other types
         * are not kept for recreation.
         */
        fun newInstance(styleColors: List<*>): CustomerLookTryOnFragment {
            val fragment = CustomerLookTryOnFragment()
            fragment.styleColors = styleColors.toList()
            fragment.arguments = bundleOf("styleColors" to styleColors.filterIsInstance<String>().toTypedArray())
            return fragment
        }
    }
}
