/*
 * Holds a String uri for a row whose click passes that uri to MixtapeItemListener.onTrackSelected.
 * The uri is a lateinit field set by bind or setUri, so a click before either throws, and bind
 * fails on any item that is not a String.
 */
package it.galvenex.sl.ui.viewholders.mixtape

import android.view.View
import it.galvenex.databinding.LayoutMixtapeShareBinding
import it.galvenex.sl.ui.adapters.generics.BindingViewHolder

class UriViewHolder(binding: LayoutMixtapeShareBinding, private val listener: MixtapeItemListener) :
    BindingViewHolder(binding) {

    private lateinit var uri: String

    init {
        binding.root.setOnClickListener { v -> handleClick(this, v) }
    }

    private fun handleClick(holder: UriViewHolder, v: View){
        holder.listener.onTrackSelected(holder.uri)
    }

    override fun bind(item: Any?) {
        setUri(item as String)
    }

    fun setUri(uri: String) {
        this.uri = uri
    }
}
