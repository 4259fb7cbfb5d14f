package it.galvenex.sl.ui.adapters.settings.storelocator

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.StorePictureItemBinding
import it.galvenex.sl.utils.SlUtils

/**
 * Image Adapter class that contains all images that are required in Store Locator.
 * @constructor Sets the list of all images
 */
class ImageAdapter(val images: List<String>) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    /**
     * Called when [RecyclerView] needs a new [ImageViewHolder] of the given type to represent an item.
     * @param parent ViewGroup in which the view will be laid out.
     * @param viewType viewType of the new View
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StorePictureItemBinding.inflate(inflater, parent, false)
        return ImageViewHolder(binding)
    }

    /**
     * One row per image URL; an empty list shows nothing.
     */
    override fun getItemCount() = images.size

    /**
     * Bind data to its corresponding layout by specifying the position and ImageViewHolder
     * where the data will be placed in.
     * @param holder ImageViewHolder
     * @param position Position in which the data will be binded.
     */
    override fun onBindViewHolder(
            holder: ImageViewHolder,
            position: Int
    ) {
        bindImage(holder, position)
    }

    /**
     * Bind data with [holder] to its corresponding [position].
     * @param holder ImageViewHolder where the data will be placed
     * @param position Position in which the data will be binded.
     */
    private fun bindImage(holder: ImageViewHolder, position: Int) = holder.bind(images[position])

    class ImageViewHolder(private val binding: StorePictureItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private class ImageLoadListener(private val imgUrl: String,
                                        private val viewHolder: ImageViewHolder) :
                RequestListener<Bitmap> {
            /**
             * Returning true tells Glide the result was handled here. The bitmap is set by hand
             * and is not also delivered to the target.
             */
            override fun onResourceReady(resource: Bitmap?,
                                         model: Any?,
                                         target: Target<Bitmap>?,
                                         dataSource: DataSource?,
                                         isFirstResource: Boolean): Boolean {
                viewHolder.binding.storeDetailsImage.setImageBitmap(resource)
                return true
            }

            // Loads the default stores image unless it is the one that just failed.
            private fun retryWithFallback(imgUrl: String, viewHolder: ImageViewHolder) {
                // The comparison ignores case, so the fallback URL in any casing is never retried.
                // This stops a failing fallback from reloading itself in a loop.
                val fallbackUrl = SlUtils.instance.storesImageUrl
                val isFallbackUrl = imgUrl.equals(fallbackUrl, ignoreCase = true)
                if (!isFallbackUrl) {
                    viewHolder.loadImage(fallbackUrl)
                }
            }

            /**
             * Returning false lets Glide go on with its normal failure handling for the target.
             */
            override fun onLoadFailed(exception: GlideException?,
                                      model: Any?,
                                      target: Target<Bitmap>?,
                                      isFirstResource: Boolean): Boolean {
                exception?.printStackTrace()

                // Posted to the main looper, so the fallback load starts after this callback
                // returns rather than inside it.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { retryWithFallback(imgUrl, viewHolder) }
                return false
            }
        }

        // Each bind starts a new request into the same image view. A failure may start one more
        // load with the fallback URL.
        private fun loadImage(imgUrl: String) {
            Glide.with(itemView.context)
                    .asBitmap()
                    .load(imgUrl)
                    .listener(ImageLoadListener(imgUrl, this))
                    .into(binding.storeDetailsImage)
        }

        fun bind(imgUrl: String) {
            loadImage(imgUrl)
        }
    }
}
