/*
 * Shows a list of poster bitmaps in a RecyclerView and reports which bitmap was tapped. The
 * adapter reads the public posters list directly for each count and bind, so a caller that changes
 * the list must notify the adapter afterwards. Each holder keeps the last bitmap it was bound to.
 * Its click handler passes that bitmap to the shared PosterListener.
 */
package it.galvenex.sl.ui.adapters.product

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutPdpDetailsImagesItemBinding
import it.galvenex.sl.utils.ViewUtils

class PosterAdapter(var posters: MutableList<Bitmap>, private val listener: PosterListener) :
    RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    override fun getItemCount() = posters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val binding = LayoutPdpDetailsImagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PosterViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: PosterViewHolder, position: Int) {
        viewHolder.setImage(posters[position])
    }

    class PosterViewHolder(private var binding: LayoutPdpDetailsImagesItemBinding, private var listener: PosterListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Kept so a click can return the exact bitmap shown; it stays null until setImage runs.
         */
        private var image: Bitmap? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun setImage(image: Bitmap) {
            this.image = image
            binding.image.setImageBitmap(image)
        }

        override fun onClick(v: View?) {
            v?.let { ViewUtils.disableTemporarily(it) }
            // A holder that was never bound has no image and sends no callback. The view is still
            // disabled for a moment.
            image?.let {
                listener.onPosterClick(it)
            }
        }
    }

    interface PosterListener {
        fun onPosterClick(bitmap: Bitmap)
    }
}
