package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

/**
 * Sets up the form for the boutique channel: the rows of the default channel plus the boutique
 * name. After release, every call does nothing.
 */
class BoutiqueChannelLayoutManager(private var binding: TenthLifeManualVerificationProductBinding?) {

    fun release(){
        binding = null
    }

    /**
     * When connected (a closet product is chosen), the purchase date is kept and the product name
     * and proof rows are hidden. The boutique and product name fields are always emptied.
     */
    fun update(connected: Boolean){
        binding?.run {
            filePreviewView.visibility = View.GONE
            tenthLifeOtherChannelLabel.visibility = View.GONE
            tenthLifeBoutiqueNameLayout.visibility = View.VISIBLE
            tenthLifePurchaseProductNameLayout.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeDateOfPurchaseLayout.visibility = View.VISIBLE
            tenthLifeNoFileUploaded.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeUploadFileButton.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeProofDescription.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeProofTitle.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeNextButton.visibility = View.VISIBLE

            filePreviewView.clearFiles()
            if(!connected){
                tenthLifeDateOfPurchaseEditText.setText("")
            }
            tenthLifeBoutiqueNameEditText.setText("")
            tenthLifePurchaseProductNameEditText.setText("")
        }
    }

    /**
     * Sets whether Next is enabled for the boutique channel: category, product, channel, date and
     * boutique name are required; without a closet product, the product name and at least one
     * attached file are required too.
     */
    fun clearInputs(connected: Boolean){
        binding?.run {
            val required = listOf(
                tenthLifeCategoryEditText,
                tenthLifeProductEditText,
                tenthLifePurchaseChannelEditText,
                tenthLifeDateOfPurchaseEditText,
                tenthLifeBoutiqueNameEditText
            ).all { !it.text.isNullOrEmpty() }
            tenthLifeNextButton.isEnabled = required && (connected ||
                    (!tenthLifePurchaseProductNameEditText.text.isNullOrEmpty() && filePreviewView.filesAdded > 0))
        }
    }
}
