/*
 * Shows a fixed list of bitmaps in a RecyclerView, one row per bitmap. onCreateViewHolder inflates
 * a row binding, onBindViewHolder hands the bitmap at that position to the holder, and the holder
 * has Glide center-crop it into the row's image view.
 */
package it.galvenex.sl.ui.adapters.lovewall

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.LoveWallLoadedPicItemBinding

class ImageAdapter(selectedImages: List<Bitmap>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the constructor argument in init and held as passed, so getItemCount follows
     * that list's size.
     */
    internal var images: List<Bitmap>

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).loadImage(images[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val searchResultItemBinding: LoveWallLoadedPicItemBinding = LoveWallLoadedPicItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(searchResultItemBinding)
    }

    internal class ImageViewHolder(private val binding: LoveWallLoadedPicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun loadImage(img: Bitmap) {
            Glide.with(binding.root.getContext())
                .load(img)
                .centerCrop()
                .into(binding.loadedPic)
        }
    }

    init {
        this.images = selectedImages
    }
}
