/*
 * Shows the current product and its colour variations as a row of thumbnails. Position 0 binds the
 * product itself and each later position binds variations[i - 1]; nothing is shown while the
 * product is null. Each holder loads the first picture's Medium version with Glide and falls back
 * to the app logo when no URL comes out or the load fails. A tap on a variation reports its
 * stylecolor to the VariationListener, while a tap on the product cell reports nothing.
 */
package it.galvenex.sl.ui.adapters.product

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
import it.galvenex.databinding.PdpOtherColorItemBinding
import it.galvenex.sl.helpers.extensions.getFragmentVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.utils.SlUtils

class VariationAdapter(
    private var product: Product?, val variations: MutableList<ProductsVariationsQuery.Variation>,
    private val listener: VariationListener
) : RecyclerView.Adapter<VariationAdapter.ViewHolder>() {
    fun setProduct(product: Product?) {
        this.product = product
    }

    override fun getItemCount(): Int {
        // The extra slot is the product cell: with 3 variations there are 4 items, and position 2
        // binds variations[1].
        return if (product == null) 0 else variations.size + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: PdpOtherColorItemBinding =
            PdpOtherColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    // Position 0 shows the product itself, the rest its variations
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        if (i == 0) {
            // getItemCount returns 0 while product is null, so position 0 is bound only once a
            // product is set.
            holder.bindProduct(product!!)
        } else {
            holder.bind(variations[i - 1])
        }
    }

    interface VariationListener {
        fun onVariationSelected(styleColor: String)
    }

    class ViewHolder(binding: PdpOtherColorItemBinding, listener: VariationListener) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: PdpOtherColorItemBinding
        private val listener: VariationListener
        /**
         * Set on each variation bind; binding the product cell leaves it at its earlier value.
         */
        lateinit var variation: ProductsVariationsQuery.Variation
        private var styleColor: String? = null

        fun bind(item: ProductsVariationsQuery.Variation) {
            variation = item
            styleColor = item.stylecolor
            binding.image.setBackground(null)
            val picture = item.pictures?.firstOrNull()
            var url: String? = null
            if (picture != null && picture.pictureElement != null) {
                url = picture.pictureElement!!.getFragmentVersionUrlWithFallback("Medium")
            }
            // An empty URL counts as missing and falls back to the logo.
            if (url != null && !url.isEmpty()) {
                loadImage(url)
            } else {
                loadImage(SlUtils.logoUrl)
            }
        }

        fun bindProduct(item: Product) {
            // Cleared so that a holder recycled from a variation does not report that variation
            // when the product cell is tapped.
            styleColor = null
            val picture = item.pictures?.firstOrNull()
            var url: String? = null
            if (picture != null && picture.pictureElement != null) {
                // The product cell uses getVersionUrlWithFallback, while variations use the
                // fragment form of the same Medium lookup.
                url = picture.pictureElement!!.getVersionUrlWithFallback("Medium")
            }
            if (url != null && !url.isEmpty()) {
                loadImage(url)
            } else {
                loadImage(SlUtils.logoUrl)
            }
        }

        private fun loadImage(imgUrl: String) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(imgUrl)
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // Fall back to the logo once, unless the logo itself failed
                        Handler(Looper.getMainLooper()).post {
                            val logoUrl = SlUtils.logoUrl
                            if (!imgUrl.equals(logoUrl, ignoreCase = true))
                                loadImage(logoUrl)
                        }
                        return false
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The bitmap is set by hand, and returning true stops Glide from setting
                        // it on the view again.
                        binding.image.setImageBitmap(bitmap)
                        return true
                    }
                })
                .into(binding.image)
        }

        init {
            this.binding = binding
            this.listener = listener
            binding.getRoot().setOnClickListener {
                // A null or empty styleColor, as on the product cell, means a tap does nothing.
                if (styleColor != null && !styleColor!!.isEmpty())
                    listener.onVariationSelected(styleColor!!)
            }
        }
    }
}
