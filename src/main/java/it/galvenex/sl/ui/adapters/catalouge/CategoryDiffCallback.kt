package it.galvenex.sl.ui.adapters.catalouge

import androidx.recyclerview.widget.DiffUtil

internal object CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {

    /**
     * Identity here is full data class equality, so changing any field counts as removing one item
     * and inserting another.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }
}
