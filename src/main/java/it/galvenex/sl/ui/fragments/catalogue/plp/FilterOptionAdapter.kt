/*
 * Shows catalogue filter options in a RecyclerView, marks the selected ones with a checkmark and
 * can paint a colour swatch from each option's presentationId. The adapter owns one mutable
 * selection list, seeded from initialOptions plus availableOptions, and hands that same instance
 * to every view holder, so bind reads it and clearSelection empties it. A row click toggles the
 * option in the list by id, passes the whole list to the listener, then flips that row's
 * checkmark. updateOptionsCounter writes new product counts into the current items and refreshes
 * their rows.
 */
package it.galvenex.sl.ui.fragments.catalogue.plp

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.FilterOptionItemBinding
import it.galvenex.sl.model.catalog.CatalogueFilterOption

class FilterOptionAdapter(
    private val filterOptionClickListener: (List<CatalogueFilterOption>) -> Unit,
    private val availableOptions: List<CatalogueFilterOption>?,
    private val highlightSelected: Boolean,
    private val initialOptions: List<CatalogueFilterOption>?
) : ListAdapter<CatalogueFilterOption, FilterOptionAdapter.FilterOptionViewHolder>(
    FilterOptionDiffCallback
) {

    /**
     * distinct() compares with equals, while toggling and binding match by id.
     */
    private val selectedOptions =
        mutableListOf<CatalogueFilterOption>().also { options ->
            // Initial and available options merged without duplicates
            options.addAll(((initialOptions ?: emptyList()) + (availableOptions ?: emptyList())).distinct())
        }

    class FilterOptionViewHolder(
        private var binding: FilterOptionItemBinding,
        private val selectedOptionsList:  MutableList<CatalogueFilterOption>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Flips the checkmark without reading the list, so it matches the selection only because
         * the click handler toggles the list first.
         */
        val onItemClick = {
            binding.selectedImage.visibility = if (binding.selectedImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /**
         * Matches by id, and yields null rather than false for a null list, hence the == true
         * check in bind.
         */
        private fun List<CatalogueFilterOption>?.containsOption(option: CatalogueFilterOption) = this?.map { it.id }?.contains(option.id)

        private fun bindColorShape(item: CatalogueFilterOption, showColorShape: Boolean) {
            binding.colorShape.visibility = if (showColorShape) View.VISIBLE else View.GONE
            // A white swatch gets a stroked background instead of a tint, even when the swatch is
            // hidden.
            val isWhite = item.presentationId.equals("#ffffff", ignoreCase = true)
            if (isWhite) binding.colorShape.setBackgroundResource(R.drawable.plp_filter_color_stroke)
            if (showColorShape && !isWhite) {
                // Color.parseColor throws IllegalArgumentException on an unparsable string; the
                // error is logged and the swatch is left untinted.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29
                        binding.colorShape.background.colorFilter =
                            BlendModeColorFilter(Color.parseColor(item.presentationId), BlendMode.SRC_ATOP)
                    } else {
                        @Suppress("DEPRECATION")
                        binding.colorShape.background.setColorFilter(
                            Color.parseColor(item.presentationId),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                } catch (e: Throwable) {
                    Log.d("CataloguePlpFragment", "bind: ${e.message}")
                }
            }
        }

        fun bind(item: CatalogueFilterOption, showColorShape: Boolean) {
            binding.title.text = item.optionName
            // A count of 12.0 shows as "(12)", and a null count shows as empty text.
            binding.quantity.text = item.productCount?.let { "(${it.toInt()})" } ?: ""
            binding.selectedImage.visibility =
                if (selectedOptionsList.containsOption(item) == true) View.VISIBLE else View.GONE
            bindColorShape(item, showColorShape)
        }

        /**
         * Empties the selection for the whole adapter, but hides only this row's checkmark. Other
         * rows keep theirs until they are rebound.
         */
        fun clearSelection() {
            selectedOptionsList.clear()
            binding.selectedImage.visibility = View.GONE
        }

        fun updateProductCount(option: CatalogueFilterOption) {
            binding.quantity.text = option.productCount?.let { "(${it.toInt()})" } ?: ""
        }
    }

    private fun toggleOption(option: CatalogueFilterOption) {
        // If an option with the same id is stored, that stored element is removed. Otherwise the
        // clicked option is added. For example, with [id 3] stored, clicking id 3 leaves the list
        // empty.
        selectedOptions.firstOrNull { option.id == it.id }?.let { selectedOptions.remove(it) } ?: selectedOptions.add(option)
    }

    private fun bindClickListener(viewHolder: FilterOptionViewHolder, option: CatalogueFilterOption) {
        // The listener is set again on each bind, so a recycled holder acts on the option it
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            toggleOption(option)
            // The toggle runs first, so the listener gets the updated selection; it receives the
            // live list, not a copy.
            filterOptionClickListener(selectedOptions)
            viewHolder.onItemClick()
        }
    }
    private fun bindItem(holder: FilterOptionViewHolder, position: Int) {
        val filterOption = getItem(position)
        // highlightSelected only decides whether the colour swatch shows; the checkmark always
        // follows the selection.
        holder.bind(filterOption, highlightSelected)
        bindClickListener(holder, filterOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val binding = FilterOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares this one selection list.
        return FilterOptionViewHolder(binding, selectedOptions)
    }

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) = bindItem(holder, position)

    fun updateOptionsCounter(recyclerView: RecyclerView, updatedOptions: List<CatalogueFilterOption>) {
        // Only items whose id appears in updatedOptions change; the others keep their count. The
        // count is written into the item held in currentList.
        currentList.forEachIndexed { i, option ->
            updatedOptions.firstOrNull { option.id == it.id }?.let {
                // A row that is laid out is updated in place. Any other row is marked changed so
                // it picks up the new count when it is next bound.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) as? FilterOptionViewHolder
                if(viewHolder != null) {
                    option.apply {
                        productCount = it.productCount
                    }
                    viewHolder.updateProductCount(it)
                } else {
                    try {
                        option.apply {
                            productCount = it.productCount
                        }
                        notifyItemChanged(i)
                    } catch (t: Throwable) {
                        Log.e(FilterOptionAdapter::class.simpleName, "updateOptionsCounter: ${t.cause}")
                    }
                }
            }
        }
    }

    /**
     * Items count as the same by optionName, and as unchanged only when they are the same
     * instance, so a new object with equal fields still rebinds.
     */
    companion object FilterOptionDiffCallback : DiffUtil.ItemCallback<CatalogueFilterOption>() {
        override fun areItemsTheSame(oldItem: CatalogueFilterOption, newItem: CatalogueFilterOption): Boolean =
            oldItem.optionName == newItem.optionName

        override fun areContentsTheSame(oldItem: CatalogueFilterOption, newItem: CatalogueFilterOption): Boolean =
            oldItem === newItem
    }
}
