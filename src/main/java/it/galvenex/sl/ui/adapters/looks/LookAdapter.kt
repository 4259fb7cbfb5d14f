/*
 * Shows a list of look image URLs in a RecyclerView and reports taps on them through LookListener.
 * onCreateViewHolder inflates a grid item and gives each holder the shared listener.
 * onBindViewHolder passes the URL at that position through bindLook to bindImage, which loads it
 * with Glide. An entry that is null or empty is replaced by the logo URL.
 */
package it.galvenex.sl.ui.adapters.looks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.LayoutLookItemImageGridBinding
import it.galvenex.sl.utils.SlUtils

class LookAdapter(
    val looks: MutableList<String?>, private val listener: LookListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return looks.size
    }

    fun bindLook(holder: LookViewHolder, position: Int) {
        holder.bindImage(looks[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LookViewHolder {

        val binding = LayoutLookItemImageGridBinding.inflate(
            LayoutInflater.from(parent.context),

            parent, false
        )
        return LookViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast always holds because onCreateViewHolder only creates LookViewHolder instances.
        bindLook(holder as LookViewHolder, i)
    }

    interface LookListener {
        fun onLookClick(position: Int)
    }

    class LookViewHolder(
        private var binding: LayoutLookItemImageGridBinding,
        private var listener: LookListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindImage(url: String?) {
            var url = url
            // For a null or empty URL, the image view gets the fallback background color and the
            // logo URL is loaded instead.
            if (url == null || url.isEmpty()) {
                binding.lookImageView
                    .setBackgroundColor(
                        binding.root.context.getColor(R.color.fallback_image_background)
                    )
                url = SlUtils.getLogoUrl()
            }


            Glide.with(itemView.context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(binding.lookImageView)

        }

        init {

            // The listener is attached once per holder and reads layoutPosition at click time, so
            // it still reports the right row after the holder is rebound.
            binding.lookImageView.setOnClickListener { view -> onItemClicked(this, view) }
        }

        companion object {

            private fun onItemClicked(holder: LookViewHolder, view: View?) {
                holder.listener.onLookClick(holder.layoutPosition)
            }
        }
    }
}
