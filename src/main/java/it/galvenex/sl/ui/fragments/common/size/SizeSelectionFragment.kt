/*
 * Shows a product's in-stock sizes as a selectable list, preselects one, and hands the chosen size
 * back to the waiting screen as a fragment result. A factory sets the product and optionally a
 * sku, onCreate subscribes to both view models, and onCreateView builds the views and asks
 * ProductPDPViewModel for stock. A successful stock result fills the adapter, preselects a size
 * and reveals the content, while errors show an empty state instead. Tapping a row stores the size
 * label, raw size and sku, and Save publishes them under the key "135" and then goes back. The
 * size guide button opens SizeGuideDialog with this fragment as its listener, and a pick there
 * pushes SizesGuideFragment.
 */
package it.galvenex.sl.ui.fragments.common.size

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.galvenex.R
import it.galvenex.databinding.SelectSizeToTryOnBinding
import it.galvenex.sl.helpers.extensions.pdpSizeLabel
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.adapters.common.SizeAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.product.ProductPDPViewModel
import it.galvenex.sl.viewmodels.product.ProductSizesResult
import it.galvenex.sl.viewmodels.sizeavailability.SizeAvailabilityViewModel

@AndroidEntryPoint
class SizeSelectionFragment : Hilt_SizeSelectionFragment(), SizeGuideListener {
    private lateinit var binding: SelectSizeToTryOnBinding
    private lateinit var sizeAvailabilityViewModel: SizeAvailabilityViewModel
    /**
     * Together with sizeValue and sku, filled by selectSize, and all three must be non-null before
     * Save will publish a result.
     */
    private var extendedSizeValue: String? = null
    private var sizeValue: String? = null
    /**
     * May be preset by newInstanceForResult so that selectDefaultSize can match it, and is then
     * overwritten by each selectSize call.
     */
    private var sku: String? = null
    private val viewModel: ProductPDPViewModel by viewModels()
    private lateinit var product: Product
    /**
     * Built on first use in setupViews and starts empty; its rows are replaced wholesale in
     * updateAvailableSizes, and each row tap goes to selectSize.
     */
    private val adapter: SizeAdapter by lazy {
        SizeAdapter(mutableListOf(), object : SizeAdapter.SizeListener {
            override fun onSizeClick(pos: Int, size: Size?) {
                selectSize(pos, size!!)
            }
        })
    }

