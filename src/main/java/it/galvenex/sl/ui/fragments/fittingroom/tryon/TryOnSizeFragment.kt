/*
 * Walks the user through a list of look products one at a time so they can pick a size for each,
 * then hands the chosen items to the try-on flow. `products` is the queue, and `currentIndex`
 * points at the product on screen. Each size tap in `SizeAdapter` builds a pending `TryOnProduct`,
 * which the save button moves into `processedItems`. The remove button skips a product and lowers
 * `pendingCount`, and the flow submits once the saved items match the products still kept.
 * Submitting clears `TryOnManager`, passes the items to `TryOnViewModel` and posts an empty
 * fragment result.
 */
package it.galvenex.sl.ui.fragments.fittingroom.tryon

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.CreateALookAddToTryOnBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.model.createlook.tryonflow.CustomerLookTryOnAdapterModel
import it.galvenex.sl.query.fragment.SkuInfoElement
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.adapters.fittingroom.SizeAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.fittingroom.tryon.TryOnViewModel

class TryOnSizeFragment : BaseFragment() {

    private lateinit var viewModel: TryOnViewModel
    lateinit var fittingRoomListener: FittingRoomListener

    private lateinit var sizeGuideListener: SizeGuideListener
    private lateinit var binding: CreateALookAddToTryOnBinding

    private var products: MutableList<CustomerLookTryOnAdapterModel>? = null
    /**
     * Created with no model, and the model is swapped in per product by `showItem`. Size taps come
     * back through the inner `SizeSelectListener`, which can reach the fragment's state.
     */
    private val adapter: SizeAdapter by lazy { SizeAdapter(null, SizeSelectListener()) }

    /**
     * Index into `products` of the product being shown. It only moves forward, through save or
     * remove.
     */
    private var currentIndex = 0
    /**
     * Filled by `prepareTryOnProduct` on each size tap, and read by the save button.
     */
    private lateinit var tempItem: TryOnProduct
    /**
     * Items the user has saved with a size. These are what `submitTryOn` hands to the view model.
     */
    private val processedItems = ArrayList<TryOnProduct>()
    /**
     * Number of products not yet removed. It starts at `products.size` and drops by one on each
     * remove tap.
     */
    private var pendingCount = 0

    companion object {

        /**
         * `products` is kept only in this field, not in the fragment arguments, so a fragment
         * re-created by the system has null `products` and `setupViews` dismisses it.
         */
        fun newInstance(
                products: List<CustomerLookTryOnAdapterModel>,
                targetFragment: BaseFragment
        ) = TryOnSizeFragment().apply { this.products = products.toMutableList() }
    }

    // ─────────────────────────────────────────────
    // LIFECYCLE
    // ─────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FittingRoomActivity that also implements FittingRoomListener, or
        // the cast throws ClassCastException.
        sizeGuideListener = context as FittingRoomActivity
        fittingRoomListener = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is scoped to this fragment, so it lives as long as this screen.
        viewModel = ViewModelProvider(this).get(TryOnViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = CreateALookAddToTryOnBinding.inflate(inflater, container, false).also {
        // `binding` must be assigned before `setupViews`, which reads it throughout.
        binding = it
        setupViews()
    }.root

    // ─────────────────────────────────────────────
    // SETUP
    // ─────────────────────────────────────────────

    private fun setupViews() {
        products ?: run {
            dismiss()
            return@setupViews
        }

        binding.closeButton.setOnClickListener { dismiss() }
        binding.removeItemButton.setOnClickListener {
            // True when the current product is the last one, e.g. size 3 and `currentIndex` 2.
            val isEnd = products!!.size == currentIndex + 1
            // Example with 3 products: save the first (processed 1, pending 3), remove the second
            // (pending 2), then save the third. That gives processed 2, which equals pending 2, so
            // the flow submits.
            pendingCount--
            if (isEnd) {
                // Removing the last product with nothing saved leaves nothing to try on, so an
                // alert is shown instead, and its OK closes the screen.
                if (processedItems.isEmpty()) {
                    showUniqueItemAlert()
                } else {
                    submitTryOn()
                }
            } else {
                currentIndex++
                loadCurrentProduct()
            }
        }
        binding.saveButton.setOnClickListener {
            ViewUtils.disableTemporarily(it)
            // `selectedIndex` is reset to -1 for each product, so save does nothing until a size
            // has been tapped.
            adapter.selectedIndex.takeIf { it != -1 }?.run {
                processedItems.add(tempItem)
                if (pendingCount == processedItems.size) {
                    submitTryOn()
                } else {
                    // Greys the save text again for the next product. `selectAdapterItem` turns it
                    // white once a size is picked.
                    binding.saveButton.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.sl_light_grey_two
                            )
                    )
                    currentIndex++
                    loadCurrentProduct()
                }
            }
        }
        binding.contentLayoutHeader.customerLookTryOnSelectSizeGuideButton.setOnClickListener {
            sizeGuideListener.onSizeGuideClicked(null)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        showContent()
        binding.removeItemButton.paintFlags = android.graphics.Paint.UNDERLINE_TEXT_FLAG
        // Every product starts out pending, and remove taps lower this count.
        pendingCount = products!!.size
        loadCurrentProduct()
    }

