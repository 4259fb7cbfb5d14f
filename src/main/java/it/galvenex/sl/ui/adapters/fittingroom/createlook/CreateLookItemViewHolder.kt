/*
 * Binds one cell of the look grid. It sets the cell height, hides null placeholders, draws a
 * border that depends on the selectable and selected states, and loads the product image with
 * Glide. If there is no URL or the load fails, it falls back to the logo URL. setHighlighted lays
 * a grey overlay over the cell and, when cleared, restores the border from the last bound product.
 * Clicks forward the bound item, and long clicks forward the holder itself.
 */
package it.galvenex.sl.ui.adapters.fittingroom.createlook

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.R
import it.galvenex.databinding.LayoutCreateLookGridItemBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.utils.SlUtils

class CreateLookItemViewHolder(
    val binding: LayoutCreateLookGridItemBinding,
    private val listener: CreateLookAdapter.ProductActionListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    /**
     * Assigned only when a non-null model is bound; a holder showing a placeholder keeps its
     * previous product here.
     */
    lateinit var item: CreateLookProductCustomModel
    private var selectable: Boolean = false

    init {
        binding.root.setOnClickListener(this)
        binding.root.setOnLongClickListener(this)
    }

    /**
     * Turning the highlight on removes the border drawable; turning it off reads item, so a
     * product must have been bound before it is called.
     */
    fun setHighlighted(isHighlighted: Boolean) {
        if(isHighlighted) {
            binding.productImage.setBackgroundColor(binding.root.context.getColor(R.color.create_look_view_bg))
            binding.productImage.setColorFilter(Color.LTGRAY, PorterDuff.Mode.OVERLAY)
            binding.productImage.background = null
        } else {
            binding.productImage.setBackgroundColor(Color.TRANSPARENT)
            binding.productImage.clearColorFilter()
            applyBorder(selectable, item)
        }
    }

    /**
     * The height is set even for placeholders, so an invisible slot still takes the same space as
     * a product cell.
     */
    fun bindItem(model: CreateLookProductCustomModel?, selectable: Boolean, height: Int) {
        binding.container.layoutParams.height = height

        if (model == null) {
            // INVISIBLE keeps the container's space in the layout, whereas GONE would collapse the
            // slot.
            binding.container.visibility = View.INVISIBLE
        } else {
            item = model
            this.selectable = selectable
            binding.container.visibility = View.VISIBLE
            applyBorder(selectable, model)
            loadImage(model.url)
        }
    }

    private fun applyBorder(isSelectable: Boolean, model: CreateLookProductCustomModel) {
        if (isSelectable) {
            if (model.isSelected) {
                binding.productImage.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.sl_image_border_selected
                )
            } else {
                binding.productImage.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.sl_image_border
                )
            }
        } else {
            binding.productImage.background = null
        }
    }

    private fun loadImage(url: String?) {
        // A null URL loads the logo straight away, and onLoadFailed then sees the logo URL and
        // does not retry.
        val fallbackUrl = url ?: SlUtils.instance.getLogoUrl()

        Glide.with(SLApp.instance!!.applicationContext)
            .asBitmap()
            .load(fallbackUrl)
            .dontAnimate()
            .listener(ImageLoadListener(fallbackUrl, this))
            .into(binding.productImage)
    }

    /**
     * Keeps the URL its request started with, so a failure can tell a product image from the logo.
     */
    class ImageLoadListener(private val url: String?, private val holder: CreateLookItemViewHolder):
        RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (resource != null) {
                holder.binding.productImage.setImageBitmap(resource)
            }

            // Returning true stops Glide from setting the resource on the target itself; the
            // bitmap is set directly above instead.
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            e?.printStackTrace()
            // Falls back to the logo unless the logo itself failed to load
            if (!url.equals(SlUtils.instance.getLogoUrl(), true)) {
                // The logo request is posted to the main looper, so it starts on a later
                // main-thread turn rather than inside the callback of the failed request.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    holder.loadImage(SlUtils.instance.getLogoUrl())
                }
            }
            // Returning false lets Glide go on with its own failure handling for the target.
            return false
        }
    }

    override fun onClick(v: View) {
        listener.onProductClick(item, layoutPosition)
    }

    override fun onLongClick(view: View?): Boolean {
        listener.onProductLongClick(this)
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // when the finger is lifted.
        return false
    }
}
