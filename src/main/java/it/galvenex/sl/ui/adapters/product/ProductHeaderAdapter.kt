/*
 * Feeds the product detail picture strip with one page per bitmap in the bitmaps list, or a single
 * placeholder page when the list is empty. The product supplies the title text. A placeholder page
 * loads the app logo at screen size and, if that fails, shows the title as HTML instead. Tapping a
 * page hands its bitmap to the BitmapClickListener, while placeholder pages report nothing.
 */
package it.galvenex.sl.ui.adapters.product

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.ProductDetailsPictureItemBinding
import it.galvenex.sl.model.Product
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.zoomable.ImageZoomHelper

class ProductHeaderAdapter(
    private var product: Product?,
    private var listener: BitmapClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers; whenever it is non-empty its size sets the page count. Entries may be
     * null, and such a page is bound as a placeholder.
     */
    val bitmaps: MutableList<Bitmap?> = ArrayList()

    fun setProduct(product: Product?) {
        this.product = product
    }

    override fun getItemCount(): Int {
        // Example: three bitmaps give 3 pages; no bitmaps but a product give 1 placeholder page;
        // no bitmaps and no product give 0.
        return if (bitmaps.isNotEmpty()) bitmaps.size else if (product == null) 0 else 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        var title: String? = null
        if (product != null) {
            if (product!!.localizedDescription != null && product!!.localizedDescription!!.description != null) {
                val delimiter = ";"
                // Takes the text after the last ";": "Brand;Line;Shirt" gives "Shirt", and text
                // without ";" is used whole. An empty description yields "" rather than null, so
                // the plain description is then not used.
                title = product!!.localizedDescription!!.description!!.split(delimiter)
                    .toTypedArray().lastOrNull()
            }
        }
        // Without a localized title, fall back to the plain description
        val productTitle = title ?: product?.description ?: ""
        // With no bitmaps only position 0 exists, so the placeholder is bound without indexing the
        // list.
        if (bitmaps.isEmpty()) {
            (viewHolder as ViewHolder).setImage(null, productTitle)
        } else {
            (viewHolder as ViewHolder).setImage(bitmaps[i], productTitle)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val binding: ProductDetailsPictureItemBinding =
            ProductDetailsPictureItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        // Zoom support is attached once, when the holder's view is created, not on each bind.
        ImageZoomHelper.attach(binding.productDetailsPictureImageView)
        return ViewHolder(
            binding,
            listener
        )
    }

    class ViewHolder(
        private var binding: ProductDetailsPictureItemBinding,
        private var listener: BitmapClickListener
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The last bound bitmap, or null for a placeholder; the click handler reads it.
         */
        private var bitmap: Bitmap? = null

        fun setImage(bitmap: Bitmap?, productTitle: String) {
            this.bitmap = bitmap
            if (bitmap == null) {
                loadImage(SlUtils.logoUrl, productTitle)
            } else {
                binding.productDetailsPictureImageView.setImageBitmap(bitmap)
                binding.productDetailsPictureImageView.setVisibility(View.VISIBLE)
                binding.productFallbackTitle.setVisibility(View.GONE)
            }
        }

        private fun showTitle(title: String) {
            binding.productFallbackTitle.setText(SlUtils.fromHtml(title))
            binding.productFallbackTitle.setVisibility(View.VISIBLE)
            binding.productDetailsPictureImageView.setVisibility(View.GONE)
        }

        private fun loadImage(imgUrl: String, productTitle: String) {
            val height = SlUtils.getScreenHeight(binding.getRoot().context)
            val width = SlUtils.getScreenWidth(binding.getRoot().context)
            Glide.with(itemView.context)
                .asBitmap()
                .load(imgUrl)
                .override(width, height)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // On failure the title replaces the image view. Returning false still lets
                        // Glide pass the failure to the target.
                        showTitle(productTitle)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.productDetailsPictureImageView.setImageBitmap(resource)
                        binding.productDetailsPictureImageView.setVisibility(View.VISIBLE)
                        return true
                    }
                })
                .into(binding.productDetailsPictureImageView)
        }

        init {
            binding.productDetailsPictureImageView.setOnClickListener {
                // Placeholder pages keep bitmap null, so tapping a logo image reports nothing.
                if (bitmap != null) {
                    listener.onBitmapSelected(bitmap!!)
                }
            }
        }
    }

    interface BitmapClickListener {
        fun onBitmapSelected(bitmap: Bitmap)
    }
}
