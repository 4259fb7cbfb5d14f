/*
 * Lists trunkshow look products in a RecyclerView, and ListAdapter diffs each new list with
 * TrunkshowLookProductDiffCallback. onCreateViewHolder inflates one item binding per holder.
 * onBindViewHolder goes through bindItem, which reads the item at that position and has the holder
 * set the title, the price and a Glide-loaded image.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.TrunkshowLookItemBinding
import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor

class TrunkshowAdapter : ListAdapter<TrunkshowLookProductDescriptor, TrunkshowAdapter.TrunkshowViewHolder>(TrunkshowLookProductDiffCallback()) {

    class TrunkshowViewHolder(private val binding: TrunkshowLookItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrunkshowLookProductDescriptor) {
            binding.descriptionText.text = item.title
            binding.priceText.text = item.price
            Glide.with(binding.root.context)
                .load(item.imageUrl)
                .into(binding.image)
        }
    }

    fun getImageUrls(): List<String> {
        // Keeps list order and drops blank URLs, so ["a.jpg", " "] gives ["a.jpg"].
        return currentList.map{ item -> item.imageUrl }.filter{ url -> !url.isNullOrBlank() }
    }

    /**
     * getItem reads currentList, so position must lie within the current list.
     */
    public fun bindItem(holder: TrunkshowViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrunkshowViewHolder {
        return TrunkshowViewHolder(TrunkshowLookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TrunkshowViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
