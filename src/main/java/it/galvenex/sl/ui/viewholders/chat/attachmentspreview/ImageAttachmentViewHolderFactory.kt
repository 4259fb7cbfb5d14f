/*
 * Adds the image preview to the composer's attachment previews. canHandle claims attachments whose
 * type is exactly "image", and onCreateViewHolder inflates the preview layout and gives the holder
 * the composer's removal listener, so pressing remove in the preview returns the attachment to the
 * composer.
 */
package it.galvenex.sl.ui.viewholders.chat.attachmentspreview

import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.AttachmentPreviewFactory
import it.galvenex.databinding.ChatImagesPreviewBinding

class ImageAttachmentViewHolderFactory : AttachmentPreviewFactory {
    override fun onCreateViewHolder(
        parentView: ViewGroup,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?
    ): AttachmentPreviewViewHolder {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself; the
        // parent is passed only so the layout gets the right params.
        val binding = ChatImagesPreviewBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            false
        )
        return ImageAttachmentViewHolder(binding, attachmentRemovalListener)
    }

    override fun canHandle(attachment: Attachment): Boolean {
        return attachment.type == "image"
    }
}
