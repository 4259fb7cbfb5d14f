package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.LayoutRequestAppointmentAddProductsToTryOnProductItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.utils.SlUtils

/**
 * Adapter used to display the products that have been added to try on
 */
class TryOnAddedAdapter(tryOnAddedProducts: MutableList<AppointmentTryOnElement>, private val listener: AddProductListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can be replaced; getItemCount and onBindViewHolder read the current list on each call.
     */
    var items: MutableList<AppointmentTryOnElement> = tryOnAddedProducts

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutRequestAppointmentAddProductsToTryOnProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddedProductViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddedProductViewHolder).bind(items[position])
    }

    /**
     * Simple view holder displaying the picture of the provided [AppointmentTryOnElement].
     * - If the product has no pictures, the logo will be shown instead.
     */
    class AddedProductViewHolder(
        private val binding: LayoutRequestAppointmentAddProductsToTryOnProductItemBinding,
        private val listener: AddProductListener
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(tryOnProduct: AppointmentTryOnElement) {
            val pictures = tryOnProduct.product.pictures
            // The logo is used only when pictures is null or empty. A first picture with no
            // resolvable URL passes null to Glide.
            val pictureUrl = if(!pictures.isNullOrEmpty()) pictures.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium") else SlUtils.logoUrl
            Glide.with(itemView.context)
                .load(pictureUrl)
                .dontAnimate()
                .centerCrop()
                .into(binding.requestAppointmentAddToTryOnProductPicture)

            // Every item fires the same onAddClick, with no element or position passed.
            binding.root.setOnClickListener { onClick(it) }
        }

        private fun onClick(view: View) {
            listener.onAddClick()
        }
    }

    /**
     * Interface used to declare the callbacks of the adapter's included view holder
     */
    interface AddProductListener {
        /**
         * Called when user clicks on an element
         */
        fun onAddClick()
    }
}
