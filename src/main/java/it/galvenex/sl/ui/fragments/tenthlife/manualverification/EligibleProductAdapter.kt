/*
 * Shows a searchable list of TenthLifeEligibleProduct rows in a RecyclerView and reports taps
 * through onItemClickListener. submitProducts stores the full list and displays it. filter then
 * narrows what is shown by matching descriptions against that stored list. ListAdapter diffs each
 * submitted list with ProductDiffCallback, so filter has nothing to match until submitProducts has
 * been called.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutTenthLifeEligibleProductItemBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.model.tenthlife.TenthLifeEligibleProduct

class EligibleProductAdapter(
    var onItemClickListener: ((TenthLifeEligibleProduct) -> Unit)? = null
) : ListAdapter<TenthLifeEligibleProduct, EligibleProductAdapter.ProductViewHolder>(
    ProductDiffCallback()
) {

    /**
     * Full unfiltered list, replaced only by submitProducts; filter never changes it, so clearing
     * the query restores every product.
     */
    private var items: List<TenthLifeEligibleProduct> = listOf()

    fun filter(query: String) {
        // If the query is empty, show all items; otherwise, filter by description
        val filteredList = if (query.isEmpty()) {
            items
        } else {
            // Case-insensitive substring match, e.g. query "run" keeps a description "Trail
            // Running Shoe".
            items.filter { it.description.contains(query, ignoreCase = true)  }
        }

        // Submit the filtered list to the adapter
        submitList(filteredList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = LayoutTenthLifeEligibleProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is reset on every bind, so a recycled view reports the item it currently
        // shows, not one it showed before.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
        holder.bind(item)
    }

    fun submitProducts(products: List<TenthLifeEligibleProduct>) {
        items = products
        submitList(products) // Ensure the list is submitted
    }

    class ProductViewHolder(
        private val binding: LayoutTenthLifeEligibleProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: TenthLifeEligibleProduct) {
            binding.productName.text = StringUtils.wrapText(product.description, 35)
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<TenthLifeEligibleProduct>() {
        override fun areItemsTheSame(oldItem: TenthLifeEligibleProduct, newItem: TenthLifeEligibleProduct): Boolean {
            // Identity comparison: an equal but newly created product counts as a different item,
            // so DiffUtil treats it as removed and inserted.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: TenthLifeEligibleProduct, newItem: TenthLifeEligibleProduct): Boolean {
            // Only these two fields decide whether a row is redrawn.
            return oldItem.styleColor == newItem.styleColor && oldItem.description == newItem.description
        }
    }
}
