/*
 * Lists products to choose from, with an optional loading row at the end. Product cards use view
 * type 0, and the footer uses view type 1 in the last position while showLoadingFooter is true.
 * Each card loads its image with Glide, and only accepts clicks once a bitmap has arrived. After
 * that it picks a light or dark add icon from the colour of the image's bottom-right corner. An
 * empty URL, or a failed load, shows the product description as text.
 */
package it.galvenex.sl.ui.adapters.fittingroom.createlook

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.R
import it.galvenex.databinding.LayoutCreateLookProductSelectionProductsItemBinding
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel

class ProductListAdapter(
    products: MutableList<CreateLookProductCustomModel?>,
    private var listener: ProductClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list object that was passed in; itemsList returns it, so changes made through it
     * show on the next bind.
     */
    private var items: MutableList<CreateLookProductCustomModel?> = products
    /**
     * setLoadingFooterShown only changes this flag; getItemCount and getItemViewType read it each
     * time they are called.
     */
    private var showLoadingFooter: Boolean = false

    val itemsList: MutableList<CreateLookProductCustomModel?>
        get() {
            return items
        }

    fun isLoadingFooterShown(): Boolean {
        return showLoadingFooter
    }

    fun setLoadingFooterShown(value: Boolean) {
        showLoadingFooter = value
    }

    override fun getItemCount(): Int {
        // With 10 products and the footer shown, the count is 11 and position 10 is the footer.
        return if (showLoadingFooter) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (showLoadingFooter && position == itemCount - 1) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Product positions must hold non-null models, since the non-null assertion throws on a
        // null entry.
        when (viewHolder) {
            is LoadingViewHolder -> viewHolder.bind()
            is ProductCardViewHolder -> viewHolder.bindItem(items[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val binding = LoaderLightThemeBinding.inflate(inflater, parent, false)
                LoadingViewHolder(binding)
            }

            else -> {
                val binding = LayoutCreateLookProductSelectionProductsItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ProductCardViewHolder(binding, listener)
            }
        }
    }

    class ProductCardViewHolder(
        val binding: LayoutCreateLookProductSelectionProductsItemBinding,
        private val listener: ProductClickListener
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        lateinit var item: CreateLookProductCustomModel
        private var clickable: Boolean = false

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindItem(item: CreateLookProductCustomModel) {
            this.item = item
            // Reset so a recycled holder ignores clicks until the image for this item has arrived.
            clickable = false
            if (!item.url.isNullOrEmpty()) {
                // RESOURCE caches the decoded, centre-cropped bitmap on disk; the listener sets
                // the image itself and enables clicks.
                Glide.with(SLApp.instance!!.applicationContext)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(item.url)
                    .dontAnimate()
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // Both branches return true, so Glide never sets the target; a null
                            // resource leaves the card unclickable.
                            return if (resource != null) {
                                this@ProductCardViewHolder.binding.productImage.setImageBitmap(
                                    resource
                                )
                                detectColors(resource)
                                setClickable(true)
                                true
                            } else {
                                true
                            }
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.printStackTrace()
                            // Uses the item passed to bindItem, and switches the card from image
                            // to description text.
                            showFallbackText(item)
                            return false
                        }
                    })
                    .into(binding.productImage)

                // Applied as soon as the request starts; a failure reported later overrides it
                // through showFallbackText.
                binding.productFallback.visibility = View.GONE
                binding.productImage.visibility = View.VISIBLE
                binding.productIcon.visibility = View.VISIBLE
            } else {
                showFallbackText(item)
            }
        }

        // Picks the add icon variant that stands out against the image's bottom right corner
        private fun detectColors(bitmap: Bitmap) {
            // A dark corner gets ic_add and a light corner gets ic_add_black, chosen through the
            // detector's callbacks.
            ColorDetector(
                object : ColorDetector.ColorDetectorCallback {
                    override fun onDarkColor() {
                        binding.productIcon.setImageResource(R.drawable.ic_add)
                    }

                    override fun onLightColor() {
                        binding.productIcon.setImageResource(R.drawable.ic_add_black)
                    }
                },
                bitmap,
                ColorDetector.Corner.BOTTOM_RIGHT
            )
        }

        /**
         * Hides both the image and the add icon, so only the description stays visible.
         */
        private fun showFallbackText(model: CreateLookProductCustomModel) {
            binding.productFallback.text = model.description
            binding.productFallback.visibility = View.VISIBLE
            binding.productIcon.visibility = View.GONE
            binding.productImage.visibility = View.GONE
        }

        override fun onClick(v: View) {
            // Taps before the image has loaded, or on text-only cards, are dropped.
            if (clickable) {
                listener.onProductClick(item, layoutPosition)
            }
        }

        fun setClickable(value: Boolean) {
            clickable = value
        }
    }

    interface ProductClickListener {
        fun onProductClick(item: CreateLookProductCustomModel, position: Int)
    }

    /**
     * The binding is used only for its root view.
     */
    class LoadingViewHolder(binding: LoaderLightThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The loading footer has no data to show
        fun bind() {
        }
    }
}
