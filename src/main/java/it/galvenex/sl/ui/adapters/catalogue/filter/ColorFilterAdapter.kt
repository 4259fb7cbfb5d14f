/*
 * Shows one colour swatch per pair of id and optional hex colour string, and reports a tapped
 * swatch to the listener by its id. onBindViewHolder goes through bindItem, which checks whether
 * the id is in selectedIds and hands the pair and that flag to bind. bind then paints the swatch
 * fill, its square outer border and the padding that marks selection.
 */
package it.galvenex.sl.ui.adapters.catalogue.filter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.ProductFilterColorItemBinding
import it.galvenex.sl.utils.SlUtils

class ColorFilterAdapter(var items: List<Pair<String, String?>>, private val listener: OnColorClickListener) :
    RecyclerView.Adapter<ColorFilterAdapter.ColorViewHolder>() {

    /**
     * Receives the first element of the tapped row's pair, not its colour string.
     */
    interface OnColorClickListener {
        fun onColorClick(colorId: String)
    }

    class ColorViewHolder(
        private val binding: ProductFilterColorItemBinding,
        private val listener: OnColorClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind on every rebind, so a recycled holder always reports the id of the row it
         * currently shows.
         */
        lateinit var id: String

        init {
            binding.root.setOnClickListener {
                listener.onColorClick(id)
            }
        }

        fun bind(item: Pair<String, String?>, isSelected: Boolean) {
            id = item.first
            // A null colour string falls back to black; a malformed one makes Color.parseColor
            // throw IllegalArgumentException.
            val selectedColor = Color.parseColor(item.second ?: "#000000")

            // The id WHITE is matched exactly and case-sensitively; its swatch gets a 2dp stroke
            // in the filter_color_default_border colour, and that colour, not the parsed one, is
            // returned for the outer border.
            val color = if (id == "WHITE") {
                val transparentColor = binding.root.context.getColor(R.color.filter_color_default_border)
                val padding = SlUtils.dpToPx(3, binding.root.context)
                binding.layout.setPadding(padding, padding, padding, padding)
                (binding.colorImage.background as GradientDrawable).mutate()
                (binding.colorImage.background as GradientDrawable).setStroke(
                    SlUtils.dpToPx(2, binding.root.context),
                    transparentColor
                )

                transparentColor
            } else {
                (binding.colorImage.background as GradientDrawable).mutate()
                (binding.colorImage.background as GradientDrawable).setStroke(
                    SlUtils.dpToPx(0, binding.root.context),
                    Color.TRANSPARENT
                )
                // Every other id clears the swatch stroke and uses its own parsed colour for the
                // outer border. Each drawable is mutated before it is changed, so the edit does
                // not spread through drawable state shared with other rows.
                selectedColor
            }

            //Set color for sq border around the color
            (binding.layout.background as GradientDrawable).mutate()
            (binding.layout.background as GradientDrawable).setStroke(
                SlUtils.dpToPx(2, binding.root.context),
                color
            )

            //Change image background color
            (binding.colorImage.background as GradientDrawable).mutate()
            (binding.colorImage.background as GradientDrawable).setColor(selectedColor)

            // Selection is shown only by 3dp padding between the outer border and the swatch;
            // unselected rows get zero padding.
            if (isSelected) {
                val padding = SlUtils.dpToPx(3, binding.root.context)
                binding.layout.setPadding(padding, padding, padding, padding)
            } else {
                binding.layout.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids currently chosen, compared case-insensitively in bindItem. Nothing here notifies the
     * adapter, so the caller must refresh rows after changing this list or items.
     */
    var selectedIds = mutableListOf<String>()

    private fun bindItem(holder: ColorViewHolder, position: Int) {
        val isSelected = selectedIds.any { it.equals(items[position].first, true) }
        holder.bind(items[position], isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ProductFilterColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
