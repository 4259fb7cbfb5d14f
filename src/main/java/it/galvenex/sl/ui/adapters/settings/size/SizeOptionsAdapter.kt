/*
 * Lists the size values of one group followed by a trailing size guide row. The value equal to
 * filter is marked as selected, and taps go to OnSizeOptionListener. The owner fills items, sets
 * filter, then refreshes the adapter. View type 1 builds the guide row and type 0 builds a value
 * row, while onBindViewHolder branches on the holder's class rather than on the view type.
 */
package it.galvenex.sl.ui.adapters.settings.size

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ProductFilterDefaultItemBinding
import it.galvenex.databinding.ProductFilterSizeGuideItemBinding

class SizeOptionsAdapter(
    items: MutableList<String?>, private val listener: OnSizeOptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<String?> = items
        private set

    var filter: String? = null

    interface OnSizeOptionListener {
        fun onSizeSelected(id: String, position: Int)

        fun onMoreClick()
    }

    class SizeOptionViewHolder(
        private val binding: ProductFilterDefaultItemBinding,
        private val listener: OnSizeOptionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only by bind, so a tap before the first bind would read an uninitialised id and
         * throw.
         */
        lateinit var id: String

        init {
            binding.root.setOnClickListener { listener.onSizeSelected(id, layoutPosition) }
        }

        fun bind(value: String, selected: Boolean) {
            id = value
            binding.titleTextView.text = value
            binding.selectedView.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    class SizeMoreViewHolder(
        private val binding: ProductFilterSizeGuideItemBinding, listener: OnSizeOptionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.sizeGuideButton.setOnClickListener { listener.onMoreClick() }
        }

        fun underline() {
            // Assigns the flag outright, replacing any other paint flags on the button.
            binding.sizeGuideButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    // A non-empty list gets one extra trailing row for the size guide link
    override fun getItemCount(): Int = if (items.size == 0) 0 else items.size + 1

    /**
     * With 3 values itemCount is 4, so position 3 is type 1 and positions 0 to 2 are type 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SizeMoreViewHolder) {
            holder.underline()
        } else {
            // The comparison ignores case, so a filter of "m" selects "M". A null filter matches
            // no non-null value.
            val selected = filter.equals(items[position], ignoreCase = true)
            (holder as SizeOptionViewHolder).bind(items[position]!!, selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).let {
            if (viewType == 1) {
                SizeMoreViewHolder(
                    ProductFilterSizeGuideItemBinding.inflate(it, parent, false),
                    listener
                )
            } else {
                SizeOptionViewHolder(
                    ProductFilterDefaultItemBinding.inflate(it, parent, false),
                    listener
                )
            }
        }
}
