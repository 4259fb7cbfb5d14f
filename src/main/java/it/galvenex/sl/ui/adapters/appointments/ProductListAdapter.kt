/*
 * Lists products as tiles, each showing a picture loaded with Glide, or a text title when there is
 * no picture URL or the load fails. bindProduct works out the fallback title and the URL first,
 * then picks one of the two display states. Tile clicks are forwarded to ProductClickListener only
 * in the branch where a URL exists.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.LayoutAppointmentsAddOrEditProductsToTryOnItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Product

class ProductListAdapter(
    private val products: List<Product>,
    private val listener: ProductClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    class ProductViewHolder(
        val binding: LayoutAppointmentsAddOrEditProductsToTryOnItemBinding,
        private val listener: ProductClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: Product) {
            // Takes the first ";"-separated part of the localized description, so "A;B" gives "A".
            // If the localized description or its text is null, product.description is used
            // instead.
            val productFallbackTitle =
                product.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull()
                    ?: product.description

            // Asks for the "Medium" version of the first picture only; null when there are no
            // pictures or no picture element.
            val url: String? =
                product.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")

            // isInvisible keeps the picture's space in the layout. The click listener is cleared
            // so a recycled holder does not keep the previous product's click action.
            if (url.isNullOrEmpty()) {
                binding.tryOnProductPicture.isInvisible = true
                binding.container.setOnClickListener(null)
                binding.productFallbackTitle.isVisible = true
                binding.productFallbackTitle.text = productFallbackTitle
            } else {
                // Both visibilities are set again because a recycled holder may still be in the
                // fallback state from an earlier product.
                binding.productFallbackTitle.isInvisible = true
                binding.tryOnProductPicture.isVisible = true

                Glide.with(itemView.context)
                    .load(url)
                    .dontAnimate()
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        // On failure the tile switches to the text title; returning false lets
                        // Glide go on with its usual failure handling for the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // error Glide
                            binding.tryOnProductPicture.isInvisible = true
                            binding.productFallbackTitle.isVisible = true
                            binding.productFallbackTitle.text = productFallbackTitle
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the drawable into the image view
                            // itself.
                            return false
                        }
                    })
                    .dontAnimate()
                    .into(binding.tryOnProductPicture)

                // Set even though the load may still fail, so a tile that falls back to its title
                // after a failed load stays clickable.
                binding.container.setOnClickListener {
                    listener.onProductClick(product)
                }

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bindProduct(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutAppointmentsAddOrEditProductsToTryOnItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding, listener)
    }

    /**
     * Implemented by the owner of the adapter to react to a tapped product.
     */
    interface ProductClickListener {
        fun onProductClick(product: Product)
    }


}
