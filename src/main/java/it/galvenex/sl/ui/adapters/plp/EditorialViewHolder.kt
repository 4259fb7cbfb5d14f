/*
 * Shows one editorial entry of the grid: the asset is loaded into the image with Glide, and the
 * title serves as the image's accessibility text.
 */
package it.galvenex.sl.ui.adapters.plp

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.EditorialBinding
import it.galvenex.sl.model.plp.GridList

/**
 * An editorial content of a product list page: its picture.
 */
class EditorialViewHolder(
    private val binding: EditorialBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind; reading it before the first bind throws.
     */
    lateinit var editorial: GridList.Editorial
        private set

    fun bind(editorial: GridList.Editorial) {
        this.editorial = editorial
        binding.editorialImage.contentDescription = editorial.title
        Glide.with(binding.root.context)
            .load(editorial.asset)
            .into(binding.editorialImage)
    }
}
