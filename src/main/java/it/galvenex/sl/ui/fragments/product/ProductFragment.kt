/*
 * Shows one product's detail page: a pager of product pictures under a sliding panel, plus one
 * vertical list built from info, details, related-picture and action rows, and a horizontal list
 * of catalogue contents that a more button shows and hides. The product arrives as JSON in the
 * arguments and is parsed in onCreate. setupViews runs from onActivityCreated, once the binding
 * exists; it wires the adapters, then asks ProductViewModel to load pictures, style colours,
 * availability and user style. Results come back through LiveData observers registered in
 * onCreate, which fill the adapters, size the panel and hide the loader. User actions go to the
 * host activity through ProductListener and TryOnPopupListener, with analytics events sent along
 * the way.
 */
package it.galvenex.sl.ui.fragments.product

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.Gson
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import it.galvenex.R
import it.galvenex.databinding.ProductFragmentBinding
import it.galvenex.sl.helpers.extensions.fadeIn
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.isOneSize
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.activities.tryon.TryOnActivity
import it.galvenex.sl.ui.adapters.product.PosterAdapter
import it.galvenex.sl.ui.adapters.product.ProductActionsAdapter
import it.galvenex.sl.ui.adapters.product.ProductContentAdapter
import it.galvenex.sl.ui.adapters.product.ProductDetailsAdapter
import it.galvenex.sl.ui.adapters.product.ProductHeaderAdapter
import it.galvenex.sl.ui.adapters.product.ProductInfoAdapter
import it.galvenex.sl.ui.fragments.base.ProductLikeFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.common.size.SizeSelectorFragment
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.product.ProductViewModel
import it.galvenex.sl.views.layout.PdpFooterLayout
import it.galvenex.sl.views.zoomable.ImageZoomHelper

/**
 * Lifecycle order matters here: onAttach sets the listeners, onCreate sets the view model and
 * product, onCreateView sets the binding, and onActivityCreated builds the views and starts
 * loading.
 */
class ProductFragment : ProductLikeFragment() {

    /**
     * Set twice: directly by newInstance, and again in onCreate from the JSON argument, so it is
     * also rebuilt when the fragment is recreated from its arguments.
     */
    private lateinit var product: Product
    private lateinit var binding: ProductFragmentBinding
    private lateinit var listener: ProductListener
    private lateinit var tryOnPopupListener: TryOnPopupListener
    private lateinit var productViewModel: ProductViewModel
    private var zoomView: ImageZoomHelper? = null
    /**
     * Last page index chosen by the snap helper, starting at 0; updateIndicatorColors reads it to
     * pick the indicator theme.
     */
    private var snapPosition = 0

    /**
     * Bundle key under which onSaveInstanceState stores the view model's scale and onCreate reads
     * it back.
     */
    private val slidingPanelOffsetKey = "sliding_panel_offset_saved_instance_state"
    /**
     * Created at most once by createSnapHelper; bindProduct reuses it on later calls instead of
     * attaching a second helper.
     */
    private var snapHelper: PagerSnapHelper? = null
    /**
     * updatePrice fills priceValue and currency together, using -1.0 and an empty string when no
     * price came back.
     */
    private var priceValue: Double? = null
    private var currency: String? = null
    /**
     * Empty until applySize runs; saveSize does nothing while it is empty.
     */
    private var selectedSize = ""

    /**
     * The lazy adapters below are built on first access, which happens in setupViews or later,
     * after onAttach has set listener and onCreate has set product.
     */
    private val pictureAdapter: ProductHeaderAdapter by lazy {
        ProductHeaderAdapter(null, object : ProductHeaderAdapter.BitmapClickListener {
            override fun onBitmapSelected(bitmap: Bitmap) {
                listener.showImage(bitmap)
            }
        })
    }

    private val categoryAdapter: ProductContentAdapter by lazy {
        ProductContentAdapter(ArrayList(), object : ProductContentAdapter.StyleColorListener {
            override fun onStyleColorClick(styleColor: String) {
                showLoader()
                productViewModel.loadStyleColorAvailability(listOf(styleColor), hasInternetConnection())
            }
        })
    }

