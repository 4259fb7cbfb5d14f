// Stand-in for io.getstream.chat.android.ui.ChatUI (Stream Chat Android 6.x UI components), which
// Maven Central does not serve: the process-wide settings of the chat views, here which factories
// make the previews of the attachments chosen in the message composer.
package io.getstream.chat.android.ui

import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewFactoryManager

object ChatUI {
    @JvmStatic
    var attachmentPreviewFactoryManager: AttachmentPreviewFactoryManager = AttachmentPreviewFactoryManager()
}
