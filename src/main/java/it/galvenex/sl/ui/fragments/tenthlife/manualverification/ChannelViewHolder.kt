/*
 * Binds one purchase channel row: its label, its selection marker and a click handler.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.PurchaseChannelBinding
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel

class ChannelViewHolder(private val binding: PurchaseChannelBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(selected: Boolean, channel: TenthLifePurchaseChannel, listener: ChannelAdapter.OnChannelClickListener){
        binding.channel.text = channel.label
        if(selected){
            binding.selected.visibility = View.VISIBLE
        }else{
            binding.selected.visibility = View.GONE
        }
        binding.root.setOnClickListener{
            // The tapped row shows its marker at once, before the listener runs. Other rows change
            // their marker only when they are bound again.
            binding.selected.visibility = View.VISIBLE
            listener.onChannelClick(channel)
        }
    }

}
