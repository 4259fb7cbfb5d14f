/*
 * Shows a mixed GridList as rows of three kinds: a product block with its own nested grid, an
 * editorial image, and a footer with a centred ProgressBar built in code. getItemCount counts the
 * footer slot, getItemViewType turns each entry's subtype into a view type, and onCreateViewHolder
 * builds the matching holder. onBindViewHolder then casts the entry to the subtype that holder
 * expects.
 */
package it.galvenex.sl.ui.adapters.plp

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.EditorialBinding
import it.galvenex.databinding.ProductGridBinding
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueSearchListener

/**
 * Rows of a product list page: product blocks and editorial contents in gridList order, plus a
 * loading footer after them while isFooterShown is set.
 */
class GridAdapter(
    val gridList: MutableList<GridList>,
    private val listener: CatalogueSearchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner notifies the insertion or removal of the footer row after changing this.
     */
    var isFooterShown = false

    override fun getItemCount(): Int = gridList.size + if (isFooterShown) 1 else 0

    /**
     * getOrNull returns null only one past the list, the footer slot: with 3 entries and the
     * footer shown, count is 4 and position 3 gives FOOTER.
     */
    override fun getItemViewType(position: Int): Int = when (gridList.getOrNull(position)) {
        is GridList.ProductGrid -> PRODUCT_GRID
        is GridList.Editorial -> EDITORIAL
        null -> FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch serves FOOTER; the footer needs no binding.
        return when (viewType) {
            PRODUCT_GRID -> ProductGridViewHolder(ProductGridBinding.inflate(inflater, parent, false), listener)
            EDITORIAL -> EditorialViewHolder(EditorialBinding.inflate(inflater, parent, false))
            else -> FooterViewHolder(FrameLayout(parent.context).apply {
                // The full width lets the CENTER gravity centre the spinner across the row.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                ))
            })
        }
    }

    /**
     * The casts hold because each holder was created for the view type of this same position; the
     * footer holder matches neither branch and is left as built.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductGridViewHolder -> holder.bind(gridList[position] as GridList.ProductGrid)
            is EditorialViewHolder -> holder.bind(gridList[position] as GridList.Editorial)
        }
    }

    /**
     * Only marks the footer row; it has nothing to bind.
     */
    private class FooterViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    /**
     * Ids shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val PRODUCT_GRID = 0
        private const val EDITORIAL = 1
        private const val FOOTER = 2
    }
}
