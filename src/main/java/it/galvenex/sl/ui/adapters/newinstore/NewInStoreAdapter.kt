/*
 * Shows a list of products as cards in a RecyclerView, with an optional loading footer row after
 * the last product. The adapter picks a product card or the footer for each position and tells
 * each card whether it is highlighted, based on the try-on source. Each card loads the "Medium"
 * version of its first picture with Glide. If there is no URL or the load fails, the card shows
 * the product description as text instead. After the image or the text is in place, showSelection
 * updates the selection image and the like view from the bitmap. Taps reach the shared listener
 * together with the holder's current adapter position.
 */
package it.galvenex.sl.ui.adapters.newinstore

import android.graphics.Bitmap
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
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.databinding.NewInStoreItemBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.constants.TryOnSource
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.setMargins
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

/**
 * getItems and getLikedItems hand out these lists by reference, so callers can change the content
 * directly and must notify the adapter themselves.
 */
class NewInStoreAdapter(
    private var items: MutableList<Product>,
    private val type: TryOnSource?,
    private val listener: OnProductActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnProductActionListener {
        fun onProductClick(product: Product, position: Int)
        fun onLikeClick(product: Product, position: Int)
        fun onDislikeClick(stylecolor: String, position: Int)
    }

    /**
     * Read only for FROM_TRY_ON highlighting, where a product counts as liked when any entry has
     * the same stylecolor. Object identity is not used. In the shown code it is filled only
     * through getLikedItems.
     */
    private val likedItems = mutableListOf<Product>()
    /**
     * When true, one extra row is appended after the products. setFooterVisible only flips this
     * flag and does not notify the RecyclerView.
     */
    private var footerVisible = false

    // Returns true if item should be highlighted (liked/in love wall)
    private fun isHighlighted(product: Product): Boolean = when (type) {
        // A null isInLoveWall is treated as not highlighted.
        TryOnSource.FROM_LOVE_WALL -> product.isInLoveWall ?: false
        TryOnSource.FROM_TRY_ON -> likedItems.any { it.stylecolor == product.stylecolor }
        else -> false
    }

    /**
     * With 10 products and the footer shown, the count is 11 and position 10 is the footer.
     */
    override fun getItemCount(): Int = if (footerVisible) items.size + 1 else items.size

    // View type 0 is a product item, 1 is the loading footer
    override fun getItemViewType(position: Int): Int =
        if (footerVisible && position == itemCount - 1) 1 else 0

    fun getItems(): MutableList<Product> = items
    fun getLikedItems(): MutableList<Product> = likedItems
    fun isFooterVisible(): Boolean = footerVisible
    fun setFooterVisible(visible: Boolean) { footerVisible = visible }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // Type 0 never falls on the footer row, so position is always a valid product
                // index here. Odd positions get alternate = true, so position 3 is laid out with
                // its margin on the opposite side from position 2.
                val product = items[position]
                (holder as ProductViewHolder).bind(
                    product = product,
                    highlighted = isHighlighted(product),
                    alternate = position % 2 != 0
                )
            }
            1 -> (holder as LoadingViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Every view type other than 0 gets the loading holder.
            0 -> ProductViewHolder(
                binding = NewInStoreItemBinding.inflate(inflater, parent, false),
                type = type,
                listener = listener
            )
            else -> LoadingViewHolder(
                binding = LoaderLightThemeBinding.inflate(inflater, parent, false)
            )
        }
    }

    class ProductViewHolder(
        private val binding: NewInStoreItemBinding,
        private val type: TryOnSource?,
        private val listener: OnProductActionListener
    ) : SelectedProductStateViewHolder (binding.root),
        LikeView.OnLikeClickListener {

        /**
         * Set by bind before any click or Glide callback can run. showSelection reads it when
         * handing the product to the like view.
         */
        private lateinit var product: Product
        private var highlighted = false

        fun bind(product: Product, highlighted: Boolean, alternate: Boolean) {
            this.product = product
            this.highlighted = highlighted
            adjustImageMargins(alternate)
            // The listeners are reassigned on every bind, so a recycled card reports the product
            // it currently shows.
            binding.imageLayout.setOnClickListener { handleProductClick(product, it) }
            binding.likeView.setOnClickListener{ handleLikeImageClick(product, it) }
            bindPicture(product)
        }

        /*** Updates the card selection state and its image-background color decision. ***/
        private fun showSelection(bitmap: Bitmap?) {
            // The selection image is visible only for FROM_TRY_ON, and only there does colour
            // detection run.
            when (type) {
                TryOnSource.FROM_TRY_ON -> {
                    binding.selectionImage.visibility = View.VISIBLE
                    applyColorDetection(binding.selectionImage, highlighted, bitmap)
                }
                else -> binding.selectionImage.visibility = View.INVISIBLE
            }
            // The like view always receives the current bitmap, or null for the logo or text
            // fallback, with the bottom-right corner as its sampling position.
            binding.likeView.bindWithColors(
                product = product,
                shouldDisplay = true,
                listener = this,
                image = bitmap,
                backgroundLikePosition = ColorDetector.Corner.BOTTOM_RIGHT
            )
        }

        /*** Forwards a tap on the product to the listener. ***/
        private fun handleProductClick(product: Product, view: View) {
            // The position is read at tap time, not at bind time.
            listener.onProductClick(product, bindingAdapterPosition)
        }

        /*** Routes like image tap: in love wall triggers like/dislike, otherwise opens product card. ***/
        private fun handleLikeImageClick(product: Product, view: View) {
            when (type) {
                TryOnSource.FROM_LOVE_WALL -> handleLikeStateClick(product, binding.likeView)
                else -> listener.onProductClick(product, bindingAdapterPosition)
            }
        }

        /*** Loads image from URL, dispatches bitmap and handles load failure with text fallback. ***/
        private fun loadImage(imageUrl: String, product: Product) {
            // Throws if SLApp.instance is null. Using the application context ties the Glide
            // request to the application's lifecycle rather than to this view.
            val appCtx = SLApp.instance!!.applicationContext
            // Clearing the drawable first means the placeholder read from the image view is null,
            // so a recycled card does not briefly show the previous product's picture.
            binding.imageView.setImageDrawable(null)
            Glide.with(appCtx)
                .asBitmap()
                .load(imageUrl)
                .dontAnimate()
                .centerCrop()
                .placeholder(binding.imageView.drawable)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target after the text fallback is shown.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        bindDescription(product)
                        return false
                    }
                    // Returning true tells Glide not to set the resource on the target itself,
                    // which is why the bitmap is set on the image view by hand here.
                    override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.imageView.setImageBitmap(resource)
                        binding.progressBar.visibility = View.GONE
                        // When imageUrl equals the logo URL (ignoring case), showSelection gets null,
                        // so that image is not used for the colour decision.
                        showSelection(if (imageUrl.equals(SlUtils.getLogoUrl(), true)) null else resource)
                        return true
                    }
                }).into(binding.imageView)
        }

        /*** Adjusts image container margins: alternate items get the margin on the other side. ***/
        private fun adjustImageMargins(alternate: Boolean) {
            // 2dp is the side margin and 4dp the bottom margin, both converted to pixels for the
            // current display.
            val start = SlUtils.dpToPx(2, binding.root.context)
            val bottom = SlUtils.dpToPx(4, binding.root.context)
            // Alternate rows pass the side margin as the first argument to setMargins, and other
            // rows pass it as the third, so neighbouring cards mirror each other.
            if (alternate) binding.imageContainer.setMargins(start, 0, 0, bottom)
            else binding.imageContainer.setMargins(0, 0, start, bottom)
        }

        /*** Shows the product description as text in place of the image. ***/
        private fun bindDescription(product: Product) {
            // For example, "Red dress;Summer" gives "Red dress". split always returns at least one
            // part, so product.description is used only when the localized description is null.
            val raw = product.localizedDescription?.description
            // The first part of the localized description split on ';' is used; with none,
            // product.description is used instead.
            val text = raw?.split(";")?.toTypedArray()?.let { it.firstOrNull() } ?: product.description
            // The text is parsed as HTML before it is shown.
            binding.fallbackTitle.text = SlUtils.fromHtml(text)
            binding.fallbackTitle.visibility = View.VISIBLE
            binding.imageView.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.GONE
            // The text fallback still updates the selection and the like view, but with no bitmap
            // to sample.
            showSelection(null)
        }

        /*** Resolves the picture URL and delegates to loadImage; falls back to text if unavailable. ***/
        private fun bindPicture(product: Product) {
            // Only the first picture is used. Null pictures, an empty list, or no resolvable
            // version URL all lead to the text fallback.
            val url = product.pictures?.let { it.firstOrNull() }?.pictureElement
                ?.getVersionUrlWithFallback("Medium")
            if (url != null) {
                binding.fallbackTitle.visibility = View.INVISIBLE
                binding.imageView.visibility = View.VISIBLE
                loadImage(url, product)
            } else {
                bindDescription(product)
            }
        }

        /*** Runs color detection on the bitmap and applies a dark or light background to the view. ***/
        private fun applyColorDetection(
            view: View, checked: Boolean, bitmap: Bitmap?
        ) {
            // Returns at once unless the source is FROM_TRY_ON.
            if(this.type != TryOnSource.FROM_TRY_ON) return
            // The detector samples the bitmap's bottom-left corner and answers through one of the
            // two callbacks. Each callback passes DARK or LIGHT, along with the card's highlighted
            // flag, to bindCheckState.
            ColorDetector(
                resultListener = object : ColorDetector.ColorDetectorCallback {
                    override fun onDarkColor() {
                        when (type) {
                            TryOnSource.FROM_TRY_ON,
                            TryOnSource.FROM_LOVE_WALL ->
                                bindCheckState(view, checked, BackgroundColor.DARK)
                            else -> {}
                        }
                    }
                    override fun onLightColor() {
                        when (type) {
                            TryOnSource.FROM_TRY_ON,
                            TryOnSource.FROM_LOVE_WALL ->
                                bindCheckState(view, checked, BackgroundColor.LIGHT)
                            else -> {}
                        }
                    }
                },
                bitmap = bitmap,
                cropPosition = ColorDetector.Corner.BOTTOM_LEFT
            )
        }

        /*** Toggles the like state using the LikeView's current state. ***/
        private fun handleLikeStateClick(product: Product, view: LikeView) {
            // Passes the like view's current state: true means the product is currently liked, so
            // onLikeClick sends a dislike.
            onLikeClick(product, view, view.isLiked())
        }

        /*** Dispatches dislike or like action based on current LikeView state. ***/
        override fun onLikeClick(product: Product, view: ImageButton, liked: Boolean) {
            // Ignores taps while the holder has no adapter position, for example during removal.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // A dislike sends only the stylecolor, while a like sends the whole product.
            if (liked) listener.onDislikeClick(product.stylecolor, bindingAdapterPosition)
            else listener.onLikeClick(product, bindingAdapterPosition)
        }

    }

    /**
     * The footer has no data to bind, so bind does nothing.
     */
    class LoadingViewHolder(binding: LoaderLightThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {}
    }
}
