/*
 * Shows the detail page of one style color: a picture carousel, then name, price and description
 * sections in a persistent bottom sheet, and a call-to-action button chosen by product type and
 * try-on state. newInstance must set the style color, listeners and type first. Each onResume
 * shows the loading overlay, registers the fragment result listeners and asks the view model for
 * the detail; a successful result binds the page and stores productPdpModel. Clicks go out through
 * the ProductListener, and the screens it opens answer through fragment results keyed by request
 * numbers, leading to try-on changes, love wall calls or store redirects.
 */
package it.galvenex.sl.ui.fragments.product.pdpv2

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.galvenex.R
import it.galvenex.databinding.FragmentProductDetailBinding
import it.galvenex.sl.helpers.extensions.ellipsizeOnPreDraw
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.toLoveWallProductSource
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.catalogue.CatalogueManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.model.pdp.Action
import it.galvenex.sl.model.pdp.ProductDetailPageModel
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.adapters.product.pdpSpyke.PictureCarouselAdapter
import it.galvenex.sl.ui.fragments.common.listeners.NoOpVisibilityListener
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.product.listener.ProductListListener
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.product.ProductDetailResult
import it.galvenex.sl.viewmodels.product.ProductPDPViewModel
import it.galvenex.sl.viewmodels.product.ProductResult
import it.galvenex.sl.viewmodels.product.RedirectResult
import it.galvenex.sl.viewmodels.product.RemoveResult
import it.galvenex.sl.views.buttons.ButtonAction
import it.galvenex.sl.views.buttons.ButtonListener
import java.io.Serializable

/**
 * As the ButtonListener, it receives the CTA clicks; the CTA's listener is set to this fragment
 * each time the CTA is set up.
 */
class PdpV2Fragment : Hilt_PdpV2Fragment(), ButtonListener {

    private lateinit var binding: FragmentProductDetailBinding

    /**
     * Slide offset in pixels, slideOffset times the sheet height; written and read only in
     * onSlide.
     */
    private var bottomSheetOffset: Float = 0f

    private val viewModel: ProductPDPViewModel by viewModels()

    /**
     * This and the other lateinit fields set by newInstance are never set elsewhere, so a fragment
     * created any other way throws on first access.
     */
    private lateinit var listener: ProductListener

    private lateinit var shareListener: ProductListListener

    private lateinit var styleColor: String

    /**
     * Picks the CTA path in updateCtaForProduct and is sent with the detail request, the analytics
     * event and the love wall calls.
     */
    private var productType: ProductType = ProductType.RETAIL_ONLY


