/*
 * Shows the chosen products of a look in a grid, where null entries are invisible placeholders
 * that keep the layout in shape. addItem, removeItem and setItems rebuild the list and then call
 * padWithPlaceholders, which inserts one null at a fixed index when the count is 3, 5, 7 or 8.
 * spanSizeLookup gives those null slots a narrower span, and computeItemSize sets each cell's
 * height from the container width and the total entry count. moveItem reorders entries and then
 * puts any null back at the index from computeSpanCount. Highlighting is handed to the view
 * holder, and the selectable flag reaches each holder when it is bound.
 */
package it.galvenex.sl.ui.adapters.fittingroom.createlook

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.galvenex.databinding.LayoutCreateLookGridItemBinding
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel

import java.util.Collections

import kotlin.math.roundToInt

/**
 * The products list is kept by reference as items until addItem or removeItem replace it with a
 * new list.
 */
class CreateLookAdapter(
    products: MutableList<CreateLookProductCustomModel?>,
    private var listener: ProductActionListener
) : RecyclerView.Adapter<CreateLookItemViewHolder>() {
    /**
     * Passed to every holder in onBindViewHolder, so a change only shows on rows bound afterwards.
     */
    private var selectable: Boolean = false
    /**
     * Stays 0 until setContainerWidth is called, and computeItemSize then returns 0 for every
     * count.
     */
    private var containerWidth: Int = 0
    private var items: MutableList<CreateLookProductCustomModel?> = products

    /**
     * Placeholders are stripped before padding, so the padding is based on the real product count:
     * two products plus one gives three, which pads to [p0, p1, null, p2].
     */
    fun addItem(item: CreateLookProductCustomModel) {
        items.add(item)
        items = items.filterNotNull().toMutableList<CreateLookProductCustomModel?>()
        padWithPlaceholders()
    }

    fun deselectItem(itemViewHolder: CreateLookItemViewHolder) {
        itemViewHolder.setHighlighted(false)
    }

    fun isSelectable(): Boolean {
        return selectable
    }

    /**
     * Moves an entry by swapping it with each neighbour in turn, so the entries in between keep
     * their order; moving 0 to 2 in [a, b, c] gives [b, c, a].
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        items[toPosition]
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        // Put any empty placeholder back at its fixed position
        val emptyPosition = computeSpanCount()
        for (i in items.indices) {
            if (items[i] == null && i != emptyPosition) {
                Collections.swap(items, emptyPosition, i)
                notifyItemMoved(emptyPosition, i)
            }
        }
    }

    /**
     * Removes the first entry equal to item; when nothing matches, the list is still stripped of
     * nulls and padded again.
     */
    fun removeItem(item: CreateLookProductCustomModel) {
        items.remove(item)
        items = items.filterNotNull().toMutableList<CreateLookProductCustomModel?>()
        padWithPlaceholders()
    }

    fun selectItem(itemViewHolder: CreateLookItemViewHolder) {
        itemViewHolder.setHighlighted(true)
    }

    val products: MutableList<CreateLookProductCustomModel?>
        get() = items

    fun setContainerWidth(containerWidth: Int) {
        this.containerWidth = containerWidth
    }

    /**
     * Refills the current list object in place; nulls in the input are kept and counted when the
     * size is checked for padding.
     */
    fun setItems(items: List<CreateLookProductCustomModel?>) {
        this.items.clear()
        this.items.addAll(items)
        padWithPlaceholders()
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /**
     * Overwrites the slot as it is, with no re-padding, so a placeholder slot filled this way
     * becomes a normal product cell.
     */
    fun replaceItem(item: CreateLookProductCustomModel, position: Int) {
        items[position] = item
        notifyItemChanged(position)
    }

    /**
     * Counts placeholders too: with a width of 1000 and entries [p0, p1, null, p2], itemCount is
     * 4, the factor is 0.45 and the height is 450.
     */
    fun computeItemSize(): Int {
        return (containerWidth * when (itemCount) {
            1 -> 0.95
            2 -> 0.65
            3, 4 -> 0.45
            5, 6 -> 0.38
            else -> 0.30
        }).roundToInt()
    }

    fun scaleValue(number: Int, multiplier: Float): Float {
        return number * multiplier
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateLookItemViewHolder {
        val binding = LayoutCreateLookGridItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CreateLookItemViewHolder(binding, this.listener)
    }

    override fun onBindViewHolder(viewHolder: CreateLookItemViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bindItem(item, selectable, computeItemSize())
    }

    /**
     * Span size of each position; the empty placeholders at fixed positions take a narrower span.
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Keyed on total entries including placeholders; with 6 entries and a null at
                // index 3, that slot gets 2 and the others 4.
                return when (items.size) {
                    1 -> 12
                    2 -> 6
                    4 -> if (position == 2 && products[position] == null) 3 else 6
                    6, 9 -> if ((position == 3 || position == 6) && products[position] == null) 2 else 4
                    else -> 4
                }
            }
        }
    }

    // Position where the empty placeholder belongs for the current number of items
    private fun computeSpanCount(): Int {
        // Matches padWithPlaceholders: 3 products pad to 4 entries with the null at 2, 5 pad to 6
        // with it at 3, and 7 or 8 pad to 8 or 9 with it at 6.
        return when (products.size) {
            4 -> 2
            6 -> 3
            else -> 6
        }
    }

    // Inserts an empty placeholder at a fixed position when there are 3, 5, 7 or 8 items
    private fun padWithPlaceholders() {
        // Runs on a null-free list when called from addItem and removeItem, so the index is
        // counted among real products only.
        when (items.size) {
            3 -> items.add(2, null)
            5 -> items.add(3, null)
            7, 8 -> items.add(6, null)
        }
    }

    /**
     * Clicks report the item and its layout position; long clicks report the holder, which is the
     * type selectItem and deselectItem take.
     */
    interface ProductActionListener {
        fun onProductClick(item: CreateLookProductCustomModel, position: Int)

        fun onProductLongClick(viewHolder: CreateLookItemViewHolder)
    }
}
