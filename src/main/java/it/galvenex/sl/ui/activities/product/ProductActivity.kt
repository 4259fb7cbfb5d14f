/*
 * Hosts a product detail page for the product id and type passed in the launching intent, and
 * routes callbacks from its fragments. Most callbacks stack a fragment over R.id.container on the
 * back stack, so back removes it. Other callbacks start another activity. pdpFragment is shared
 * state: onTryOnRequested sets it, unregister clears it, and openSizeSelection forwards size
 * changes to it. A top notification banner is shown by showDescription, hides itself after a delay
 * and is reset on every resume.
 */
package it.galvenex.sl.ui.activities.product

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.ProductActivityBinding
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.helpers.extensions.hideWithSlideUp
import it.galvenex.sl.helpers.extensions.showWithSlideDown
import it.galvenex.sl.model.pdp.ProductDetailPageModel
import it.galvenex.sl.model.pdp.SizeList
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.tryon.TryOnActivity
import it.galvenex.sl.ui.activities.webview.WebViewActivity
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.common.share.ShareLookFragment
import it.galvenex.sl.ui.fragments.common.size.TryOnSizeFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.ui.fragments.product.ContactStylistDialog
import it.galvenex.sl.ui.fragments.product.OtherStyleFragment
import it.galvenex.sl.ui.fragments.product.ProductFragment
import it.galvenex.sl.ui.fragments.product.ProductPagerFragment
import it.galvenex.sl.ui.fragments.product.ImageDialogFragment
import it.galvenex.sl.ui.fragments.product.listener.ProductListListener
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.ui.fragments.product.pdpv2.PdpV2Fragment
import it.galvenex.sl.ui.fragments.product.pdpv2.ProductInfoFragment
import it.galvenex.sl.ui.fragments.product.pdpv2.sizes.PdpSizesFragment
import it.galvenex.sl.ui.fragments.product.shippingandreturn.ShippingAndReturnFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements several listener interfaces, so fragments created here with this as their listener
 * call back into the methods below.
 */
