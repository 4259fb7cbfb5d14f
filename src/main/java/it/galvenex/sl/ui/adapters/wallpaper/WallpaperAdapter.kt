/*
 * Lays out wallpapers two per row in a grid of image pairs, with an optional "explore more" footer
 * as the last row. Flat indices in items are mapped to rows: row n shows items 2n and 2n+1, and
 * the right slot is hidden when the count is odd. View type 0 is a pair row and type 1 is the
 * footer. The footer's suggestion clicks and each picture's tap are passed on to
 * WallpaperListener. When the left picture loads, its top-left corner is checked for light or dark
 * color, and the result is reported through onLoadingChanged.
 */
package it.galvenex.sl.ui.adapters.wallpaper

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.ExploreMoreBinding
import it.galvenex.databinding.WallpaperPicturesBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.query.WallpaperQuery.Wallpaper1
import it.galvenex.sl.query.fragment.FooterElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.viewholders.FooterViewHolder
import it.galvenex.sl.utils.SlUtils

class WallpaperAdapter(items: MutableList<Wallpaper1>, footer: FooterElement?, private val listener: WallpaperListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FooterViewHolder.OnSuggestionClickListener {
    /**
     * The setter is private, so callers can read the list but cannot replace it.
     */
    var items = items
        private set
    /**
     * Can be changed through setFooter, which sets no notify call, so the caller must refresh the
     * adapter for the row count to change.
     */
    private var footer = footer

    interface WallpaperListener {
        fun onItemClicked(item: String, component: String)

        fun onItemPreview(item: String)

        fun onLoadingChanged(loading: Boolean)
    }

    override fun onSuggestionClick(id: String, component: String) {
        listener.onItemClicked(id, component)
    }

    fun setFooter(footer: FooterElement?) {
        this.footer = footer
    }

    // Two wallpapers per row, plus one row for the footer when present
    override fun getItemCount(): Int {
        // Worked example: with 5 items, 5 / 2 = 2 full rows, the remainder adds a third half row,
        // and a footer makes 4 rows in total.
        var count = items.size / 2
        if (items.size % 2 != 0) {
            count++
        }
        if (footer != null) count++
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Only the very last row becomes the footer, and only while a footer is set, so every
        // other position is a wallpaper pair.
        if (footer != null && position == itemCount - 1) return 1
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WallpaperPairViewHolder) {
            val firstPosition = position * 2
            val secondPosition = firstPosition + 1
            // With 5 items, row 2 maps to indices 4 and 5. Since 5 is not less than 5, it binds
            // items[4] with a null right picture.
            if (secondPosition < items.size) {
                holder.bind(items[firstPosition], items[secondPosition])
            } else {
                holder.bind(items[firstPosition], null)
            }
        } else if (holder is FooterViewHolder) {
            // The !! holds because the footer view type is only produced while footer is non-null.
            // The string resource is passed as the fallback description for wallpapers.
            holder.bindFooter(footer!!, holder.itemView.context.getString(R.string.explore_more_desc_fallback_wallpapers))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            WallpaperPairViewHolder(WallpaperPicturesBinding.inflate(layoutInflater, parent, false), listener)
        } else FooterViewHolder(ExploreMoreBinding.inflate(layoutInflater, parent, false), this@WallpaperAdapter)
    }

    class WallpaperPairViewHolder(private val binding: WallpaperPicturesBinding, private val listener: WallpaperListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is cast to BaseActivity, so the adapter must be used inside a BaseActivity.
         * The row is set to half the screen height, for example 1920 px gives 960.
         */
        private fun adjustImageHeight() {
            val params = binding.container.layoutParams
            val displayMetrics = DisplayMetrics()
            (itemView.context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            params.height = displayMetrics.heightPixels / 2
            binding.container.requestLayout()
        }

        fun bind(pictureLeft: Wallpaper1, pictureRight: Wallpaper1?) {
            adjustImageHeight()

            binding.leftPicture.setOnClickListener { listener.onItemPreview(pictureLeft.id) }
            // An empty or null image URL is swapped for the logo URL before loading.
            val leftPictureUrl = if (!pictureLeft.imageURL.isNullOrEmpty()) pictureLeft.imageURL else SlUtils.getLogoUrl()
            Glide.with(binding.root.context).load(leftPictureUrl).listener(object : RequestListener<Drawable> {
                // Returning true marks the failure as handled, so Glide puts no error image on the
                // view and the progress bar stays visible.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    e?.printStackTrace()
                    return true
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.leftProgressBar.visibility = View.GONE
                    binding.leftPicture.setImageDrawable(resource)
                    binding.leftPicture.visibility = View.VISIBLE

                    // Only the left picture is checked. The color of its top-left corner decides
                    // the flag sent to onLoadingChanged: false for light and true for dark.
                    ColorDetector(object : ColorDetector.ColorDetectorCallback {
                        override fun onLightColor() {
                            listener.onLoadingChanged(false)
                        }

                        override fun onDarkColor() {
                            listener.onLoadingChanged(true)
                        }
                    }, binding.leftPicture.drawable.toBitmap(), ColorDetector.Corner.TOP_LEFT)

                    // Returning true stops Glide from setting the drawable a second time, since
                    // the listener has already set it.
                    return true
                }
            }).dontAnimate().centerCrop().into(binding.leftPicture)

            // A null right picture happens only on an odd-count final row. Its whole layout is
            // then hidden rather than left empty.
            if (pictureRight != null) {
                binding.rightPictureLayout.visibility = View.VISIBLE
                binding.rightPicture.setOnClickListener { listener.onItemPreview(pictureRight.id) }
                val rightPictureUrl = if (!pictureRight.imageURL.isNullOrEmpty()) pictureRight.imageURL else SlUtils.getLogoUrl()
                Glide.with(binding.root.context).load(rightPictureUrl).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        return true
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.rightProgressBar.visibility = View.GONE
                        binding.rightPicture.setImageDrawable(resource)
                        binding.rightPicture.visibility = View.VISIBLE
                        return true
                    }
                }).dontAnimate().centerCrop().into(binding.rightPicture)
            } else {
                binding.rightPictureLayout.visibility = View.GONE
            }
        }
    }
}
