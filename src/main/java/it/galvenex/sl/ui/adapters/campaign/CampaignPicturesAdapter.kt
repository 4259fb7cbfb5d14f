/*
 * Shows campaign pictures as grid tiles, one per CampaignPicture. Each tile loads the picture's
 * first image URL, or the app logo URL when that is missing or empty. Taps on a tile image go
 * through the adapter, which reports the holder's current adapter position to the
 * OnPictureClickListener.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.SingleCampaignGridBinding
import it.galvenex.sl.model.campaign.CampaignPicture
import it.galvenex.sl.utils.SlUtils

class CampaignPicturesAdapter(
    var campaignPictures: List<CampaignPicture>,
    private val listener: OnPictureClickListener
) : RecyclerView.Adapter<CampaignPicturesAdapter.PictureViewHolder>() {

    interface OnPictureClickListener {
        fun onPictureClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = SingleCampaignGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val viewHolder = PictureViewHolder(binding)
        // The listener is attached once, when the holder is created, and it captures that holder.
        // The position is therefore looked up at tap time rather than fixed when the holder is
        // bound.
        binding.gridImage.setOnClickListener { this.onPictureItemClick(viewHolder, it) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.bind(campaignPicture = campaignPictures[position])
    }

    private fun onPictureItemClick(holder: PictureViewHolder, view: View) {
        // absoluteAdapterPosition can be RecyclerView.NO_POSITION while the holder has no
        // position, and that value is passed on unchanged.
        listener.onPictureClick(holder.absoluteAdapterPosition)
    }

    override fun getItemCount(): Int {
        return campaignPictures.size
    }

    class PictureViewHolder(
        private var binding: SingleCampaignGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(campaignPicture: CampaignPicture) {
            // A null image list, an empty list or an empty first URL all switch to the logo URL;
            // otherwise the first entry's URL is loaded.
            val url = if (campaignPicture.imageURL?.firstOrNull()?.url.isNullOrEmpty()) SlUtils.getLogoUrl()
            else campaignPicture.imageURL?.firstOrNull()?.url
            Glide.with(itemView.context)
                .load(url).placeholder(R.color.fallback_image_background).dontAnimate()
                .centerCrop().into(binding.gridImage)
        }
    }


}
