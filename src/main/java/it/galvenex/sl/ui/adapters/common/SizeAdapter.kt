/*
 * Lists sizes in a RecyclerView and marks at most one as selected, by comparing each position with
 * selectedPosition while binding. Each holder keeps the Size it last bound. On a row tap it
 * reports its layout position and that Size to the SizeListener. The adapter itself never changes
 * selectedPosition.
 */
package it.galvenex.sl.ui.adapters.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.galvenex.databinding.TrySizeItemBinding
import it.galvenex.sl.helpers.extensions.SizeLabels
import it.galvenex.sl.model.pdp.Size

class SizeAdapter(availableSizesList: List<Size>, private val listener: SizeAdapter.SizeListener) :
    RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    var sizes: List<Size> = availableSizesList
    /**
     * -1 matches no position, so no row shows the selected mark until the caller sets an index and
     * the rows are rebound.
     */
    var selectedPosition: Int = -1

    class SizeViewHolder(private val binding: TrySizeItemBinding, private val listener: SizeListener)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set on every bind. onClick reads it, so a tap relies on the holder having been bound
         * first.
         */
        private lateinit var item: Size
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: Size, selected: Boolean){
            this.item = item
            binding.labelText.text = SizeLabels.pdpSizeLabel(item, itemView.context)

            if (selected) {
                binding.selectedImageView.visibility = View.VISIBLE
            }
            else{
                // INVISIBLE keeps the mark's space in the layout while hiding it.
                binding.selectedImageView.visibility = View.INVISIBLE
            }
        }

        override fun onClick(v: View?) {
            // layoutPosition is read at tap time, so a recycled holder reports the row it
            // currently shows.
            listener.onSizeClick(layoutPosition, item)
        }
    }

    interface SizeListener {
        fun onSizeClick(position: Int, size: Size?)
    }

    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): SizeViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val binding = TrySizeItemBinding.inflate(layoutInflater, p0, false)
        return SizeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        holder.bind(sizes[position], position == selectedPosition)
    }

    override fun getItemCount(): Int {
        return sizes.size
    }
}
