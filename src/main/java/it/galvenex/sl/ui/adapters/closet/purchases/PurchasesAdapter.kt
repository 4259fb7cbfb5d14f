/*
 * Shows closet purchases in a RecyclerView, each row displaying a product picture with a like
 * overlay or, when no usable picture exists, a text title. onCreateViewHolder builds a
 * PurchasesViewHolder that carries the shared PurchaseActionListener, and onBindViewHolder casts
 * to it and calls bindPurchase. The holder is also the like view's click listener. It turns like
 * clicks into either a style-colour selection or a details request, and a tap on the whole row
 * reports the purchase's product as selected.
 */
package it.galvenex.sl.ui.adapters.closet.purchases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide

import it.galvenex.R
import it.galvenex.databinding.ClosetPurchaseBinding
import it.galvenex.sl.helpers.extensions.firstVersionUrl
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.closet.isValid
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView

class PurchasesAdapter(val purchases: MutableList<Purchase>, private val listener: PurchasesAdapter.PurchaseActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PurchasesViewHolder).bindPurchase(purchases[position])
    }

    interface PurchaseActionListener {
        fun onProductSelected(product: ProductClosetV2)
        fun onProductDetailsRequested(product: Product)
        fun onStyleColorSelected(styleColor: String)
    }

    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val binding = ClosetPurchaseBinding.inflate(layoutInflater, p0, false)
        return PurchasesViewHolder(binding,listener)
    }

    override fun getItemCount(): Int {
        return purchases.size
    }

    class PurchasesViewHolder(private val binding: ClosetPurchaseBinding, private val listener: PurchaseActionListener)
        : RecyclerView.ViewHolder(binding.root), LikeView.OnLikeClickListener {
        /**
         * A liked click forwards the product's stylecolor, and an unliked click asks for the
         * product's details.
         */
        override fun onLikeClick(product: Product, view: ImageButton, liked: Boolean) {
            when(liked){
                true -> {
                    listener.onStyleColorSelected(product.stylecolor)
                }
                false -> {
                    listener.onProductDetailsRequested(product)
                }
            }
        }

        fun bindPurchase(item: Purchase){
            // Without a product, the row gets the not-available label, and no row click listener
            // is set in this bind.
            item.product?.let { product ->
                binding.closetProductFallbackTitle.text = SlUtils.fromHtml(product.description)
                val url = product.pictures.firstVersionUrl()

                // There are three outcomes. No first version URL shows the title. A valid product
                // shows the picture with the like overlay. An invalid product with a URL hides the
                // like overlay and shows the title.
                if(url.isNullOrEmpty()){
                    showFallbackTitle()
                }
                else if(product.isValid()) {
                    // The bitmap passed is the drawable the picture view holds at this point,
                    // before loadPicture starts the new request, so it is null if nothing was
                    // loaded into the view yet. The like background is placed at the bottom-right
                    // corner.
                    binding.closetPurchasePictureLike.bindWithColors(
                        product.toProduct(), true,
                        listener = this,
                        image = binding.closetPurchasePicture.drawable?.toBitmap(),
                        backgroundLikePosition =  ColorDetector.Corner.BOTTOM_RIGHT
                    )
                    loadPicture(url)
                    showPicture()
                }
                else {
                    binding.closetPurchasePictureLike.visibility = View.GONE
                    showFallbackTitle()
                }

                // The listener receives the ProductClosetV2 itself, not the converted Product used
                // by the like view.
                binding.rootLayout.setOnClickListener { view ->
                    listener.onProductSelected(product)
                }

            } ?: run {
                binding.closetProductFallbackTitle.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.productDetails_notAvailable_button_label)
                showFallbackTitle()
            }
        }

        /**
         * Shared by the no-URL, invalid-product and no-product branches. GONE removes the picture
         * from the layout entirely.
         */
        private fun showFallbackTitle() {
            binding.closetPurchasePicture.visibility = View.GONE
            binding.closetProductFallbackTitle.visibility = View.VISIBLE
        }

        private fun showPicture(){
            binding.closetPurchasePicture.visibility = View.VISIBLE
            binding.closetProductFallbackTitle.visibility = View.GONE
        }

        /**
         * Glide loads straight into the view with centre crop and no animation, so the view's
         * drawable changes only when the request completes.
         */
        private fun loadPicture(url: String){
            Glide.with(itemView.context)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(binding.closetPurchasePicture)
        }
    }
}
