/*
 * Feeds a mutable list of customer looks to a RecyclerView. Each row is a grid item binding
 * wrapped in a LookViewHolder, and every holder shares the same LookClickListener. Callers that
 * change items must notify the adapter themselves.
 */
package it.galvenex.sl.ui.adapters.fittingroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.FittingRoomItemGridBinding
import it.galvenex.sl.query.GetCustomerLooksQuery.GetCustomerLook

class LookAdapter(
    val items: MutableList<GetCustomerLook>,
    private val listener: LookClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selected: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LookViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LookViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FittingRoomItemGridBinding.inflate(inflater, parent, false)
        return LookViewHolder(binding, listener)
    }

    interface LookClickListener {
        fun onLookClicked(look: GetCustomerLook)
    }

}
