/*
 * Shows campaign pictures as image cells, one per SingleCampaignQuery.Picture. Each holder gets
 * the adapter's ItemClickListener once, when it is created, and each bind only loads a new image
 * into the cell through Glide.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.SingleCampaignGridBinding
import it.galvenex.sl.query.SingleCampaignQuery
import it.galvenex.sl.utils.SlUtils

class SingleCampaignAdapter(
    val campaignPictures: MutableList<SingleCampaignQuery.Picture>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SingleCampaignAdapter.SingleCampaignViewHolder>() {

    interface ItemClickListener {
        fun onPictureClicked(position: Int)
    }

    override fun getItemCount(): Int {
        return campaignPictures.size
    }

    override fun onBindViewHolder(holder: SingleCampaignViewHolder, position: Int) {
            holder.bind(campaignPictures[position])
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleCampaignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleCampaignGridBinding.inflate(inflater, parent, false)
        return SingleCampaignViewHolder(binding, listener)
    }

    class SingleCampaignViewHolder(
        private val binding: SingleCampaignGridBinding,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder rather than on each bind; layoutPosition is read when the click
            // happens, so a recycled holder reports its current row.
            binding.gridImage.setOnClickListener { listener.onPictureClicked(layoutPosition) }
        }

        fun bind(campaignPicture: SingleCampaignQuery.Picture) {
            // An empty URL is replaced by the logo URL.
            val url = campaignPicture.url.ifEmpty {
                SlUtils.logoUrl
            }

            // Shows the fallback colour while loading and crops the image to fill the cell,
            // without the fade-in animation.
            Glide.with(itemView.context)
                .load(url)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.gridImage)
        }
    }
}
