/*
 * Shows a list of BlockContent items in a RecyclerView, choosing one of five layouts by each
 * item's runtime subtype. getItemViewType turns the subtype into a code from 0 to 4.
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder casts the holder and
 * the item back using the same code before binding. The three when blocks must keep the same
 * numbering, or the casts fail. The blocks list is public and mutable, so an owner can refill it
 * and then call a notify method, as DetailsViewHolder in SustainabilityDetailsAdapter does.
 */
package it.galvenex.sl.ui.adapters.sustainability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SustainabilityBigTitleBinding
import it.galvenex.databinding.SustainabilityMenuTitleBinding
import it.galvenex.databinding.SustainabilityNumberBinding
import it.galvenex.databinding.SustainabilitySubtitleBinding
import it.galvenex.databinding.SustainabilityTitleItemBinding
import it.galvenex.sl.model.sustainability.BigTitle
import it.galvenex.sl.model.sustainability.BlockContent
import it.galvenex.sl.model.sustainability.MenuTitle
import it.galvenex.sl.model.sustainability.Subtitle
import it.galvenex.sl.model.sustainability.Title
import it.galvenex.sl.model.sustainability.TitleNumber

class BlockContentAdapter(val blocks: MutableList<BlockContent>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = blocks.size

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so an item that matches more than one branch gets the first
        // code. Any other BlockContent subtype gets -1.
        return when (blocks[position]) {
            is Title -> 0
            is Subtitle -> 1
            is TitleNumber -> 2
            is MenuTitle -> 3
            is BigTitle -> 4
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = blocks[position]
        // Switches on the holder's view type rather than on the item's class. For -1 no branch
        // runs, so the holder is left unbound.
        when(holder.itemViewType) {
            0 -> {
                val view = holder as TitleViewHolder
                view.bind(item as Title)
            }
            1 -> {
                val view = holder as SubtitleViewHolder
                view.bind(item as Subtitle)
            }
            2 -> {
                val view = holder as TitleNumberViewHolder
                view.bind(item as TitleNumber)
            }
            3 -> {
                val view = holder as MenuTitleViewHolder
                view.bind(item as MenuTitle)
            }
            4 -> {
                val view = holder as BigTitleViewHolder
                view.bind(item as BigTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                TitleViewHolder(SustainabilityTitleItemBinding.inflate(layoutInflater, parent, false))
            }
            1 -> {
                SubtitleViewHolder(SustainabilitySubtitleBinding.inflate(layoutInflater, parent, false))
            }
            2 -> {
                TitleNumberViewHolder(SustainabilityNumberBinding.inflate(layoutInflater, parent, false))
            }
            3 -> {
                MenuTitleViewHolder(SustainabilityMenuTitleBinding.inflate(layoutInflater, parent, false))
            }
            4 -> {
                BigTitleViewHolder(SustainabilityBigTitleBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                // Code -1 and any other unknown code fall back to the title layout, so creating a
                // holder does not fail for an unrecognised block.
                TitleViewHolder(SustainabilityTitleItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    class TitleViewHolder(private val binding: SustainabilityTitleItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Title) {
            binding.title.text = item.text
        }
    }

    class SubtitleViewHolder(private val binding: SustainabilitySubtitleBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Subtitle) {
            binding.subtitleText.text = item.text
        }
    }

    class TitleNumberViewHolder(private val binding: SustainabilityNumberBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleNumber) {
            binding.text.text = item.text
        }
    }

    class MenuTitleViewHolder(private val binding: SustainabilityMenuTitleBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Each menu holder owns one nested adapter for its whole life, and rebinding reuses it
         * instead of creating a new one.
         */
        private val adapter: TextMenuAdapter

        init {
            // Starts empty; bind fills the list that this adapter exposes as menu.
            this.adapter = TextMenuAdapter(mutableListOf<String>())
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

        /**
         * Replaces the nested list in place, then calls notifyDataSetChanged, because clearing and
         * adding to the list alone does not make the nested RecyclerView redraw. For example, a
         * recycled holder showing three entries that is bound to a MenuTitle with two items ends
         * up showing exactly those two.
         */
        fun bind(titles: MenuTitle) {
            adapter.menu.clear()
            adapter.menu.addAll(titles.items)
            adapter.notifyDataSetChanged()
        }
    }

    class BigTitleViewHolder(private val binding: SustainabilityBigTitleBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BigTitle) {
            binding.title.text = item.text
        }
    }
}
