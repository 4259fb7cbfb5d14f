/*
 * Lists SKU sizes in a RecyclerView. Each row is bound from the SkuInfo inside its SkuSize, and
 * the selected icon shows only on the row whose index equals selectedPosition. Row taps go from
 * the holder to the SkuSizeListener with the holder's layout position and the bound SkuInfo.
 * Choosing what to select and rebinding the rows is left to the caller.
 */
package it.galvenex.sl.ui.adapters.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.galvenex.databinding.SizesAvailabilityItemBinding
import it.galvenex.sl.helpers.extensions.SizeLabels
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize

class SkuSizeAdapter(availableSizesList: List<SkuSize>, private val listener: SkuSizeListener) : RecyclerView.Adapter<SkuSizeAdapter.SkuSizeViewHolder>() {

    var sizes: List<SkuSize> = availableSizesList
        /**
         * Only code in this class can replace the list; outside callers can read it but not assign
         * it.
         */
        private set

    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    var selectedPosition: Int = -1

    class SkuSizeViewHolder(private val binding: SizesAvailabilityItemBinding, private val listener: SkuSizeListener)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Holds the SkuInfo from the latest bind so onClick can report it. A click before any bind
         * would fail on the uninitialised lateinit.
         */
        private lateinit var skuInfoElement: SkuInfo
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(skuInfoElement: SkuInfo, selected: Boolean){
            this.skuInfoElement = skuInfoElement
            binding.preferredStoreText.text = SizeLabels.skuInfoSizeLabel(skuInfoElement, itemView.context)
            // INVISIBLE hides the icon on unselected rows but keeps its space in the layout.
            if (selected) {
                binding.preferredStoreSelectedIcon.visibility = View.VISIBLE
            }
            else{
                binding.preferredStoreSelectedIcon.visibility = View.INVISIBLE
            }
        }

        override fun onClick(v: View?) {
            listener.onSizeClick(layoutPosition, skuInfoElement)
        }
    }

    interface SkuSizeListener {
        fun onSizeClick(position: Int, size: SkuInfo?)
    }

    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): SkuSizeViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val binding = SizesAvailabilityItemBinding.inflate(layoutInflater, p0, false)
        return SkuSizeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SkuSizeViewHolder, position: Int) {
        // The holder gets only the skuInfo part of each SkuSize.
        holder.bind(sizes[position].skuInfo, position == selectedPosition)
    }

    override fun getItemCount(): Int {
        return sizes.size
    }
}
