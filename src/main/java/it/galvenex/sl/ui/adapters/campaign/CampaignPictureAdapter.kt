/*
 * Shows campaign pictures in a RecyclerView, choosing between a wide and a compact row layout by
 * each picture's isWide flag. Both view holders load the picture's first image URL with Glide,
 * fall back to SlUtils.logoUrl, and bind a like view seeded with the liked state cached by
 * CampaignManager. Row taps and like taps go to the shared OnPictureActionListener, which receives
 * the holder's current layout position.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.galvenex.R
import it.galvenex.databinding.MultiCampaignImageCollectionWideSizeBinding
import it.galvenex.databinding.MultiCampaignStandardImageBinding
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.model.campaign.CampaignPicture
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.CollectionsLikeView.OnLikeClickListener

class CampaignPictureAdapter(
    private val pictures: List<CampaignPicture>,
    private val listener: OnPictureActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder treats any view type other than TYPE_WIDE as compact.
     */
    companion object {
        private const val TYPE_WIDE = 0
        private const val TYPE_COMPACT = 1
    }

    /**
     * Every call reports the holder's layoutPosition at the moment of the tap, not the position it
     * was bound at.
     */
    interface OnPictureActionListener {
        fun onLikeToggled(id: String, isLiked: Boolean, position: Int)
        fun onItemClicked(position: Int, id: String)
    }

    override fun getItemCount(): Int = pictures.size

    /**
     * For example, a picture with isWide = false maps to TYPE_COMPACT (1) and gets a
     * CompactViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pictures[position].isWide) TYPE_WIDE else TYPE_COMPACT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WideViewHolder -> holder.bind(pictures[position])
            is CompactViewHolder -> holder.bind(pictures[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_WIDE -> {
                val binding = MultiCampaignImageCollectionWideSizeBinding.inflate(inflater, parent, false)
                WideViewHolder(binding, listener)
            }
            else -> {
                val binding = MultiCampaignStandardImageBinding.inflate(inflater, parent, false)
                CompactViewHolder(binding, listener)
            }
        }
    }

    // --- ViewHolder: Wide Size ---
    class WideViewHolder(
        private val binding: MultiCampaignImageCollectionWideSizeBinding,
        private val listener: OnPictureActionListener
    ) : RecyclerView.ViewHolder(binding.root), OnLikeClickListener {

        /**
         * The listener is set once per holder and reads layoutPosition when tapped, so a recycled
         * holder reports the row it currently shows; the id passed is always an empty string.
         */
        init {
            binding.root.setOnClickListener {
                listener.onItemClicked(layoutPosition, "")
            }
        }

        fun bind(picture: CampaignPicture) {
            // If imageURL is null or empty, or its first entry has no url, the logo URL is loaded
            // instead.
            val url = picture.imageURL?.firstOrNull()?.url ?: SlUtils.logoUrl
            Glide.with(itemView.context)
                .load(url)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.wideSizeImage)

            // A null picture id is looked up in the cache as an empty string.
            binding.likeView.bind(picture, this, CampaignManager.getInstanceLazy().getCached(picture.id ?: ""))
        }

        override fun onLikeClick(row: CampaignPicture, likeButton: ImageButton, isInWall: Boolean) {
            // The elvis operator binds tighter than ==, so this passes (cached value, else
            // isInLoveWall) == true: with no cache entry and isInLoveWall null, the listener
            // receives false.
            listener.onLikeToggled(row.id ?: "", CampaignManager.getInstanceLazy().getCached(row.id ?: "") ?: row.isInLoveWall == true, layoutPosition)
        }
    }

    // --- ViewHolder: Compact Size ---
    class CompactViewHolder(
        private val binding: MultiCampaignStandardImageBinding,
        private val listener: OnPictureActionListener
    ) : RecyclerView.ViewHolder(binding.root), OnLikeClickListener {

        init {
            binding.root.setOnClickListener {
                listener.onItemClicked(layoutPosition, "")
            }
        }

        /**
         * Same binding steps as WideViewHolder.bind, applied to the compact layout's image and
         * like views.
         */
        fun bind(picture: CampaignPicture) {
            val url = picture.imageURL?.firstOrNull()?.url ?: SlUtils.logoUrl
            Glide.with(itemView.context)
                .load(url)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.multiCampaignImage)

            binding.like.bind(picture, this, CampaignManager.getInstanceLazy().getCached(picture.id ?: ""))
        }

        override fun onLikeClick(row: CampaignPicture, likeButton: ImageButton, isInWall: Boolean) {
            // Same precedence as in the wide holder: the cached value wins, then isInLoveWall, and
            // null counts as false.
            listener.onLikeToggled(row.id ?: "", CampaignManager.getInstanceLazy().getCached(row.id ?: "") ?: row.isInLoveWall == true, layoutPosition)
        }
    }
}
