/*
 * Shows a product's sizes on a wheel picker over a blurred view of the activity's content, then
 * reports the chosen size to the caller through the fragment result API, keyed by the request
 * code. The companion factory sets every field before the fragment is shown, including a starting
 * selection. Once the view exists, the views are filled, the blur is set up and the clicks are
 * wired, in that order. Each wheel change replaces selectedSize and refreshes the button. Request
 * code 140 switches the adapter, the button label and the kind of result; other codes use the
 * passed label and return the size and SKU.
 */
package it.galvenex.sl.ui.fragments.product.pdpv2.sizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import it.galvenex.R
import it.galvenex.databinding.FragmentProductDetailSizesBinding
import it.galvenex.sl.helpers.extensions.SizeLabels
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.managers.catalogue.CatalogueManager
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.model.pdp.SizeList
import it.galvenex.sl.ui.adapters.product.pdpSpyke.EnabledSizePickerAdapter
import it.galvenex.sl.ui.adapters.product.pdpSpyke.SizePickerAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.views.buttons.ButtonAction
import it.galvenex.sl.views.wheelpicker.WheelPickerListener
import it.galvenex.sl.views.wheelpicker.YSLWheelPicker

/**
 * The lateinit fields are filled only by newInstance; reading one that was never set throws
 * UninitializedPropertyAccessException.
 */
class PdpSizesFragment : BaseFragment() {
    private lateinit var binding: FragmentProductDetailSizesBinding
    private lateinit var listener: ProductListener
    private lateinit var productSizeList: SizeList
    private lateinit var selectedSize: Size
    private var requestCode = -1
    private var ctaLabel = ""

