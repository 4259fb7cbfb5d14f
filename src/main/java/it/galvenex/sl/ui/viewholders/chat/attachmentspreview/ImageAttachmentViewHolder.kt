/*
 * Shows a composer preview of an image attachment: bind picks one URL, loads it through Glide as a
 * bitmap with 15px rounded corners, and wires the remove button to the callback given at
 * construction. The request listener puts the decoded bitmap into the view itself and returns
 * true, so Glide's own target does not set it again. On failure it prints the stack trace and
 * returns false, which leaves Glide's default failure handling to run.
 */
package it.galvenex.sl.ui.viewholders.chat.attachmentspreview

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.preview.AttachmentPreviewViewHolder
import it.galvenex.databinding.ChatImagesPreviewBinding

class ImageAttachmentViewHolder(
    private val binding: ChatImagesPreviewBinding,
    private val onAttachmentCancelled: (Attachment) -> Unit,
) : AttachmentPreviewViewHolder(binding.root) {

    override fun bind(attachment: Attachment) {
        // The "imageUrl" extra takes priority over the model's imageUrl, which takes priority over
        // assetUrl. If all three are null, load receives null.
        val imageUrl = attachment.extraData["imageUrl"] ?: attachment.imageUrl ?: attachment.assetUrl

        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .transform(RoundedCorners(15))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false means the listener has not handled the failure, so Glide
                    // goes on with its normal failure handling for the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.productImage.setImageBitmap(resource)
                    return true
                }

            })
            .into(binding.productImage)

        // Each bind replaces the click listener, so a recycled holder reports only the attachment
        // it bound last.
        binding.removeAttachment.setOnClickListener { onAttachmentCancelled(attachment) }
    }
}
