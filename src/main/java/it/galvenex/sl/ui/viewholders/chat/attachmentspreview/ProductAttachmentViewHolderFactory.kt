/*
 * Builds product previews for the composer and ties their removal to shared product state.
 * canHandle claims attachments of type "product". Each holder gets a removal lambda that finds, by
 * stylecolor, the first matching entry in ChatManager's channels list and removes that same object
 * from both that list and currentPreviewProductList. The list given to the constructor is changed
 * in place, so the caller sees the removal.
 */
package it.galvenex.sl.ui.viewholders.chat.attachmentspreview

import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.AttachmentPreviewFactory
import it.galvenex.databinding.ChatProductsPreviewBinding
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.model.Product

class ProductAttachmentViewHolderFactory(private val currentPreviewProductList: MutableList<Product>) : AttachmentPreviewFactory {
    override fun onCreateViewHolder(
        parentView: ViewGroup,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?
    ): AttachmentPreviewViewHolder {
        val binding = ChatProductsPreviewBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )

        // Drops the product with the given stylecolor from the chat manager and from the preview list
        val productRemovalListener : (String?)->Unit = {
            val product = ChatManager.getInstance().channels.find { ch-> ch.stylecolor == it}
            if (product != null)
            {
                // A null stylecolor matches only an entry whose stylecolor is also null. With no
                // match nothing is removed, and only the first match is removed, so any later
                // entries with the same stylecolor stay.
                ChatManager.getInstance().channels.remove(product)
                currentPreviewProductList.remove(product)
            }
        }

        return ProductAttachmentViewHolder(binding, attachmentRemovalListener, productRemovalListener)
    }

    override fun canHandle(attachment: Attachment): Boolean {
        return attachment.type == "product"
    }
}
