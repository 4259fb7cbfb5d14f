/*
 * Sets which fields of the shared product form are shown for the date channel, then clears its
 * inputs. update sets visibility first and clears text second. When connected, only the purchase
 * date field and the next button are shown. Otherwise, every view this class sets is hidden.
 * release drops the binding, after which every binding?. block is skipped and update does nothing.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

class DateChannelLayoutManager(private var binding: TenthLifeManualVerificationProductBinding?) {

    /**
     * Call when the view is destroyed so the manager no longer holds the views; later update calls
     * become no-ops.
     */
    fun release(){
        binding = null
    }

    fun update(connected: Boolean){
        updateChannelViews()
        updateDateFields(connected)
        clearInputs(connected)
    }

    // This channel has no extra views to show.
    private fun updateChannelViews() = binding?.apply { }

    /**
     * The purchase date is kept when connected, since it is the one visible input then; when not
     * connected it is emptied with the rest.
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

    /**
     * Example: connected=true leaves the date layout and next button VISIBLE and the other eight
     * views GONE; connected=false sets all ten GONE.
     */
    private fun updateDateFields(connected: Boolean){
        binding?.run {
            filePreviewView.visibility = View.GONE
            tenthLifeBoutiqueNameLayout.visibility = View.GONE
            tenthLifePurchaseProductNameLayout.visibility = View.GONE
            tenthLifeDateOfPurchaseLayout.visibility = if (connected) View.VISIBLE else View.GONE
            tenthLifeNoFileUploaded.visibility = View.GONE
            tenthLifeUploadFileButton.visibility = View.GONE
            tenthLifeProofDescription.visibility = View.GONE
            tenthLifeProofTitle.visibility = View.GONE
            tenthLifeNextButton.visibility = if (connected) View.VISIBLE else View.GONE
            tenthLifeOtherChannelLabel.visibility = View.GONE
        }
    }
}
