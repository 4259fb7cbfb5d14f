/*
 * Binds one image attachment row. The products description is always hidden, the message shows
 * only when it is non-null and non-empty, and attachmentView loads the attachment.
 */
package it.galvenex.sl.ui.viewholders.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import it.galvenex.databinding.ImageAttachmentItemBinding

class AttachmentViewHolder(private val binding: ImageAttachmentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

	fun bind(attachment: Attachment, message: String?) {
		binding.productsDescription.visibility = View.GONE
		if (message != null && message.isNotEmpty()) {
			binding.attachmentMessage.text = message
			binding.attachmentMessage.visibility = View.VISIBLE
		} else {
			binding.attachmentMessage.visibility = View.GONE
		}
		binding.attachmentView.loadAttachment(attachment)
	}
}