    // ─────────────────────────────────────────────
    // FLOW
    // ─────────────────────────────────────────────

    private fun loadCurrentProduct() {
        // With an empty list there is nothing to index, so the views stay unbound.
        if (products!!.isEmpty()) return
        // Save stays unclickable until `prepareTryOnProduct` has built `tempItem` for this
        // product.
        binding.saveButton.isClickable = false
        val item = products!![currentIndex]
        adapter.selectedIndex = -1
        showItem(item)
    }

    private fun submitTryOn() {
        // The shared `TryOnManager` instance is cleared before the saved items are handed to the
        // view model, and then the result is posted.
        TryOnManager.getLazyInstance().clear()
        viewModel.addProducts(processedItems)
        notifyResult()
    }

    // ─────────────────────────────────────────────
    // VIEW BIND
    // ─────────────────────────────────────────────

    private fun showItem(item: CustomerLookTryOnAdapterModel) {
        bindProductInfo(item)
        updateRemoveVisibility(item)
        updateSaveButtonText()
        updateItemCount()
        // The adapter gets the new product and is fully refreshed, so the previous product's sizes
        // and selection are dropped.
        adapter.model = item
        adapter.notifyDataSetChanged()
    }

    private fun bindProductInfo(item: CustomerLookTryOnAdapterModel) {
        val product = item.product
        // Takes the first picture's "Medium" version URL. A missing picture yields null, and the
        // text fallback is shown instead.
        val imageUrl = product.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")

        if (!imageUrl.isNullOrEmpty()) {
            loadProductImage(imageUrl, product)
        } else {
            bindDescription(product)
        }
        bindTitleAndPrice(item)
    }

