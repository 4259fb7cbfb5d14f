// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.attachment.preview
// .AttachmentPreviewViewHolder (Stream Chat Android 6.x UI components), which Maven Central does not
// serve: the row previewing one chosen attachment in the message composer.
package io.getstream.chat.android.ui.feature.messages.composer.attachment.preview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment

abstract class AttachmentPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context
        get() = itemView.context

    abstract fun bind(attachment: Attachment)
}
