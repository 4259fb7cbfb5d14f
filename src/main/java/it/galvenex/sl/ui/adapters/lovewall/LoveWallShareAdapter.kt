/*
 * Shows a grid of image URLs the user can pick from, and reports each tap to a SelectionListener
 * with the row position and the loaded bitmap. Each row loads its thumbnail through Glide at the
 * listener's size. A colour check on the bitmap's bottom-right corner then picks a dark or light
 * style for the selection indicator. If a load fails, the row switches once to the logo URL and
 * hides the indicator. Nothing here adds to items or selectedPositions, so their contents come
 * from outside, and in selection mode the last position becomes a loading row.
 */
package it.galvenex.sl.ui.adapters.lovewall

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import it.galvenex.databinding.ImageGridShareItemBinding
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.colordetector.ColorDetector.ColorDetectorCallback
import it.galvenex.sl.helpers.colordetector.ColorDetector.Corner
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class LoveWallShareAdapter(
    private val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, the last position is bound as a loading row instead of an image; see
     * getItemViewType.
     */
    var selectionMode = false
    /**
     * Pairs of position and bitmap. A row counts as selected when any pair's first equals its
     * position, so duplicate pairs for one position change nothing.
     */
    var selectedPositions: MutableList<Pair<Int, Bitmap>> = ArrayList()
        private set
    var items: MutableList<String> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 10 items and selectionMode on, position 9 is TYPE_LOADING and 0 to 8 are
        // TYPE_DEFAULT; with it off, all ten are TYPE_DEFAULT. The loading row still takes one
        // slot of items, so that slot's string is never shown.
        return if (!selectionMode || position != itemCount - 1) TYPE_DEFAULT
        else TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.getItemViewType()) {
            TYPE_DEFAULT -> {
                var selected = false
                // A linear scan over every selected pair on each bind.
                for (i in selectedPositions) {
                    if (i.first == position) {
                        selected = true
                    }
                }
                val alternate = position % 2 != 0
                val img = items[position]
                (holder as SelectedImageViewHolder).bindImage(img, selected, alternate)
            }

            TYPE_LOADING -> (holder as ProgressViewHolder).showLoading()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_DEFAULT) {
            val itemBinding: ImageGridShareItemBinding =
                ImageGridShareItemBinding.inflate(inflater, parent, false)
            return SelectedImageViewHolder(itemBinding, listener)
        } else {
            val itemBinding = LoaderLightThemeBinding.inflate(
                inflater,
                parent,
                false
            )
            return ProgressViewHolder(itemBinding)
        }
    }

    internal class SelectedImageViewHolder(
        private val binding: ImageGridShareItemBinding,
        private val listener: SelectionListener
    ) : SelectedProductStateViewHolder(binding.root) {

        /**
         * Set only when the thumbnail bitmap arrives. It stays null until then, which blocks
         * clicks.
         */
        private var image: Bitmap? = null
        private var selected = false
        /**
         * True after a failed load has switched the row to the logo. It hides the indicator and
         * blocks clicks and the colour check.
         */
        private var hidden = false
        private var target: CustomTarget<Bitmap>? = null

        init {
            binding.shareImageView.setOnClickListener { view -> handleClick(view) }
        }

        private fun handleClick(view: View) {
            // Taps are ignored until the bitmap has loaded and while the row shows the fallback
            // logo.
            if (!hidden && image != null) {
                listener.onImageSelected(layoutPosition, image!!)
            }
        }

        /**
         * Holders are recycled, so state left from an earlier item is reset before loading. The
         * selected flag is captured here and carried through to the colour check.
         */
        fun bindImage(url: String, selected: Boolean, alternate: Boolean) {
            this.selected = selected
            hidden = false
            image = null
            updateVisibility()
            loadThumbnail(url, selected)
        }

        /**
         * ColorDetector calls back with dark or light for the bitmap's bottom-right corner. Either
         * way the indicator view, the selected flag and the matching BackgroundColor go to
         * bindCheckState.
         */
        private fun detectColors(
            view: View,
            selected: Boolean,
            bitmap: Bitmap
        ) {
            ColorDetector(object : ColorDetectorCallback {
                override fun onDarkColor() {
                    bindCheckState(view, selected, BackgroundColor.DARK)
                }

                override fun onLightColor() {
                    bindCheckState(view, selected, BackgroundColor.LIGHT)
                }
            }, bitmap, Corner.BOTTOM_RIGHT)
        }

        private fun updateVisibility() {
            binding.selectionImage.visibility = if (!hidden) View.VISIBLE else View.GONE
        }

        private fun loadThumbnail(url: String, selected: Boolean) {
            // Clearing the previous request first keeps a late result for an earlier item from
            // landing in this recycled row.
            target?.let { Glide.with(itemView.context).clear(it) }
            binding.shareImageView.setImageDrawable(null)
            // Used for both width and height, so every thumbnail is requested as a square of this
            // edge.
            val size = listener.imageSize
            target = Glide.with(itemView.context)
                .asBitmap()
                .load(url)
                .override(size, size)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.shareImageView.setImageBitmap(resource)
                        image = resource
                        // A result that arrives after the switch to the logo skips the colour
                        // check.
                        if (!hidden) {
                            detectColors(binding.selectionImage, selected, resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // ignore
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // load the fallback url once and hide the selection indicator
                        if (!hidden) {
                            // Setting hidden before the new load means a failure of the logo load
                            // itself does nothing more, so the fallback is tried only once per
                            // bind.
                            Handler(Looper.getMainLooper()).post {
                                hidden = true
                                loadThumbnail(SlUtils.getLogoUrl(), false)
                                updateVisibility()
                            }
                        }
                    }
                })
        }
    }

    internal class ProgressViewHolder(
        binding: LoaderLightThemeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.indeterminateBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        }

        fun showLoading() {
        }
    }

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_LOADING = 1
    }

    interface SelectionListener {
        /**
         * Called with the holder's layout position and the loaded bitmap. The adapter does not
         * update selectedPositions in response.
         */
        fun onImageSelected(position: Int, bitmap: Bitmap)
        /**
         * Edge length in pixels for thumbnail requests, read again on every load.
         */
        val imageSize: Int
    }
}
