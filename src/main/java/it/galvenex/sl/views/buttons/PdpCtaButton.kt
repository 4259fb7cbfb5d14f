/*
 * A call-to-action button that shows one ButtonAction at a time: setupCta picks the label and
 * stores the action, and onClick later routes the tap to the matching ButtonListener method. The
 * stored action is the only state the two share, so setupCta should run before the button can be
 * tapped. Until then the action is null, and a tap falls through to onAddClick.
 */
package it.galvenex.sl.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.views.buttons.ButtonAction.*

class PdpCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr), View.OnClickListener {

    // Null until setupCta runs; onClick reads it to choose the callback.
    private var pdpCtaType: ButtonAction? = null
    // Optional receiver of clicks; while it is null, taps call nothing.
    var listener: ButtonListener? = null

    init {
        gravity = Gravity.CENTER

        // The button registers itself as its own click listener, so assigning another
        // OnClickListener later would bypass the action routing in onClick.
        setOnClickListener(this)
        val dimen = 15.dpToPx(context)
        setPadding(dimen, dimen, dimen, dimen)
        typeface = ResourcesCompat.getFont(context, R.font.helveticaneue_bold)

        // The plain textSize setter takes scaled pixels, so this gives 11sp.
        textSize = 11f
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.sl_black_button)
        setTextColor(ContextCompat.getColorStateList(context, R.color.sl_black_button_text))
    }

    override fun onClick(view: View) {
        when (pdpCtaType) {
            RETAIL_ONLY_ADD -> listener?.onAddToTryOnClick()
            RETAIL_ONLY_REMOVE -> listener?.onRemoveFromTryOnClick()
            RETAIL_ONLY_CREATE_OUTFIT -> listener?.onCreateOutfitClick()
            // SHOP, PRE_ORDER and NOTIFY_ME share one callback; FIND_IN_STORE, CONTACT_US and a
            // null action reach the else branch and call onAddClick.
            SHOP, PRE_ORDER, NOTIFY_ME -> listener?.onContactClick()
            else -> listener?.onAddClick()
        }
    }

    fun setupCta(pdpCtaType: ButtonAction) {
        // As an expression over the enum, this when must list every ButtonAction, so adding a
        // state without a label will not compile.
        val textRes = when (pdpCtaType) {
            RETAIL_ONLY_ADD -> R.string.productDetails_addToTryOn_button_label
            RETAIL_ONLY_REMOVE -> R.string.productDetails_removeFromTryOn_button_label
            RETAIL_ONLY_CREATE_OUTFIT -> R.string.pdp_detail_page_create_outfit_button
            SHOP -> R.string.pdp_detail_page_add_to_cart_button
            PRE_ORDER -> R.string.pdp_detail_page_preorder_button
            NOTIFY_ME -> R.string.pdp_detail_page_notify_me_button
            FIND_IN_STORE -> R.string.pdp_detail_page_find_in_store_button
            CONTACT_US -> R.string.pdp_detail_page_contact_us_button
        }
        setText(textRes)

        // The action is stored after the label is set. For example, setupCta(RETAIL_ONLY_REMOVE)
        // shows the remove-from-try-on label, and a later tap calls onRemoveFromTryOnClick.
        this.pdpCtaType = pdpCtaType
    }
}
