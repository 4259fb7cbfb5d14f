/*
 * A ConstraintLayout that inflates a chat image attachment view, rounds the image corners, and
 * loads an attachment's image with Coil. The loading indicator is visible from construction and is
 * hidden on success. A cancelled request shows it again, and an error leaves it as it was.
 * loadAttachment picks the source and hands it to loadImageUrl, which builds and enqueues the
 * request.
 */
package it.galvenex.sl.views.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.getstream.chat.android.models.Attachment
import it.galvenex.R
import it.galvenex.databinding.ChatImageAttachmentViewBinding

class ChatAttachmentsImageView(
    context: Context,
    attributeSet: AttributeSet ?,
    defStyle: Int
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Two-argument form used when the view is inflated from XML, with defStyle 0.
     */
    constructor(context: Context, attributeSet: AttributeSet ?) : this(context, attributeSet, 0)

    /**
     * Inflated with this view as parent and attached, so the binding's views are this layout's
     * children.
     */
    var binding = ChatImageAttachmentViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        setLoadingVisible(true)
        // setAllCornerSizes takes pixels, so the corners are 5 px regardless of density.
        binding.imageView.apply {
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(5f)
                .build()
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the first non-null source, in this order: assetUrl, imageUrl, url, then the upload
     * file's absolute path. If none is set, null is passed on.
     */
    fun loadAttachment(data: Attachment) {
        when {
            data.assetUrl != null -> loadImageUrl(data.assetUrl)
            data.imageUrl != null -> loadImageUrl(data.imageUrl)
            data.url != null -> loadImageUrl(data.url)
            data.upload != null -> loadImageUrl(data.upload!!.absolutePath)
            else -> loadImageUrl(null)
        }
    }

    fun loadImageUrl(url: String ? ) {
        val imageView = binding.imageView
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)

        // The placeholder stays in the image view until the request delivers a result.
        request.placeholder(R.drawable.chat_attachment_placeholder)

        request.listener(
            object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    setLoadingVisible(false)
                }

                override fun onCancel(request: ImageRequest) {
                    setLoadingVisible(true)
                }

                // The indicator is left unchanged, so a failed load keeps showing it.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                }
            }
        )
        // Enqueueing is asynchronous; the listener callbacks above update the indicator when the
        // request finishes.
        imageLoader.enqueue(request.build())
    }
}
