/*
 * Shows a look's products in a two-column RecyclerView grid, or a single placeholder row when the
 * product list is empty. getItemCount and getItemViewType both depend on the list size. An empty
 * list therefore yields one EmptyViewHolder, and otherwise each position gets a ProductViewHolder
 * bound to products[i]. A product holder sets margins for its column, loads the first picture with
 * Glide as a bitmap or shows the description as text when there is no URL, and then binds the like
 * view. Item taps and like taps go to the ProductActionListener, and like taps first check
 * AuthManager for a session token.
 */
package it.galvenex.sl.ui.adapters.looks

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
import it.galvenex.databinding.LookProductItemBinding
import it.galvenex.databinding.LookProductsNoItemsBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class LooksAdapter(
    private var products: MutableList<Product>, private val listener: ProductActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var expanded: Boolean = false

    fun getProducts(): MutableList<Product> {
        return products
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder row appears, e.g. 0 products
        // gives a count of 1 and 5 products give 5.
        return if (products.size == 0) 1 else products.size
    }

    override fun getItemViewType(position: Int): Int {
        // All positions share one view type: VIEW_TYPE_EMPTY when the list is empty and
        // VIEW_TYPE_NORMAL otherwise, matching the single placeholder row from getItemCount.
        return if (products.size == 0) VIEW_TYPE_EMPTY else VIEW_TYPE_NORMAL
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Even positions are bound as the left column and odd ones as the right, e.g. position 4
        // is left and position 5 is right.
        if (products.isNotEmpty()) {
            (viewHolder as ProductViewHolder).bind(products[i], listener, i % 2 == 0)
        } else {
            (viewHolder as EmptyViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_EMPTY) {
            val binding = LookProductsNoItemsBinding.inflate(inflater, parent, false)
            EmptyViewHolder(binding)
        } else {
            val binding = LookProductItemBinding.inflate(inflater, parent, false)
            ProductViewHolder(binding, expanded)
        }

    }

    interface ProductActionListener {
        fun onItemClick(view: View?, product: Product?, position: Int)
        fun onFavoriteClick(product: Product?)
        fun onStylecolorClick(stylecolor: String?)
        fun onLoginRequired()
    }

    class ProductViewHolder(
        private val binding: LookProductItemBinding, private val isLeftColumn: Boolean
    ) : SelectedProductStateViewHolder(binding.root), LikeView.OnLikeClickListener {

        /**
         * Set on every bind and read by onLikeClick, so a like click can only be handled after
         * bind has run at least once.
         */
        private lateinit var listener: ProductActionListener

        fun bind(
            product: Product, listener: ProductActionListener, isLeftColumn: Boolean
        ) {

            this.listener = listener

            val margin = 2

            // Left-column items get a 2 dp right margin and right-column items a 2 dp left margin,
            // so two neighbours sit 4 dp apart. Both get a 4 dp bottom margin.
            val contentPadding =
                SlUtils.dpToPx(margin, binding.root.context)


            val bottomContentPadding =
                SlUtils.dpToPx(4, binding.root.context)

            // Apply margins depending if the column is the left or the right
            val params = ViewGroup.MarginLayoutParams(binding.rootLayout.layoutParams)
            if (isLeftColumn) {
                params.setMargins(0, 0, contentPadding, bottomContentPadding)
            } else {
                params.setMargins(contentPadding, 0, 0, bottomContentPadding)
            }
            // All four margins are set explicitly on new params each bind, so a recycled holder
            // does not keep the other column's margins.
            binding.rootLayout.layoutParams = params

            // Only the first picture is used. A missing picture list, picture or element gives a
            // null URL, which leads to the text fallback below.
            val url = product.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")
            if (!url.isNullOrEmpty()) {

                // Loading as a bitmap lets the same decoded image go to both the image view and
                // the like view.
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // On failure, the spinner and title are hidden and the like view is
                            // bound without a bitmap. Returning false lets Glide's target handle
                            // the failure as usual.
                            e?.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            binding.fallbackTitle.visibility = View.INVISIBLE
                            binding.likeView.bindWithColors(
                                product, true, this@ProductViewHolder, null,
                                ColorDetector.Corner.BOTTOM_RIGHT
                            )

                            return false

                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // Because this callback returns true, Glide does not set the resource
                            // on the target itself, so the bitmap is set and made visible here.
                            binding.productImage.setImageBitmap(resource)

                            binding.productImage.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                            binding.fallbackTitle.visibility = View.INVISIBLE

                            // When the URL is the logo URL, no bitmap goes to the like view, the
                            // same as on the failure and no-URL paths.
                            val bitmap: Bitmap? =
                                if (url == SlUtils.getLogoUrl())
                                    null
                                else
                                    resource

                            binding.likeView.bindWithColors(
                                product, true, this@ProductViewHolder, bitmap,
                                ColorDetector.Corner.BOTTOM_RIGHT
                            )

                            return true
                        }
                    })
                    .into(binding.productImage)
            } else {

                // The title is the first ';'-separated part of the localized description, e.g.
                // "Blue shirt;Cotton" gives "Blue shirt". product.description is used only when
                // the localized description or its text is null, because splitting an empty string
                // still yields one empty part.
                val title =
                    product.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull()
                        ?: product.description
                binding.fallbackTitle.text = SlUtils.fromHtml(title)

                binding.progressBar.visibility = View.GONE
                binding.productImage.visibility = View.INVISIBLE
                binding.fallbackTitle.visibility = View.VISIBLE

                binding.likeView.bindWithColors(
                    product, true, this@ProductViewHolder, null,
                    ColorDetector.Corner.BOTTOM_RIGHT
                )

            }

            // The listener is re-set on each bind so it captures the current product, while the
            // position comes from layoutPosition at click time.
            binding.contentLayout.setOnClickListener { view ->
                onItemClicked(
                    listener, product, this, view
                )
            }
        }

        override fun onLikeClick(product: Product, view: ImageButton, liked: Boolean) {

            // Without a session token, the tap only asks for login and neither opens the
            // stylecolor nor favorites the product.
            val hasUserAuthenticated = AuthManager.getInstance().hasSessionToken()

            if (!hasUserAuthenticated) {

                listener.onLoginRequired()

            } else {

                if (liked) {
                    // Already liked, open stylecolor

                    listener.onStylecolorClick(product.stylecolor)

                } else {
                    // Not liked, favorite
                    listener.onFavoriteClick(product)
                }

            }


        }

        companion object {

            private fun onItemClicked(
                listener: ProductActionListener?,
                product: Product?,
                holder: ProductViewHolder,
                view: View?
            ) {
                listener!!.onItemClick(view, product, holder.layoutPosition)
            }
        }
    }

    /**
     * Has no data to bind and only shows the inflated no-items layout.
     */
    class EmptyViewHolder(binding: LookProductsNoItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {

        }
    }

    companion object {

        /**
         * These constants are returned by getItemViewType and compared in onCreateViewHolder to
         * choose between the product layout and the no-items layout.
         */
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
}
