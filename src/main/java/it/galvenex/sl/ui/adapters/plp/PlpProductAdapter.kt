/*
 * Shows the products of one grid block as rows with title, price and a Glide-loaded thumbnail. The
 * price text joins the currency symbol from PriceFormatter, one space and the formatted amount. A
 * tap on productRoot passes the product's styleColor to CatalogueSearchListener.onQueryChanged.
 * products is a read-only List, so the row count is set when the adapter is built.
 */
package it.galvenex.sl.ui.adapters.plp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.PlpProductItemBinding
import it.galvenex.sl.model.plp.Product
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueSearchListener
import it.galvenex.sl.utils.PriceFormatter

/**
 * Products of one block of a product list page. A tap reports the product's style color.
 */
class PlpProductAdapter(
    val products: List<Product>,
    private val listener: CatalogueSearchListener
) : RecyclerView.Adapter<PlpProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(val binding: PlpProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(PlpProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.binding.shortDescription.text = product.title
        // A product without price shows no price.
        holder.binding.price.text = product.price?.let {
            // The symbol comes from priceCurrency and the amount from the non-null price, joined
            // as symbol, space, amount.
            PriceFormatter.getCurrencySymbol(product.priceCurrency) + " " + PriceFormatter.formatPrice(it)
        } ?: ""
        Glide.with(holder.binding.root.context)
            .load(product.thumbnailUrl)
            .into(holder.binding.productImage)
        // Only productRoot takes the tap; the listener is replaced on each bind and captures this
        // row's product.
        holder.binding.productRoot.setOnClickListener {
            listener.onQueryChanged(product.styleColor)
        }
    }
}