    /**
     * onImageHeightMeasured receives a height, which handleSnapPosition uses to size the sliding
     * panel.
     */
    private val productInfoAdapter: ProductInfoAdapter by lazy {
        ProductInfoAdapter(null, false, object : ProductInfoAdapter.ProductInfoListener {
            override fun onImageHeightMeasured(height: Int) {
                // Posting defers the panel sizing to the pictures list's message queue, so it runs
                // after the current layout work; the loader is hidden even when the height is 0.
                binding.detailsBinding.productPicturesRecyclerView.post {
                    handleSnapPosition(height)
                    hideLoader()
                }
            }

            override fun onProductSelected(product: Product) {
                // A like starts only for an authenticated user and only if no like or unlike is
                // already running, so repeated taps do not send duplicate requests;
                // unauthenticated users are sent back through the listener.
                if (viewModel.isAuthenticated()) {
                    if (!viewModel.isPerformingLikeOrUnlike) {
                        likeProduct(product)
                    }
                } else {
                    listener.onBack()
                }
            }

            // Same guards as onProductSelected, but this path removes the style colour from the
            // loves list.
            override fun onStyleColorSelected(stylecolor: String) {
                if (viewModel.isAuthenticated()) {
                    if (!viewModel.isPerformingLikeOrUnlike) {
                        updateStyleColor(stylecolor)
                    }
                } else {
                    listener.onBack()
                }
            }

            override fun onDetailsClicked() {
                AnalyticsManager.getLazyInstance()
                        .trackEvent(Category.ProductDetails, Action.OnContactMyStylistSelected, hashMapOf<Parameter, String?>(
                                Parameter.STYLE_COLOR to product.stylecolor))
                sharePicture()
            }

        })
    }

    private val productDetailsAdapter: ProductDetailsAdapter by lazy {
        // Captures product when first accessed, so product must already be set; setupAdapters
        // assigns it again explicitly.
        ProductDetailsAdapter(product, false, false, object : ProductDetailsAdapter.ProductDetailsListener {
            override fun onVariationSelected(stylecolor: String) {
                showLoader()
                productViewModel.loadStyleColorAvailability(listOf(stylecolor), hasInternetConnection())
            }

            override fun onProductSelected(item: Product) {
                // The image check uses this fragment's product's first picture, while the list
                // passed on is mapped from item; with no usable image URL an empty list is sent
                // instead.
                val picture = product.pictures?.firstOrNull()
                val imageUrl = picture?.pictureElement?.getVersionUrlWithFallback("Ecom")
                if (imageUrl.isNullOrEmpty()) {
                    listener.showRelatedProducts(arrayListOf<Any>())
                } else {
                    val products = CreateLookProductCustomModel.ProductElementMapper.from(item)
                    listener.showRelatedProducts(products)
                }
            }

            override fun onOtherStylesRequested(stylecolor: String) {
                listener.onColorSelected(stylecolor)
            }
        })
    }

    private val relatedAdapter: PosterAdapter by lazy {
        PosterAdapter(ArrayList(), object : PosterAdapter.PosterListener {
            override fun onPosterClick(bitmap: Bitmap) {
                listener.showImage(bitmap)
            }
        })
    }

    private val contactAdapter: ProductActionsAdapter by lazy {
        ProductActionsAdapter(object : ProductActionsAdapter.ActionsListener {
            override fun onAction() {
                listener.onWishlistToggled()
            }
        })
    }

