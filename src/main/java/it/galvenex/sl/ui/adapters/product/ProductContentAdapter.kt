/*
 * Lists catalogue products as image tiles, and each tap reports the product's stylecolor to a
 * StyleColorListener. onBindViewHolder passes each Content to its holder. The holder records the
 * stylecolor for the click handler and loads the first picture's Medium URL through Glide. If that
 * load fails, the holder retries once with the app logo, posted to the main thread.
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
import it.galvenex.databinding.PdpCatalogueItemBinding
import it.galvenex.sl.helpers.extensions.getFragmentVersionUrlWithFallback
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery
import it.galvenex.sl.utils.SlUtils

class ProductContentAdapter(
    val items: MutableList<PDPCatalogueGetProductsQuery.Content>,
    private val listener: StyleColorListener
) : RecyclerView.Adapter<ProductContentAdapter.ContentViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        val binding: PdpCatalogueItemBinding =
            PdpCatalogueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, i: Int) {
        holder.bind(items[i])
    }

    interface StyleColorListener {
        fun onStyleColorClick(styleColor: String)
    }

    class ContentViewHolder(binding: PdpCatalogueItemBinding, listener: StyleColorListener) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: PdpCatalogueItemBinding
        private val listener: StyleColorListener
        /**
         * Set on every bind and read by the click handler, so a recycled holder reports the
         * product it now shows rather than an earlier one.
         */
        lateinit var styleColor: String

        fun bind(item: PDPCatalogueGetProductsQuery.Content) {
            styleColor = item.stylecolor
            val picture = item.pictures?.firstOrNull()
            var url: String? = null
            if (picture != null && picture.pictureElement != null) {
                // Only the Medium version of the first picture's element is requested, and any
                // further pictures are ignored.
                url = picture.pictureElement!!.getFragmentVersionUrlWithFallback("Medium")
            }
            // The logo is used when no URL was worked out, as for a null or empty picture list.
            // Otherwise the URL worked out above is loaded.
            loadImage(url ?: SlUtils.logoUrl)
        }

        private fun loadImage(imgUrl: String) {
            // The override size is derived from the image view's current height through pxToDp, so
            // it depends on the view having been measured.
            val height = SlUtils.pxToDp(binding.productImage.getHeight(), binding.getRoot().context)
            val width = SlUtils.pxToDp(binding.productImage.getHeight(), binding.getRoot().context)
            Glide.with(itemView.context)
                .asBitmap()
                .load(imgUrl)
                .dontAnimate()
                .override(width, height)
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
                            if (!imgUrl.equals(SlUtils.logoUrl, ignoreCase = true))
                                loadImage(SlUtils.logoUrl)
                        }
                        // Returning false still lets Glide hand the failure on to the target, as
                        // it would without a listener.
                        return false
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The bitmap is set here by hand, and returning true tells Glide the
                        // resource is handled, so it is not set on the target a second time.
                        binding.productImage.setImageBitmap(bitmap)
                        return true
                    }
                })
                .into(binding.productImage)
        }

        init {
            this.binding = binding
            this.listener = listener
            // Installed once per holder; it reads styleColor at tap time, so it follows each new
            // bind.
            binding.getRoot().setOnClickListener {
                listener.onStyleColorClick(styleColor)
            }
        }
    }
}
