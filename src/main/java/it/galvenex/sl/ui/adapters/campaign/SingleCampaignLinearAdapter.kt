/*
 * Shows campaign pictures as full-width rows with no like control. Each row's height is worked out
 * from the picture's aspect ratio and the parent's measured height. The image is then loaded with
 * Glide, and the row swaps its progress bar for the image once loading succeeds.
 */
package it.galvenex.sl.ui.adapters.campaign

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.SingleCampaignLinearBinding
import it.galvenex.sl.query.SingleCampaignQuery
import it.galvenex.sl.utils.SlUtils

class SingleCampaignLinearAdapter(val campaignPictures: MutableList<SingleCampaignQuery.Picture>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return campaignPictures.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            (holder as CampaignPictureViewHolder).bind(campaignPictures[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SingleCampaignLinearBinding.inflate(inflater, parent, false)
        return CampaignPictureViewHolder(binding, parent)
    }


    class CampaignPictureViewHolder(
        private val binding: SingleCampaignLinearBinding,
        private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        private var picture: SingleCampaignQuery.Picture? = null

        /**
         * Landscape pictures (ratio above 1) get 35% of the parent's height and all others get
         * 80%. For example, with a 2000 px parent a 1.5 ratio gives 700 px and a 0.67 ratio gives
         * 1600 px.
         */
        private fun computeHeight(aspectRatio: Float): Int {
            return (parent.measuredHeight * if (aspectRatio > 1f) 0.35f else 0.80f).toInt()
        }

        private fun computeAspectRatio(width: Int?, height: Int?): Float {
            // Falls back to 0.85 when either size is missing, which leads to the 80% height. A
            // height of 0 gives Infinity when width is positive, so 35%, or NaN when width is also
            // 0, so 80%.
            return if (width != null && height != null) width.toFloat() / height.toFloat() else 0.85f
        }

        fun bind(campaignPicture: SingleCampaignQuery.Picture) {

            // The like control is hidden because this adapter has no like handling.
            binding.likeView.visibility = View.GONE
            this.picture = campaignPicture
            val aspectRatio = computeAspectRatio(campaignPicture.width, campaignPicture.height)
            binding.singleCampaignImage.layoutParams.height = computeHeight(aspectRatio)

            val url = campaignPicture.url.ifEmpty {
                SlUtils.logoUrl
            }

            Glide.with(binding.root.context).load(url).listener(object :
                    RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's own handling of the
                        // target.
                        e?.printStackTrace()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false below still lets Glide put the drawable into the image
                        // view.
                        binding.progressBar.visibility = View.GONE
                        binding.singleCampaignImage.visibility = View.VISIBLE
                        return false
                    }
                }).centerCrop()
                .into(binding.singleCampaignImage)
        }
    }
}
