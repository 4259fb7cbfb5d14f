/*
 * Shows sticker strings as image rows. Each row's image is loaded by Glide from the string, and a
 * tap passes that same string to FilterClickListener.
 */
package it.galvenex.sl.ui.adapters.photofilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.SelectStickerItemBinding

/**
 * Grid of sticker images; tapping one reports its asset url.
 */
class PhotoFilterAdapter(
    val items: MutableList<String>,
    private val listener: FilterClickListener
) : RecyclerView.Adapter<PhotoFilterAdapter.StickerViewHolder>() {

    interface FilterClickListener {
        fun onFilterClick(sticker: String)
    }

    class StickerViewHolder(val binding: SelectStickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
        StickerViewHolder(SelectStickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The click listener is replaced on each bind and captures this row's string, so a recycled
     * row reports its current sticker.
     */
    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val sticker = items[position]
        // Glide ties the request to the view's context and to stickerItem as the target.
        Glide.with(holder.binding.root.context)
            .load(sticker)
            .into(holder.binding.stickerItem)
        holder.binding.root.setOnClickListener { listener.onFilterClick(sticker) }
    }
}
