/*
 * Lists purchase channels and marks one as selected. Every holder receives the
 * OnChannelClickListener on bind, and taps go to it.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.PurchaseChannelBinding
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel

class ChannelAdapter(val channels: MutableList<TenthLifePurchaseChannel>, private val tenthLifePurchaseChannelClickListener: OnChannelClickListener) :
    RecyclerView.Adapter<ChannelViewHolder>() {

    var selectedPosition = -1

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Selection is matched against the ordinal of the channel's type, not the list position.
        // With selectedPosition 2, the channel whose type is the third enum constant is marked,
        // wherever it sits in the list. The default -1 matches no ordinal, so nothing is marked.
        val isPositionSelected = channels[position].type.ordinal == selectedPosition
        holder.bind(isPositionSelected, channels[position], tenthLifePurchaseChannelClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = PurchaseChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int = channels.size

    interface OnChannelClickListener {
        fun onChannelClick(channel: TenthLifePurchaseChannel)
    }


}
