/*
 * Sets which fields of the shared product form are shown for the default channel, then clears its
 * inputs. The date field and next button are always shown, and the file preview, boutique name and
 * other-channel label are always hidden. When not connected, the product name, upload controls and
 * proof texts are also shown so the user can type details and attach proof. release drops the
 * binding, after which update does nothing.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification.layoutManagers.channel

import android.view.View
import it.galvenex.databinding.TenthLifeManualVerificationProductBinding

class DefaultChannelLayoutManager(private var binding: TenthLifeManualVerificationProductBinding?) {

    fun release(){
        binding = null
    }

    /**
     * Rows are set first, then the fixed hidden views, then inputs are cleared; the three steps
     * touch separate views, so each view gets one value.
     */
    fun update(connected: Boolean){
        updateProductRows(connected)
        hideOptionalViews()
        clearInputs(connected)
    }

    /**
     * When connected the typed purchase date survives a channel switch; every other text field and
     * the attached files are reset.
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

    private fun hideOptionalViews(){
        binding?.run {
            filePreviewView.visibility = View.GONE
            tenthLifeBoutiqueNameLayout.visibility = View.GONE
            tenthLifeOtherChannelLabel.visibility = View.GONE
        }
    }

    /**
     * Example: connected=false makes all seven views VISIBLE; connected=true hides the name,
     * no-file, upload and proof views and keeps date and next VISIBLE.
     */
    private fun updateProductRows(connected: Boolean){
        binding?.run {
            tenthLifePurchaseProductNameLayout.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeDateOfPurchaseLayout.visibility = View.VISIBLE
            tenthLifeNoFileUploaded.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeUploadFileButton.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeProofDescription.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeProofTitle.visibility = if (!connected) View.VISIBLE else View.GONE
            tenthLifeNextButton.visibility = View.VISIBLE
        }
    }
}
