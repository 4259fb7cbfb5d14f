// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory
// .FileAttachmentPreviewFactory (Stream Chat Android 6.x UI components), which Maven Central does not
// serve: previews a chosen file by its name and size, with a button to take it off the message.
package io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.databinding.FileAttachmentPreviewBinding
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder

class FileAttachmentPreviewFactory : AttachmentPreviewFactory {
    override fun canHandle(attachment: Attachment): Boolean = attachment.type == "file"

    override fun onCreateViewHolder(
        parentView: ViewGroup,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?,
    ): AttachmentPreviewViewHolder {
        val binding = FileAttachmentPreviewBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        return object : AttachmentPreviewViewHolder(binding.root) {
            override fun bind(attachment: Attachment) {
                binding.fileNameText.text = attachment.title ?: attachment.name ?: attachment.upload?.name
                val size = attachment.upload?.length() ?: attachment.fileSize.toLong()
                binding.fileSizeText.text = Formatter.formatShortFileSize(context, size)
                binding.removeButton.setOnClickListener { attachmentRemovalListener(attachment) }
            }
        }
    }
}
