// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory
// .UnsupportedAttachmentPreviewFactory (Stream Chat Android 6.x UI components), which Maven Central
// does not serve: previews any chosen attachment by its title or type, with a button to take it off
// the message; it handles whatever no factory before it took.
package io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.databinding.UnsupportedAttachmentPreviewBinding
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder

class UnsupportedAttachmentPreviewFactory : AttachmentPreviewFactory {
    override fun canHandle(attachment: Attachment): Boolean = true

    override fun onCreateViewHolder(
        parentView: ViewGroup,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?,
    ): AttachmentPreviewViewHolder {
        val binding = UnsupportedAttachmentPreviewBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        return object : AttachmentPreviewViewHolder(binding.root) {
            override fun bind(attachment: Attachment) {
                binding.titleImageView.text = attachment.title ?: attachment.name ?: attachment.type
                binding.removeButton.setOnClickListener { attachmentRemovalListener(attachment) }
            }
        }
    }
}
