package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent

import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.TenthLifeMessageSentDetailsBinding
import it.galvenex.sl.model.tenthlife.TenthLifeMessageSent
import it.galvenex.sl.utils.SlUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binder class that handles the population of the Message Sent screen.
 *
 * Instances of this class:
 * - receive a nullable [TenthLifeMessageSentDetailsBinding] view binding
 * - unpack a [TenthLifeMessageSent] object to populate all text fields
 * - show/hide sections based on available data (boutique name, product info, proofs)
 * - expose an [setOnNextClickListener] method to register a callback on the close button
 * - release the binding reference via [unbind]
 *
 */
class MessageSentBinder(
    private var binding: TenthLifeMessageSentDetailsBinding?
) {

    private var message: TenthLifeMessageSent? = null

    private fun setBoutiqueName(boutiqueName: String?) = binding?.apply {
        // A blank name counts as missing, and both the title and the field are hidden.
        if (!boutiqueName.isNullOrBlank()) {
            boutiqueNameField.text = boutiqueName
        } else {
            boutiqueNameTitle.visibility = View.GONE
            boutiqueNameField.visibility = View.GONE
        }
    }

    private fun updateProductSection(productInCloset: Boolean) {
        if (productInCloset) showProductName() else showClosetPlaceholder()
    }

    private fun updateProofSection() {
        // The check uses the whole list, but at most the permitted number of previews is loaded.
        if (hasProofOfPurchases()) loadProofPreviews() else hideFilePreview()
    }

    private fun buildSenderInfo(): String {
        // This returns an empty string if bind has not run yet.
        val msg = message ?: return ""
        val userInfo = msg.user
        val context = binding?.root?.context
        // Without a context the salutation is empty, so the first line starts with a space.
        val salutation = context?.let {
            SlUtils.instance.getSalutationLabel(it, userInfo.retrieveRemoteSalutationEnum())
        } ?: ""
        val email = msg.email
        val phone = msg.phone
        // This builds three lines: salutation, first and last name; then the email address; then
        // the phone prefix and number separated by a space.
        return "$salutation ${userInfo.firstName} ${userInfo.lastName}\n${email.address}\n${phone.prefix} ${phone.number}"
    }

    /**
     * Loads the proof of purchase previews (up to the maximum permitted).
     */
    private fun loadProofPreviews() {
        val msg = message ?: return
        // A null result loads no previews, and the proof title and file preview stay as they are.
        val proofList = msg.takeMaxPermittedNumberOfProofOfPurchases() ?: return
        proofList.forEach { proof ->
            if (proof.isImage) {
                binding?.filePreview?.addImagePreview(imageUrl = proof.url)
            } else {
                // A non-image proof with no file name is listed as "file.pdf".
                val fileName = proof.fileName ?: "file.pdf"
                binding?.filePreview?.addFileNamePreview(fileName)
            }
        }
    }

    private fun showProductName() = binding?.apply {
        productNameTitle.visibility = View.GONE
        productNameField.visibility = View.GONE
        productField.text = message?.productName
    }

    /**
     * Shows a localized "not in closet" label and, when a product name is
     * available, the product name field.
     */
    private fun showClosetPlaceholder() = binding?.apply {
        val context = root?.context
        productField.text = context?.let {
            `$InternalALPlugin`.getStringNoDefaultValue(
                it,
                R.string.tenthLife_manual_verification_message_sent_details_not_displayed_closet)
        }
        val productName = message?.productName
        // The field is shown only for a non-blank name, but its text is set either way.
        productNameField.visibility = if (!productName.isNullOrBlank()) View.VISIBLE else View.GONE
        productNameField.text = message?.productName
    }

    /**
     * Hides the proof of purchase title and the file preview.
     */
    fun hideFilePreview() {
        binding?.purchaseProofTitle?.visibility = View.GONE
        binding?.filePreview?.visibility = View.GONE
    }

    /**
     * Invokes the next-click callback.
     */
    private fun invokeCallBack(callBack: () -> Unit, view: View) = callBack()

    /**
     * returns true if proof of purchases are available.
     */
    private fun hasProofOfPurchases() = !message?.proofOfPurchaseList.isNullOrEmpty()

    /**
     * Releases the binding reference.
     */
    fun unbind() { binding = null }

    /**
     * Binds the message data to the UI elements of the
     * TenthLifeMessageSentDetailsBinding instance passed to the constructor.
     *
     * @param data the TenthLifeMessageSent to display
     */
    fun bind(data: TenthLifeMessageSent) {
        // This must be assigned first, because the section helpers below read message rather than
        // data.
        message = data
        binding?.apply {
            updateProductSection(data.productInCloset)
            setBoutiqueName(data.boutiqueName)
            updateProofSection()
            // Both dates use this pattern: two-digit day and month, four-digit year, separated by
            // slashes.
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            creationDateField.text = dateFormat.format(data.dateOfCreation)
            personalInfoField.text = buildSenderInfo()
            categoryField.text = data.category.label
            purchaseChannelField.text = data.purchaseChannel.label
            purchaseDateField.text = dateFormat.format(data.dateOfPurchase)
        }
    }

    /**
     * Hides the busy indicator.
     */
    fun hideBusyIndicator() {
        binding?.appBusy?.root?.visibility = View.GONE
    }

    /**
     * Sets the close button click listener.
     *
     * @param callBack the linked callback
     */
    fun setOnNextClickListener(callBack: () -> Unit) {
        // Calling this again replaces the earlier listener. The clicked view is not passed on to
        // the callback.
        binding?.closeButton?.setOnClickListener { invokeCallBack(callBack, it) }
    }
}
