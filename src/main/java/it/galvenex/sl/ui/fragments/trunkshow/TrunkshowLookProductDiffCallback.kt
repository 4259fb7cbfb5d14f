package it.galvenex.sl.ui.fragments.trunkshow

import androidx.recyclerview.widget.DiffUtil

import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor

class TrunkshowLookProductDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both items are cast, so any item that is not a TrunkshowLookProductDescriptor throws
     * ClassCastException here.
     */
    override fun a(oldItem: Any?, newItem: Any?): Boolean {
        return haveSameTitleAndPrice(
            oldItem as TrunkshowLookProductDescriptor,
            newItem as TrunkshowLookProductDescriptor
        )
    }

    fun haveSameTitleAndPrice(
        oldItem: TrunkshowLookProductDescriptor,
        newItem: TrunkshowLookProductDescriptor
    ): Boolean {
        return oldItem.title == newItem.title && oldItem.price == newItem.price
    }

    override fun b(oldItem: Any?, newItem: Any?): Boolean {
        return isSameInstance(oldItem as TrunkshowLookProductDescriptor,
            newItem as TrunkshowLookProductDescriptor)
    }

    fun isSameInstance(
        oldItem: TrunkshowLookProductDescriptor,
        newItem: TrunkshowLookProductDescriptor
    ): Boolean {
        // Identity, not equality: an equal copy with a new reference counts as a different item.
        return oldItem === newItem
    }
}
