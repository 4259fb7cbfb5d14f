/*
 * Binds one category row: puts its description in the layout and makes a tap on the row pass that
 * category to the click callback, if one was given.
 */
package it.galvenex.sl.ui.adapters.catalouge

import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.CategoryItemBinding

class CategoryViewHolder(
    private val binding: CategoryItemBinding,
    private val clickListener: ((CategoryItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: CategoryItem) {
        binding.description.text = category.description
        binding.root.setOnClickListener {
            clickListener?.invoke(category)
        }
    }
}
