/*
 * Lists filter entries as text rows, marks those whose id is in selectedIds, and appends one
 * footer row holding an underlined size-guide button. Tapping an entry passes its id and position
 * to the listener, while the footer only reports that it was tapped. View type 1 marks the footer
 * and 0 an ordinary entry; getItemViewType picks the type by position, and onCreateViewHolder
 * turns it into the matching holder.
 */
package it.galvenex.sl.ui.adapters.catalogue.filter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ProductFilterDefaultItemBinding
import it.galvenex.databinding.ProductFilterSizeGuideItemBinding

class FilterListAdapter(var items: List<Pair<String, String>>, private val listener: FilterListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FilterListListener {
        fun onItemClick(id: String, position: Int)
        fun onFooterClick()
    }

    class FilterItemViewHolder(
        private val binding: ProductFilterDefaultItemBinding,
        private val listener: FilterListListener
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var id: String

        init {
            binding.root.setOnClickListener {
                // The footer is always last, so layoutPosition of an entry row is also its index
                // into items.
                listener.onItemClick(id, layoutPosition)
            }
        }

        fun bind(id: String, value: String, isSelected: Boolean) {
            this.id = id
            binding.titleTextView.text = value

            binding.selectedView.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    class FooterViewHolder(
        private val binding: ProductFilterSizeGuideItemBinding, private val listener: FilterListListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sizeGuideButton.setOnClickListener {
                listener.onFooterClick()
            }
        }

        fun applyUnderline() {
            // Assigning, rather than OR-ing, replaces any other paint flags with the underline
            // flag alone.
            binding.sizeGuideButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun getItemCount(): Int {
        // The footer is added only when there are entries: three items give four rows, while an
        // empty list gives none.
        return if (items.isNotEmpty()) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row is the footer; with three items, position 3 has type 1 and positions 0 to 2
        // have type 0.
        return if (position == itemCount - 1) 1 else 0
    }

    /**
     * Ids currently chosen. Nothing here refreshes rows when this list or items change, so the
     * caller must notify the adapter.
     */
    var selectedIds = mutableListOf<String>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.applyUnderline()
        } else {
            val id = items[position].first
            val value = items[position].second
            // Ids match case-insensitively, so a selected "red" marks the entry "RED".
            val isSelected = selectedIds.any { it.equals(id, true) }
            (holder as FilterItemViewHolder).bind(id, value, isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = ProductFilterSizeGuideItemBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding, listener)
        } else {
            val binding = ProductFilterDefaultItemBinding.inflate(inflater, parent, false)
            FilterItemViewHolder(binding, listener)
        }
    }
}
