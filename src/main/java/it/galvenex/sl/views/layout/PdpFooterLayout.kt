/*
 * Shows a product page footer whose two buttons are rebuilt from three pieces of state: the
 * product type, the prospect flag and whether the product is in Try-On. Each setter stores its
 * value and calls updateFooterButtons, which picks visibility, labels and click handlers; clicks
 * are forwarded to the optional Listener. configureTryOnNotification fills a banner that slides
 * up, slides down after 3 seconds, is hidden 500 ms later and triggers another button refresh. The
 * inner layout is inflated from the constructor, so the lateinit views exist before any public
 * call.
 */
package it.galvenex.sl.views.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sydalio.android.`$InternalALPlugin`

import it.galvenex.R
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.type.ProductType

// Footer layout with CTAs configured by product type and a Try-On notification banner
class PdpFooterLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Null shows the main button with the not-available label.
     */
    private var productType: ProductType? = null

    /**
     * Labels are looked up once, when the view is constructed.
     */
    private val addToTryOnLabel =
            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.productDetails_addToTryOn_button_label)
    private val removeFromTryOnLabel = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.productDetails_removeFromTryOn_button_label)
    private val notAvailableLabel = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.productDetails_notAvailable_button_label)
    private val viewOnYslComLabel = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.productDetails_viewOnYSL_com_button_label)

    /**
     * Callbacks for each footer action; the view only forwards clicks and keeps none of their
     * results.
     */
    interface Listener {
        fun onCreateALook()
        fun onEcomPurchase()
        fun onAddToTryOn()
        fun onRemoveFromTryOn()
        fun onTryOnNotificationClick()
    }

    /**
     * Optional; with no listener set, clicks do nothing.
     */
    private var listener: Listener? = null

    private lateinit var root: View
    private lateinit var tryOnNotificationView: ViewGroup
    private var productOnToTryOn: Boolean = false
    private var userAProspect: Boolean = false

    init {
        inflateLayout(context)
    }

    /**
     * Handlers receive the layout explicitly and ignore the clicked view.
     */
    private fun handleEcomClick(layout: PdpFooterLayout, view: View) {
        layout.listener?.onEcomPurchase()
    }

    private fun handleAddToTryOnClick(layout: PdpFooterLayout, view: View) {
        layout.listener?.onAddToTryOn()
    }

    private fun handleRemoveFromTryOnClick(layout: PdpFooterLayout, view: View) {
        layout.listener?.onRemoveFromTryOn()
    }

    private fun handleNotificationClick(layout: PdpFooterLayout, view: View) {
        layout.listener?.onTryOnNotificationClick()
    }

    private fun handleCreateLookClick(layout: PdpFooterLayout, view: View) {
        layout.listener?.onCreateALook()
    }

    // Hides the notification banner
    private fun hideNotification(layout: PdpFooterLayout) {
        layout.tryOnNotificationView.visibility = View.GONE
    }

    // Animates the banner out, hides it after a delay and refreshes the buttons
    private fun animateNotificationOut(layout: PdpFooterLayout, animation: Animation) {
        // The hide is delayed so the slide-down animation can play before the banner becomes GONE;
        // the buttons are refreshed at once, not after the hide.
        layout.tryOnNotificationView.startAnimation(animation)
        layout.tryOnNotificationView.postDelayed({ hideNotification(layout) }, 500)
        layout.updateFooterButtons()
    }

    // Shows the Try-On notification banner, then slides it out after a delay
    private fun showTryOnNotification() {
        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sl_slide_up)
        val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sl_slide_down)
        tryOnNotificationView.visibility = View.VISIBLE
        tryOnNotificationView.startAnimation(slideUpAnimation)
        // The banner stays visible for 3 seconds before sliding out.
        tryOnNotificationView.postDelayed({ animateNotificationOut(this, slideDownAnimation) }, 3000)
    }

    private fun setupEcomBtn(button: Button) {
        button.text = viewOnYslComLabel
        button.setOnClickListener {
            this.handleEcomClick(this, it)
        }
    }

    private fun setupNoCtaBtn(button: Button) {
        button.text = notAvailableLabel
        // Disabled and with its listener removed, so a handler attached for an earlier type cannot
        // fire.
        button.isEnabled = false
        button.setOnClickListener(null)
    }

    private fun setupTryOnBtn(button: Button) {
        // The button appears only when the user element reports newArrivals as true; a missing
        // element or section hides it.
        val element = UserManager.UserManagerInstance.getUserElement()
        if (element?.availableSections?.newArrivals != true) {
            button.visibility = GONE
        } else {
            button.visibility = VISIBLE
            // Label and handler follow productOnToTryOn, so setProductOnToTryOn switches add to
            // remove.
            if (!productOnToTryOn) {
                button.text = addToTryOnLabel
                button.setOnClickListener {
                    this.handleAddToTryOnClick(this, it)
                }
            } else {
                button.text = removeFromTryOnLabel
                button.setOnClickListener {
                    this.handleRemoveFromTryOnClick(this, it)
                }
            }
        }
    }

    // Check the product type to set the button type and actions
    private fun updateFooterButtons() {
        // findViewById on root searches this layout, since the inflated contents were attached to
        // it.
        val mainBtn = root.findViewById<Button>(R.id.product_main_btn)!!
        val secondaryBtn = root.findViewById<Button>(R.id.product_secondary_btn)!!

        // Reset the buttons status
        mainBtn.isEnabled = true
        secondaryBtn.isEnabled = true

        // Prospects see only the create-a-look button, whatever the product type.
        if (userAProspect) {
            mainBtn.visibility = VISIBLE
            secondaryBtn.visibility = GONE
            `$InternalALPlugin`.setText(mainBtn, R.string.productdetails_createALook_button_title)
            mainBtn.setOnClickListener {
                this.handleCreateLookClick(this, it)
            }
        } else {
            // Example: ECOM_ONLY shows only the secondary button, wired to the purchase callback;
            // ECOM_RETAIL shows both, with Try-On on the main button.
            secondaryBtn.visibility =
                    if (productType == ProductType.ECOM_RETAIL ||
                            productType == ProductType.ECOM_ONLY ||
                            productType == ProductType.FPP_ECOM) VISIBLE else GONE

            mainBtn.visibility =
                    if (productType == ProductType.ECOM_RETAIL ||
                            productType == ProductType.RETAIL_ONLY ||
                            productType == ProductType.FPP_RETAIL ||
                            productType == null) VISIBLE else GONE

            // Any type not listed, including null, falls to the not-available main button; for a
            // non-null such type that button is already GONE.
            when (productType) {
                ProductType.FPP_RETAIL, ProductType.RETAIL_ONLY -> {
                    setupTryOnBtn(mainBtn)
                }
                ProductType.FPP_ECOM, ProductType.ECOM_ONLY -> {
                    setupEcomBtn(secondaryBtn)
                }
                ProductType.ECOM_RETAIL -> {
                    setupTryOnBtn(mainBtn)
                    setupEcomBtn(secondaryBtn)
                }
                else -> {
                    setupNoCtaBtn(mainBtn)
                }
            }
        }
    }

    // Updates the Try-On button based on the product's Try-On status
    fun setProductOnToTryOn(isProductOnToTryOn: Boolean) {
        productOnToTryOn = isProductOnToTryOn
        updateFooterButtons()
    }

    fun getType(): ProductType? = productType

    fun setType(type: ProductType?) {
        productType = type
        updateFooterButtons()
    }

    // Prospect users only get the create-a-look button
    fun setUserAProspect(isUserAProspect: Boolean) {
        userAProspect = isUserAProspect
        updateFooterButtons()
    }

    fun inflateLayout(context: Context) {
        // With attachToRoot true, inflate returns this layout, so root is this view itself.
        root = LayoutInflater.from(context).inflate(R.layout.layout_product_details_footer_contents, this, true)
        tryOnNotificationView = root.findViewById(R.id.try_on_notification_layout)!!
    }

    // Sets the Try-On notification text and button for the given status, then shows the banner
    fun configureTryOnNotification(tryOnStatus: Boolean) {
        val notificationTxt = tryOnNotificationView.findViewById<TextView>(R.id.try_on_notification_text)!!
        val notificationBtn = tryOnNotificationView.findViewById<TextView>(R.id.try_on_notification_btn)!!
        // True means the product was just removed, giving the removed text and no banner button;
        // false shows the added text with a button that calls onTryOnNotificationClick.
        if (tryOnStatus) {
            notificationTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(context,
                    R.string.productDetails_productRemovedFromTryOn_bottomBanner_label)
            notificationBtn.setOnClickListener(null)
        } else {
            notificationTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(context,
                    R.string.productDetails_productAddedToTryOn_bottomBanner_label)
            notificationBtn.setOnClickListener { this.handleNotificationClick(this, it) }
        }
        notificationBtn.visibility = if (!tryOnStatus) VISIBLE else GONE
        showTryOnNotification()
    }

    fun getListener(): Listener? = listener

    fun setListener(value: Listener?) {
        listener = value
    }
}
