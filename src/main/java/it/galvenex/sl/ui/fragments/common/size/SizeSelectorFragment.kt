/*
 * Shows a product's sizes as a list with one row per distinct size label, and lets the user pick
 * one and confirm it. A tap on a row, or the default-size lookup during setup, stores the size,
 * SKU and display label in fields. Confirming reads those fields and then either calls a
 * SizeSelectionListener or publishes a fragment result, and pops the back stack. The product must
 * be set through a companion factory before onCreateView, because setupViews reads it there. While
 * resumed, the fragment clears a host ProductActivity's loading state and sets it again on pause;
 * the size guide button opens a dialog that calls back into this fragment.
 */
package it.galvenex.sl.ui.fragments.common.size

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentSelectSizeBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.helpers.extensions.skuInfoSizeLabel
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.common.SkuSizeAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.sizeavailability.SizeAvailabilityViewModel

/**
 * Lets the user pick one of a product's sizes and confirm the chosen SKU.
 */
class SizeSelectorFragment : BaseFragment(), SizeGuideListener {

    /**
     * Receives the product's stylecolor and the chosen SKU; when a listener is set, this call
     * replaces the fragment result.
     */
    interface SizeSelectionListener {
        fun onSkuConfirmed(stylecolor: String, sku: String)
    }

    /**
     * Set only by createWithListener, and its presence decides which confirmation path
     * onConfirmClicked takes.
     */
    private var selectionListener: SizeSelectionListener? = null
    private lateinit var sizeAvailabilityViewModel: SizeAvailabilityViewModel
    /**
     * size, sku and extendedSize stay null until selectSize runs, and confirming requires all
     * three to be non-null.
     */
    private var size: String? = null
    private var sku: String? = null
    private var extendedSize: String? = null
    private var product: Product? = null
    private var selectedSizes: List<SkuSize> = listOf()
    private lateinit var binding: FragmentSelectSizeBinding
    private var dialogListener: BottomNavigationListener? = null

    /**
     * Starts with an empty list that setupViews fills. The click callback force-unwraps the
     * SkuInfo, so a row click with a null element throws.
     */
    private val adapter: SkuSizeAdapter by lazy {
        SkuSizeAdapter(ArrayList(), object : SkuSizeAdapter.SkuSizeListener {
            override fun onSizeClick(position: Int, skuInfoElement: SkuInfo?) {
                selectSize(position, skuInfoElement!!)
            }
        })
    }

    private fun hideLoader() {
        binding.indeterminateBar.visibility = View.GONE
    }

    /**
     * The position is an index into the de-duplicated list. notifyDataSetChanged redraws every row
     * so the highlight moves off the previously selected row.
     */
    private fun selectSize(position: Int, skuInfoElement: SkuInfo) {
        binding.saveButton.text = getString(R.string.selectSize_button_cta_addToLoveWall)
        binding.footer.visibility = View.VISIBLE
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        val context: Context = requireContext()
        // requireContext throws if the fragment is not attached, so this must run after
        // attachment.
        extendedSize = skuInfoElement.skuInfoSizeLabel(context)
        size = skuInfoElement.size
        sku = skuInfoElement.sku
    }

    private fun setupViews() {
        if (product == null) {
            dialogListener?.onVisibilityChanged(true)
            dismiss()
        }
        binding.toolbar.skipButton.setOnClickListener { onCloseClicked(it) }
        binding.saveButton.setOnClickListener { onConfirmClicked(it) }

        // Runs before the adapter is filled. The position is computed on the de-duplicated list
        // that the adapter shows.
        selectDefaultSize()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // One entry per distinct size label
        product?.skuSizes?.let {
            // distinctBy keeps the first SKU for each size, so sizes M, M and L give the two rows
            // M and L.
            selectedSizes = it.distinctBy { sku -> sku.skuInfo.size }
            (adapter.sizes as MutableList).addAll(selectedSizes)
        }

        binding.productDetailsSizesAvailabilitySizeGuideButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.productDetailsSizesAvailabilitySizeGuideButton.setOnClickListener { onSizeGuideClicked(this) }

        // The list is filled synchronously above, so the loader can be hidden right away.
        hideLoader()
    }

    private fun onCloseClicked(it: View) {
        dialogListener?.onVisibilityChanged(true)
        dismiss()
    }

