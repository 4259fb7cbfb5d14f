/*
 * Shows CategoryItem descriptions in a RecyclerView, diffing submitted lists with
 * CategoryDiffCallback and reporting row taps through an optional callback.
 */
package it.galvenex.sl.ui.adapters.catalouge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import it.galvenex.databinding.CategoryItemBinding

class CategoryAdapter :
    ListAdapter<CategoryItem, CategoryViewHolder>(CategoryDiffCallback) {

    /**
     * Read only when a view holder is created, so set it before the list is first shown; holders
     * built earlier keep the callback they got.
     */
    private var listener: ((CategoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CategoryViewHolder(
            CategoryItemBinding.inflate(layoutInflater, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category)
    }

    fun setOnItemClickListener(listener: ((CategoryItem) -> Unit)?) {
        this.listener = listener
    }
}
