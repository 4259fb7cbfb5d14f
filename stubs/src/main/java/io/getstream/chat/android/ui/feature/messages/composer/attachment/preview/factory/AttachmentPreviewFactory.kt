// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory
// .AttachmentPreviewFactory (Stream Chat Android 6.x UI components), which Maven Central does not
// serve: makes the composer's preview rows for the attachments it can handle.
package io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory

import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder

interface AttachmentPreviewFactory {
    fun canHandle(attachment: Attachment): Boolean

    fun onCreateViewHolder(
        parentView: ViewGroup,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?,
    ): AttachmentPreviewViewHolder
}
