/*
 * Displays a list of products as tappable thumbnails in a RecyclerView and reports the tapped
 * product through OnProductClickListener. The adapter hands each Product to a ProductViewHolder,
 * which loads the first picture's medium version with Glide. If that load fails,
 * ProductImageListener retries with the store logo. If the logo also fails, the holder hides the
 * image and shows a text title taken from the product description. The holder keeps the bound
 * product in item, so bind must run before any click or fallback reads it.
 */
package it.galvenex.sl.ui.adapters.store

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.StoreServicesNewInItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.utils.SlUtils

class NewInProductAdapter(
    val items: MutableList<Product>,
    private val listener: OnProductClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnProductClickListener {
        fun onProductClick(product: Product)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StoreServicesNewInItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        return ProductViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as ProductViewHolder).bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ProductViewHolder(
        private val binding: StoreServicesNewInItemBinding,
        private val listener: OnProductClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind and read only when needed, by the click listener and by
         * showFallbackTitle, so a recycled holder reports its current product.
         */
        lateinit var item: Product

        init {
            binding.root.setOnClickListener {
                listener.onProductClick(item)
            }
        }

        fun bind(product: Product) {
            item = product
            // A recycled holder may still show the fallback title from an earlier failed load, so
            // both views are reset before the new load starts.
            binding.productFallbackTitle.visibility = View.GONE
            binding.storeServicesNewInImage.visibility = View.VISIBLE

            val pictures = product.pictures
            // Only the first picture is used. A null pictures list, an empty list or a null
            // pictureElement gives null here.
            val mediumImage = pictures?.firstOrNull()?.pictureElement?.let {
                it.getVersionUrlWithFallback("Medium")
            }

            // With no pictures, or no URL worked out, the store logo is loaded in place of the
            // product image.
            loadThumbnail(mediumImage ?: SlUtils.getLogoUrl())
        }

        // Shows the first part of the description in place of the missing image
        private fun showFallbackTitle() {
            // split always returns at least one element for a non-null string, so item.description
            // is used only when the localized description or its text is null. For example, "Wool
            // coat;Navy" shows "Wool coat".
            binding.productFallbackTitleText.text =
                item.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull()
                    ?: item.description
            binding.productFallbackTitle.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the image's space in the row.
            binding.storeServicesNewInImage.visibility = View.INVISIBLE
        }

        private fun loadThumbnail(url: String) {
            val height = SlUtils.dpToPx(
                binding.root.context.resources.getDimension(R.dimen.global_nav_services_thumbnail_height).toInt(),
                binding.root.context
            )
            val width = SlUtils.dpToPx(
                binding.root.context.resources.getDimension(R.dimen.global_nav_services_thumbnail_width).toInt(),
                binding.root.context
            )
            // The listener is given the URL being loaded, so a failure can tell a product image
            // from the logo.
            Glide.with(binding.root.context)
                .asBitmap()
                .load(url)
                .centerCrop() // scale to fit
                .override(width, height) // resize
                .listener(ProductImageListener(url, this))
                .into(binding.storeServicesNewInImage) // view to set into
        }

        private class ProductImageListener(
            private val url: String,
            private val holder: ProductViewHolder
        ) : RequestListener<Bitmap> {
            /**
             * Runs the retry chain: a failed product URL is retried once with the logo, and a
             * failed logo shows the text title. The new load is posted to the main looper so that
             * it starts after this Glide callback has returned, not inside it. Returning false
             * leaves Glide's own failure handling on the target in place.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {

                Handler(Looper.getMainLooper()).post {
                    e?.printStackTrace()

                    if (url.equals(SlUtils.getLogoUrl(), true)) {
                        holder.showFallbackTitle()
                    } else {
                        holder.loadThumbnail(SlUtils.getLogoUrl())
                    }
                }

                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Sets the bitmap directly and returns true, so Glide does not also deliver it to
                // the target.
                holder.binding.storeServicesNewInImage.setImageBitmap(resource)
                return true
            }
        }
    }
}
