/*
 * Shows closet products in a RecyclerView. Each row has the name, the color, the price with its
 * currency symbol and the first image, loaded through Glide. Rows are grouped by date: a row shows
 * the date header only when it is the first row or when its date differs from the row above. The
 * holder therefore reads its neighbour from the adapter's current list. A tap on a row hands the
 * bound product to the click lambda given to the constructor.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.TenthLifeClosetItemBinding
import it.galvenex.sl.model.tenthlife.TenthLifeClosetProduct
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils

class ClosetProductAdapter(
    private val click: (TenthLifeClosetProduct) -> Unit,
) : ListAdapter<TenthLifeClosetProduct, ClosetProductAdapter.ProductViewHolder>(ProductDiffCallback()) {

    /**
     * The listener is set on every bind, so a recycled view always reports the product it shows
     * now, not the one it was created for.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        holder.itemView.setOnClickListener {
            click(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = TenthLifeClosetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    inner class ProductViewHolder(private val binding: TenthLifeClosetItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: TenthLifeClosetProduct, position: Int) {
            // La data si mostra solo quando cambia rispetto all'elemento precedente
            val showDate = position == 0 || runCatching {
                product.date != getItem(position - 1).date
            }.getOrDefault(false)

            // For example, dates [A, A, B] show the header at positions 0 and 2. If reading the
            // previous item throws, getOrDefault(false) hides the header.
            if(showDate) {
                binding.date.isVisible = true
                binding.date.text = SlUtils.formatDate(product.date)?.replace("-", "/")
            } else {
                binding.date.isVisible = false
            }

            binding.productName.text = product.name
            binding.productColor.text = product.color
            val currencySymbol = PriceFormatter.getCurrencySymbol(product.currency)
            binding.productPrice.text = "${PriceFormatter.formatAmount(product.totalWithTaxes)} $currencySymbol"

            // Only the first URL is loaded, and first() throws on an empty list, so each product
            // must carry at least one URL.
            Glide.with(binding.root.context)
                .load(product.url.first())
                .dontAnimate()
                .centerCrop()
                .into(binding.productImage)
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<TenthLifeClosetProduct>() {
        override fun areItemsTheSame(oldItem: TenthLifeClosetProduct, newItem: TenthLifeClosetProduct): Boolean {
            // This compares identity, not equality. An equal product in a new list instance counts
            // as a different item, so DiffUtil removes and reinserts it instead of updating it in
            // place.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: TenthLifeClosetProduct, newItem: TenthLifeClosetProduct): Boolean {
            return oldItem == newItem
        }
    }

}
