// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.attachment.preview
// .AttachmentPreviewFactoryManager (Stream Chat Android 6.x UI components), which Maven Central does
// not serve: picks, for each attachment chosen in the composer, the first factory that handles it.
package io.getstream.chat.android.ui.feature.messages.composer.attachment.preview

import android.view.ViewGroup
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.AttachmentPreviewFactory
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.FileAttachmentPreviewFactory
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.factory.UnsupportedAttachmentPreviewFactory

class AttachmentPreviewFactoryManager(
    attachmentPreviewFactories: List<AttachmentPreviewFactory> = listOf(FileAttachmentPreviewFactory()),
) {
    // An attachment that none of the given factories handles still gets a preview.
    private val factories = attachmentPreviewFactories + UnsupportedAttachmentPreviewFactory()

    /** The index of the factory for [attachment], used as the preview's view type. */
    fun getItemViewType(attachment: Attachment): Int = factories.indexOfFirst { it.canHandle(attachment) }

    fun onCreateViewHolder(
        parentView: ViewGroup,
        viewType: Int,
        attachmentRemovalListener: (Attachment) -> Unit,
        composerContext: MessageComposerContext?,
    ): AttachmentPreviewViewHolder =
        factories[viewType].onCreateViewHolder(parentView, attachmentRemovalListener, composerContext)
}
