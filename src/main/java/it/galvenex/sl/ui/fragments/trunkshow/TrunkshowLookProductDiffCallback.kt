/*
 * Tells DiffUtil how to compare trunkshow look products. Items count as the same only when both
 * lists hold the identical object, and they count as unchanged when title and price are equal, so
 * a change in any other field does not trigger a rebind.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import androidx.recyclerview.widget.DiffUtil

import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor

class TrunkshowLookProductDiffCallback : DiffUtil.ItemCallback<TrunkshowLookProductDescriptor>() {
    override fun areContentsTheSame(oldItem: TrunkshowLookProductDescriptor, newItem: TrunkshowLookProductDescriptor): Boolean {
        return haveSameTitleAndPrice(
            oldItem,
            newItem
        )
    }

    fun haveSameTitleAndPrice(
        oldItem: TrunkshowLookProductDescriptor,
        newItem: TrunkshowLookProductDescriptor
    ): Boolean {
        return oldItem.title == newItem.title && oldItem.price == newItem.price
    }

    override fun areItemsTheSame(oldItem: TrunkshowLookProductDescriptor, newItem: TrunkshowLookProductDescriptor): Boolean {
        return isSameInstance(oldItem,
            newItem)
    }

    fun isSameInstance(
        oldItem: TrunkshowLookProductDescriptor,
        newItem: TrunkshowLookProductDescriptor
    ): Boolean {
        // Reference identity means an equal but newly created descriptor counts as a different
        // item, so a list rebuilt from fresh objects is diffed as removals and insertions.
        return oldItem === newItem
    }
}
