package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.product

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

/**
 * Controller class for managing the product layout state.
 *
 * This class encapsulates the logic for showing the next button, purchase
 * channel and date of purchase layouts, hiding all other product-related
 * views, clearing the purchase channel field, disabling the date of purchase
 * field, and clearing the binding reference.
 *
 * @property binding nullable view binding for the product layout;
 *                   used to access UI components and cleared on [unbind]
 */
class ProductLayoutController(
    private var binding: TenthLifeManualVerificationProductBinding?
) {

    /**
     * Shows the next button, purchase channel layout and date of purchase layout.
     */
    private fun showPurchaseViews() = binding?.apply {
        tenthLifeNextButton.visibility = View.VISIBLE
        tenthLifePurchaseChannelLayout.visibility = View.VISIBLE
        tenthLifeDateOfPurchaseLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the product name, proof, file, boutique and other channel views.
     */
    private fun hideUnusedViews() = binding?.apply {
        tenthLifePurchaseProductNameLayout.visibility = View.GONE
        tenthLifeUploadFileButton.visibility = View.GONE
        filePreviewView.visibility = View.GONE
        tenthLifeProofTitle.visibility = View.GONE
        tenthLifeProofDescription.visibility = View.GONE
        tenthLifeBoutiqueNameLayout.visibility = View.GONE
        tenthLifeNoFileUploaded.visibility = View.GONE
        tenthLifeOtherChannelLabel.visibility = View.GONE
    }

    /**
     * Clears the purchase channel text field.
     */
    private fun clearTextField() = binding?.apply {
        tenthLifePurchaseChannelEditText.setText("")
    }

    /**
     * Removes the background drawable from the date of purchase edit text.
     */
    private fun removeBackground() = binding?.apply {
        // With disableInput, this leaves the date field showing its value with no edit-text
        // background and no editing.
        tenthLifeDateOfPurchaseEditText.background = null
    }

    /**
     * Disables the date of purchase edit text.
     */
    private fun disableInput() = binding?.apply {
        tenthLifeDateOfPurchaseEditText.isEnabled = false
    }

    /**
     * Applies the full product layout configuration:
     * shows purchase views/next button, hides unused views, clears
     * the text field, removes field background, and disables input.
     */
    fun applyLayout() {
        // Order does not matter here because each step touches different views. Only the purchase
        // channel text is cleared; the date of purchase keeps its text. Once unbind has run, every
        // step is a no-op.
        showPurchaseViews()
        hideUnusedViews()
        clearTextField()
        removeBackground()
        disableInput()
    }

    /**
     * Releases the binding reference.
     */
    fun unbind() {
        // Every helper goes through binding?.apply, so applyLayout after this does nothing instead
        // of failing.
        binding = null
    }
}
