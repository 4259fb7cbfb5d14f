package it.galvenex.sl.ui.adapters.generics

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View holder over a view binding; GenericAdapter hands each item to bind.
 */
abstract class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: Any?)
}
