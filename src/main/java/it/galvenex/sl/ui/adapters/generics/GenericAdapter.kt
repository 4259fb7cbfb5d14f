/*
 * Feeds a RecyclerView from the public items list: onCreateViewHolder gets each holder from
 * viewHolderFactory, and onBindViewHolder hands that holder the item at its position, which may be
 * null.
 */
package it.galvenex.sl.ui.adapters.generics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a plain list of items, one view type, holders made by viewHolderFactory.
 */
class GenericAdapter(
    private val viewHolderFactory: (LayoutInflater, ViewGroup) -> BindingViewHolder
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Nothing here calls a notify method, so whoever edits this list must notify the adapter
     * before the change shows.
     */
    val items: MutableList<Any?> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        viewHolderFactory(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
