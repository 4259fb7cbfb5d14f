/*
 * Shows the available sizes of one try-on model as tappable rows and marks the row at
 * selectedIndex. The adapter only reads selectedIndex while binding. A tap just reports the row's
 * position, label and size element to the SizeClickListener, so the caller has to update
 * selectedIndex and notify the adapter for the mark to move.
 */
package it.galvenex.sl.ui.adapters.fittingroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.CustomerLookTryOnSizeItemBinding
import it.galvenex.sl.helpers.extensions.skuInfoElementSizeLabel
import it.galvenex.sl.model.createlook.tryonflow.CustomerLookTryOnAdapterModel
import it.galvenex.sl.query.fragment.SkuInfoElement

class SizeAdapter internal constructor(
    var model: CustomerLookTryOnAdapterModel?,
    private val listener: SizeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no position, so no row is marked until the caller sets an index.
     */
    var selectedIndex: Int = -1

    override fun getItemCount(): Int {
        // Returns zero rows when the model or its size list is null.
        return model?.availableSizes?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CustomerLookTryOnSizeItemBinding.inflate(inflater, parent, false)
        return SizeViewHolder(binding, listener)
    }

    /**
     * getItemCount is zero without a model, so binding only runs when model is set. Only the row
     * whose position equals selectedIndex shows its check mark.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SizeViewHolder).bind(model!!.availableSizes[position], position == selectedIndex)
    }

    class SizeViewHolder(
        private val binding: CustomerLookTryOnSizeItemBinding,
        private val listener: SizeClickListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private lateinit var sizeName: String
        private lateinit var size: SkuInfoElement

        init {
            // The holder registers itself once at creation, so onClick relies on the lateinit
            // fields that bind has filled in.
            binding.root.setOnClickListener(this)
        }

        fun bind(size: SkuInfoElement, isSelected: Boolean) {
            this.size = size

            // The label is cached so that onClick reports exactly the text shown in this row.
            sizeName = size.skuInfoElementSizeLabel(itemView.context)

            binding.label.text = sizeName

            if (isSelected) {
                binding.selectedImageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned
                // whether or not a row is selected.
                binding.selectedImageView.visibility = View.INVISIBLE
            }
        }

        override fun onClick(view: View?) {
            // layoutPosition is the position from the last layout pass, which is the index the
            // caller compares against selectedIndex.
            listener.onSizeSelected(layoutPosition, sizeName, size)
        }
    }

    interface SizeClickListener {
        fun onSizeSelected(position: Int, sizeName: String, size: SkuInfoElement)
    }
}