    /**
     * Tracking runs before super; setupViews needs the binding, which onCreateView has already set
     * by this point in the lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        trackEvent(getString(R.string.tracking_product_details_screen_name))
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ProductActivity that also implements TryOnPopupListener, otherwise
        // the cast throws ClassCastException.
        listener = context as ProductActivity
        // After the cast above, context is smart-cast to ProductActivity, so this assignment
        // compiles only because that type is a TryOnPopupListener.
        tryOnPopupListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created and observed before super.onCreate; observers use this
        // fragment as owner and only receive values while it is at least started, which is after
        // the binding exists.
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        productViewModel = viewModel as ProductViewModel
        observeViewModel()
        arguments?.let {
            val productString = it.getString("product")
            val productModel: Product = Gson().fromJson(productString, Product::class.java)
            product = productModel
        }
        // getFloat returns 0f if the key was never saved, so the restored scale defaults to 0.
        savedInstanceState?.let {
            productViewModel.scale = it.getFloat(slidingPanelOffsetKey)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the footer state and its listener are rebuilt each time the
        // page comes back.
        setupFooter()
        binding.actionButton.visibility = if (isChatAvailable()) VISIBLE else GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(slidingPanelOffsetKey, productViewModel.scale)
    }

    /**
     * Adds the size selector over R.id.container and puts it on the back stack, so Back returns to
     * this page; the selector reports to this fragment.
     */
    override fun openSizeSelector(product: Product, navigationListener: BottomNavigationListener?) {

        requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, SizeSelectorFragment.createWithListener(product, this))
                .addToBackStack(null)
                .commit()
    }

    /**
     * Sends the show-details event only when the page becomes visible to the user, not when it is
     * hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            AnalyticsManager.getLazyInstance()
                    .trackEvent(Category.ProductDetails, Action.OnShowDetails, hashMapOf<Parameter, String?>(
                            Parameter.STYLE_COLOR to product.stylecolor))
        }
    }

    /**
     * The love-wall confirmation is shown first; the info rows are refreshed only when the
     * response carries productV2.
     */
    override fun onProductLiked(product: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
        super.onProductLiked(product)
        val message = getString(R.string.productDetail_alert_productAdded_loveWall_label)
        val spannable = Spannable.Factory.getInstance().newSpannable(message)
        listener.showDescription(spannable, object : VisibilityListener {
            override fun onShow() {
                listener.onLoaded()
            }

            override fun onHide() {

            }
        })
        if (product?.productV2 != null) {
            productInfoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * show() returns at once, so selectedSize is stored before the user can tap Yes, and saveSize
     * then sees the new size.
     */
    fun applySize(newSize: String, sku: String?, skipDialog: Boolean) {
        if (!skipDialog)
            showSaveSizeDialog()
        selectedSize = newSize
        showProductAddedMessage(false, sku)
        binding.footerLayout.setProductOnToTryOn(true)
    }

    /**
     * Hides the progress bar on the first picture, appends the bitmap and notifies its index;
     * after the third bitmap, size is 3, so index 2 is notified.
     */
    private fun addPicture(bitmap: Bitmap) {
        binding.detailsBinding.productProgressBar.root.visibility = GONE
        pictureAdapter.bitmaps.add(bitmap)
        pictureAdapter.notifyItemChanged(pictureAdapter.bitmaps.size - 1)
    }

    /**
     * Runs on every loading-state emission; the page indicator is attached only when the product
     * has more than one picture.
     */
    private fun bindProduct() {
        binding.detailsBinding.productProgressBar.root.visibility = GONE
        if (!product.pictures.isNullOrEmpty() && product.pictures?.size!! > 1) {
            binding.detailsBinding.productPicturesIndicatorLayout.attachToRecyclerView(
                    binding.detailsBinding.productPicturesRecyclerView, snapHelper ?: createSnapHelper())
        }
        pictureAdapter.setProduct(product)
        pictureAdapter.notifyDataSetChanged()
        updateRelatedItems()
        updateIndicatorColors()
    }

    /**
     * A non-empty list is shown as reviews; the loader is hidden either way.
     */
    private fun handleCategoryList(list: List<Any>) {
        if (list.isNotEmpty()) {
            listener.showReviews(list)
        }
        hideLoader()
    }

    /**
     * Only a positive height sizes the panel, shows the swipe hint and enables the more button; 0
     * leaves all three unchanged.
     */
    private fun handleSnapPosition(position: Int) {
        if (position > 0) {
            setPanelHeightDelayed(position)
            showSwipeHint()
            setupMoreButton()
        }
    }

    /**
     * A null price becomes currency "" and value -1.0, so the adapter always gets a PriceElement;
     * a price of 120.0 EUR is passed through unchanged.
     */
    private fun updatePrice(price: ProductEcomPricesQuery.Price?) {
        if (price != null) {
            currency = price.priceElement.currency
            priceValue = price.priceElement.value
        } else {
            currency = ""
            priceValue = -1.0
        }

        productInfoAdapter.priceElement = PriceElement(currency!!, priceValue!!)
        productInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces every variation rather than merging, so the list always matches the latest
     * emission.
     */
    private fun replaceProductItems(list: List<ProductsVariationsQuery.Variation>) {
        productDetailsAdapter.variations.clear()
        productDetailsAdapter.variations.addAll(list)
        productDetailsAdapter.notifyDataSetChanged()
    }

    private fun sharePicture() {
        // Uses the visible picture; with no picture it returns when there is also no sale
        // associate, and otherwise calls showSaleAssociate with a null picture.
        val picture = getCurrentPicture() ?: if (productViewModel.getSaleAssociate() == null) return else null
        listener.showSaleAssociate(productViewModel.getSaleAssociate(), picture)
    }

    private fun hideLoader() {
        binding.productHeader.root.visibility = GONE
    }

    /**
     * Turns the more button from 0 to 45 degrees around its centre over 500 ms; the listener
     * decides what happens at start and end.
     */
    private fun startRotateAnimation(animationListener: Animation.AnimationListener) {
        val rotate = RotateAnimation(0f, 45f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 500
        rotate.interpolator = LinearInterpolator()
        rotate.setAnimationListener(animationListener)
        binding.detailsBinding.moreButton.startAnimation(rotate)
    }

    /**
     * Posting waits until the panel's queued work has run before its height changes.
     */
    private fun setPanelHeightDelayed(height: Int) {
        binding.slidingPanel.post {
            applyPanelHeight(height)
        }
    }

    /**
     * The container's bottom padding always follows the panel height; with height 600 both become
     * 600.
     */
    private fun applyPanelHeight(height: Int) {
        binding.slidingPanel.panelHeight = height
        applyBottomPadding(height)
    }

    /**
     * Padding is posted separately, so it applies after the panel height change has been queued.
     */
    private fun applyBottomPadding(height: Int) {
        binding.detailsBinding.categoryItemsRecyclerViewContainer.post {
            applyBottomPaddingNow(height)
        }
    }

    private fun applyBottomPaddingNow(height: Int) {
        binding.detailsBinding.categoryItemsRecyclerViewContainer.setPadding(0, 0, 0, height)
    }

    private fun updateRelatedItems() {
        // Only the second and third bitmaps go to the related list; the first stays in the header.
        // The list is cleared first, so repeated calls do not duplicate items.
        relatedAdapter.posters.clear()
        if (pictureAdapter.bitmaps.size > 1) {
            relatedAdapter.posters.add(pictureAdapter.bitmaps[1]!!)
        }
        if (pictureAdapter.bitmaps.size > 2) {
            relatedAdapter.posters.add(pictureAdapter.bitmaps[2]!!)
        }
        relatedAdapter.notifyDataSetChanged()
    }

    /**
     * A logged-in user only gets the prospect flag; otherwise the try-on state and product type
     * come from the view model and product.
     */
    private fun setupFooter() {
        if (productViewModel.isUserLogged()) {
            binding.footerLayout.setUserAProspect(true)
        } else {
            binding.footerLayout.setProductOnToTryOn(productViewModel.isTryOnAvailable(product))
            binding.footerLayout.setType(product.type)
        }
        // setListener replaces the previous listener, so calling this again on resume does not
        // stack handlers.
        binding.footerLayout.setListener(object : PdpFooterLayout.Listener {
            // Shows the removal notice, tells the view model, then switches the footer back to the
            // not-in-try-on state.
            override fun onRemoveFromTryOn() {
                showProductAddedMessage(true, null)
                productViewModel.removeFromTryOn(product)
                binding.footerLayout.setProductOnToTryOn(false)
            }

            override fun onTryOnNotificationClick() {
                startActivity(Intent(activity, TryOnActivity::class.java))
            }

            // With no usable first-picture URL an empty list is sent; otherwise the product is
            // mapped to look items.
            override fun onCreateALook() {
                val picture = product.pictures?.firstOrNull()
                val imageUrl = picture?.pictureElement?.getVersionUrlWithFallback("Ecom")
                if (imageUrl.isNullOrEmpty()) {
                    listener.showRelatedProducts(arrayListOf<Any>())
                } else {
                    val products = CreateLookProductCustomModel.ProductElementMapper.from(product)
                    listener.showRelatedProducts(products)
                }
            }

            // Opens the purchase URL in an external viewer only when it is present and not empty.
            override fun onEcomPurchase() {
                if (!product.purchaseURL.isNullOrEmpty()) {
                    val uri = Uri.parse(product.purchaseURL)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

            // Passes this fragment to the host, which can later call applySize, and reports the
            // product as favorited.
            override fun onAddToTryOn() {
                tryOnPopupListener.onTryOnRequested(this@ProductFragment)
                listener.onProductFavorited(product)
            }
        })
    }

    /**
     * Each observer maps one view model stream to a UI update; their order here does not matter,
     * because each acts on its own stream.
     */
    private fun observeViewModel() {
        productViewModel.getStyleColorsLiveData().observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            replaceProductItems(it as List<ProductsVariationsQuery.Variation>)
        })

        productViewModel.getErrorData().observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            handleCategoryList(it as List<Any>)
        })

        productViewModel.getLoadingState().observe(this, Observer {
            bindProduct()
        })

        productViewModel.getPictureLiveData().observe(this, Observer {
            it?.let { addPicture(it) }
        })

        productViewModel.priceLiveData.observe(this, Observer {
            updatePrice(it)
        })

        productViewModel.availabilityLiveData.observe(this, Observer {
        })

        // A null value is treated as collapsed, since only true expands the size rows.
        productViewModel.getSizeLiveData().observe(this, Observer {
            updateSizeState(it == true)
        })

        // Despite the name, this stream carries the catalogue, which fills the horizontal category
        // list.
        productViewModel.getErrors().observe(this, Observer {
            handleCatalogue(it as PDPCatalogueGetProductsQuery.Catalogue?)
        })

        productViewModel.onError().observe(this, Observer {
            hideLoader()
            handleGenericError(it)
        })

        viewModel.onException().observe(this, Observer {
            hideLoader()
            handleException(it)
        })
    }

    /**
     * The helper's override records each snap target and updates the indicators from it before
     * returning it.
     */
    private fun createSnapHelper(): PagerSnapHelper {
        snapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // A position equal to the picture count is one past the last picture index; with 3
                // pictures, snapping to position 3 fully expands the panel.
                if (snapPosition == product.pictures?.size) {
                    binding.slidingPanel.panelState = PanelState.EXPANDED
                }
                updateIndicatorColors()

                return snapPosition
            }
        }
        // Attaching here binds the helper to the pictures list; bindProduct passes the same helper
        // to the indicator layout.
        snapHelper!!.attachToRecyclerView(binding.detailsBinding.productPicturesRecyclerView)
        return snapHelper!!
    }

    /**
     * Anchor 1f places the anchor at the fully expanded position; the adapters are set up here
     * before the listener is added.
     */
    private fun setupSlidingPanel() {
        binding.slidingPanel.anchorPoint = 1f
        setupAdapters()
        binding.slidingPanel.addPanelSlideListener(object : PanelSlideListener {
            // Sends an analytics event for each slide offset the panel reports, so one drag can
            // send several events.
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                AnalyticsManager.getLazyInstance()
                        .trackEvent(Category.ProductDetails, Action.OnPictureChanged, hashMapOf<Parameter, String?>(
                                Parameter.STYLE_COLOR to product.stylecolor))
            }

            override fun onPanelStateChanged(panel: View, previousState: PanelState, newState: PanelState) {
                // Zoom on pictures works only while the panel is collapsed, and is turned off in
                // every other state.
                zoomView?.setZoomEnabled(newState == PanelState.COLLAPSED)
            }
        })
    }

    /**
     * Recycler and adapter setup comes first, so the loads started below have adapters to fill
     * when their results arrive.
     */
    private fun setupViews() {
        setupRecyclerViews()
        zoomView = ImageZoomHelper(requireActivity())
        binding.detailsBinding.categoryItemsRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.detailsBinding.categoryItemsRecyclerView.adapter = categoryAdapter
        productViewModel.loadProduct(product)
        productViewModel.loadStyleColor(product.stylecolor)
        productViewModel.loadStyleColorAvailabilityFor(product.stylecolor, hasInternetConnection())
        productViewModel.saveStyleColor(product.stylecolor, hasInternetConnection())
        productViewModel.loadUserStyle(product.catalogueCategoryId, hasInternetConnection())
        val productRecyclerView: RecyclerView = binding.recyclerView
        ViewUtils.bindScrollAnimation(productRecyclerView, binding.actionButton)
    }

    /**
     * Yes saves the selected size through saveSize; No only closes the dialog.
     */
    private fun showSaveSizeDialog() {
        YslDialogBuilder(requireContext())
                .withHeading(getString(R.string.productDetail_sizeSelected_saveSize_alert_title))
                .withMessage(getString(R.string.productDetail_sizeSelected_saveSize_alert_message))
                .withPositiveButton(getString(R.string.common_button_label_yes)) { dialog, _ ->
                    dialog.cancel()
                    saveSize()
                }
                .withNegativeButton(getString(R.string.common_button_label_no)) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
    }

    /**
     * The hint becomes visible, waits 1500 ms, fades to near-transparent over 1500 ms, then is
     * removed by hideSwipeHint.
     */
    private fun showSwipeHint() {
        binding.detailsBinding.productHeaderDrawerHandlerView.visibility = VISIBLE
        binding.detailsBinding.productHeaderDrawerHandlerView.animate().alpha(0.0001f)
                .setStartDelay(1500)
                .withEndAction {
                    hideSwipeHint()
                }.setDuration(1500)
    }

    private fun hideSwipeHint() {
        binding.detailsBinding.productHeaderDrawerHandlerView.visibility = GONE
    }

    private fun animateMoreButton() {
        binding.detailsBinding.moreButton.fadeIn(1000L)
    }

    /**
     * Adding shows the try-on message and sends an event with the style colour, plus the SKU if it
     * is not empty and the user id if there is one; removing only updates the footer notification.
     */
    private fun showProductAddedMessage(isRemoving: Boolean, sku: String?) {
        if (!isRemoving) {
            val message = getString(R.string.productDetail_alert_productAdded_tryOn_label)
            val spannable = Spannable.Factory.getInstance().newSpannable(message)
            listener.showDescription(spannable, object : VisibilityListener {
                override fun onShow() {
                    listener.onReviewsOpened()
                }

                override fun onHide() {

                }
            })

            val eventDetail =
            hashMapOf<Parameter, String?>(Parameter.STYLE_COLOR to product.stylecolor)
            if (!sku.isNullOrEmpty()){
                eventDetail[Parameter.SKU] = sku
            }

            UserManager.getInstance().userElement?.id?.let {
                eventDetail[Parameter.KERING_ID] = it
            }

            AnalyticsManager.getLazyInstance().trackEvent(Category.ProductDetails,
                    Action.OnAddToTryOn, eventDetail)
        } else {
            binding.footerLayout.configureTryOnNotification(isRemoving)
        }
    }

    private fun showRelatedItems() {
        binding.detailsBinding.categoryItemsRecyclerView.visibility = VISIBLE
    }

    private fun hideRelated() {
        binding.detailsBinding.categoryItemsRecyclerView.visibility = GONE
    }

    /**
     * A LIGHT mode picks the light indicator drawables, any other non-null mode picks the dark
     * ones, and null leaves the indicators unchanged.
     */
    private fun updateIndicatorColors() {
        val appeareance = productViewModel.getSizeType(snapPosition)
        appeareance?.let {
            if (appeareance == BaseActivity.ThemeMode.LIGHT) {
                binding.detailsBinding.productPicturesIndicatorLayout.setIndicatorBackgroundResId(R.drawable.sl_indicator_product_selected)
                binding.detailsBinding.productPicturesIndicatorLayout.setIndicatorUnselectedBackgroundResId(R.drawable.sl_indicator_product_default)
            } else {
                binding.detailsBinding.productPicturesIndicatorLayout.setIndicatorBackgroundResId(R.drawable.sl_indicator_product_selected_dark)
                binding.detailsBinding.productPicturesIndicatorLayout.setIndicatorUnselectedBackgroundResId(R.drawable.sl_indicator_product_default_dark)
            }
        }
    }

    /**
     * A missing function value is sent as an empty string.
     */
    private fun saveSize() {
        if (selectedSize.isNotEmpty()) {
            productViewModel.loadSizeType(selectedSize, product.function ?: "")
        }
    }

    private fun setupMoreButton() {
        binding.detailsBinding.moreButton.setOnClickListener {
            onMoreClicked(it)
        }
    }

    /**
     * The category list is toggled when the animation starts; the lasting rotation is set when it
     * ends.
     */
    private fun onMoreClicked(view: View) {
        startRotateAnimation(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The view animation does not change the view's rotation property, so it is added
                // here; each click adds 45 degrees: 0, then 45, then 90.
                binding.detailsBinding.moreButton.post {
                    rotateView(view)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                if (binding.detailsBinding.categoryItemsRecyclerView.visibility == VISIBLE) {
                    hideRelated()
                } else {
                    showRelatedItems()
                }
            }
        })
    }

    private fun rotateView(view: View) {
        view.rotation = view.rotation + 45
    }

    /**
     * Both flags depend on authentication state at setup time; the ConcatAdapter stacks info,
     * details, related pictures and actions in that order in one list.
     */
    private fun setupAdapters() {
        productInfoAdapter.keepSpace = viewModel.isAuthenticated()
        productInfoAdapter.product = product
        productDetailsAdapter.priceVisible = viewModel.isAuthenticated()
        productDetailsAdapter.discounted = productViewModel.isUserLogged()
        productDetailsAdapter.product = product
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConcatAdapter(productInfoAdapter, productDetailsAdapter, relatedAdapter,
                contactAdapter)
    }

    /**
     * bringToFront keeps the loader header drawn above sibling views while it is shown.
     */
    private fun showLoader() {
        binding.productHeader.root.bringToFront()
        binding.productHeader.root.visibility = VISIBLE
    }

    /**
     * The more button appears only when the catalogue has contents; otherwise it is hidden and the
     * list keeps its old items.
     */
    private fun handleCatalogue(catalogue: PDPCatalogueGetProductsQuery.Catalogue?) {
        if (catalogue != null && !catalogue.contents.isNullOrEmpty()) {
            categoryAdapter.items.clear()
            categoryAdapter.items.addAll(catalogue.contents!!)
            categoryAdapter.notifyDataSetChanged()
            animateMoreButton()
        } else {
            binding.detailsBinding.moreButton.visibility = GONE
        }
    }

    private fun updateStyleColor(stylecolor: String) {
        removeFromLoves(stylecolor)
        productInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the first fully visible page; -1, which means none is fully visible, or an index past
     * the bitmaps falls back to the first bitmap, or null if there are none.
     */
    private fun getCurrentPicture(): Bitmap? {
        val layoutManager = binding.detailsBinding.productPicturesRecyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        val bitmaps = productViewModel.getPictureBitmaps()
        return if (position < bitmaps.size && position != -1) {
            bitmaps[position]
        } else {
            bitmaps.firstOrNull()
        }
    }

    /**
     * Expanded size rows are redrawn in full whenever the flag changes.
     */
    private fun updateSizeState(isExpanded: Boolean) {
        productDetailsAdapter.expanded = isExpanded
        productDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * The pictures list uses a default vertical LinearLayoutManager; the visualized event includes
     * the user id only when a user is present.
     */
    private fun setupRecyclerViews() {
        binding.detailsBinding.productPicturesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.detailsBinding.productPicturesRecyclerView.adapter = pictureAdapter
        setupSlidingPanel()
        AnalyticsManager.getLazyInstance()
                .trackEvent(Category.ProductDetails, Action.OnProductVisualized, hashMapOf<Parameter, String?>(
                        Parameter.STYLE_COLOR to product.stylecolor).apply {
                    UserManager.getInstance().userElement?.id?.let {
                        this[Parameter.KERING_ID] = it
                    }
                })
    }

    /**
     * One-size products are liked directly with their first SKU, or "" if there is none; others
     * open the size selector first.
     */
    private fun likeProduct(product: Product) {
        if (product.skuSizes.isOneSize()) {
            productInfoAdapter.notifyDataSetChanged()
            val stylecolor = product.stylecolor
            val sku = product.skuSizes?.firstOrNull()?.skuInfo?.sku ?: ""
            viewModel.likeProduct(stylecolor, sku)
        } else {
            openSizeSelector(product)
        }
    }

    /**
     * Implemented by the host activity; onAttach assigns it from the attached context.
     */
    interface TryOnPopupListener {
        fun openSizeSelection(skuSize: String?, sku: String?, preSelectedSize: Boolean)

        fun onTryOnRequested(fragment: ProductFragment)

        fun unregister()

    }

    companion object Factory {
        /**
         * The product is set directly and also stored as JSON under "product", which onCreate
         * parses again.
         */
        fun newInstance(product: Product): ProductFragment {
            val productFragment = ProductFragment()
            productFragment.product = product
            val productJson = Gson().toJson(product)
            val bundle = Bundle()
            bundle.putString("product", productJson)
            productFragment.arguments = bundle
            return productFragment
        }
    }

}
