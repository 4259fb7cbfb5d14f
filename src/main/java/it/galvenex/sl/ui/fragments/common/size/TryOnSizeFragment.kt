/*
 * Shows the product's in-stock sizes over a blurred copy of the activity and lets the user pick
 * one, either for a try-on request or to change an already selected size. onCreate restores the
 * product and mode from the arguments, creates the view models and starts observing them;
 * onCreateView inflates the layout, starts the style-color and function loads and shows the
 * spinner. In the shown code the stock load is requested only from updatePrice, so the size list
 * appears only after priceLiveData emits; its Success result is filtered, shown and preselected.
 * Each availability emission decides which action the save button runs: the done action in
 * size-name mode, the try-on action otherwise.
 */
package it.galvenex.sl.ui.fragments.common.size

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.TryOnSizesAvailableBinding
import it.galvenex.sl.helpers.extensions.SizeLabels
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.common.SizeAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.product.ProductFragment
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.product.ProductPDPViewModel
import it.galvenex.sl.viewmodels.product.ProductSizesResult
import it.galvenex.sl.viewmodels.product.ProductViewModel
import it.galvenex.sl.viewmodels.sizeavailability.SizeAvailabilityViewModel

/**
 * The fragment is its own SizeGuideListener: the size guide button passes this to SizeGuideDialog,
 * and the chosen guide comes back through onSizeSelected.
 */
class TryOnSizeFragment : Hilt_TryOnSizeFragment(), SizeGuideListener {

    private lateinit var binding: TryOnSizesAvailableBinding
    private lateinit var product: Product
    private lateinit var tryOnPopupListener: ProductFragment.TryOnPopupListener
    /**
     * Set and read only in size-name mode, where preselectSize matches it against the size labels.
     */
    private var selectedSizeName: String? = null
    /**
     * The size matching the product's default SKU, set only by preselectSize in try-on mode; it
     * stays null in size-name mode.
     */
    private var selectedSize: Size? = null
    /**
     * The highlighted size that both save actions act on; it stays null until a row is clicked or
     * preselected.
     */
    private var currentSize: Size? = null
    private lateinit var sizeAvailabilityViewModel: SizeAvailabilityViewModel
    private var price: PriceElement? = null
    private lateinit var productViewModel: ProductViewModel
    private val pdpViewModel: ProductPDPViewModel by viewModels()

    private var storeJdaCode : String? = null
    /**
     * Holds only the sizes that are available, in the order the result gave them.
     */
    private var sizes: List<Size> = emptyList()

    private var selectedByName = false
    /**
     * Last non-null value from availabilityLiveData; it changes which arguments onTryOnClicked
     * passes to the listener.
     */
    private var available: Boolean = false

    /**
     * Starts empty; submitAvailableSizes fills it, and a row click highlights that row and records
     * its size.
     */
    private val adapter by lazy {
        SizeAdapter(ArrayList(), object : SizeAdapter.SizeListener {
            override fun onSizeClick(position: Int, size: Size?) {
                highlightSize(position, size!!)
            }
        })
    }

    companion object {
        fun newInstance(listener: ProductFragment.TryOnPopupListener, product: Product): TryOnSizeFragment {
            val fragment = TryOnSizeFragment()
            // tryOnPopupListener is set here (from the host in onCreate when recreated) and is
            // used only by the try-on action; the size-name route uses the done action instead.
            fragment.tryOnPopupListener = listener
            fragment.product = product
            fragment.selectedByName = false
            // Also kept in the arguments, which onCreate reads, so a recreated instance has them.
            fragment.arguments = bundleOf("product" to Gson().toJson(product), "selectedByName" to false)
            return fragment
        }

        fun newInstanceForSize(product: Product, selectedSizeName: String): TryOnSizeFragment {
            val fragment = TryOnSizeFragment()
            fragment.product = product
            fragment.selectedSizeName = selectedSizeName
            fragment.selectedByName = true
            fragment.arguments = bundleOf("product" to Gson().toJson(product),
                "selectedSizeName" to selectedSizeName, "selectedByName" to true)
            return fragment
        }
    }

    private fun showLoading() {
        binding.appBusy.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.appBusy.visibility = View.GONE
    }

