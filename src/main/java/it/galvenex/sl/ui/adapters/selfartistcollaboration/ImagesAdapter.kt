/*
 * Shows a list of image URLs as grid cells whose height is one third of the screen height, loading
 * each URL with Glide, center-cropped and without animation. The height is measured from the
 * hosting activity's display metrics each time a holder is created and passed into that holder, so
 * the constructor's context must be a BaseActivity or creation throws ClassCastException.
 */
package it.galvenex.sl.ui.adapters.selfartistcollaboration

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.SelfArtistCollabGridItemBinding
import it.galvenex.sl.ui.activities.base.BaseActivity

class ImagesAdapter(
    private val context: Context,
    val images: MutableList<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ImageViewHolder(private val binding: SelfArtistCollabGridItemBinding, private val imageSize: Int) : RecyclerView.ViewHolder(binding.root) {
        fun bindImage(url: String) {

            // Assigning the layout params back, rather than only mutating the height, makes the
            // view request a new layout so the size takes effect.
            val params = binding.gridItemLayout.layoutParams
            params.height = imageSize
            binding.gridItemLayout.layoutParams = params

            // Skipping the animation lets a recycled cell show its new image at once instead of
            // fading over the old one.
            Glide.with(binding.root.context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(binding.gridItemPic)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        val imageViewHolder: ImageViewHolder = holder as ImageViewHolder
        imageViewHolder.bindImage(images[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val displayMetrics = DisplayMetrics()
        (context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val binding = SelfArtistCollabGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // For example, a 2400 px tall display gives 800 px cells; the integer division drops any
        // remainder, so 2000 px gives 666.
        return ImageViewHolder(binding =  binding, imageSize =  displayMetrics.heightPixels/3)

    }
}
