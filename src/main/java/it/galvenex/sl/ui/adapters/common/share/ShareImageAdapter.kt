/*
 * Shows a grid of remote images, marks the ones whose adapter position appears in
 * selectedPositions, and hands the tapped position and its loaded Bitmap to ShareImageListener.
 * Selection state lives in the adapter's public list; bindItem reads it on each bind and passes
 * the result to the holder, so changes show only after the item is bound again. Each holder clears
 * its previous image and loads the URL through Glide. Only after the bitmap arrives does it
 * install its click listener and draw the check state, so taps on an item that has not loaded do
 * nothing.
 */
package it.galvenex.sl.ui.adapters.common.share

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.ImageGridShareItemBinding
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class ShareImageAdapter(
    private val imageUrls: List<String>,
    private val listener: ShareImageListener,
    private val cropToFit: Boolean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are matched to adapter positions by converting first to Int. A first that is not a
     * Number throws ClassCastException in bindItem. This is the backing list itself, not a copy.
     */
    val selectedPositions: MutableList<Pair<*, *>> = mutableListOf()

    fun getUrlAt(position: Int): String {
        // Positions outside the list yield an empty string rather than throwing.
        return imageUrls.getOrNull(position) ?: ""
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    fun bindItem(holder: ShareImageViewHolder, position: Int) {
        // Each first is converted to Int before comparing, so numbers of other types still match;
        // for example a first of 3L marks position 3.
        val selected = selectedPositions.any { (it.first as Number).toInt() == position }
        Log.d("Posizioni: ", "RV: $position item: ${imageUrls[position]}")
        holder.bind(imageUrls[position], selected, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ShareImageViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImageViewHolder {
        // A null cropToFit is treated as false, which selects the second Glide request.
        return ShareImageViewHolder(ImageGridShareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, cropToFit ?: false)
    }

    interface ShareImageListener {

        fun onShareImageClicked(position: Int, currentImage: Bitmap)
    }

    class ShareImageViewHolder(
        private val binding: ImageGridShareItemBinding,
        private val listener: ShareImageListener,
        private val cropToFit: Boolean,
    ) : SelectedProductStateViewHolder(binding.root) {
        private var bitmap: Bitmap? = null
        private var selected: Boolean = false

        private var locked: Boolean = false

        fun bind(imageUrl: String, selected: Boolean, position: Int) {
            this.selected = selected

            loadImage(imageUrl, selected)
        }

        private fun initClickListener() {
            binding.shareImageView.setOnClickListener {
                // Ignores taps until onResourceReady has stored a bitmap, and while locked is set.
                if (locked || bitmap == null) {
                    return@setOnClickListener
                }

                // layoutPosition is read at tap time, so the reported position follows the
                // holder's current place rather than the position given to bind.
                listener.onShareImageClicked(layoutPosition, bitmap!!)
            }
        }

        private fun updateBackground(view: View, selected: Boolean, bitmap: Bitmap?) {
            // Always uses the light style; the bitmap argument is not consulted.
            bindCheckState(view, selected, BackgroundColor.LIGHT)
        }

        private fun loadImage(imageUrl: String, selected: Boolean) {
            // Clearing the image and bitmap first keeps a recycled holder from showing or
            // reporting the previous item's picture while the new one loads, and the check mark
            // stays hidden until loading succeeds.
            binding.shareImageView.setImageDrawable(null)
            bitmap = null
            binding.selectionImage.visibility = View.GONE

            val target = object : RequestListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    bitmap = resource

                    binding.shareImageView.setImageBitmap(bitmap)

                    if (!locked) {
                        initClickListener()

                        updateBackground(binding.selectionImage, selected, resource)
                    }

                    // Returning true tells Glide the result has been handled, so Glide does not
                    // put the resource into the view itself; the setImageBitmap call above does
                    // that instead.
                    return true
                }

                override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    exception?.printStackTrace()

                    // Returning false lets Glide go on to show the error drawable; bitmap stays
                    // null, so taps on this item remain ignored.
                    return false
                }
            }

            // The two requests differ only in the extra dontAnimate() call and the order of the calls.
            if (cropToFit) {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(imageUrl)
                    .fallback(R.drawable.fallback)
                    .error(R.drawable.fallback)
                    .centerCrop()
                    .dontAnimate()
                    .listener(target)
                    .into(binding.shareImageView)
            } else {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(imageUrl)
                    .centerCrop()
                    .fallback(R.drawable.fallback)
                    .error(R.drawable.fallback)
                    .listener(target)
                    .into(binding.shareImageView)
            }
        }
    }
}