    /**
     * This and the exception path end in the same state: footer and list hidden, no-content view
     * shown.
     */
    private fun showSizesUnavailable(error: Error) {
        binding.tryOnSizeAvailableFooter.visibility = View.GONE
        binding.sizesRecyclerView.visibility = View.GONE
        binding.sizeNoContentAvailable.visibility = View.VISIBLE
    }

    private fun showSizesLoadError(exception: Exception?) {
        binding.tryOnSizeAvailableFooter.visibility = View.GONE
        binding.sizesRecyclerView.visibility = View.GONE
        binding.sizeNoContentAvailable.visibility = View.VISIBLE
    }

    private fun setupViews() {
        // Any null along the preferred-store chain gives an empty string.
        storeJdaCode = UserManager.getInstance().preferredStore?.storeElement?.jdacode ?: ""
        productViewModel.loadStyleColor(product.stylecolor)
        productViewModel.loadProductFunction(product.function ?: "")
        // OR keeps the existing paint flags and adds underlining.
        binding.sizeGuideButton.paintFlags = binding.sizeGuideButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked)
        binding.sizeGuideButton.setOnClickListener(this::onSizeGuideClicked)
        binding.sizesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.sizesRecyclerView.adapter = adapter
        showLoading()
    }

    private fun onBackClicked(view: View) {
        this.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSizeGuideClicked(view: View){
        // Goes through the SizeGuideListener method with this fragment as the callback, so the
        // guide dialog reports back here.
        this.onSizeGuideClicked(this)
    }

    private fun setupTryOnListener() {
        binding.saveButton.setOnClickListener(this::onTryOnClicked)
    }

    private fun onTryOnClicked(view: View) {
        // With no highlighted size nothing happens, not even the back navigation below.
        currentSize?.let { size ->
            sizeAvailabilityViewModel.addToTryOn(
                product,
                size.size,
                SizeLabels.pdpSizeLabel(size, requireContext()),
                size.sku,
                PriceFormatter.getCurrencySymbol(price?.currency),
                price?.currency ?: "",
                PriceFormatter.formatPrice(price?.value)
            )
            // When available, the third argument says whether the chosen SKU is the default one,
            // ignoring case: default "A1" and chosen "a1" give true. The listener is then
            // unregistered. When unavailable, true is passed and the listener stays registered.
            if (this.available) {
                tryOnPopupListener.openSizeSelection(size.size, size.sku, size.sku.equals(selectedSize?.sku, true))
                tryOnPopupListener.unregister()
            } else {
                tryOnPopupListener.openSizeSelection(size.size, size.sku, true)
            }
            // Closes this screen once the listener has been told.
            this.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun setupBlurBackground() {
        requireActivity().getContentView().let {
            binding.blurView.setupWith(it).setBlurRadius(8f)
        }
    }

    private fun setupDoneButton() {
        binding.saveButton.setOnClickListener(this::onDoneClicked)
        // Replaces the try-on label with the DONE string, since this mode updates a selection.
        binding.saveButton.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.DONE)
    }

    private fun onDoneClicked(view: View) {
        // Unlike the try-on action, the back navigation below runs even when no size is
        // highlighted.
        currentSize?.let { size ->
            sizeAvailabilityViewModel.updateSelectedSize(
                product, size.size, SizeLabels.pdpSizeLabel(size, requireContext()), size.sku, PriceFormatter.formatPrice(price?.value)
            )
        }
        this.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModels() {

        // With the fragment as lifecycle owner, these observers get values only once it is
        // started, after onCreateView has set binding; registering them in onCreate means once per
        // fragment instance, not once per view.
        productViewModel.priceLiveData.observe(this, Observer(this::updatePrice))

        productViewModel.availabilityLiveData.observe(this, Observer(this::applyAvailability))

        pdpViewModel.itemLiveData.observe(this) {
            when (it) {
                is ProductSizesResult.Error -> {
                    showSizesUnavailable(it.error)
                }

                is ProductSizesResult.Exception -> {
                    showSizesLoadError(it.exception)
                }

                is ProductSizesResult.Success -> {
                    submitAvailableSizes(it)
                }

                else -> {}
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TryOnSizesAvailableBinding.inflate(inflater, container, false)
        setupBlurBackground()
        setupViews()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Sets the host's loading state while this screen is paused and clears it in onResume, but
        // only when the host is a ProductActivity.
        if (requireActivity() is ProductActivity) (requireActivity() as ProductActivity).setLoading(
            true
        )
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is ProductActivity) (requireActivity() as ProductActivity).setLoading(
            false
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireArguments().let {
            // A product already set by a factory method is kept; the JSON copy is read only when
            // the instance was recreated. The other two values are always read again: without them
            // getString gives null and getBoolean gives false.
            if (!::product.isInitialized) product = Gson().fromJson(it.getString("product"), Product::class.java)
            selectedSizeName = it.getString("selectedSizeName")
            selectedByName = it.getBoolean("selectedByName")
        }
        // Recreated by the system without newInstance: the host activity is the listener, as
        // newInstance's only caller passes.
        if (!::tryOnPopupListener.isInitialized) (activity as? ProductFragment.TryOnPopupListener)?.let { tryOnPopupListener = it }

        // Get the ViewModel.
        sizeAvailabilityViewModel = ViewModelProvider(this)[SizeAvailabilityViewModel::class.java]
        // Both view models are scoped to this fragment, so they live only as long as it does.
        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        observeViewModels()
    }

    private fun highlightSize(position: Int, size: Size) {
        // A full refresh is used so that both the previously and newly selected rows redraw.
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()

        // The footer with the save button appears only after a size is highlighted.
        binding.tryOnSizeAvailableFooter.visibility = View.VISIBLE
        currentSize = size
    }

    private fun submitAvailableSizes(it: ProductSizesResult.Success) {

        // Drops entries that are not Size or are unavailable while keeping the order: S available,
        // M not, L available gives [S, L] at positions 0 and 1.
        val sizes = arrayListOf<Size>()
        it.productSizes.filterIsInstance<Size>().forEach { size ->
            if (size.isAvailable) sizes.add(size)
        }

        this.sizes = sizes
        adapter.sizes = this.sizes
        // The preselection runs before the refresh below, so the highlighted row is drawn in the
        // same pass.
        preselectSize()
        adapter.notifyDataSetChanged()

        hideLoading()
    }

    /**
     * A null emission changes nothing; each non-null one sets the save button's click listener
     * again, replacing the previous one.
     */
    private fun applyAvailability(availabilityResponse: Boolean?) = availabilityResponse?.let { isAvailable ->
        this.available = isAvailable
        if (selectedByName) {
            setupDoneButton()
        } else {
            setupTryOnListener()
        }
    }


    private fun updatePrice(ecomPrice: ProductEcomPricesQuery.Price?) {

        ecomPrice?.let {
            price = it.priceElement
        }
        // Runs on every price emission, even a null one, so the size list reloads each time;
        // products with no type are loaded as retail only.
        pdpViewModel.loadItemStock(
            product.stylecolor,
            product.type ?: ProductType.RETAIL_ONLY,
            SlUtils.isNetworkAvailable(binding.root.context))
    }

    // Selects the size matching the given name, or else the product's default size
    private fun preselectSize() {
        if (selectedByName) {
            // Only the adapter's label is trimmed before the case-insensitive compare: " 42 "
            // matches "42". With no match nothing is highlighted and the footer stays hidden.
            val match = adapter.sizes.find { size -> size.size.trim().equals(selectedSizeName, true) }
            match?.let {
                highlightSize(adapter.sizes.indexOf(it), it)
            }

        } else {
            // Takes the first SKU entry flagged as the default size; if none is flagged, or its
            // SKU is not among the available sizes, nothing is preselected.
            val defaultSku = product.skuSizes?.find { it.skuInfo.isDefaultSize == true }?.skuInfo
            defaultSku?.let {
                val match = adapter.sizes.find { size -> size.sku == defaultSku.sku }
                match?.let {
                    selectedSize = match
                    highlightSize(adapter.sizes.indexOf(match), match)
                }
            }
        }

    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        isBrandIn: Boolean,
        sizeGuideType: String
    ) {
        // Adds the guide on top of this screen with a back stack entry, so back returns here.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                SizesGuideFragment.newInstanceWithGuide(sizeGuideOfSizeTypeForGender, gender, isBrandIn, sizeGuideType)
            )
            .addToBackStack(null).commit()
    }

    override fun onSizeGuideClicked(callback: SizeGuideListener?) {
        // A null callback opens nothing.
        callback?.let {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, SizeGuideDialog.newInstance(callback))
                .addToBackStack(null).commit()
        }

    }

}
