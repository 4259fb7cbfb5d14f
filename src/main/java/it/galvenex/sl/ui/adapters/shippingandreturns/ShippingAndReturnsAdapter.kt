/*
 * Shows the shipping and returns sections as an accordion in which only the row at
 * selectedPosition has its body visible. Each Pair is a title and an HTML body. A tap on a title
 * reports the row's layout position, but the adapter itself never changes selectedPosition. The
 * caller must update that value and notify the adapter to open another section.
 */
package it.galvenex.sl.ui.adapters.shippingandreturns

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutPdpShippingAndReturnsAcordionItemBinding

class ShippingAndReturnsAdapter(
    var items: MutableList<Pair<String, String>>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the expanded row. Starting at 0 opens the first section, and any value outside 0
     * until items.size leaves every body hidden.
     */
    var selectedPosition = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ShippingViewHolder(
        private val binding: LayoutPdpShippingAndReturnsAcordionItemBinding,
        private val listener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.itemTitle.setOnClickListener {
               listener.onItemClick(layoutPosition)
            }
        }

        fun bind(title: String, body: String, isVisible: Boolean) {
            binding.itemTitle.text = title
            // The body is parsed as HTML and given LinkMovementMethod so that links inside it
            // respond to taps.
            binding.body.text = Html.fromHtml(body, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            binding.body.movementMethod = LinkMovementMethod.getInstance()

            if (isVisible) {
                binding.body.visibility = View.VISIBLE
            } else {
                binding.body.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutPdpShippingAndReturnsAcordionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShippingViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShippingViewHolder).bind(this.items[position].first, this.items[position].second, this.selectedPosition == position)
    }
}
