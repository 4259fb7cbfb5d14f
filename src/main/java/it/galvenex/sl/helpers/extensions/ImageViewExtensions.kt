/*
 * Extension functions that load an image URL into this ImageView through Glide as a Bitmap and
 * hand the decoded bitmap to a callback. Both variants attach a RequestListener that sets the
 * bitmap itself on success and leaves failures to Glide's normal target handling. The only
 * differences are that loadBitmap disables Glide's transition animation and lets the callback
 * default to a no-op.
 */
package it.galvenex.sl.helpers.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadBitmap(
    imageUrl: String,
    callback: (Bitmap) -> Unit = {}
) {
    // Glide.with(context) ties the request to the lifecycle of the host that owns this view's
    // context, so the load is dropped when that host is destroyed.
    Glide.with(this.context)
        .asBitmap()
        .load(imageUrl)
        .dontAnimate()
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true below tells Glide the listener consumed the result, so the target
                // will not set the image; this line is what actually puts the bitmap on screen.
                this@loadBitmap.setImageBitmap(resource)
                // The callback runs after the bitmap is already displayed, so callers can read or
                // adjust the view with the new image in place.
                callback(resource)
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide continue its normal failure path on the target (e.g.
                // an error drawable); the callback is never invoked on failure.
                return false
            }
        })
        .into(this)
}

/**
 * Same flow as loadBitmap without the dontAnimate() call, and the callback is required.
 */
fun ImageView.loadBitmapSimple(
    imageUrl: String,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this.context)
        .asBitmap()
        .load(imageUrl)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // As in loadBitmap, the listener consumes the result, so the bitmap is set here
                // rather than by the target.
                this@loadBitmapSimple.setImageBitmap(resource)
                callback(resource)
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // Failure falls through to Glide's default handling and the callback is not
                // called.
                return false
            }
        })
        .into(this)
}
