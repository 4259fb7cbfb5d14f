/*
 * Lists the entries of one expanded collection as rows, each showing a title and, when there is
 * one, a thumbnail loaded with Glide. The owning adapter clears and refills the public items list
 * directly, so rows show whatever the list holds when they bind. A tap on a row passes that
 * entry's id and component to the shared CollectionClickListener.
 */
package it.galvenex.sl.ui.adapters.explore

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.CollectionSubItemBinding
import it.galvenex.sl.query.MenuQuery.SubItem1

/**
 * Adapter with the subItem inside the single collection of the explore session
 */
class SubItemAdapter(
    val items: MutableList<SubItem1> = mutableListOf(),
    private val listener: CollectionAdapter.CollectionClickListener
): RecyclerView.Adapter<SubItemAdapter.SubItemViewHolder>() {

    inner class SubItemViewHolder(
        private val binding: CollectionSubItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subItem: SubItem1) {
            binding.text.text = subItem.title
            // TextUtils.isEmpty is true for null as well as "", so in both cases no load starts
            // and the image view is left as it was.
            if (!TextUtils.isEmpty(subItem.thumbnail)) {
                Glide.with(itemView.context)
                    .load(subItem.thumbnail)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.image)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemViewHolder {
        val binding = CollectionSubItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SubItemViewHolder(binding)
        // The click listener is set once per holder and reads bindingAdapterPosition at tap time,
        // so it picks the entry the holder currently shows, even after recycling.
        binding.root.setOnClickListener {
            listener.onItemSelected(items[holder.bindingAdapterPosition].id, items[holder.bindingAdapterPosition].component)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SubItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
