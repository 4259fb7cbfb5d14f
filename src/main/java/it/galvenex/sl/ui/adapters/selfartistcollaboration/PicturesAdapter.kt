/*
 * Binds a list of nullable pictures, each holder showing the first URL in that picture's imageURL
 * list through Glide, or hiding the image view when there is no such URL. There is one view type,
 * so every row is a PictureItemViewHolder. Every holder shares the single PictureClickListener
 * given at construction, and a tap anywhere on a row is reported to it.
 */
package it.galvenex.sl.ui.adapters.selfartistcollaboration

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.SelfArtistCollabImageItemBinding
import it.galvenex.sl.query.SelfQuery

class PicturesAdapter(
    private val pictures: List<SelfQuery.Picture?>,
    private val listener: PictureClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PictureClickListener {
        fun onPictureClick(id: String, component: String)
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pictureViewHolder = holder as PictureItemViewHolder

        pictureViewHolder.bindPicture(pictures[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SelfArtistCollabImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PictureItemViewHolder(binding, listener)

    }

    class PictureItemViewHolder(private val binding: SelfArtistCollabImageItemBinding,
        private val listener: PictureClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on each bind, so it follows the row's current position after recycling.
         */
        private var picture: SelfQuery.Picture? = null

        init {
            // The click handler is set once when the holder is created and is not set again on
            // later binds, so it survives recycling.
            binding.root.setOnClickListener { onItemClicked(this, it) }
        }

        private fun onItemClicked(holder: PictureItemViewHolder, view: View) {
            listener.onPictureClick("", "")
        }
        fun bindPicture(picture: SelfQuery.Picture?) {
            this.picture = picture
            // isEmpty is true for null and for an empty string, so a null picture, a null or empty
            // imageURL list, or a null URL all hide the image.
            if (TextUtils.isEmpty(picture?.imageURL?.firstOrNull()?.url)) {
                binding.selfArtistCollabImageCollectionImage.visibility = View.GONE
            }
            else{
                // Set back to VISIBLE explicitly because a recycled holder may have been hidden by
                // an earlier bind.
                binding.selfArtistCollabImageCollectionImage.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(picture?.imageURL?.firstOrNull()?.url)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.selfArtistCollabImageCollectionImage)
            }

        }

    }

}
