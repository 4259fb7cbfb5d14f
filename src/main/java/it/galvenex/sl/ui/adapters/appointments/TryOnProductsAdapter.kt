/*
 * Lists the products chosen to try on. Each row shows a picture or a text fallback, the name,
 * colour and selected size, and a like button, with edit, remove and details actions. Every action
 * goes to the TryOnAdapterListener along with the AppointmentTryOnElement the holder last bound,
 * which bind stores in the product field. The picture is loaded as a bitmap so the same image can
 * be passed to the like view together with the product. When there are no pictures, the first part
 * of the description is shown as text.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.Bitmap
import android.graphics.Paint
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
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.interfaces.TryOnAdapterListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

/**
 * Simple adapter for [AppointmentTryOnElement] items
 */
internal class TryOnProductsAdapter(
    val items: MutableList<AppointmentTryOnElement>,
    private val listener: TryOnAdapterListener<AppointmentTryOnElement>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TryOnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TryOnProductViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TryOnProductViewHolder).bind(items[position])
    }

    class TryOnProductViewHolder(
        private val binding: TryOnItemBinding,
        private val listener: TryOnAdapterListener<AppointmentTryOnElement>
    ): SelectedProductStateViewHolder(binding.root), LikeView.OnLikeClickListener {

        /**
         * Assigned at the start of bind, and read by the remove, details and edit handlers, so
         * they always act on the element currently shown.
         */
        private lateinit var product: AppointmentTryOnElement

        /**
         * The remove and details listeners are set once here because they read product at click
         * time; the edit listener is set in bind, together with its enabled state.
         */
        init {
            binding.tryOnItemEdit.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tryOnItemRemove.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tryOnItemViewDetails.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tryOnItemRemove.setOnClickListener { onRemoveClick(it) }
            binding.tryOnItemViewDetails.setOnClickListener { onDetailsClick(it) }
        }

        private fun onRemoveClick(view: View) {
            // Passes the current layout position along with the element.
            listener.onItemRemoveClicked(product, layoutPosition)
        }

        private fun onDetailsClick(view: View) {
            listener.onViewDetailsClicked(product)
        }

        private fun onEditClick(view: View) {
            listener.onItemEditClicked(product)
        }

        override fun onLikeClick(product: Product, view: ImageButton, isLiked: Boolean) {
            // A holder at NO_POSITION, for example one whose row was just removed, reports
            // nothing.
            if(bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // When isLiked is true the tap is reported as a dislike by stylecolor; otherwise
                // it is reported as a like with the full product.
                if(isLiked) {
                    listener.onDislikeClick(product.stylecolor, bindingAdapterPosition)
                } else {
                    listener.onLikeClick(product, bindingAdapterPosition)
                }
            }
        }

        fun bind(el: AppointmentTryOnElement) {
            product = el
            // Edit is enabled only for retail products, as decided by ProductManager.
            val isEditable = with(ProductManager.instance) { product.product.isRetailProduct() }
            binding.tryOnItemEdit.isEnabled = isEditable
            binding.tryOnItemEdit.setOnClickListener { onEditClick(it) }

            val pictures = el.product.pictures
            if(!pictures.isNullOrEmpty()) {
                val pictureUrl = pictures.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")
                // The text fallback is hidden while a picture is being loaded.
                binding.tryOnFallbackTitle.visibility = View.INVISIBLE
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(pictureUrl)
                    .dontAnimate()
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the picture layout is still shown and the like view is
                            // bound without an image. Returning false lets Glide apply its own
                            // failure handling to the target.
                            e?.printStackTrace()
                            binding.pictureLayout.visibility = View.VISIBLE
                            binding.tryOnItemPictureLike.bindWithColors(
                                product = product.product,
                                shouldDisplay = true,
                                listener = this@TryOnProductViewHolder,
                                image = null,
                                backgroundLikePosition = ColorDetector.Corner.BOTTOM_RIGHT
                            )
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true below tells Glide the resource has been handled. So
                            // the bitmap is set here by hand, the spinner is hidden, and the same
                            // bitmap is passed to the like view for its bottom-right background.
                            binding.tryOnItemPicture.setImageBitmap(resource)
                            binding.progressBar.visibility = View.GONE
                            binding.pictureLayout.visibility = View.VISIBLE
                            binding.tryOnItemPictureLike.bindWithColors(
                                product = product.product,
                                shouldDisplay = true,
                                listener = this@TryOnProductViewHolder,
                                image = resource,
                                backgroundLikePosition = ColorDetector.Corner.BOTTOM_RIGHT
                            )
                            return true
                        }
                    })
                    .into(binding.tryOnItemPicture)
            } else {
                // Uses the text before the first semicolon of the localized description, so "Blue
                // coat;Wool" gives "Blue coat"; without a localized description the plain
                // description is used.
                val fallbackTitle = el.product.localizedDescription?.description?.split(";")?.firstOrNull() ?: el.product.description
                binding.tryOnFallbackTitle.text = SlUtils.fromHtml(fallbackTitle)
                binding.tryOnFallbackTitle.visibility = View.VISIBLE
                binding.pictureLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                // Cancelling any pending Glide request stops a load started for a previous element
                // of this recycled holder from filling the picture later.
                Glide.with(itemView.context).clear(binding.tryOnItemPicture)
                binding.tryOnItemPicture.setImageDrawable(null)
            }

            // Binds the like view straight away with no image; the Glide callbacks above bind it
            // again, with or without the bitmap, when they run.
            binding.tryOnItemPictureLike.bindWithColors(
                product = product.product,
                shouldDisplay = true,
                listener = this,
                image = null,
                backgroundLikePosition = ColorDetector.Corner.BOTTOM_RIGHT
            )

            binding.tryOnItemName.text = el.product.description
            // The price is always hidden in this list.
            binding.tryOnItemPrice.visibility = View.GONE
            binding.tryOnItemColorValue.text = el.product.colorDescription
            binding.tryOnItemSizeValue.text = el.extendedSelectedSizeForProduct
        }
    }
}
