/*
 * Both checks use plain equality, so any changed item counts as removed and reinserted rather than
 * updated in place.
 */
package it.galvenex.sl.ui.adapters.catalouge

import androidx.recyclerview.widget.DiffUtil

internal object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {

    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }
}
