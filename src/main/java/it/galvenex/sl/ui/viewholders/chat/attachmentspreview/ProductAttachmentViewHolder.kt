/*
 * Shows a composer preview of a product attachment. The image load works the same way as the image
 * preview: the "imageUrl" extra first, then imageUrl, then assetUrl, drawn with 15px rounded
 * corners. The attachment's title goes in the description text. The remove button first reports
 * the product's stylecolor to the product callback and then gives the whole attachment to the
 * composer's removal callback.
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
import it.galvenex.databinding.ChatProductsPreviewBinding

class ProductAttachmentViewHolder(
    private val binding: ChatProductsPreviewBinding,
    private val onAttachmentCancelled: (Attachment) -> Unit,
    private val onProductAttachmentCancelled: (String?) -> Unit,
) : AttachmentPreviewViewHolder(binding.root)
{

    /**
     * Holds the stylecolor of the attachment bound last. The click lambda reads this field when it
     * is clicked, not a value captured at bind time.
     */
    private var stylecolor: String? = null

    override fun bind(attachment: Attachment) {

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
                    // Returning true tells Glide the listener has already set the bitmap, so the
                    // target passed to into() is not updated again.
                    return true
                }

            })
            .into(binding.productImage)


        binding.productsDescription.text = attachment.title
        // Reads the String "stylecolor" extra. A missing or non-String value is kept as null and
        // passed on to the removal callback.
        stylecolor = attachment.extraData["stylecolor"] as? String
        // The product callback runs before the composer's removal callback, both for the
        // attachment bound last.
        binding.removeAttachmentButton.setOnClickListener {
            onProductAttachmentCancelled(stylecolor)
            onAttachmentCancelled(attachment)
        }
    }
}
