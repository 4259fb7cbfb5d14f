/*
 * Sets which fields of the shared product form are shown for the purchase channel, then clears its
 * inputs. The date field and next button are always shown, and the file preview, boutique name and
 * other-channel label are always hidden. When not connected, the product name, upload controls and
 * proof texts are shown as well. release drops the binding, after which update does nothing.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

class PurchaseChannelLayoutManager(private var binding: TenthLifeManualVerificationProductBinding?) {

    fun release(){
        binding = null
    }

    fun update(connected: Boolean){
        updatePurchaseRows(connected)
        hideFields()
        clearInputs(connected)
    }

    /**
     * Keeps the purchase date when connected; clears every other text field and the files each
     * time.
     */
    private fun clearInputs(connected: Boolean){
        binding?.run {
            filePreviewView.clearFiles()
            if(!connected){
                tenthLifeDateOfPurchaseEditText.setText("")
            }
            tenthLifeBoutiqueNameEditText.setText("")
            tenthLifePurchaseProductNameEditText.setText("")
            filePreviewView.clearFiles()
        }
    }

    private fun hideFields(){
        binding?.run {
            filePreviewView.visibility = View.GONE
            tenthLifeBoutiqueNameLayout.visibility = View.GONE
            tenthLifeOtherChannelLabel.visibility = View.GONE
        }
    }

    /**
     * Only the not-connected branch sets the five name, upload and proof views. With
     * connected=true those views keep whatever visibility they had before, while date and next are
     * set VISIBLE in both cases.
     */
    private fun updatePurchaseRows(connected: Boolean){
        binding?.run {
            if(!connected){
                tenthLifePurchaseProductNameLayout.visibility = View.VISIBLE
                tenthLifeNoFileUploaded.visibility = View.VISIBLE
                tenthLifeUploadFileButton.visibility = View.VISIBLE
                tenthLifeProofDescription.visibility = View.VISIBLE
                tenthLifeProofTitle.visibility = View.VISIBLE
            }
            tenthLifeDateOfPurchaseLayout.visibility = View.VISIBLE
            tenthLifeNextButton.visibility = View.VISIBLE
        }
    }
}
