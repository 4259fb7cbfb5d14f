/*
 * Lists purchases in a RecyclerView for building a look. Each row shows either a product picture
 * or, when there is none, the product description as a title, plus the description and a formatted
 * taxed price. onCreateViewHolder inflates the row and connects its checkbox to the
 * OnPurchaseCheckedListener, finding the purchase by the holder's current layout position when the
 * box changes. onBindViewHolder passes each Purchase to the holder's bind, which chooses the
 * picture or fallback path and then fills in the details. selectionMode is read inside the
 * checkbox callback, so changing it affects rows that already exist without rebinding them.
 */
package it.galvenex.sl.ui.adapters.closet.createlook

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.R
import it.galvenex.databinding.ClosetCreateLookItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Purchase

class CreateLookPurchasesAdapter(
    public var items: List<Purchase>,
    private val listener: OnPurchaseCheckedListener
) : RecyclerView.Adapter<CreateLookPurchasesAdapter.CreateLookPurchaseViewHolder>() {

    /**
     * Defaults to false. When true, the checked-change callback clears each tick at once.
     */
    var selectionMode = false

    override fun getItemCount(): Int {
        return items.size
    }

    class CreateLookPurchaseViewHolder(val binding: ClosetCreateLookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Purchase){
            // The test is true when product is null, pictures is null or the list is empty,
            // because only an actual false from isEmpty() avoids it. For example, a purchase with
            // no product gets the fallback title.
            if(item.product?.pictures?.isEmpty() != false){
                bindFallbackTitle(item)
            }
            else{
                bindPicture(item)
            }
            bindDetails(item)
        }

        private fun bindPicture(item: Purchase) {
            // Only the first picture is used, asking for its "Medium" version. The URL is null if
            // any link in the chain is null.
            val urlRemovePrefix = item.product?.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")
            binding.productPicture.visibility = View.VISIBLE
            binding.fallbackTitleView.visibility = View.GONE
            Glide.with(itemView.context)
                .asBitmap()
                .load(urlRemovePrefix)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    // Returning true tells Glide the resource was handled, so the bitmap is set
                    // here by hand and the picture and title visibilities are applied again.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.productPicture.setImageBitmap(resource)
                        binding.productPicture.visibility = View.VISIBLE
                        binding.fallbackTitleView.visibility = View.GONE
                        return true
                    }

                    // Returning false lets Glide continue its normal failure handling for the
                    // target. The visibilities stay as bindPicture set them.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        return false
                    }
                }).into(binding.productPicture)
        }

        private fun bindFallbackTitle(item: Purchase){
            binding.fallbackTitleView.text = item.product?.description
            binding.fallbackTitleView.visibility = View.VISIBLE
            // INVISIBLE, not GONE, keeps the picture's space in the layout while the title is
            // shown.
            binding.productPicture.visibility = View.INVISIBLE
        }

        private fun bindDetails(item: Purchase){
            binding.descriptionView.text = item.product?.description
            // The price text is written only when purchaseTaxedAmount is non-null. The amount
            // fills the closet_purchase_details_totals_price format.
            item.purchaseTaxedAmount?.let {
                binding.prizeView.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context,
                    R.string.closet_purchase_details_totals_price, item.purchaseTaxedAmount)
            }
        }

    }

    interface OnPurchaseCheckedListener{
        fun onPurchaseChecked(purchase: Purchase, checked: Boolean)
    }

    override fun onCreateViewHolder(
        p0: ViewGroup,
        viewType: Int
    ): CreateLookPurchaseViewHolder {
        val layoutInflater = LayoutInflater.from(p0.context)
        val binding = ClosetCreateLookItemBinding.inflate(layoutInflater, p0, false)
        val viewHolder = CreateLookPurchaseViewHolder(binding)

        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // In selection mode the box is reset at once; the listener still gets the change
            if(selectionMode){
                binding.selectCheckBox.isChecked = false
            }
            // layoutPosition is read when the box changes, not when the holder is built, so a
            // recycled holder reports the purchase it currently shows.
            listener.onPurchaseChecked(items[viewHolder.layoutPosition],isChecked)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: CreateLookPurchaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