    private fun loadProductImage(url: String, product: Product) {
        binding.contentLayoutHeader.customerLookTryOnSelectSizeProductImage.visibility = View.VISIBLE
        binding.contentLayoutHeader.productFallback.visibility = View.GONE

        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .dontAnimate()
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its own failure handling on the
                    // target. The description fallback is shown as well.
                    e?.printStackTrace()
                    bindDescription(product)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the listener has handled the result, so the
                    // bitmap is set on the view here rather than by Glide.
                    binding.contentLayoutHeader.customerLookTryOnSelectSizeProductImage.setImageBitmap(resource)
                    binding.contentLayoutHeader.customerLookTryOnSelectSizeProductImage.visibility = View.VISIBLE
                    binding.contentLayoutHeader.productFallback.visibility = View.GONE
                    return true
                }
            })
            .into(binding.contentLayoutHeader.customerLookTryOnSelectSizeProductImage)
    }

    private fun bindDescription(product: Product) {
        // Keeps only the text before the first semicolon, e.g. "Wool coat; lined" becomes "Wool
        // coat". Text with no semicolon is kept whole, and `product.description` is used only when
        // the localized description is null.
        binding.contentLayoutHeader.productFallbackTitle.text =
            product.localizedDescription
                ?.description
                ?.substringBefore(";")
                ?: product.description

        binding.contentLayoutHeader.productFallback.visibility = View.VISIBLE
        // `INVISIBLE` rather than `GONE` keeps the image's space in the layout.
        binding.contentLayoutHeader.customerLookTryOnSelectSizeProductImage.visibility = View.INVISIBLE
    }

    private fun bindTitleAndPrice(item: CustomerLookTryOnAdapterModel) {
        binding.contentLayoutHeader.customerLookTryOnSelectSizeProductTitle.text =
            item.product.localizedDescription?.name
                ?: item.product.description?.trim()

        val price = item.price
        binding.contentLayoutHeader.customerLookTryOnSelectSizeProductPrice.text =
            if (price.isNullOrEmpty() || price.lowercase(SlUtils.getUserLocale()).contains("n")) {
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.application_constant_not_available
                )
            } else {
                "%s %s".format(item.currencySymbol, item.price)
            }
    }

    // ─────────────────────────────────────────────
    // UI STATE
    // ─────────────────────────────────────────────

    private fun updateRemoveVisibility(item: CustomerLookTryOnAdapterModel) {
        // The remove section shows only while the product's size is not available in the user's
        // region. Picking a size sets that flag true and hides the section.
        binding.contentLayoutRemove.visibility =
            if (!item.isSizeAvailableInUserRegion) View.VISIBLE else View.GONE
    }

    private fun updateSaveButtonText() {
        // On the last product, the save label switches to the save-and-add-to-try-on text.
        val isEnd = products!!.size == currentIndex + 1
        binding.saveButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
            this,
            if (isEnd) R.string.createLook_addToTryOn_selectSize_saveAndAddToTryOn_button_text
            else R.string.createLook_addToTryOn_selectSize_save_button_text
        )
    }

    private fun updateItemCount() {
        // Shown 1-based, e.g. `currentIndex` 0 of 3 products gives 1 and 3.
        binding.itemCount.text = `$InternalALPlugin`.getStringNoDefaultValue(
            this,
            R.string.createLook_addToTryOnSelection_selection_change_size_item_count,
            currentIndex + 1, products!!.size
        )
    }

    private fun selectAdapterItem(position: Int) {
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
        binding.saveButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sl_white
            )
        )
    }

    private fun updateCurrentSize(size: SkuInfoElement) {
        val item = products!![currentIndex]
        // Writes the chosen size into the shared model object, so the adapter and later screens
        // see it.
        item.userSizeSelected = size.size
        item.isSizeAvailableInUserRegion = true
        item.isProductAvailableInUserRegion = true
        products!![currentIndex] = item
        updateRemoveVisibility(item)
    }

    // ─────────────────────────────────────────────
    // TRY ON
    // ─────────────────────────────────────────────

    private fun prepareTryOnProduct(sizeName: String, size: SkuInfoElement) {
        // With no model bound, `tempItem` and the save button are left unchanged. Null currency
        // and price values become empty strings.
        val item = adapter.model ?: return
        item.isSizeAvailableInUserRegion = true
        item.isProductAvailableInUserRegion = true
        tempItem = TryOnProduct(
                item.product,
                size.size,
                sizeName,
                size.sku,
                item.currencySymbol ?: "",
                item.currencyIso ?: "",
                item.price ?: ""
        )
        binding.saveButton.isClickable = true
    }

    private fun notifyResult() {
        // Listeners registered for key "122" are notified. The bundle carries no data.
        setFragmentResult("122", Bundle())
    }

    private fun showContent() {
        binding.indeterminateBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    // ─────────────────────────────────────────────
    // ALERT
    // ─────────────────────────────────────────────

    private fun showUniqueItemAlert() {
        YslDialogBuilder(requireContext())
                .withHeading(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                                this,
                                R.string.createLook_addToTryOnSelection_selection_change_size_remove_unique_item_alert_title
                        )
                )
                .withMessage(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                                this,
                                R.string.createLook_addToTryOnSelection_selection_change_size_remove_unique_item_alert_body
                        )
                )
                .withPositiveButton(
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)
                ) { dialog, _ ->
                    dismiss()
                    // The screen is dismissed, then the dialog itself is cancelled.
                    dialog.cancel()
                }
                .show()
    }

    // ─────────────────────────────────────────────
    // LISTENERS
    // ─────────────────────────────────────────────

    private inner class SizeSelectListener : SizeAdapter.SizeClickListener {
        override fun onSizeSelected(
                position: Int,
                sizeName: String,
                size: SkuInfoElement
        ) {
            // Order matters: the selection is highlighted first, then `tempItem` is built and save
            // enabled, then the product model records the size and hides the remove section.
            selectAdapterItem(position)
            prepareTryOnProduct(sizeName, size)
            updateCurrentSize(size)
        }
    }
}
