/*
 * Each bind builds a fresh PlpProductAdapter and GridLayoutManager for the block. A recycled
 * holder therefore drops the previous block's products and column count.
 */
package it.galvenex.sl.ui.adapters.plp

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ProductGridBinding
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueSearchListener

/**
 * A block of products laid out with as many columns as its matrix has.
 */
class ProductGridViewHolder(
    private val binding: ProductGridBinding,
    private val listener: CatalogueSearchListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind; reading it before the first bind throws.
     */
    lateinit var adapter: PlpProductAdapter
        private set

    fun bind(grid: GridList.ProductGrid) {
        adapter = PlpProductAdapter(grid.products, listener)
        // GridLayoutManager rejects a span count below 1, so a matrix.col of 0 or less gives one
        // column.
        binding.productGrid.layoutManager = GridLayoutManager(binding.root.context, grid.matrix.col.coerceAtLeast(1))
        binding.productGrid.adapter = adapter
    }
}
