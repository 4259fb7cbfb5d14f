/*
 * Feeds a RecyclerView of shareable products, each wrapped with its selection state, plus one
 * loading row at the end while loading is true. getItemViewType splits rows into carousel, grid
 * and footer types. onCreateViewHolder builds a ProductViewHolder in the matching mode, or a
 * LoadingViewHolder for the footer. onBindViewHolder then hands the product at that position to
 * its holder. Image taps go back through ProductActionListener, which the holder asks whether
 * selection is enabled before choosing which callback to fire.
 */
package it.galvenex.sl.ui.adapters.chat.share

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.databinding.ShareLovesImageBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.ui.fragments.chat.shareproduct.ProductShareFragment
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class ProductShareAdapter(
    val products: MutableList<ProductShareFragment.SelectedProduct>,
    private val listener: ProductActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks from a product tile. isSelectionEnabled is queried on every image tap to choose
     * between onProductClick and onSelectionRequested.
     */
    interface ProductActionListener {
        fun onProductClick(product: Product)
        fun onSelectionRequested()
        fun isSelectionEnabled(): Boolean
    }

    private val VIEW_TYPE_FOOTER = 2
    private val VIEW_TYPE_ITEM_CAROUSEL = 0
    private val VIEW_TYPE_ITEM_GRID = 1
    /**
     * When true, one extra footer row follows the products. Flipping it changes itemCount by one,
     * so the RecyclerView must be told of the inserted or removed row.
     */
    var loading = false

    override fun getItemCount(): Int = products.size.plus(if (loading) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer test runs first, so the last row while loading is a footer even when its
            // position would qualify as grid.
            loading && position == itemCount - 1 -> VIEW_TYPE_FOOTER
            // Every third row is grid. Positions 2, 5 and 8 give 3, 6 and 9, which divide by 3,
            // while position 4 gives 5 and falls through to carousel.
            position + 1 > 0 && (position + 1) % 3 == 0 -> VIEW_TYPE_ITEM_GRID
            else -> VIEW_TYPE_ITEM_CAROUSEL
        }
    }


    /**
     * Both product types bind the same way; only the holder's gridMode, fixed when the holder was
     * created, differs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p1: Int) {
        when(holder.itemViewType) {
            VIEW_TYPE_ITEM_CAROUSEL -> {
                val productViewHolder: ProductViewHolder = holder as ProductViewHolder
                productViewHolder.bind(products[p1])
            }
            VIEW_TYPE_ITEM_GRID -> {
                val productViewHolder: ProductViewHolder = holder as ProductViewHolder
                productViewHolder.bind(products[p1])
            }
            VIEW_TYPE_FOOTER -> {
                val loadingViewHolder: LoadingViewHolder = holder as LoadingViewHolder
                loadingViewHolder.bindFooter()
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(p0.context)
        val productBinding = ShareLovesImageBinding.inflate(inflater, p0, false)
        // Any view type other than the two product types gets the loader layout.
        return when (p1) {
            VIEW_TYPE_ITEM_CAROUSEL -> ProductViewHolder(productBinding, listener, false)
            VIEW_TYPE_ITEM_GRID -> ProductViewHolder(productBinding, listener, true)
            else -> {
                val footerBinding = LoaderLightThemeBinding.inflate(inflater, p0, false)
                LoadingViewHolder(footerBinding)
            }
        }
    }

    class ProductViewHolder(
        private val binding: ShareLovesImageBinding, private val listener: ProductActionListener, private val gridMode: Boolean
    ): SelectedProductStateViewHolder(binding.root) {

        fun bind(productSelector: ProductShareFragment.SelectedProduct) {
            if (gridMode) {
                // Grid rows drop their end margin. The cast assumes the RecyclerView uses a
                // GridLayoutManager, and any other layout params would throw a ClassCastException.
                var layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.marginEnd = 0
                itemView.layoutParams = layoutParams
            }
            // Loads the first "medium" version of the first picture as a bitmap. If the pictures,
            // the picture element, the versions or a medium entry is missing, the chain yields
            // null.
            Glide.with(itemView.context).asBitmap().load(productSelector.product.pictures?.getOrNull(0)?.pictureElement?.versions?.firstOrNull() { it.type == "medium" }?.url).into(binding.productImage)
            updateSelection(productSelector.isSelected)
            binding.productImage.setOnClickListener {
                // An already selected product always reports a click, even when selection is
                // disabled. An unselected one does so only if selection is enabled; otherwise the
                // tap asks the listener to enable selection.
                if (listener.isSelectionEnabled() || productSelector.isSelected) {
                    listener.onProductClick(product = productSelector.product)
                } else if(!listener.isSelectionEnabled() && !productSelector.isSelected) {
                    listener.onSelectionRequested()
                }
            }
        }

        /**
         * Selected tiles get the selected highlight colour behind the image, and unselected ones a
         * transparent background. Both cases then restyle the check mark through detectColor.
         */
        private fun updateSelection(checked: Boolean) {
            if (checked) {
                binding.productImageSelector.setBackgroundColor(
                    itemView.context.resources.getColor(R.color.sl_camera_roll_selected_img, null)
                )
                val checkImg = binding.productSelector
                detectColor(view = checkImg, true, bitmap = null)
            } else {
                binding.productImageSelector.setBackgroundColor(
                    itemView.context.resources.getColor(android.R.color.transparent, null)
                )
                val checkImg = binding.productSelector
                detectColor(view = checkImg, false, bitmap = null)
            }
        }

        /**
         * ColorDetector reports dark or light through its callback, and each answer is passed to
         * the inherited bindCheckState together with the checked flag. Here it is given a null
         * bitmap and the bottom-left corner.
         */
        private fun detectColor(view: View, checked: Boolean, bitmap: Bitmap?) {
            ColorDetector(
                resultListener = object : ColorDetector.ColorDetectorCallback {
                    override fun onDarkColor() {
                        bindCheckState(view, checked, BackgroundColor.DARK)
                    }

                    override fun onLightColor() {
                        bindCheckState(view, checked, BackgroundColor.LIGHT)
                    }

                },
                bitmap = bitmap,
                cropPosition = ColorDetector.Corner.BOTTOM_LEFT
            )
        }
    }

    /**
     * The footer holder only shows the loader layout, and bindFooter sets nothing.
     */
    class LoadingViewHolder(binding: LoaderLightThemeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindFooter() {
        }
    }
}