    companion object Factory {
        fun newInstance(product: Product): SizeSelectionFragment {
            return SizeSelectionFragment().apply {
                this.product = product
            }
        }


        fun newInstanceForResult(
            product: Product,
            skuSelected: String,
            targetFragment: BaseFragment
        ): SizeSelectionFragment {
            return SizeSelectionFragment().apply {
                this.product = product
                this.sku = skuSelected
                // Links this fragment to the caller with request code 135, while the actual result
                // is delivered through setFragmentResult.
                setTargetFragment(targetFragment, 135)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sizeAvailabilityViewModel = ViewModelProvider(this)[SizeAvailabilityViewModel::class.java]
        // Observing with the fragment as owner means LiveData delivers values only once started,
        // which is after onCreateView has assigned binding.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectSizeToTryOnBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // The product is held only in a field, not in the arguments, so an instance created
        // without a factory finds it uninitialized and just goes back.
        if (!::product.isInitialized) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        // Setting the flag with OR keeps the paint flags already set and adds the underline.
        binding.sizeGuideButton.paintFlags = binding.sizeGuideButton.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        binding.toolbar.skipButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.saveButton.setOnClickListener { onSaveClicked() }
        binding.sizeGuideButton.setOnClickListener { onSizeGuideClicked(this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val stylecolor = product.stylecolor
        // Products without a type are treated as RETAIL_ONLY for the stock lookup.
        val type: ProductType = product.type ?: ProductType.RETAIL_ONLY
        viewModel.loadItemStock(stylecolor, type, SlUtils.instance.isNetworkAvailable(binding.root.context))
    }


    private fun onSaveClicked() {
        // Any of the three may still be null, for example when the preset sku matched no available
        // size and the user has not tapped one yet.
        if (sizeValue == null || sku == null || extendedSizeValue == null) {
            Toast.makeText(context, "SOMETHING WENT WRONG SAVING THE SIZE", Toast.LENGTH_SHORT)
                .show()
        } else {
            // The result is set before navigating back, so it is already stored when the receiving
            // screen resumes.
            sendResultToTarget()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun observeViewModel() {
        sizeAvailabilityViewModel.onException().observe(this) { onExceptionData(it) }
        sizeAvailabilityViewModel.onError().observe(this) { onErrorData(it) }
        viewModel.itemLiveData.observe(this) {
            when (it) {
                is ProductSizesResult.Success -> {
                    updateAvailableSizes(it)
                }
                is ProductSizesResult.Error -> handleApolloError(it.error)
                is ProductSizesResult.Exception -> handleException(it.exception)
            }
        }
    }

    private fun handleException(exception: Exception?) {
        showErrorState()
    }

    private fun handleApolloError(error: Error) {
        showErrorState()
    }

    /**
     * Used for both failure kinds; the arguments passed to the two handlers above are not used.
     */
    private fun showErrorState() {
        binding.recyclerView.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
        binding.sizeNoContentAvailable.visibility = View.VISIBLE
    }

    private fun updateAvailableSizes(it: ProductSizesResult.Success) {
        // Entries that are not Size are dropped, then unavailable ones, so positions refer to this
        // filtered list: with sizes S, M, L and M sold out, L sits at index 1.
        adapter.sizes = it.productSizes.filterIsInstance<Size>()
            .filter { size -> size.isAvailable }
        selectDefaultSize()
        adapter.notifyDataSetChanged()
        showContent()
    }

    // Preselects the size matching the chosen sku, or else the product's default size.
    private fun selectDefaultSize() {
        val sizeToSelect: Size? = when {
            !TextUtils.isEmpty(sku) -> {
                // Case-insensitive match, so "abc1" selects a size whose sku is "ABC1"; if nothing
                // matches, no row is preselected.
                adapter.sizes.firstOrNull {
                    it.sku.equals(sku, ignoreCase = true)
                }
            }
            else -> {
                // The default size is compared to adapter skus case-sensitively, and it must still
                // be available to be found.
                product.skuSizes?.firstOrNull {
                    it.skuInfo.isDefaultSize == true
                }?.skuInfo?.let { skuInfo ->
                    adapter.sizes.firstOrNull { it.sku == skuInfo.sku }
                }
            }
        }

        // The size is looked up again in the adapter list to get its row index, which selectSize
        // needs for highlighting.
        sizeToSelect?.let { size ->
            adapter.sizes
                    .firstOrNull { it.sku.equals(size.sku, ignoreCase = true) }
                    ?.also { selectSize(adapter.sizes.indexOf(it), size) }
        }
    }

    private fun showContent() {
        binding.indeterminateBar.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
    }

    private fun sendResultToTarget() {
        val bundle = Bundle()
        val gson = Gson()
        // The whole product goes in as a Gson JSON string, so a receiver must parse it back.
        bundle.putString("select_size_product", gson.toJson(product))
        bundle.putString("select_size_size_value", sizeValue)
        bundle.putString("select_size_extended_size_value", extendedSizeValue)
        bundle.putString("select_size_sku", sku)
        bundle.putBoolean("select_size_for_external_origin", true)
        // Receivers must listen on this same key; the external-origin flag above is always true.
        setFragmentResult("135", bundle)
    }

    private fun selectSize(pos: Int, size: Size) {
        adapter.selectedPosition = pos
        // A full refresh redraws both the old and the new highlighted row.
        adapter.notifyDataSetChanged()
        binding.saveButton.visibility = View.VISIBLE
        // The display label comes from the pdpSizeLabel extension, while sizeValue keeps the raw
        // size.
        extendedSizeValue = size.pdpSizeLabel(requireContext())
        sizeValue = size.size
        sku = size.sku
    }

    /**
     * Errors from the availability view model only reveal the content, unlike stock errors, which
     * show the empty state.
     */
    fun onErrorData(data: Error) {
        showContent()
    }

    fun onExceptionData(data: Exception?) {
        showContent()
    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        sizeGuideAvailable: Boolean,
        sizeGuideType: String
    ) {
        val ft = requireActivity().supportFragmentManager
                .beginTransaction()
        // Added rather than replaced, so this fragment stays underneath, and because it is on the
        // back stack, Back returns here.
        ft.add(R.id.container, SizesGuideFragment.newInstanceWithGuide(
            sizeGuideOfSizeTypeForGender,
            gender,
            sizeGuideAvailable,
            sizeGuideType))
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun onSizeGuideClicked(listener: SizeGuideListener?) {
        // A null listener does nothing; otherwise the dialog replaces the container's content, and
        // this transaction is not put on the back stack.
        listener?.also {
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SizeGuideDialog.newInstance(it))
                    .commit()
        }
    }

}
