/*
 * Shows campaign looks as image tiles, one per entry in looks. Each tile loads the look's first
 * image URL, or the app logo URL when that is missing or empty. Tapping a tile reports its
 * position to the OnLookClickListener given to the adapter.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.MultiCampaignStandardImageBinding
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.utils.SlUtils

class CampaignLooksAdapter(
    private val looks: List<AdCampaignQuery.Look>, private val listener: OnLookClickListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnLookClickListener {
        fun onLookClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            MultiCampaignStandardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LookViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return looks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LookViewHolder).bindImage(this.looks[position].imageURL?.firstOrNull()?.url)
    }

    class LookViewHolder(
        private val binding: MultiCampaignStandardImageBinding, private val listener: OnLookClickListener
    ) : RecyclerView.ViewHolder(binding.root) {


        init {
            // The click listener is set once per holder. The position is read at tap time through
            // layoutPosition, so a recycled holder reports the row it currently shows.
            binding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(view: View) {
            listener.onLookClick(this.layoutPosition)
        }

        fun bindImage(url: String?) {
            // A null image list, an empty list or an empty URL all lead to the logo. A colour
            // placeholder is shown while the image loads.
            val finalUrl = if (url.isNullOrEmpty()) SlUtils.getLogoUrl() else url
            Glide.with(itemView.context)
                .load(finalUrl).placeholder(R.color.fallback_image_background).dontAnimate()
                .centerCrop().into(binding.multiCampaignImage)
        }
    }
}