    private fun onConfirmClicked(it: View) {
        // Briefly disabling the button keeps a double tap from confirming and popping twice.
        ViewUtils.disableTemporarily(it)

        if (size != null && sku != null && extendedSize != null) {
            val listener = selectionListener
            if (listener != null) {
                product?.let {
                    // If product is null, the listener is not called, but the screen is still
                    // popped below.
                    listener.onSkuConfirmed(it.stylecolor, sku!!)
                }
            } else {
                sendResult()
            }
            dialogListener?.onVisibilityChanged(true)
            // Pops the top entry of the activity's fragment manager back stack, which closes this
            // screen.
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            showMessage(getString(R.string.productSelectSize_error_noSelection_alert_message))
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity()
        if (activity is ProductActivity) {
            activity.setLoading(false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupViews and applyBlur, because both of them use it.
        binding = FragmentSelectSizeBinding.inflate(inflater, container, false)
        setupViews()
        applyBlur()
        return binding.root
    }

    private fun applyBlur() {
        // Blurs the activity's content view behind this fragment with a radius of 8.
        val decorView: ViewGroup? = requireActivity().getContentView()
        binding.blurView.setupWith(decorView)
                .setBlurRadius(8f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment.
        sizeAvailabilityViewModel = ViewModelProvider(this).get(SizeAvailabilityViewModel::class.java)
    }

    /**
     * Picks the first SKU whose isDefaultSize is true, and treats null as false. For sizes S, S
     * and M with M as the default, the distinct list is S, M, so the index is 1. With no default,
     * nothing is preselected.
     */
    private fun selectDefaultSize() {
        product?.skuSizes?.firstOrNull {
            it.skuInfo.isDefaultSize == true
        }?.let { sizeItem ->
            val i: Int = product?.skuSizes?.distinctBy { sku -> sku.skuInfo.size }
                    ?.indexOfFirst { sku -> sku.skuInfo.size == sizeItem.skuInfo.size } ?: -1
            selectSize(i, sizeItem.skuInfo)
        }
    }

    private fun sendResult() {
        val bundle = Bundle()
        // The product travels as Gson JSON; the size, label and SKU go in as plain strings.
        bundle.putString("select_size_product", Gson().toJson(product))
        bundle.putString("select_size_size_value", size)
        bundle.putString("select_size_extended_size_value", extendedSize)
        bundle.putString("select_size_sku", sku)
        // The same bundle is published under two request keys, so a listener registered for either
        // key receives it.
        setFragmentResult("135", bundle)
        setFragmentResult("115", bundle)
    }

    override fun onSizeSelected(
            sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
            gender: SizeGender,
            isSingleSizeNeeded: Boolean,
            sizeGuideType: String
    ) {
        // The guide is added on top rather than replacing this fragment, so going back returns
        // here.
        requireActivity().supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.container,
                        SizesGuideFragment.newInstanceWithGuide(sizeGuideOfSizeTypeForGender, gender, isSingleSizeNeeded, sizeGuideType)
                )
                .addToBackStack(null)
                .commit()
    }

    override fun onSizeGuideClicked(sizeGuideListener: SizeGuideListener?) {
        // setupViews passes this fragment, and a null listener opens nothing.
        sizeGuideListener?.let {
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(
                            R.id.container,
                            SizeGuideDialog.newInstance(it)
                    )
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onPause() {
        super.onPause()

        val activity = requireActivity()
        if (activity is ProductActivity) {
            // Sets the loading state back while this fragment is not in the foreground, mirroring
            // onResume.
            activity.setLoading(true)
        }
    }

    /**
     * The factories assign fields directly on a new instance rather than through arguments.
     */
    companion object SizeSelectFragmentFactory {
        fun create(
                product: Product,
                dialogListener: BottomNavigationListener? = null
        ): SizeSelectorFragment {
            val fragment = SizeSelectorFragment()
            fragment.product = product
            // With no listener given, the field keeps its null default, and the visibility
            // callbacks are skipped.
            dialogListener?.let { fragment.dialogListener = it }

            return fragment
        }

        fun createWithListener(product: Product, listener: SizeSelectionListener): SizeSelectorFragment {
            val fragment = SizeSelectorFragment()
            fragment.product = product
            fragment.selectionListener = listener
            return fragment
        }
    }
}
