/*
 * Shows a list of (Int, String) pairs as clickable chips in a RecyclerView. onCreateViewHolder
 * inflates one chip per holder and wires its click to the shared ChipClickListener.
 * onBindViewHolder writes the pair's text into the chip and keeps the pair's Int in the holder, so
 * a tap reports that Int, not the adapter position.
 */
package it.galvenex.sl.ui.adapters.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ShareSaItemBinding

class ChipAdapter(
    val items: MutableList<Pair<Int, String>>,
    private val listener: ChipClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as ChipViewHolder).bind(
            items[i].first,
            items[i].second
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val binding: ShareSaItemBinding = ShareSaItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ChipViewHolder(
            viewGroup.context,
            binding,
            listener
        )
    }

    class ChipViewHolder(
        private var context: Context,
        private val binding: ShareSaItemBinding,
        private val listener: ChipClickListener
    ) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        /**
         * Holds the Int from the last bind, not the row index: for items [(7, "Red")] a tap
         * reports 7. It stays 0 until the first bind.
         */
        private var position = 0
        fun bind(position: Int, item: String) {
            this.position = position
            binding.title.setText(item)
        }

        override fun onClick(view: View) {
            listener.onItemSelected(position)
        }

        init {
            binding.getRoot().setOnClickListener(this)
        }
    }

    interface ChipClickListener {
        fun onItemSelected(i: Int)
    }
}
