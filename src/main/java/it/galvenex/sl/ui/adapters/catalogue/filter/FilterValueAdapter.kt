/*
 * Lists the raw values of one filter type as text rows, shows a localized label for each, and
 * marks the values found in selectedItems. bindItem passes each value, its selection state and the
 * adapter's productFilterType to the holder. bind builds a lookup key from the type in
 * getLocalizationKey, resolves it through SlUtils.getLocalizedString and shows the result. A tap
 * hands the raw, untranslated value to the listener.
 */
package it.galvenex.sl.ui.adapters.catalogue.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ProductFilterDefaultItemBinding
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.utils.SlUtils

/**
 * productFilterType is read on each bind, so changing it affects only rows bound afterwards unless
 * the caller refreshes the list.
 */
class FilterValueAdapter(
    var productFilterType: ProductFilterType?,
    var items: List<String>,
    private val listener: FilterValueListener
) :
    RecyclerView.Adapter<FilterValueAdapter.FilterValueViewHolder>() {

    interface FilterValueListener {
        fun onValueSelected(value: String)
    }

    class FilterValueViewHolder(
        private val binding: ProductFilterDefaultItemBinding,
        private val listener: FilterValueListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the raw value, not the localized label, so listener callbacks and selection
         * matching both work on untranslated values.
         */
        lateinit var id: String

        init {
            binding.root.setOnClickListener {
                listener.onValueSelected(id)
            }
        }

        /**
         * Six filter types build their key from a type-specific string resource and the untrimmed
         * item through `$InternalALPlugin`.getStringNoDefaultValue. Any other type, null included,
         * uses "filters." plus the trimmed item, so a null type with " Leather " gives
         * "filters.Leather".
         */
        private fun getLocalizationKey(type: ProductFilterType?, item: String): String {
            return when (type) {
                ProductFilterType.Materials -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_materials_sydalio_key_placeholder, item
                    )
                }

                ProductFilterType.MicroCategories -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_microcategory_sydalio_key_placeholder, item
                    )
                }

                ProductFilterType.MacroCategories -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_macrocategory_key_placeholder, item
                    )
                }

                ProductFilterType.HeelsHeights -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_heelsheight_sydalio_key_placeholder, item
                    )
                }

                ProductFilterType.Genders -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_genders_sydalio_key_placeholder, item
                    )
                }

                ProductFilterType.MetalFinishing -> {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        binding.root.context,
                        R.string.filter_metal_finishing_key_placeholder, item
                    )
                }

                else -> "filters." + item.trim()

            }
        }

        fun bind(item: String, isSelected: Boolean, type: ProductFilterType?) {
            //We use the localized value as default to assure to always have something visible
            this.id = item

            // The raw item is passed as the third argument alongside the key and context; the
            // label shown is whatever getLocalizedString returns.
            val localizedItem = SlUtils.getLocalizedString(
                getLocalizationKey(type, item),
                binding.root.context,
                item
            )

            binding.titleTextView.text = localizedItem

            binding.selectedView.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Raw values currently chosen, matched case-insensitively against items. The adapter does not
     * refresh itself when this list, items or productFilterType change.
     */
    var selectedItems = mutableListOf<String>()

    private fun bindItem(holder: FilterValueViewHolder, position: Int) {
        // Case is ignored, so a selected "gold" marks the row "Gold", and the listener still
        // receives the row's own spelling.
        val isSelected = selectedItems.any { it.equals(items[position], true) }
        holder.bind(items[position], isSelected, productFilterType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueViewHolder {
        val binding = ProductFilterDefaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterValueViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FilterValueViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
