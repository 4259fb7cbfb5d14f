/*
 * Shows campaign pictures in a list with one row per picture, each holding an image and a like
 * control. The adapter creates a PictureViewHolder from the linear campaign layout for each row
 * and binds it to its picture. The holder sizes the image, loads it, and gives the like view the
 * like state cached in CampaignManager. When a like is tapped, the like view calls the holder,
 * which passes the picture id, the current like state and the row position to the LikeListener
 * given to the adapter.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SingleCampaignLinearBinding
import it.galvenex.sl.helpers.extensions.loadBitmap
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.model.campaign.CampaignPicture
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.CollectionsLikeView

class PictureListAdapter(
    var pictures: List<CampaignPicture>,
    private val listener: LikeListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Our Like Listener interface.
    interface LikeListener {
        /**
         * The id is an empty string when the picture has none.
         */
        fun onLikeChanged(collectionPictureId: String, isLiked: Boolean, position: Int)
    }

    override fun getItemCount(): Int {
        return pictures.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so every row has the default type 0 and is bound
        // here.
        if (holder.itemViewType == 0) {
            val isLast = position == pictures.size -1
            (holder as PictureViewHolder).bind(pictures[position], isLast)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleCampaignLinearBinding.inflate(inflater, parent, false)
        return PictureViewHolder(listener, binding, parent)
    }


    class PictureViewHolder(
        private val listener: LikeListener,
        private val binding: SingleCampaignLinearBinding,
        private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root), CollectionsLikeView.OnLikeClickListener {

        private var picture: CampaignPicture? = null

        override fun onLikeClick(
            collectionPicture: CampaignPicture,
            view: ImageButton,
            alreadyLiked: Boolean
        ) {
            // The like state sent comes first from the CampaignManager cache, then from the
            // picture's isInLoveWall, and otherwise false; the alreadyLiked argument is ignored.
            // layoutPosition is read at tap time, so it matches where the row is now laid out.
            listener.onLikeChanged(collectionPicture.id ?: "", CampaignManager.getInstanceLazy().getCached(collectionPicture.id ?: "") ?: collectionPicture.isInLoveWall ?: false, layoutPosition)
        }


        fun bind(campaignPicture: CampaignPicture, isLast: Boolean) {
            this.picture = campaignPicture
            val layoutParams = binding.singleCampaignImage.layoutParams as ConstraintLayout.LayoutParams
            // With height 0 the ConstraintLayout works out the height from the width through the
            // 3:2 ratio. Pictures that are not wide take the parent's whole measured height
            // instead.
            if (campaignPicture.isWide) {
                layoutParams.dimensionRatio = "3:2"
                layoutParams.height = 0
            } else {
                layoutParams.height = parent.measuredHeight
            }
            binding.singleCampaignImage.layoutParams = layoutParams

            // Uses the logo when the picture has no first image URL or that URL is empty.
            val url = if (campaignPicture.imageURL?.firstOrNull()?.url.isNullOrEmpty())
                SlUtils.logoUrl else campaignPicture.imageURL?.firstOrNull()?.url

            url?.let {
                // The progress bar is hidden and the image shown only once the bitmap has loaded.
                binding.singleCampaignImage.loadBitmap(it) { _: Bitmap ->
                    binding.progressBar.visibility = View.GONE
                    binding.singleCampaignImage.visibility = View.VISIBLE
                }
            }

            binding.likeView.bind(
                campaignPicture, this,  CampaignManager.getInstanceLazy().getCached(campaignPicture.id ?: "")
            )
        }
    }
}
