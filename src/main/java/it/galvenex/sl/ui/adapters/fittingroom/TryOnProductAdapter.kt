/*
 * Lists the products offered for a try-on selection, one CustomerLookTryOnAdapterModel per row,
 * and reports checkbox changes to a ProductSelectionListener. Each TryOnProductViewHolder stores
 * its model in bind, then loads the picture with Glide and fills in name, colour, availability,
 * price and first size. Size and price show shimmer placeholders until the model's callEnd is
 * true. Picture loading chains through ProductImageListener: a failed product image is retried
 * with the logo URL, and a failed logo shows the product description text instead.
 */
package it.galvenex.sl.ui.adapters.fittingroom

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.TryOnSelectionItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.skuInfoElementSizeLabel
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.createlook.tryonflow.CustomerLookTryOnAdapterModel
import it.galvenex.sl.utils.SlUtils

/**
 * Items are a public var, so a caller can swap the whole list but must notify the adapter
 * afterwards.
 */
class TryOnProductAdapter(
    var items: MutableList<CustomerLookTryOnAdapterModel>,
    private val listener: ProductSelectionListener)
    : RecyclerView.Adapter<TryOnProductAdapter.TryOnProductViewHolder>() {

    interface ProductSelectionListener {
        fun onProductSelected(item: CustomerLookTryOnAdapterModel, isChecked: Boolean)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TryOnProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TryOnSelectionItemBinding.inflate(inflater, parent, false)
        return TryOnProductViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: TryOnProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    open class TryOnProductViewHolder(
        val binding: TryOnSelectionItemBinding,
        private val listener: ProductSelectionListener)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind, and read by the checkbox listener; a check change before the first bind
         * would throw because the property is still uninitialized.
         */
        lateinit var item: CustomerLookTryOnAdapterModel

        init {
            // A change is forwarded only when the product is available in the user's region and
            // callEnd is set. Otherwise the box is forced back to unchecked. That reset calls this
            // listener again with false, which takes the same branch and changes nothing, so the
            // recursion stops.
            binding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (item.isProductAvailableInUserRegion && item.callEnd) {
                    listener.onProductSelected(item, isChecked)
                } else {
                    binding.productCheckBox.isChecked = false
                }
            }
        }

        fun bind(item: CustomerLookTryOnAdapterModel) {
            this.item = item

            // Prefers the "Medium" version of the first picture element. When there are no
            // pictures or the chain yields null, the logo URL is used.
            val pictureUrl = item.product.pictures?.firstOrNull()?.pictureElement
                ?.let { it.getVersionUrlWithFallback("Medium") }
                ?: SlUtils.instance.getLogoUrl()
            loadPicture(pictureUrl, item.product)
            bindText(item)

            // While callEnd is false, size and price stay hidden behind shimmer placeholders, and
            // the checkbox refuses selection.
            if (item.callEnd) {
                hideLoadingState()
            } else {
                showLoadingState()
            }
        }

        private fun loadPicture(imgUrl: String, product: Product) {
            binding.productPicture.visibility = View.VISIBLE
            binding.fallbackTitleLayout.visibility = View.GONE
            // The request targets productPicture, so a new load into the same view replaces any
            // earlier request on it.
            Glide.with(itemView.context)
                .asBitmap()
                .load(imgUrl)
                .centerCrop()
                .dontAnimate()
                .listener(ProductImageListener(imgUrl, this@TryOnProductViewHolder, product))
                .into(binding.productPicture)
        }

        private fun setDescriptionText(product: Product) {
            // Keeps only the text before the first semicolon, e.g. "Cotton shirt;Slim fit" gives
            // "Cotton shirt". split always returns at least one element, so first() does not
            // throw. Falls back to the raw description when there is no localized one.
            val description =
                product.localizedDescription?.description?.split(";")?.first()
                    ?: product.description
            binding.fallbackTitleText.text = description
            binding.fallbackTitleLayout.visibility = View.VISIBLE
            binding.productPicture.visibility = View.INVISIBLE
        }

        private fun bindText(model: CustomerLookTryOnAdapterModel) {
            val localizedDescription = model.product.localizedDescription

            // Localized values win; the raw product fields are trimmed before use as fallbacks.
            binding.productName.text =
                localizedDescription?.name
                    ?: model.product.description?.trim()
            binding.productColorValue.text =
                localizedDescription?.colorDescription
                    ?: model.product.colorDescription?.trim()

            updateAvailability(model)
            updatePrice(model)
            updateSize(model)
        }

        /**
         * Applies a grayscale filter to the product picture and reduces its alpha,
         * giving a visually disabled/not-available appearance.
         */
        private fun applyGrayscale() {
            // Zero saturation turns the picture fully gray, and the 0.3 alpha fades it.
            val matrix = ColorMatrix().apply { setSaturation(0f) }
            val filter = ColorMatrixColorFilter(matrix)
            binding.productPicture.colorFilter = filter
            binding.productPicture.alpha = 0.3f
        }

        /**
         * Removes the grayscale filter and restores the product picture alpha to fully opaque,
         * resetting the picture to its normal (active) appearance.
         */
        private fun clearGrayscale() {
            binding.productPicture.colorFilter = null
            binding.productPicture.alpha = 1f
        }

        /**
         * Size and price use INVISIBLE, so the row keeps its height while the shimmer views cover
         * them.
         */
        private fun showLoadingState() {
            binding.productSizeValue.visibility = View.INVISIBLE
            binding.shimmerProductSizeValue.visibility = View.VISIBLE
            binding.shimmerProductSizeValue.startShimmer()

            binding.productPrice.visibility = View.INVISIBLE
            binding.shimmerProductPrice.visibility = View.VISIBLE
            binding.shimmerProductPrice.startShimmer()
        }

        /**
         * The shimmer views become GONE, so the real size and price texts take their place.
         */
        private fun hideLoadingState() {
            binding.productSizeValue.visibility = View.VISIBLE
            binding.shimmerProductSizeValue.visibility = View.GONE
            binding.shimmerProductSizeValue.startShimmer()

            binding.productPrice.visibility = View.VISIBLE
            binding.shimmerProductPrice.visibility = View.GONE
            binding.shimmerProductPrice.startShimmer()
        }

        private fun updateAvailability(model: CustomerLookTryOnAdapterModel) {
            // Resetting first means only the two unavailable branches below leave the picture
            // gray.
            clearGrayscale()
            // aggiorna sempre — il binding può essere riciclato (mostra il label di unavailability)
            if (!model.isProductAvailableInUserRegion) {
                // Region unavailability takes priority over the size check below.
                binding.productAvailability.visibility = View.VISIBLE
                binding.productAvailability.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.createLook_addToTryOnSelection_notAvailableSize_label)
                applyGrayscale()
            } else if (model.isSizeAvailableInUserRegion.not() && model.userSizeSelected.isNullOrEmpty().not()) {
                // Reached only when the user has actually chosen a size that is unavailable; with
                // no chosen size the label stays hidden.
                binding.productAvailability.visibility = View.VISIBLE
                binding.productAvailability.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.createLook_addToTryOnSelection_notAvailableUserSize_label)
                applyGrayscale()
            } else {
                // GONE also clears a label left over from a previously bound item.
                binding.productAvailability.visibility = View.GONE
            }
        }

        private fun updatePrice(model: CustomerLookTryOnAdapterModel) {
            val price = model.price
            // Null, empty, or any price containing "n" after lowercasing (for example "N/A"
            // becomes "n/a") is shown unchanged with no currency. Otherwise, currencySymbol "€"
            // and price "49,90" give "€ 49,90".
            if (price.isNullOrEmpty() || price.lowercase(SlUtils.instance.getUserLocale()).contains("n")) {
                binding.productPrice.text = model.price
            } else {
                binding.productPrice.text = "%s %s".format(model.currencySymbol, price)
            }
        }

        private fun updateSize(model: CustomerLookTryOnAdapterModel) {
            val availableSizes = model.availableSizes
            // Only the first available size is shown. An empty or null list shows the "no size
            // selected" string.
            if (availableSizes.isNullOrEmpty().not()) {
                val sizeLabel =
                    availableSizes[0]
                        .skuInfoElementSizeLabel(itemView.context)
                binding.productSizeValue.text = sizeLabel
            } else {
                binding.productSizeValue.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.createLook_addToTryOnSelection_size_noSizeSelected_label)
            }
        }

        /**
         * Shows the loaded picture; on failure retries with the logo, and if the logo
         * itself fails shows the product description instead.
         */
        class ProductImageListener(
            private val imgUrl: String,
            private val holder: TryOnProductViewHolder,
            private val product: Product): RequestListener<Bitmap> {

            /**
             * Returning true tells Glide the target is handled here, so this method sets the
             * bitmap and switches back from the description layout itself.
             */
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                holder.binding.productPicture.setImageBitmap(resource)
                holder.binding.productPicture.visibility = View.VISIBLE
                holder.binding.fallbackTitleLayout.visibility = View.GONE
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                e?.printStackTrace()
                // Posting defers the fallback to a later main-thread message, after this Glide
                // callback has returned, so the new request or view change starts outside it.
                Handler(Looper.getMainLooper()).post {
                    handleLoadFailure(imgUrl, holder, product)
                }
                return false // Return false to let Glide handle the error placeholder
            }

            /**
             * Retries at most once: a failed product image loads the logo. When the logo itself
             * fails, its URL equals logoUrl, so the description is shown and no further load is
             * started.
             */
            private fun handleLoadFailure(imgUrl: String, holder: TryOnProductViewHolder, item: Product) {
                val logoUrl = SlUtils.instance.getLogoUrl()
                // The comparison ignores case, so a logo URL differing only in letter case still
                // ends the retry chain.
                if (imgUrl.equals(logoUrl, ignoreCase = true)) {
                    holder.setDescriptionText(item)
                } else {
                    holder.loadPicture(logoUrl, item)
                }
            }

        }

    }
}
