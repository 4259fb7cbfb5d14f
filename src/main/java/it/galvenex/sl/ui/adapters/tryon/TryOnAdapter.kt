/*
 * Shows a list of try-on products, one card per entry, each with a picture, name, price, color and
 * size, plus edit, remove, details and like actions. The adapter only creates and binds holders.
 * Each holder keeps the product it was last bound to, so its click handlers always report the
 * current item. The picture comes from the product's first image, or the logo when there is none.
 * If loading fails, the holder retries once with the logo, and if that also fails it shows a text
 * description in place of the image.
 */
package it.galvenex.sl.ui.adapters.tryon

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.TryOnItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.model.interfaces.TryOnAdapterListener
import it.galvenex.sl.ui.adapters.tryon.TryOnAdapter.TryOnViewHolder
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class TryOnAdapter(tryOnElements: MutableList<TryOnProduct>, private val listener: TryOnAdapterListener<TryOnProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var products = tryOnElements
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TryOnViewHolder).bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TryOnViewHolder(TryOnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    /**
     * The click handlers set in init read the lateinit product, so bind must run before any click
     * arrives or the access throws.
     */
    class TryOnViewHolder(private val binding: TryOnItemBinding, private val listener: TryOnAdapterListener<TryOnProduct>) : SelectedProductStateViewHolder(binding.root), LikeView.OnLikeClickListener {
        private lateinit var product: TryOnProduct

        init {
            binding.tryOnItemEdit.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tryOnItemEdit.setOnClickListener { listener.onItemEditClicked(product) }
            binding.tryOnItemRemove.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // layoutPosition is read when the click happens, not when the listener is set, so it
            // matches the row's current place in the layout.
            binding.tryOnItemRemove.setOnClickListener { listener.onItemRemoveClicked(product, layoutPosition) }
            binding.tryOnItemViewDetails.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tryOnItemViewDetails.setOnClickListener { listener.onViewDetailsClicked(product) }
        }

        private fun loadImage(url: String, product: TryOnProduct) {
            binding.tryOnFallbackTitle.visibility = View.INVISIBLE
            // Glide targets the picture view, but onResourceReady returns true, so Glide skips
            // setting the bitmap itself and the listener sets it and hides the progress bar
            // instead.
            Glide.with(itemView.context).asBitmap().load(url).dontAnimate().centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.tryOnItemPicture.setImageBitmap(resource)
                        binding.progressBar.visibility = View.GONE
                        binding.pictureLayout.visibility = View.VISIBLE
                        return true
                    }

                    // Returning false lets Glide still treat the request as failed on the target.
                    // The retry is posted to the main looper so that a new request is not started
                    // from inside the failing request's callback.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        // Retry with the logo; if the logo itself failed, show the text description instead
                        Handler(Looper.getMainLooper()).post {
                            // Comparing with the logo URL stops the retry loop: a failed product
                            // image leads to exactly one logo attempt, and a failed logo ends in
                            // the text description.
                            if (url.equals(SlUtils.getLogoUrl(), ignoreCase = true)) {
                                showDescription(product)
                            } else {
                                loadImage(SlUtils.getLogoUrl(), product)
                            }
                        }
                        binding.pictureLayout.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.tryOnItemPicture)
        }

        private fun showDescription(product: TryOnProduct) {
            // Only the text before the first semicolon of the localized description is shown, so
            // "Silk scarf;printed" becomes "Silk scarf". The raw product description is used when
            // there is no localized one.
            val description = product.product.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull() ?: product.product.description
            binding.tryOnFallbackTitle.text = SlUtils.fromHtml(description)
            binding.tryOnFallbackTitle.visibility = View.VISIBLE
            binding.pictureLayout.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }

        override fun onLikeClick(product: Product, likeButton: ImageButton, unliked: Boolean) {
            // An unlike passes only the stylecolor, while a like passes the whole product. Both
            // also pass the holder's current layout position.
            if (unliked) listener.onDislikeClick(product.stylecolor, layoutPosition) else listener.onLikeClick(product, layoutPosition)
        }

        fun bind(el: TryOnProduct) {
            product = el

            // Asks for the "Medium" version of the first picture. The logo URL is used when the
            // product has no pictures or the first picture has no element.
            val pictureUrl = el.product.pictures?.firstOrNull()?.pictureElement?.let { it.getVersionUrlWithFallback("Medium") } ?: SlUtils.getLogoUrl()
            loadImage(pictureUrl, el)

            // Prefers the localized name and falls back to the trimmed raw description. The color
            // below follows the same order.
            val productName: String? = el.product.localizedDescription?.name ?: el.product.description?.trim()
            binding.tryOnItemName.text = productName
            binding.tryOnItemPrice.text = el.getIsoPrice()
            binding.tryOnItemColorValue.text = el.product.localizedDescription?.colorDescription ?: el.product.colorDescription?.trim()
            binding.tryOnItemSizeValue.text = el.extendedSelectedSizeForProduct
        }
    }
}
