/*
 * Lays out a list of Content as a two-column grid. Position 0 is a header titled with the style
 * string. It is followed by one row per pair of products, whose right cell is empty for an odd
 * leftover item, and by an optional loading footer when hasFooter is true. onBindViewHolder turns
 * a row position into two item indices and hands both products to ProductRowViewHolder. That
 * holder loads each image with Glide and falls back to a text title when the URL is empty or the
 * load fails. It colors each like button from the loaded bitmap. Image taps go to onProductClick,
 * and card taps go to onLikeClick or onDislikeClick with the row index.
 */
package it.galvenex.sl.ui.adapters.store

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.LayoutSaLoveWallHeaderBinding
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.databinding.SaLoveWallItemBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Content
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.ProductContent
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class ProductAdapter(val items: List<Content>, private val listener: ProductListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, the last position becomes a TYPE_BOTTOM loading row and getItemCount adds one for
     * it.
     */
    var hasFooter = false
    /**
     * Prefixed to the header title in bindTitle; it is read each time the header is bound.
     */
    var style = "SA"

    /**
     * The header test runs first, so position 0 is always the header. With no items and a footer,
     * the count is 2: position 0 is the header and position 1 is the footer.
     */
    override fun getItemViewType(position: Int) =
        when {
            position == 0 -> {
                TYPE_HEADER
            }
            hasFooter && position == itemCount - 1 -> {
                TYPE_BOTTOM
            }
            else -> {
                TYPE_ITEM
            }
        }

    // Header row, one row per pair of products, plus the optional footer
    override fun getItemCount(): Int {
        // Example: 5 items with a footer gives 5/2 = 2 full rows, plus 1 header, plus 1 row for
        // the odd item, plus 1 footer, so 5 positions. With no items and no footer, only the
        // header row is counted.
        return if (items.isEmpty() && hasFooter) {
            2
        } else {
            (items.size / 2) + 1 + (if (items.size % 2 != 0) 1 else 0) + (if (hasFooter) 1 else 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Any type other than header or item, which here means TYPE_BOTTOM, gets the loader
        // layout.
        return when (viewType) {
            TYPE_HEADER -> {
                LoveWallHeaderViewHolder(
                    LayoutSaLoveWallHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            TYPE_ITEM -> {
                ProductRowViewHolder(
                    SaLoveWallItemBinding.inflate(
                        inflater,
                        parent, false
                    ), listener
                )
            }
            else -> {
                LoadingViewHolder(LoaderLightThemeBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoveWallHeaderViewHolder -> {
                holder.bindTitle(style)
            }
            is ProductRowViewHolder -> {
                // Row 0 is the header, so product rows start at position 1
                val pos = position - 1
                // Example: position 3 gives pos 2, so indices 4 and 5. With 5 items, index 5 is
                // out of range and the right cell gets null.
                val indexLeft = pos * 2
                val indexRight = indexLeft + 1
                if (indexRight < items.size) {
                    holder.bind(
                        items[indexLeft].productContent,
                        items[indexRight].productContent, pos
                    )
                } else {
                    // Only the last row of an odd-sized list takes this branch, binding its left
                    // product alone.
                    holder.bind(
                        items[indexLeft].productContent,
                        null, pos
                    )
                }
            }
            else -> {
                (holder as LoadingViewHolder).bindPlaceholder()
            }
        }
    }

    /**
     * The Int passed to onLikeClick and onDislikeClick is the row index (adapter position minus
     * one), not an item index. onDislikeClick receives only the product's stylecolor.
     */
    interface ProductListener {
        fun onProductClick(product: Product)
        fun onDislikeClick(stylecolor: String?, position: Int)
        fun onLikeClick(product: Product, position: Int)
    }

    class LoadingViewHolder(binding: LoaderLightThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPlaceholder() {

        }
    }

    class LoveWallHeaderViewHolder(private val binding: LayoutSaLoveWallHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The style string and the localized title are joined directly, with no separator added
         * between them.
         */
        fun bindTitle(saName: String) {
            var title = saName
            title +=
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.title.context,
                    R.string.myStylistProfile_loveWall_title
                )
            binding.title.text = title
        }
    }

    /**
     * Holds the two products of one row and acts as the like-click listener for both LikeViews,
     * forwarding each choice to ProductListener together with the row index.
     */
    class ProductRowViewHolder(
        private val binding: SaLoveWallItemBinding,
        private val listener: ProductListener
    ) :
        SelectedProductStateViewHolder(binding.root), LikeView.OnLikeClickListener {

        /**
         * Assigned in bind only when the left content has a product, so otherwise it keeps the
         * value from an earlier bind. It must be set before any click or bindLeftProduct reads it.
         */
        private lateinit var leftProduct: Product
        private var rightProduct: Product? = null
        /**
         * The row index from the latest bind; onLikeClick forces it non-null, so it relies on bind
         * having run.
         */
        private var position: Int? = null

        /**
         * These listeners are set once per holder but read the fields when tapped, so they follow
         * whatever the latest bind stored.
         */
        init {
            binding.productLeftLayout.image.setOnClickListener {
                listener.onProductClick(leftProduct)
            }
            binding.productRightLayout.image.setOnClickListener {
                rightProduct?.let { listener.onProductClick(it) }
            }
        }

        /**
         * A product that is already liked goes to onDislikeClick, and one that is not liked goes
         * to onLikeClick.
         */
        override fun onLikeClick(product: Product, view: ImageButton, liked: Boolean) {
            if (liked) {
                listener.onDislikeClick(product.stylecolor, position!!)
            } else {
                listener.onLikeClick(product, position!!)
            }
        }

        fun bind(
            left: ProductContent?,
            right: ProductContent?,
            position: Int
        ) {
            // bindLeftProduct and bindRightProduct set both info containers to GONE right after
            // this.
            binding.productLeftLayout.infoContainer.visibility = View.VISIBLE
            binding.productRightLayout.infoContainer.visibility = View.VISIBLE

            left?.product?.let {
                leftProduct = it
            }

            rightProduct = right?.product

            this.position = position

            // The card tap passes the like view's current state, so onLikeClick picks like or
            // dislike from it.
            binding.productLeftLayout.cardLayout.setOnClickListener {
                binding.productLeftLayout.like.let { like ->
                    onLikeClick(leftProduct, like, like.isLiked())
                }
            }

            // The fields are assigned above before these calls, because both methods and their
            // image callbacks read leftProduct and rightProduct rather than their arguments.
            bindLeftProduct(leftProduct)
            bindRightProduct(rightProduct)
        }

        /**
         * Requests the "Medium" picture version and shows the image or the text fallback. In both
         * cases it then sets the product title through bindLeftName.
         */
        private fun bindLeftProduct(product: Product) {
            binding.productLeftLayout.infoContainer.visibility = View.GONE

            (binding.productLeftLayout.infoContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Margins are left, top, right and bottom in dp: 10, 10, 15, 30. The right column
                // uses the same values with a zero left margin.
                setMargins(
                    SlUtils.dpToPx(10, binding.root.context),
                    SlUtils.dpToPx(10, binding.root.context),
                    SlUtils.dpToPx(15, binding.root.context),
                    SlUtils.dpToPx(30, binding.root.context)
                )
            }

            val url =
                product.pictures?.firstOrNull()?.pictureElement?.let {
                    it.getVersionUrlWithFallback("Medium")
                }

            if (!url.isNullOrEmpty()) {
                binding.productLeftLayout.productFallbackTitle.visibility = View.INVISIBLE
                binding.productLeftLayout.image.visibility = View.VISIBLE
                loadLeftImage(url)
            } else {
                bindLeftText(product)
            }

            bindLeftName()
        }

        private fun bindRightProduct(rightProduct: Product?) {
            binding.productRightLayout.apply {
                infoContainer.visibility = View.GONE
                // This reads the field, which bind has just set to the same value as the
                // parameter.
                root.visibility = if (this@ProductRowViewHolder.rightProduct != null) {
                    View.VISIBLE
                } else View.GONE
            }

            // With no right product, the column stays GONE and the rest of the method, including
            // its click listener and title, is skipped.
            if (this.rightProduct == null) {
                return
            }

            (binding.productRightLayout.infoContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    0,
                    SlUtils.dpToPx(10, binding.root.context),
                    SlUtils.dpToPx(15, binding.root.context),
                    SlUtils.dpToPx(30, binding.root.context)
                )
            }

            val url =
                rightProduct!!.pictures?.firstOrNull()?.pictureElement?.let {
                    // The right column asks for the "Large" picture version, while the left asks
                    // for "Medium".
                    it.getVersionUrlWithFallback("Large")
                }

            if (!url.isNullOrEmpty()) {
                binding.productRightLayout.productFallbackTitle.visibility = View.INVISIBLE
                binding.productRightLayout.image.visibility = View.VISIBLE
                loadRightImage(url)
            } else {
                bindRightText(rightProduct)
            }

            // The right card's tap handler is set only when a right product exists and passes the
            // like view's current liked state.
            binding.productRightLayout.cardLayout.setOnClickListener {
                binding.productRightLayout.like.let { like ->
                    onLikeClick(rightProduct, like, like.isLiked())
                }
            }

            bindRightName()
        }

        private fun loadLeftImage(url: String) {
            // The request uses the application context, so it is not tied to an activity's
            // lifecycle. Returning true from onResourceReady stops Glide from setting the image
            // itself, which is why the bitmap is set by hand below.
            Glide.with(SLApp.instance!!.applicationContext)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.productLeftLayout.image.setImageBitmap(resource)
                        binding.productLeftLayout.progressBar.isVisible = false
                        binding.productLeftLayout.cardLayout.isVisible = true
                        binding.productLeftLayout.productFallbackTitle.isInvisible = true
                        // The placeholder logo gives no colors for the like button
                        updateLeftLike(if (url.equals(SlUtils.logoUrl, ignoreCase = true)) null else resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // The fallback is posted to the main looper so that its view changes run
                        // on the main thread. Returning false lets Glide carry on with its own
                        // failure handling for the target.
                        Handler(Looper.getMainLooper()).post {
                            // leftProduct is read when the posted block runs, so a holder rebound
                            // in the meantime shows the newer product's text.
                            bindLeftText(leftProduct)
                            updateLeftLike(null)
                        }
                        return false
                    }

                }).into(binding.productLeftLayout.image)
        }

        private fun loadRightImage(url: String?) {
            Glide.with(SLApp.instance!!.applicationContext)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Unlike the left column, the right column colors its like button from any
                        // loaded bitmap without checking for the logo URL.
                        updateRightLike(resource)
                        binding.productRightLayout.image.setImageBitmap(resource)
                        binding.productRightLayout.progressBar.isVisible = false
                        binding.productRightLayout.cardLayout.isVisible = true
                        binding.productRightLayout.productFallbackTitle.isInvisible = true
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        Handler(Looper.getMainLooper()).post {
                            // bindRightText also resets the right like button with no bitmap, so
                            // no separate like update is needed here.
                            rightProduct?.let { bindRightText(it) }
                        }
                        return false
                    }
                }).into(binding.productRightLayout.image)
        }

        /**
         * The fallback title uses the localized name if present, otherwise the first ";"-separated
         * part of the localized description, otherwise the plain description. For example,
         * "Red;Cotton" gives "Red".
         */
        private fun bindLeftText(product: Product) {
            val colorName = product.localizedDescription?.name
            val description = product.localizedDescription?.description?.split(";")?.firstOrNull()
                ?: product.description
            binding.productLeftLayout.productFallbackTitle.text =
                SlUtils.fromHtml(colorName ?: description)
            binding.productLeftLayout.progressBar.isVisible = false
            binding.productLeftLayout.cardLayout.isVisible = true
            binding.productLeftLayout.image.isInvisible = true
            binding.productLeftLayout.productFallbackTitle.isVisible = true

            updateLeftLike(null)
        }

        /**
         * The right fallback title uses only the description chain, not the localized name that
         * the left column tries first.
         */
        private fun bindRightText(product: Product) {
            val description = product.localizedDescription?.description?.split(";")?.firstOrNull()
                ?: product.description
            binding.productRightLayout.productFallbackTitle.text = SlUtils.fromHtml(
                description
            )
            binding.productRightLayout.progressBar.isVisible = false
            binding.productRightLayout.cardLayout.isVisible = true
            binding.productRightLayout.image.isInvisible = true
            binding.productRightLayout.productFallbackTitle.isVisible = true

            updateRightLike(null)
        }

        /**
         * Passes the left product, the bitmap (or null when there is no image) and the
         * bottom-right corner to the like view. This holder is registered as its click listener.
         */
        private fun updateLeftLike(leftBitmap: Bitmap?) {
            binding.productLeftLayout.like.bindWithColors(
                this.leftProduct,
                true,
                this,
                leftBitmap,
                ColorDetector.Corner.BOTTOM_RIGHT
            )
        }


        /**
         * Does nothing when the row has no right product.
         */
        private fun updateRightLike(rightBitmap: Bitmap?) {
            rightProduct?.let {
                binding.productRightLayout.like.bindWithColors(
                    it,
                    true,
                    this,
                    rightBitmap,
                    ColorDetector.Corner.BOTTOM_RIGHT
                )
            }
        }


        /**
         * Uses the same name, then description, selection as bindLeftText, but writes to the
         * visible title under the card.
         */
        private fun bindLeftName() {
            val colorName =
                leftProduct.localizedDescription?.name
            val description =
                leftProduct.localizedDescription?.description?.split(";")
                    ?.firstOrNull()
                    ?: leftProduct.description
            binding.productLeftLayout.productTitle.text =
                SlUtils.fromHtml(colorName ?: description)
        }

        /**
         * The right title is only shown and filled when a right product exists.
         */
        private fun bindRightName() {
            rightProduct?.let {
                val colorName =
                    it.localizedDescription?.name
                val description =
                    it.localizedDescription?.description?.split(";")?.firstOrNull()
                        ?: it.description
                binding.productRightLayout.productTitle.isVisible = true
                binding.productRightLayout.productTitle.text =
                    SlUtils.fromHtml(colorName ?: description)
            }
        }

    }

    companion object {
        /**
         * These values are the view types returned by getItemViewType and switched on in
         * onCreateViewHolder.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_BOTTOM = 2
    }
}
