/*
 * Sets which fields of the shared product form are shown for the "other" channel, then clears its
 * inputs. Next is always shown. When connected, the purchase date field is shown and the
 * other-channel label hidden. When not connected, the label is shown and the date field hidden,
 * and the upload, proof and name views stay hidden in both cases. release drops the binding so
 * later calls do nothing.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

class OtherChannelLayoutManager(private var binding: TenthLifeManualVerificationProductBinding?) {

    fun release(){
        binding = null
    }

    fun update(connected: Boolean){
        updateOtherChannel(connected)
        // updateOtherChannel and hideFields set disjoint views, so their order does not change the
        // result.
        hideFields(connected)
        clearInputs(connected)
    }

    /**
     * When connected the purchase date text is kept, matching the date field staying visible;
     * otherwise it is emptied.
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

    private fun hideFields(connected: Boolean){
        binding?.run {
            filePreviewView.visibility = View.GONE
            tenthLifeBoutiqueNameLayout.visibility = View.GONE
            tenthLifePurchaseProductNameLayout.visibility = View.GONE
            tenthLifeNoFileUploaded.visibility = View.GONE
            tenthLifeDateOfPurchaseLayout.visibility = if (connected) View.VISIBLE else View.GONE
            tenthLifeUploadFileButton.visibility = View.GONE
            tenthLifeProofDescription.visibility = View.GONE
            tenthLifeProofTitle.visibility = View.GONE
        }
    }

    /**
     * Example: connected=false gives label VISIBLE and next VISIBLE; connected=true gives label
     * GONE and next VISIBLE.
     */
    private fun updateOtherChannel(connected: Boolean){
        binding?.run {
            tenthLifeOtherChannelLabel.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeNextButton.visibility = View.VISIBLE
        }
    }
}
