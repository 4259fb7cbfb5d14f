package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.product

import android.view.View
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

/**
 * Controller class for managing the product details form UI state.
 *
 * This class encapsulates the logic for showing/hiding views, applying text styles,
 * setting icons, and handling field states of the product details form.
 *
 * @param binding nullable view binding for the product layout
 */
class ProductFormController(
    private var binding: TenthLifeManualVerificationProductBinding?
) {

    /**
     * Applies the full form configuration:
     * shows next button views, hides product views, clears fields,
     * applies styles, enables fields, and sets the "not in closet" label.
     */
    fun applyAll() {
        // This undoes ProductLayoutController.applyLayout. The date of purchase layout is hidden
        // and its text cleared, and the fields it disabled get their background back and are
        // enabled again.
        showNextButtonViews()
        hideProductViews()
        clearTextFields()
        applyFieldStyles()
        enableFields()
        // tenthLifeProductEditText is not among the fields cleared above, so its text comes only from this
        // step.
        setNotInClosetText()
    }

    /**
     * Shows the next button and purchase channel layout.
     */
    private fun showNextButtonViews() = binding?.apply {
        tenthLifeNextButton.visibility = View.VISIBLE
        tenthLifePurchaseChannelLayout.visibility = View.VISIBLE
    }

    /**
     * Hides all product-related views that are not part of the primary form.
     */
    private fun hideProductViews() = binding?.apply {
        tenthLifePurchaseProductNameLayout.visibility = View.GONE
        tenthLifeUploadFileButton.visibility = View.GONE
        filePreviewView.visibility = View.GONE
        tenthLifeProofTitle.visibility = View.GONE
        tenthLifeProofDescription.visibility = View.GONE
        tenthLifeDateOfPurchaseLayout.visibility = View.GONE
        tenthLifeOtherChannelLabel.visibility = View.GONE
        tenthLifeBoutiqueNameLayout.visibility = View.GONE
        tenthLifeNoFileUploaded.visibility = View.GONE
    }

    /**
     * Clears text from all product-related input fields.
     */
    private fun clearTextFields() = binding?.apply {
        tenthLifeDateOfPurchaseEditText.setText("")
        tenthLifePurchaseChannelEditText.setText("")
        tenthLifeBoutiqueNameEditText.setText("")
    }

    /**
     * Applies background drawables and drop-down icons to product fields.
     */
    private fun applyFieldStyles() {
        applyDropdownIcons()
        applyFieldBackgrounds()
    }

    /**
     * Enables all product-related input fields.
     */
    private fun enableFields() = binding?.apply {
        tenthLifeDateOfPurchaseEditText.isEnabled = true
        tenthLifeProductEditText.isEnabled = true
        tenthLifePurchaseChannelEditText.isEnabled = true
        tenthLifeBoutiqueNameEditText.isEnabled = true
    }

    /**
     * Applies the drop-down icon to the purchase channel, date of purchase
     * and boutique name fields.
     */
    private fun applyDropdownIcons() = binding?.apply {
        // Without a context the method returns early, and the three fields keep whatever icons
        // they already had.
        val context = root?.context ?: return@apply
        // If the drawable cannot be resolved it is null, and passing null below removes the
        // right-hand icon from all three fields.
        val drawable = ContextCompat
            .getDrawable(context, R.drawable.ic_dropdown_white)
            ?.also { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            }
        // One drawable instance is shared by the three fields, so a change to its state or bounds
        // shows on all of them.
        tenthLifePurchaseChannelEditText
            .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        tenthLifeDateOfPurchaseEditText
            .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        tenthLifeBoutiqueNameEditText
            .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Applies the Material edit text background to key product fields.
     */
    private fun applyFieldBackgrounds() = binding?.apply {
        // This restores the background that ProductLayoutController removes from the date of
        // purchase field.
        val bgRes = R.drawable.abc_edit_text_material
        tenthLifePurchaseChannelEditText.setBackgroundResource(bgRes)
        tenthLifeDateOfPurchaseEditText.setBackgroundResource(bgRes)
        tenthLifeBoutiqueNameEditText.setBackgroundResource(bgRes)
    }

    /**
     * Sets the "not in closet" label text in the product edit text.
     */
    private fun setNotInClosetText() = binding?.apply {
        // The label is null when there is no context, and setText(null) leaves the field empty.
        val label = root?.context?.let { context ->
            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.tenthLife_manual_verification_product_not_closet_label
            )
        }
        tenthLifeProductEditText.setText(label)
    }
}