    companion object Factory {
        fun newInstance(
            sizesList: SizeList,
            ctaLabel: String,
            listener: ProductListener,
            requestCode: Int
        ):PdpSizesFragment = PdpSizesFragment().apply {
            productSizeList = sizesList
            this.ctaLabel = ctaLabel
            this.listener = listener
            this.requestCode = requestCode
            // Prefers the first size marked preferred, else the first size. For [S, M(preferred),
            // L] this picks M. first() throws on an empty list, so callers must pass at least one
            // size.
            selectedSize = sizesList.sizes.firstOrNull { size -> size.isPreferred } ?: sizesList.sizes.first()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductDetailSizesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chat button follows availability changes made while the
        // fragment was paused.
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // populateViews must run before bindClickListeners so the button label and enabled state
        // are set before it can be tapped.
        populateViews()
        applyBlur()
        bindClickListeners()
    }

    // Request code 140 identifies the quick view bottom sheet flow
    private fun isSpykeFlow(): Boolean = requestCode == 140

    private fun populateViews() {
        binding.sizeOneTitleText.text = productSizeList.productTypology
        setupWheelPicker()
        hideSecondSelector()
        updateCta()
    }

    private fun setupWheelPicker() {
        binding.firstSelector.minValue = 0
        binding.firstSelector.maxValue = productSizeList.sizes.size
        // The flow is chosen from the request code, so the same size list can be drawn by either
        // adapter.
        val adapter = if (isSpykeFlow()) {
            EnabledSizePickerAdapter(productSizeList.sizes, binding.root.context)
        } else {
            // Request code 136 identifies the size chart flow
            val isSizeChatSize = requestCode == 136
            SizePickerAdapter(productSizeList.sizes, binding.root.context, isSizeChatSize)
        }
        binding.firstSelector.setAdapter(adapter)
        binding.firstSelector.setListener(object : WheelPickerListener {
            override fun onValueChanged(picker: YSLWheelPicker, oldVal: String, newVal: String, oldIndex: Int, newIndex: Int) {
                // newIndex is used as an index into sizes, so the picker's order must match the
                // list order.
                selectedSize = productSizeList.sizes[newIndex]
                updateCta()
            }
        })
        // The wheel starts on the factory's choice. indexOf finds it because selectedSize was
        // taken from this same list.
        binding.firstSelector.setPosition(productSizeList.sizes.indexOf(selectedSize))
    }

    private fun hideSecondSelector() {
        binding.sizeOneTitleText.visibility = View.GONE
        binding.sizeTwoTitleText.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.secondSelector.visibility = View.GONE
        // With the second column gone, the guideline is set to half the width.
        binding.guideline.setGuidelinePercent(0.5f)
    }

    private fun applyBlur() {
        binding.blurView
            .setupWith(requireActivity().getContentView())
            .setBlurRadius(8f)
    }

    private fun updateCta() {
        if (isSpykeFlow()) {
            // The action may be null when the size has no cta. The label depends only on the
            // mapped ButtonAction.
            val buttonType = CatalogueManager.getLazyInstance().toButtonType(selectedSize.cta?.action)
            bindCtaLabel(buttonType)
        } else {
            binding.shopButton.text = ctaLabel
            // The size chart flow (136) keeps the button enabled even for an unavailable size. In
            // other flows, an unavailable size disables it.
            setCtaEnabled(selectedSize.isAvailable || requestCode == 136)
        }
    }

    private fun bindCtaLabel(buttonAction: ButtonAction) {
        // This when is used as a value and has no else, so it must list every ButtonAction; adding
        // a value means adding a label here.
        val labelResourceId = when (buttonAction) {
            ButtonAction.SHOP -> R.string.pdp_detail_page_add_to_cart_button
            ButtonAction.PRE_ORDER -> R.string.pdp_detail_page_preorder_button
            ButtonAction.NOTIFY_ME -> R.string.pdp_detail_page_notify_me_button
            ButtonAction.FIND_IN_STORE -> R.string.pdp_detail_page_find_in_store_button
            ButtonAction.CONTACT_US -> R.string.pdp_detail_page_contact_us_button
            ButtonAction.RETAIL_ONLY_CREATE_OUTFIT -> R.string.pdp_detail_page_create_outfit_button
            ButtonAction.RETAIL_ONLY_ADD -> R.string.productDetails_addToTryOn_button_label
            ButtonAction.RETAIL_ONLY_REMOVE -> R.string.productDetails_removeFromTryOn_button_label
        }
        binding.shopButton.setText(labelResourceId)
    }
    private fun setCtaEnabled(enabled: Boolean) {
        binding.shopButton.isEnabled = enabled
    }

    private fun bindClickListeners() {
        binding.shopButton.setOnClickListener { handleCtaClick(it) }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.guideTextView.setOnClickListener { listener.onAddToBag() }
    }

    private fun handleCtaClick(view: View) {
        if (isSpykeFlow()) {
            // NOTIFY_ME and FIND_IN_STORE return the redirect URL and the action. SHOP and
            // PRE_ORDER also return the SKU. Any other action sends an empty result.
            when (val buttonAction = CatalogueManager.getLazyInstance().toButtonType(selectedSize.cta?.action)) {
                ButtonAction.NOTIFY_ME, ButtonAction.FIND_IN_STORE,  -> returnWithRedirect(buttonAction)
                ButtonAction.SHOP, ButtonAction.PRE_ORDER -> returnWithRedirectAndSku(buttonAction)
                else -> returnEmptyResult()
            }
        } else {
            returnSelectedSize()
        }
    }

    /**
     * Only this non-Spyke path pops the back stack after setting the result. The Spyke results leave the
     * fragment in place.
     */
    private fun returnSelectedSize() {
        // The result key is the request code as text, for example "136", so the caller must
        // register its listener under that same string.
        setFragmentResult(requestCode.toString(), Bundle().apply {
            putString("selected_size", SizeLabels.pdpSizeLabel(selectedSize, binding.root.context))
            putString("selected_sku", selectedSize.sku)
        })
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun returnEmptyResult() {
        // The empty Bundle still delivers a result, so the caller's listener runs and finds none
        // of the size keys.
        setFragmentResult(requestCode.toString(), Bundle())
    }

    private fun returnWithRedirect(buttonAction: ButtonAction) {
        setFragmentResult(requestCode.toString(), Bundle().apply {
            // The action is stored as a Serializable so the caller can read back which button was
            // pressed.
            putString("selected_size_web_page_url", selectedSize.redirectUrl)
            putSerializable("selected_size_cta",buttonAction)
        })
    }

    private fun returnWithRedirectAndSku(buttonAction: ButtonAction) {
        // Uses the same keys as returnWithRedirect plus the SKU under the key used by
        // returnSelectedSize.
        setFragmentResult(requestCode.toString(), Bundle().apply {
            putString("selected_size_web_page_url", selectedSize.redirectUrl)
            putString("selected_sku", selectedSize.sku)
            putSerializable("selected_size_cta",buttonAction)
        })
    }
}