class ProductActivity : Hilt_ProductActivity(), ProductListener, ProductFragment.TryOnPopupListener,
    SizeGuideListener, ProductListListener {

    companion object;

    private lateinit var binding: ProductActivityBinding

    /**
     * Set only by onTryOnRequested and cleared by unregister; while null, openSizeSelection does
     * nothing.
     */
    private var pdpFragment: ProductFragment? = null

    private var productId: String? = null

    /**
     * The default is overwritten in onCreate, becoming null when the intent has no product_type
     * extra, so showProductFragment repeats the RETAIL_ONLY fallback.
     */
    private var productType: ProductType? = ProductType.RETAIL_ONLY


    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val fittingRoomLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFittingRoomResult)

    private fun onFittingRoomResult(result: ActivityResult) {
        // Only a successful result opens FittingRoomActivity again, this time without extras or
        // action; any other result code is ignored.
        if (result.resultCode == RESULT_OK) {
            startActivity(Intent(this, FittingRoomActivity::class.java))
        }
    }


    private fun showProductFragment() {
        setLoading(true)
        // With no product id there is nothing to show, so a back press is dispatched; onCreate has
        // not yet added its back callback at this point.
        productId?.let {
            val fragment = PdpV2Fragment.newInstance(
                styleColor = it,
                listener = this,
                shareListener = this,
                productType = productType ?: ProductType.RETAIL_ONLY
            )

            // commitNow runs the transaction synchronously, so the page fragment is in place
            // before onCreate continues; replace removes whatever occupied the container.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, "ProductFragment")
                .commitNow()
        } ?: onBackPressedDispatcher.onBackPressed()
    }


    override fun setLoading(loading: Boolean) {
    }

    /**
     * A null listener opens nothing; otherwise the dialog is added over the current page and
     * popped by back.
     */
    override fun onSizeGuideClicked(listener: SizeGuideListener?) {
        listener?.let { resultListener ->
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    SizeGuideDialog.newInstance(resultListener)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        notifySelection: Boolean,
        sizeGuideType: String
    ) {
        // Uses replace rather than add, so the current container fragment is swapped out until
        // back pops this entry.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                SizesGuideFragment.newInstanceWithGuide(sizeGuideOfSizeTypeForGender, gender, notifySelection, sizeGuideType)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun showSaleAssociate(
        saleAssociate: UserElement.SaleAssociate?,
        location: Bitmap?
    ) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ContactStylistDialog.create(saleAssociate, location))
            .addToBackStack(null)
            .commit()
    }

    override fun showRelatedProducts(items: List<*>) {
        // Gson turns the list into a JSON string carried in the createOutfitItems extra; the
        // action string selects the outfit-creation request in FittingRoomActivity.
        val json = Gson().toJson(items)

        val intent = Intent(this, FittingRoomActivity::class.java)
        intent.putExtra("createOutfitItems", json)
        intent.action = "request_show_create_customer_outfit"
        // Launched through fittingRoomLauncher so the result arrives in onFittingRoomResult.
        fittingRoomLauncher.launch(intent)
    }

    override fun showReviews(products: List<*>) {
        // Elements that are not Product are dropped; for example, a list of one Product and one
        // String yields a one-item pager.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ProductPagerFragment.createWithProducts(products.filterIsInstance<it.galvenex.sl.model.Product>()), "ProductsFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onSizeQuantityChanged(
        sizeList: SizeList,
        ctaLabel: String,
        cartQuantity: Int
    ) {
        // The activity is passed as listener, so this fragment reports back through this class.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                PdpSizesFragment.newInstance(
                    sizeList,
                    ctaLabel,
                    listener = this,
                    cartQuantity
                )
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Overload of onSizeSelected told apart by its parameter types; it stacks ProductInfoFragment
     * on top instead of replacing the page.
     */
    override fun onSizeSelected(
        sizeList: SizeList,
        inLove: Boolean,
        productType: ProductType,
        product: ProductDetailPageModel
    ) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                ProductInfoFragment.create(sizeList, inLove, productType, product)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun showItems(images: List<*>) {
        // Only String elements are kept; any other element type is dropped without error.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ShareLookFragment.newInstance(images.filterIsInstance<String>()))
            .addToBackStack(null)
            .commit()
    }

    override fun onWishlistToggled() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ShippingAndReturnFragment.newInstance(), "ShippingAndReturnFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onCodeSelected(webPageUrl: String) {
        startActivity(WebViewActivity.createIntent(this, webPageUrl))
    }

    override fun onShare() {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                InvitationFragment.create(NavigationSource.FROM_ACCOUNT),
                "RegistrationLoginInvitationFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onColorSelected(styleColor: String) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, OtherStyleFragment.newInstance(styleColor), "OtherStyleFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onLoaded() {
        // The two animation resources are applied to the LoveWallActivity transition through the
        // options bundle.
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.sl_anim_left_to_right,
                R.anim.sl_anim_right_to_left
            )
        startActivity(
            Intent(this, LoveWallActivity::class.java),
            options.toBundle()
        )
    }

    /**
     * Passes this activity as the size fragment's listener.
     */
    override fun onProductFavorited(product: it.galvenex.sl.model.Product) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, TryOnSizeFragment.newInstance(product = product, listener = this))
            .addToBackStack(null)
            .commit()
    }

    override fun openSizeSelection(newSize: String?, linkToStyle: String?, hideSizes: Boolean) {
        // A null size becomes an empty string; the call is skipped while no ProductFragment has
        // registered through onTryOnRequested.
        pdpFragment?.applySize(newSize.orEmpty(), linkToStyle, hideSizes)
    }

    override fun onAddToBag() {
        // Reuses the size guide flow with this activity as listener, so the dialog's results come
        // back to onSizeSelected here.
        onSizeGuideClicked(this)
    }

    override fun showImage(image: Bitmap) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ImageDialogFragment.newInstance(image), "ProductImageDetailsFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onSizeGuide() {
        Toast.makeText(
            this,
            "Search button tap",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Tapping the banner body only reports onShow; the banner stays visible until the timer or the
     * action button hides it.
     */
    private fun onNotificationCloseClick(visibilityListener: VisibilityListener, view: View) {
        visibilityListener.onShow()
    }

    private fun onNotificationActionClick(
        visibilityListener: VisibilityListener,
        context: Context,
        view: View
    ) {
        // The listener is told first, then the banner slides up using the given context.
        visibilityListener.onHide()
        binding.actionsNotification.root.hideWithSlideUp(context)
    }

    override fun showDescription(
        message: Spannable,
        listener: VisibilityListener
    ) {
        // An already visible banner is hidden at once and the call repeats; the repeat sees it
        // hidden and takes the else branch, so the recursion is one level deep.
        if (binding.actionsNotification.root.isVisible) {
            binding.actionsNotification.root.visibility = View.GONE
            showDescription(message, listener)
        } else {
            binding.actionsNotification.title.text = message
            // The click listeners are set again on each call, replacing those of any earlier
            // message.
            binding.actionsNotification.root.setOnClickListener { view ->
                onNotificationCloseClick(listener, view)
            }
            binding.actionsNotification.actionButton.setOnClickListener { view ->
                onNotificationActionClick(
                    listener,
                    this,
                    view
                )
            }

            binding.actionsNotification.root.showWithSlideDown(this)
            // Hide the notification automatically after ten seconds
            lifecycleScope.launch(Dispatchers.IO) {
                // The wait runs off the main thread, and the hide switches to Main because views
                // may only be touched there; lifecycleScope cancels the job when the activity is
                // destroyed.
                delay(10000)
                withContext(Dispatchers.Main) {
                    binding.actionsNotification.root.hideWithSlideUp(this@ProductActivity)
                }
            }
        }
    }

    override fun onBack() {
        popBackStackOrFinish()
    }

    override fun onImageZoom() {
        val intent = Intent(this, StoreActivity::class.java)
        intent.action = "request_client_service"
        // The pending activity is cleared before StoreActivity starts with the client-service
        // action.
        StoreActivity.setPendingActivity(null)
        startActivity(intent)
    }

    override fun onDetailsExpanded() {
        openStoreLocator()
    }

    override fun unregister() {
        // Drops the reference so openSizeSelection stops forwarding to a fragment that has left.
        pdpFragment = null
    }

    override fun onTryOnRequested(targetFragment: ProductFragment) {
        // Remembers the fragment that asked for try-on; later size choices from openSizeSelection
        // are applied to it.
        this.pdpFragment = targetFragment
    }

    override fun onReviewsOpened() {
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.sl_anim_left_to_right,
                R.anim.sl_anim_right_to_left
            )
        // Uses the same custom animation pair as onLoaded.
        startActivity(Intent(this, TryOnActivity::class.java), options.toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The product extra is the style color handed to PdpV2Fragment; ProductType.valueOf throws
        // IllegalArgumentException for a name that is not an enum constant.
        productId = intent.getStringExtra("product")
        productType = intent.getStringExtra("product_type")?.let { ProductType.valueOf(it) }
        showProductFragment()

        // An always-enabled callback takes every back press and sends it to the same extension
        // onBack uses.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@ProductActivity.popBackStackOrFinish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the banner instantly, with no animation, so one left over from before
        // the activity was paused does not reappear.
        binding.actionsNotification.root.visibility = View.GONE
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped by the Sydalio plugin, so resources are resolved through
        // it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin hook runs for every view inflated by this activity; its return value is
        // ignored and the view comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

}
