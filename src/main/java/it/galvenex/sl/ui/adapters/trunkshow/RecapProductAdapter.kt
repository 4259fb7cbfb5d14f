/*
 * Binds recap product rows: a product image with a fallback drawable, a size label, title,
 * quantity, style color, size and formatted price. Each bind sets every field from the
 * TrunkshowRecapProduct at that position, so recycled rows carry nothing from earlier items.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.MyRecapBinding
import it.galvenex.sl.model.trunkshow.TrunkshowRecapProduct
import it.galvenex.sl.utils.PriceFormatter

class RecapProductAdapter(val items: MutableList<TrunkshowRecapProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecapViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyRecapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecapViewHolder(binding)
    }

    /**
     * Holds no state of its own; every bind rewrites every view, including the fixed size label.
     */
    class RecapViewHolder(private val binding: MyRecapBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrunkshowRecapProduct) {
            // If the image fails to load, the error drawable is shown instead, so the row never
            // keeps a stale picture.
            Glide.with(binding.root.context)
                    .load(item.pictureUrl)
                    .error(R.drawable.saint_laurent_default_image)
                    .centerCrop()
                    .into(binding.productImage)

            // The size label text comes from the trunkshow_myrecap_size resource and is looked up
            // again on each bind.
            binding.productSizeLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.trunkshow_myrecap_size)
            binding.productName.text = item.title
            binding.quantity.text = item.quantity.toString()
            binding.styleColor.text = item.styleColor
            binding.productSize.text = item.size

            // Price and currency go to PriceFormatter with the CURRENCY_FIRST_OR_DASH format, so
            // the row text is whatever that formatter returns.
            binding.price.text = PriceFormatter.formatByType(item.price, item.currency,
                    PriceFormatter.FormatType.CURRENCY_FIRST_OR_DASH)
        }
    }
}
