/*
 * Shows one picture per try-on element, loading the Medium version of the first product picture
 * through Glide and falling back to the logo URL. The element list is fixed at construction, and
 * the adapter handles no clicks.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.LayoutAppointmentsAddOrEditProductsToTryOnItemBinding
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.model.Picture
import it.galvenex.sl.utils.SlUtils

/**
 * Simple adapter for [AppointmentTryOnElement] items
 */
class TryOnPicturesAdapter(
    private val tryOnProducts: List<AppointmentTryOnElement>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tryOnProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutAppointmentsAddOrEditProductsToTryOnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TryOnPictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tryOnProduct = tryOnProducts[position]
        val viewHolder = holder as TryOnPictureViewHolder
        // A null picture list and an empty one both yield a null picture here, which bindPicture
        // turns into the logo.
        val picture = tryOnProduct.product.pictures?.firstOrNull()
        viewHolder.bindPicture(picture)
    }

    class TryOnPictureViewHolder(
        private val binding: LayoutAppointmentsAddOrEditProductsToTryOnItemBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bindPicture(picture: Picture?) {
            // A gap anywhere in the chain selects the logo: no picture, no pictureElement, or a
            // null result from getVersionUrlWithFallback. dontAnimate turns off Glide's transition
            // when a recycled view receives a new image.
            val url = picture?.pictureElement?.getVersionUrlWithFallback("Medium") ?: SlUtils.logoUrl
            Glide.with(itemView.context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(binding.tryOnProductPicture)
        }
    }
}