    /**
     * Set only in bindProduct once a detail succeeds; being lateinit, any click or result handler
     * that reads it earlier throws.
     */
    private lateinit var productPdpModel: ProductDetailPageModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page reloads and rebinds the detail;
        // registering the same result keys again replaces the earlier listeners.
        showLoading()
        registerFragmentResultListeners()
        loadSizeAvailability()
    }

    private fun loadSizeAvailability() {
        val isNetworkAvailable = SlUtils.isNetworkAvailable(binding.root.context)
        val userStore = UserManager.getLazyInstance().getPreferredStore();
        // The preferred store's jdacode is passed when a store is set, otherwise null, together
        // with whether the network is up.
        viewModel.loadProductDetail(styleColor, productType, userStore?.storeElement?.jdacode, isNetworkAvailable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        setupBottomSheet()

        setupClickListeners()

        binding.searchButton.setOnClickListener {
            // Reads productPdpModel, so it needs a loaded detail. With the sheet expanded it opens
            // the size picker with isInLoveWall, where null counts as false; in any other state it
            // opens the size guide.
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.persistentBottomSheet)
            // Controlla se la modale è espansa
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                listener.onSizeSelected(productPdpModel.sizeList, productPdpModel.isInLoveWall == true, productType, productPdpModel)
            } else {
                listener.onSizeGuide()
            }
        }
    }

    /**
     * Imposta il comportamento della barra inferiore: è trascinabile, parte compressa
     * e non può essere nascosta.
     */
    private fun setupBottomSheet() {
        val bottomSheet = BottomSheetBehavior.from(binding.persistentBottomSheet)
        bottomSheet.isDraggable = true
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheet.isHideable = false
    }

    private fun setupClickListeners() {

        val bottomSheet = BottomSheetBehavior.from(binding.persistentBottomSheet)
        // Expanded gives the expanded look and shows the content; collapsed hides the content and
        // shows the divider again. Other states, such as dragging or settling, change nothing
        // here.
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        expandSearchBar();
                        binding.persistentBottomSheet.background = ContextCompat.getDrawable(binding.root.context, R.drawable.sl_bottom_sheet_product_background_expanded)
                        binding.productBottomSheetDivider.visibility = View.INVISIBLE
                        binding.productContent.visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        collapseSearchBar();
                        binding.productBottomSheetDivider.visibility = View.VISIBLE
                        binding.productContent.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // With an 800 px sheet, slideOffset 0.5 gives 400, under 800, so the collapsed
                // look is applied; only slideOffset 1, fully expanded, gives 800 and skips it.
                bottomSheetOffset = slideOffset * bottomSheet.height
                if (bottomSheetOffset < bottomSheet.height) {
                    collapseSearchBar();
                    binding.persistentBottomSheet.background = ContextCompat.getDrawable(binding.root.context, R.drawable.sl_bottom_sheet_product_background_collapsed)
                    binding.productBottomSheetDivider.visibility = View.INVISIBLE;
                }
            }
        })

        // Back first collapses an expanded sheet; only when the sheet is in another state does
        // back reach the activity.
        binding.productBackButton.setOnClickListener {
            if (BottomSheetBehavior.from(binding.persistentBottomSheet).state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.from(binding.persistentBottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Tapping the divider expands a collapsed sheet; in any other state the tap does nothing.
        binding.productBottomSheetDivider.setOnClickListener {
            if (BottomSheetBehavior.from(binding.persistentBottomSheet).state == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior.from(binding.persistentBottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.storeLocator.setOnClickListener {
            listener.onDetailsExpanded()
        }
    }

    /**
     * The CTA stays hidden until bindDescriptionSections shows it, so after an error result it
     * remains hidden while the overlay goes away.
     */
    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
        binding.pdpCta.visibility = View.GONE
    }


    /**
     * Osservare le modifiche a ciascun caso di utilizzo per aggiornare
     * l'interfaccia utente in base ai dati ricevuti dalla logica.
     */
    private fun observeViewModel() {
        // Osserva l'aggiunta del prodotto alla love wall
        viewModel.loadLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ProductResult.Success -> {
                    // Gestione del caso di successo
                    showLoveWallAdded()
                }

                is ProductResult.Error -> {
                    // Gestione dell'errore
                    handleGenericError(result.error)
                }

                is ProductResult.Exception -> {
                    // Gestione dell'eccezione
                    handleException(result.exception)
                }
            }
        }

        // Osserva la rimozione del prodotto dalla love wall
        viewModel.flagLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RemoveResult.Success -> {
                    // Gestione del caso di successo
                    showLoveWallRemoved()
                }

                is RemoveResult.Error -> {
                    // Gestione dell'errore
                    handleGenericError(result.error)
                }

                is RemoveResult.Exception -> {
                    // Gestione dell'eccezione
                    handleException(result.exception)
                }
            }
        }

        // Observe changes in the detail LiveData
        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            // The overlay is hidden for every result, success, error or exception alike.
            binding.appBusy.root.visibility = View.GONE

            when (it) {
                is ProductDetailResult.Success -> {
                    bindProduct(it.product)
                }

                is ProductDetailResult.Error -> {
                    // Gestione dell'errore
                    handleGenericError(it.error)
                }

                is ProductDetailResult.Exception -> {
                    // Gestione dell'eccezione
                    handleException(it.exception)
                }
            }
        }

        // A successful redirect hands its url to the listener; an error or exception only shows a
        // short toast.
        viewModel.redirectLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RedirectResult.Success -> {
                    listener.onCodeSelected(result.redirectUrl);
                }

                is RedirectResult.Error -> Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()

                is RedirectResult.Exception -> Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindProduct(product: ProductDetailPageModel) {
        // Without packshots the adapter is null, so the pager is left without pages.
        val adapter =
            product.imagePackshots?.let {
                PictureCarouselAdapter(
                    childFragmentManager, it, lifecycle,
                    object : ProductImageFragment.ImageCallback {
                    })
            }
        binding.productImageViewPager.adapter = adapter
        binding.indicator.setViewPager(binding.productImageViewPager)

        // Five pictures or fewer, none included, set the indicator counts to 0 rising and 5 on
        // surface; with six or more these calls are skipped.
        if ((product.imagePackshots?.size ?: 0) <= 5) {
            binding.indicator.setRisingCount(0);
            binding.indicator.setOnSurfaceCount(5);
        }

        // Must be stored before bindDescriptionSections and updateCtaForProduct, which read
        // productPdpModel through isTryOnEnabled, updateTryOnCta and hideShippingIfNeeded.
        productPdpModel = product;
        binding.productName.text = product.name
        binding.productName.ellipsizeOnPreDraw()
        // The text is the currency symbol, one space, then the formatted value.
        binding.productPrice.text =
            PriceFormatter.getCurrencySymbol(product.price?.currency) + " " + PriceFormatter.formatPrice(
                product.price?.value
            )
        bindDescriptionSections(product)
        // A Product carrying only the style color stands for this page in the try-on checks.
        updateCtaForProduct(Product(stylecolor = product.styleColor))
        // The event is sent on each successful detail result: style color only when not empty, the
        // user id only when a user is present, product type always.
        val params = HashMap<AnalyticsManager.Parameter, String?>()
        if (product.styleColor.isNotEmpty()) {
            params[AnalyticsManager.Parameter.STYLE_COLOR] = product.styleColor
        }
        UserManager.getLazyInstance().userElement?.id?.let {
            params[AnalyticsManager.Parameter.KERING_ID] = it
        }

        params[AnalyticsManager.Parameter.PRODUCT_TYPE] = productType.toString()

        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.ProductDetails,
            AnalyticsManager.Action.OnPdpOpen,
            params
        )
    }

    private fun bindDescriptionSections(product: ProductDetailPageModel) {
        // Earlier details are cleared first, since onResume can bind the same sections again.
        binding.description.clearDetails()
        binding.description.title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.pdp_detail_page_description)
        binding.description.subTitle = product.description.shortDescription;
        binding.description.composition = product.description.compositionDetails;
        binding.description.styleColor = product.styleColor;
        binding.description.origin = product.description.origin;
        binding.description.sustainability = product.sustainability
        binding.shipping.title = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.pdp_detail_page_shipping_and_returns_title
            )
        binding.shipping.subTitle = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.pdp_detail_page_shipping_and_returns_sub
            )
        binding.storeLocator.title = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.pdp_detail_page_store_locator_title
            )
        // Mostra il contenuto del prodotto, il pulsante CTA e nasconde il caricamento
        binding.productContent.visibility = View.VISIBLE
        binding.appBusy.root.visibility = View.GONE
        binding.pdpCta.visibility = View.VISIBLE

        binding.chatFloatingButton.visibility =
            if (isChatAvailable()) View.VISIBLE else View.GONE


        binding.persistentBottomSheetContainer.visibility = View.VISIBLE
        binding.pdpCta.setEnabled(isTryOnEnabled())
    }

    private fun updateCtaForProduct(product: Product) {
        // Retail types get the try-on CTA; any other type gets the CTA named by the model's action
        // and may lose the shipping section.
        if (CatalogueManager.getLazyInstance().isRetailType(productType)) {
            updateTryOnCta(product)
        } else {
            setupCtaForCatalogue()
        }
    }

    private fun updateTryOnCta(product: Product) {
        // Checked in order: a CREATE_OUTFIT action wins even for a product already in try-on; then
        // a product in try-on gets remove; anything else gets add.
        val buttonAction = when {
            // Se la CTA ha azione CREATE_OUTFIT
            productPdpModel.cta?.action == Action.CREATE_OUTFIT -> {
                ButtonAction.RETAIL_ONLY_CREATE_OUTFIT
            }
            // Se il prodotto è già nel TryOn Manager
            TryOnManager.getLazyInstance().containsProduct(product) -> {
                ButtonAction.RETAIL_ONLY_REMOVE
            }
            // Se il prodotto non è nel TryOn Manager
            else -> {
                ButtonAction.RETAIL_ONLY_ADD
            }
        }

        // Imposta il pulsante CTA in base all'azione determinata
        binding.pdpCta.setupCta(buttonAction)
        binding.pdpCta.listener = this
    }

    private fun setupCtaForCatalogue() {
        // The model's action, null when there is no cta, is mapped by toButtonType to the button
        // shown.
        val action = CatalogueManager.getLazyInstance().toButtonType(productPdpModel.cta?.action)
        binding.pdpCta.setupCta(action)
        binding.pdpCta.listener = this
        hideShippingIfNeeded()
    }

    private fun hideShippingIfNeeded() {
        // Hidden only when a cta exists and its action is not purchasable; with no cta the let
        // yields null, null == false is false, and shipping stays shown.
        if (productPdpModel.cta?.let { CatalogueManager.getLazyInstance().isPurchasable(it.action) } == false) {
            binding.shipping.visibility = View.GONE;
        }
    }

    private fun isTryOnEnabled(): Boolean {
        // True when the product is in try-on or the cta is enabled; a missing cta counts as not
        // enabled.
        return TryOnManager.getLazyInstance()
            .containsProduct(Product(stylecolor = productPdpModel.styleColor)) || productPdpModel.cta?.isEnabled == true
    }

    private fun registerFragmentResultListeners() {
        // The keys pair with the requestKey values passed from this class: 135 from
        // onAddToTryOnClick and 140 from openSizeSelector.
        setFragmentResultListener("135") { _, result -> handleSizeSelection(result) }
        // 136: a sku picked for the love wall is added through onSelectedSku.
        setFragmentResultListener("136") { _, result -> onSelectedSku(result) }
        // 137: the love wall state of the loaded product is checked again.
        setFragmentResultListener("137") { _, _ -> updateLoveWallState() }
        // 139: opens the image zoom through the listener.
        setFragmentResultListener("139") { _, _ -> listener.onImageZoom() }
        // 138: shares the Large version url of each packshot, using the helper's fallback; with no
        // packshots nothing is shared.
        setFragmentResultListener("138") { _, _ ->
            productPdpModel.imagePackshots?.let { imagePackShots ->
                val list = imagePackShots.map {
                    it.pictureElement.getVersionUrlWithFallback(
                        "Large"
                    ).toString()
                }
                shareListener.showItems(list)
            }
        }
        setFragmentResultListener("140") { _, bundle -> handleCtaClick(bundle) }
    }

    // [ 135 ]
    private fun handleSizeSelection(bundle: Bundle) {
        // Both size and sku must be non-empty, otherwise the result is ignored and the CTA stays
        // as it was; on success the CTA switches to remove at once, with no new try-on check.
        val size = bundle.getString("selected_size")
        val sku = bundle.getString("selected_sku")
        if (!size.isNullOrEmpty() && !sku.isNullOrEmpty()) {
            addToTryOn(size, sku)
            binding.pdpCta.setupCta(ButtonAction.RETAIL_ONLY_REMOVE)
        }
    }

    private fun onSelectedSku(bundle: Bundle) {
        val sku = bundle.getString("selected_sku")
        if (!sku.isNullOrEmpty()) {
            // Uses the styleColor given to newInstance, not the style color of the loaded model.
            addProduct(styleColor = styleColor, sku = sku)
        }
    }

    private fun addProduct(styleColor: String, sku: String) {
        // The style color, sku, the love wall source derived from the product type and the network
        // state go to the view model.
        viewModel.loadLoveWallProduct(
            styleColor,
            sku,
            productType.toLoveWallProductSource(),
            SlUtils.isNetworkAvailable(binding.root.context)
        )
    }

    private fun addToTryOn(size: String, sku: String) {
        // The entry keeps the model's style color, name, color description and pictures, the
        // chosen size and sku, the currency symbol and the formatted price; extended size and
        // currency ISO are left empty.
        TryOnManager.getLazyInstance().addProduct(
            TryOnProduct(
                product = Product(
                    stylecolor = productPdpModel.styleColor,
                    description = productPdpModel.name,
                    colorDescription = productPdpModel.description.colorDescription,
                    pictures = productPdpModel.imagePackshots
                ),
                extendedSelectedSizeForProduct = "",
                selectedSizeForProduct = size,
                selectedProductSku = sku,
                currencyISO = "",
                currencySymbol = PriceFormatter.getCurrencySymbol(productPdpModel.price?.currency),
                selectedProductPrice = PriceFormatter.formatPrice(productPdpModel.price?.value)

            )
        )

        val message = `$InternalALPlugin`.getStringNoDefaultValue(
            this,
            R.string.productDetail_alert_productAdded_tryOn_label
        )

        // When the message is shown, the listener's onReviewsOpened is called as well.
        showSnackbar(message = message,
            object : NoOpVisibilityListener() {
                override fun onShow() {
                    listener.onReviewsOpened()
                }
            })
    }

    private fun updateLoveWallState() {
        // Uses the loaded model's style color, not the field, with the love wall source derived
        // from the product type.
        viewModel.checkLoveWallStatus(
            productPdpModel.styleColor,
            productType.toLoveWallProductSource(),
            SlUtils.isNetworkAvailable(binding.root.context)
        )
    }

    private fun handleCtaClick(bundle: Bundle) {
        val skuWebPageUrl = bundle.getString("selected_size_web_page_url")
        val selectedSku = bundle.getString("selected_sku")
        // From API 33 the typed getSerializable is used; older versions use the untyped,
        // deprecated call.
        val cta: Serializable? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                bundle.getSerializable(
                    "selected_size_cta",
                    ButtonAction::class.java
                )
            }

            else -> {
                @Suppress("DEPRECATION") bundle.getSerializable("selected_size_cta")
            }
        }
        // SHOP and PRE_ORDER both request a redirect; FIND_IN_STORE and NOTIFY_ME open the store
        // url at once; any other value, null included, opens the image zoom.
        when (cta) {
            ButtonAction.SHOP -> {
                handleShopAction(skuWebPageUrl, selectedSku)
            }

            ButtonAction.PRE_ORDER -> {
                handleShopAction(skuWebPageUrl, selectedSku)
            }

            ButtonAction.FIND_IN_STORE, ButtonAction.NOTIFY_ME -> {
                openShopUrl(skuWebPageUrl, null)
            }

            else -> listener.onImageZoom()
        }
    }

    private fun openShopUrl(skuIdUrl: String?, preOrder: String?) {
        // A null url does nothing; otherwise the view model builds the address handed to the
        // listener.
        if (skuIdUrl != null) {
            listener.onCodeSelected(viewModel.buildStoreUrl(skuIdUrl))
        }
    }


    private fun handleShopAction(sku: String?, preorder: String?) {
        // The redirect is requested only when both values are present; its result arrives through
        // redirectLiveData.
        if (sku != null && preorder != null) {
            viewModel.requestRedirect(sku, preorder)
        }
    }


    override fun onAddClick() {
        openSizeSelector()
    }

    override fun onCreateOutfitClick() {
        // Apre la creazione del look a partire dal prodotto
        val relatedProductModels =
            CreateLookProductCustomModel.ProductDetailElementMapper.from(productPdpModel)
        listener.showRelatedProducts(relatedProductModels)
    }

    override fun onAddToTryOnClick() {
        // Opens the size picker with request 135 and the CTA's current text; its answer reaches
        // handleSizeSelection.
        listener.onSizeQuantityChanged(
            productPdpModel.sizeList,
            binding.pdpCta.getText().toString(),
            135
        )
    }

    override fun onRemoveFromTryOnClick() {
        // Rimuove il prodotto dal TryOn
        TryOnManager.getLazyInstance()
            .removeProduct(Product(stylecolor = productPdpModel.styleColor))
        // The CTA returns to add right after the removal.
        binding.pdpCta.setupCta(ButtonAction.RETAIL_ONLY_ADD)

        val message = `$InternalALPlugin`.getStringNoDefaultValue(
            this, R.string.productDetails_productRemovedFromTryOn_bottomBanner_label
        )

        showSnackbar(message = message, NoOpVisibilityListener())
    }

    override fun onContactClick() {
        // With a session token the size selector opens under request 140; without one the
        // listener's onShare is called instead.
        if (AuthManager.getInstanceLazy().hasSessionToken()) {
            openSizeSelector();
        } else {
            listener.onShare();
        }
    }

    private fun openSizeSelector() {
        // Request 140 sends the chosen size's CTA, page url and sku back to handleCtaClick.
        listener.onSizeQuantityChanged(
            productPdpModel.sizeList,
            binding.pdpCta.getText().toString(),
            140
        )
    }

    private fun showLoveWallAdded() {
        // The flag is changed on the model so the next search button click passes the new love
        // wall state.
        productPdpModel.isInLoveWall = true;
        // Mostra una notifica di successo
        val successMessage = `$InternalALPlugin`.getStringNoDefaultValue(
            this, R.string.productDetail_alert_productAdded_loveWall_label
        )
        (requireActivity() as BaseActivity).showPushNotification(successMessage, "love", null)
    }


    private fun showLoveWallRemoved() {
        // Cleared on the model for the same reason; the notification passes "none" where the added
        // case passes "love".
        productPdpModel.isInLoveWall = false;
        // Mostra una notifica di rimozione
        val successMessage = `$InternalALPlugin`.getStringNoDefaultValue(
            this,
            R.string.pdp_product_removed_from_loves
        )
        (requireActivity() as BaseActivity).showPushNotification(successMessage, "none", null)
    }


    private fun showSnackbar(message: String, visibilityListener: VisibilityListener) {
        // The plain message is wrapped in a Spannable before it goes to the listener with the
        // visibility callbacks.
        val spannableMessage = Spannable.Factory.getInstance().newSpannable(message)
        listener.showDescription(spannableMessage, visibilityListener)
    }

    /**
     * Riporta la barra del prodotto allo stato compresso: ruota il pulsante indietro,
     * nasconde la ricerca e rende trasparente la toolbar.
     */
    fun collapseSearchBar() {
        // Acts only after expandSearchBar has turned the arrow away from 0, so the many onSlide
        // calls do nothing once it has come back to 0.
        if (binding.productBackButton.rotation != 0f) {
            binding.productBackButton.animate().rotation(0f).setDuration(300);
            binding.searchButton.visibility = View.GONE;
            binding.productToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context, android.R.color.transparent
                )
            )
        }
    }

    /**
     * Turns the back arrow to -90, shows the search button and makes the toolbar white; that
     * rotation is what collapseSearchBar checks before undoing it.
     */
    fun expandSearchBar() {
        binding.productBackButton.animate()
            .rotation(-90f)
            .setDuration(300);
        binding.searchButton.visibility = View.VISIBLE;
        binding.productToolbar.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, R.color.sl_white
            )
        )
    }

    companion object {
        /**
         * The values are set as fields on the new instance; none of them goes into the arguments
         * bundle.
         */
        fun newInstance(
            styleColor: String,
            listener: ProductListener,
            shareListener: ProductListListener,
            productType: ProductType
        ) =
            PdpV2Fragment().apply {
                this.styleColor = styleColor
                this.listener = listener
                this.shareListener = shareListener
                this.productType = productType
            }


    }

}
