/*
 * Lists boutiques in a RecyclerView and narrows them by name. setBoutiques stores the full list
 * and submits it, and filter builds each shown list from that stored copy, so filters never stack
 * and an empty search brings back every boutique. ListAdapter compares successive lists with
 * BoutiqueDiffCallback, and row taps go to onBoutiqueClick, which can be set or replaced after
 * construction.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TenthLifeEligibleBoutiqueItemBinding
import it.galvenex.sl.model.tenthlife.TenthLifeBoutique

class TenthLifeBoutiqueAdapter(var onBoutiqueClick: ((boutique: TenthLifeBoutique) -> Unit)? = null) :
    ListAdapter<TenthLifeBoutique, TenthLifeBoutiqueAdapter.BoutiqueViewHolder>(
        BoutiqueDiffCallback()
    ) {

    /**
     * The unfiltered source that filter works from. It stays empty until setBoutiques is called,
     * so filtering before then shows nothing.
     */
    private var boutiques: List<TenthLifeBoutique> = listOf()

    class BoutiqueViewHolder(private val binding: TenthLifeEligibleBoutiqueItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(boutique: TenthLifeBoutique) {
            binding.apply {
                boutiqueNameText.text = boutique.name
                streetNameText.text = boutique.street
                zipCodeText.text = boutique.zip
            }
        }
    }

    class BoutiqueDiffCallback : DiffUtil.ItemCallback<TenthLifeBoutique>() {
        override fun areItemsTheSame(
            oldItem: TenthLifeBoutique,
            newItem: TenthLifeBoutique
        ): Boolean {
            // Items match by reference, so a new list of equal but freshly built objects is diffed
            // as removals plus insertions, not as content changes.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: TenthLifeBoutique,
            newItem: TenthLifeBoutique
        ): Boolean {
            return (oldItem.name == newItem.name &&
                    oldItem.city == newItem.city &&
                    oldItem.zip == newItem.zip &&
                    oldItem.street == newItem.street &&
                    oldItem.distanceFromUser == newItem.distanceFromUser)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoutiqueViewHolder {
        val binding = TenthLifeEligibleBoutiqueItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BoutiqueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoutiqueViewHolder, position: Int) {
        val boutique = getItem(position)
        holder.apply {
            itemView.setOnClickListener {
                // The callback is read when the tap happens, not at bind time, so a later
                // assignment to onBoutiqueClick also reaches rows already on screen.
                onBoutiqueClick?.let { it(boutique) }
            }
            bind(boutique)
        }
    }

    /**
     * A boutique is kept when its name contains the search text, ignoring case; for example "ros"
     * keeps "Roseville". The commit callback runs after the diff is applied and rebinds every row.
     */
    fun filter(searchText: String) {
        submitList(if (searchText.isEmpty()) {
            boutiques
        } else {
            boutiques.filter {
                it.name.contains(searchText, ignoreCase = true)
            }
        }) { notifyDataSetChanged() }
    }

    fun setBoutiques(boutiques: List<TenthLifeBoutique>) {
        this.boutiques = boutiques
        submitList(boutiques)
    }
}
