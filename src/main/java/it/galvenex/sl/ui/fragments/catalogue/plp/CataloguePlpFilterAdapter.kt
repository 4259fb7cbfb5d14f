/*
 * Shows product-listing filters as collapsible rows, each with a nested FilterOptionAdapter for
 * its options, and keeps the user's choices in one selection list. That `selected` list starts
 * with the constructor filters and is handed by reference to every view holder, so each bind reads
 * the current choices. An option click goes from FilterOptionAdapter to the holder, then to
 * onFilterClicked, which merges it into `selected` and passes the whole list to
 * clickedOptionsListener. Which row is expanded is tracked by adapter position, and
 * clearSelections and updateFilters only reach holders still attached to the given RecyclerView.
 */
package it.galvenex.sl.ui.fragments.catalogue.plp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.PlpFilterItemBinding
import it.galvenex.sl.helpers.extensions.collapse
import it.galvenex.sl.helpers.extensions.expand
import it.galvenex.sl.helpers.extensions.rotate
import it.galvenex.sl.model.catalog.CatalogueFilterOption
import it.galvenex.sl.model.catalog.CataloguePlpFilter

class CataloguePlpFilterAdapter(
    private val filters: List<CataloguePlpFilter>?,
    private val clickedOptionsListener: (List<CataloguePlpFilter>) -> Unit
) : ListAdapter<CataloguePlpFilter, CataloguePlpFilterAdapter.FilterViewHolder>(DiffCallback) {

    /**
     * Adapter positions of expanded rows; the click handler keeps at most one entry here.
     */
    private val expandedPositions = mutableListOf<Int>()
    /**
     * A new list holding the same filter objects as `filters`, so options assigned in
     * onFilterClicked also show through `filters`.
     */
    private var selected = mutableListOf<CataloguePlpFilter>().apply { addAll(filters ?: emptyList()) }

    /**
     * Returns the live mutable list behind a read-only type, so later clicks change what a caller
     * already holds.
     */
    val selectedFilters: List<CataloguePlpFilter>
        get() = selected

    class FilterViewHolder(
        val binding: PlpFilterItemBinding,
        private val clickedFilterOptions: (CataloguePlpFilter) -> Unit,
        private val filters: List<CataloguePlpFilter>?,
        private val selectedFiltersList: List<CataloguePlpFilter>
    ) : RecyclerView.ViewHolder(binding.root) {

        private var optionsAdapter: FilterOptionAdapter? = null

        fun bind(item: CataloguePlpFilter) {
            // Available options come from the constructor list and current choices from the shared
            // selection, both matched by id; either is null when no filter with that id exists.
            val filterOptions = filters?.firstOrNull { it.id == item.id }?.options?.filterNotNull()
            val selectedOptions = selectedFiltersList.firstOrNull { it.id == item.id }?.options?.filterNotNull()

            bindOptions(item = item, options = filterOptions, selectedOptions = selectedOptions)
            binding.itemTitle.text = item.filterName
            // Choices named Red and Blue give "Red, Blue"; no matching filter or an empty join
            // both fall back to the all label.
            binding.itemSubtitle.text = selectedOptions?.joinToString(", ") { it.optionName ?: "" }
                ?.ifEmpty { binding.root.context.getString(R.string.plp_filter_all_label) }
                ?: binding.root.context.getString(R.string.plp_filter_all_label)
        }

        /**
         * The view is made visible first so the animation starts from a shown state; the fade
         * waits 380 ms and runs 370 ms, ending at 750 ms together with collapse(750).
         */
        fun collapseOptions() {
            binding.filterOptionsRecycler.isVisible = true
            binding.filterOptionsRecycler.collapse(750)
            binding.filterOptionsRecycler.animate()
                    .alpha(0f)
                    .setStartDelay(380)
                    .duration = 370
            binding.forwardImage.rotate(90f, 0f)
        }

        fun expandOptions() {
            binding.filterOptionsRecycler.isVisible = true
            binding.filterOptionsRecycler.expand(750)
            binding.filterOptionsRecycler.animate()
                    .alpha(1f)
                    .setStartDelay(380)
                    .duration = 370
            binding.forwardImage.rotate(0f, 90f)
        }

        /**
         * Each bind builds a fresh options adapter that replaces the previous one; its callback
         * rewrites the subtitle and sends a copy of this filter carrying only the chosen options.
         */
        private fun bindOptions(item: CataloguePlpFilter, options: List<CatalogueFilterOption>?, selectedOptions: List<CatalogueFilterOption>?) {
            optionsAdapter = FilterOptionAdapter(
                filterOptionClickListener = { selected ->
                    binding.itemSubtitle.text = selected.joinToString(", ") { it.optionName ?: "" }
                            .ifEmpty { binding.root.context.getString(R.string.plp_filter_all_label) }

                    val filter = item.copy(
                            options = selected
                    )

                    clickedFilterOptions.invoke(filter)
                },
                availableOptions = options,
                highlightSelected = item.attributeId == "akeneo_macroColor",
                initialOptions = selectedOptions
            )
            binding.filterOptionsRecycler.adapter = optionsAdapter
            optionsAdapter?.submitList(item.options.filterNotNull())
        }

        /**
         * Resets only the subtitle and the option rows; the adapter's own selection list is
         * emptied by clearSelections.
         */
        fun clearSelection() {
            binding.itemSubtitle.text = binding.root.context.getString(R.string.plp_filter_all_label)
            binding.filterOptionsRecycler.children.forEach { child ->
                (binding.filterOptionsRecycler.findViewHolderForAdapterPosition(binding.filterOptionsRecycler.indexOfChild(child)) as? FilterOptionAdapter.FilterOptionViewHolder)?.clearSelection()
            }
        }

        /**
         * Does nothing until bind has created an options adapter.
         */
        fun updateOptions(parentFilter: CataloguePlpFilter) {
            optionsAdapter?.updateOptionsCounter(binding.filterOptionsRecycler, parentFilter.options.filterNotNull())
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        attachClickListener(holder, position)
    }

    /**
     * The position is captured at bind time, so the handler keeps using it until the row is bound
     * again.
     */
    private fun attachClickListener(holder: FilterViewHolder, position: Int) {
        // Only one filter stays expanded: collapse the others before expanding this one
        holder.itemView.setOnClickListener {
            if (expandedPositions.contains(position)) {
                expandedPositions.remove(position)
                holder.collapseOptions()
            } else {
                // Only holders still on screen are found and collapsed; positions without a holder
                // are simply dropped by the clear below.
                expandedPositions.forEach { pos ->
                    val recyclerView = holder.itemView.parent as RecyclerView
                    (recyclerView.findViewHolderForAdapterPosition(pos) as? FilterViewHolder)?.collapseOptions()
                }

                expandedPositions.clear()
                expandedPositions.add(position)
                holder.expandOptions()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = PlpFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same `selected` instance, not a copy.
        return FilterViewHolder(binding, onFilterClicked, filters, selected)
    }

    /**
     * An existing entry with the same id takes the new options in place, a new id is appended,
     * then any filter left with no options is removed. Example: [A] plus B with [x] gives [A, B];
     * B again with [] gives [A].
     */
    private val onFilterClicked: (CataloguePlpFilter) -> Unit = { filter ->
        val selectedFilter = selected.find { it.id == filter.id }
        selected.filter { it.id == filter.id }.forEach { it.options = filter.options }

        if (selectedFilter == null) {
            selected.add(filter)
        }

        selected.removeAll { it.options.isEmpty() }
        clickedOptionsListener.invoke(selected)
    }

    /**
     * Off-screen rows are rebound later from the now empty selection and show the all label.
     */
    fun clearSelections(recyclerView: RecyclerView) {
        selected.clear()

        for (child in recyclerView.children) {
            (recyclerView.getChildViewHolder(child) as? FilterViewHolder)?.clearSelection()
        }
    }

    /**
     * Filters with no matching id are skipped; a visible row updates its counters in place without
     * rebinding, which keeps its expanded state.
     */
    fun updateFilters(recyclerView: RecyclerView, filters: List<CataloguePlpFilter>) {
        currentList.forEachIndexed { index, item ->
            val filter = filters.firstOrNull { it.id == item.id } ?: return@forEachIndexed
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(index) as? FilterViewHolder

            if (viewHolder != null) {
                viewHolder.updateOptions(filter)
            } else {
                // With no holder, the item's options are changed directly and the row is rebound
                // when it next appears.
                currentList[index].options = filter.options
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Rows match by filterName, but contents count as equal only for the very same instance, so
     * any new object is treated as changed.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CataloguePlpFilter>() {
        override fun areItemsTheSame(oldItem: CataloguePlpFilter, newItem: CataloguePlpFilter): Boolean {
            return oldItem.filterName == newItem.filterName
        }

        override fun areContentsTheSame(oldItem: CataloguePlpFilter, newItem: CataloguePlpFilter): Boolean {
            return oldItem === newItem
        }
    }
}
