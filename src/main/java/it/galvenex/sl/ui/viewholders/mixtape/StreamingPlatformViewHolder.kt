/*
 * Shows one StreamingPlatform row, with its optional icon and its name, and reports a click to the
 * MixtapeTrackListener with the item's url and name. The click listener is set once in init but
 * reads the item stored by the latest setItem, so bind or setItem must run before any click.
 */
package it.galvenex.sl.ui.viewholders.mixtape

import android.view.View
import it.galvenex.databinding.StreamingPlatformItemBinding
import it.galvenex.sl.ui.adapters.generics.BindingViewHolder
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform

class StreamingPlatformViewHolder(binding: StreamingPlatformItemBinding,
                                  private val listener: MixtapeTrackListener) :
    BindingViewHolder(binding) {

    private lateinit var item: StreamingPlatform

    init {
        itemView.setOnClickListener { v -> handleClick(this, v) }
    }

    private fun handleClick(holder: StreamingPlatformViewHolder, view: View) {
        // A click on a platform with no url does nothing, and the listener is not called.
        holder.item.url?.let {
            holder.listener.onTrackChanged(it, holder.item.name)
        }
    }

    override fun bind(item: Any?) {
        // Only StreamingPlatform items are accepted; any other type fails the cast.
        setItem(item as StreamingPlatform)
    }

    fun setItem(item: StreamingPlatform) {
        this.item = item
        with(binding as StreamingPlatformItemBinding) {
            item.icon?.let { icon.setImageResource(it) }
            name.text = item.name
        }
    }
}
