/*
 * Shows a country picker that mixes header rows and country rows from one list of pairs. Each
 * pair's second value is its view type: 0 makes a header that shows the first value as it is. Any
 * other value makes a country row, whose first value is a country code turned into a label. Only
 * country rows are clickable, and they report their country code through CountryListener.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LayoutSettingsAddressCountrySelectionHeaderBinding
import it.galvenex.databinding.SettingsAddressCountrySelectionItemBinding
import it.galvenex.sl.utils.SlUtils

class CountryAdapter(
    private val items: MutableList<Pair<String, Int>>,
    private val listener: CountryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun getItems(): MutableList<Pair<String, Int>> {
        return items
    }

    interface CountryListener {
        fun onCountrySelected(country: String)
    }

    class TitleViewHolder(
        private val binding: LayoutSettingsAddressCountrySelectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(initial: String) {
            binding.registerCountryHeaderTextView.text = initial
        }
    }

    class CountryViewHolder(
        private val binding: SettingsAddressCountrySelectionItemBinding,
        private val listener: CountryListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until bindCountry runs, and a click reads the value bound last.
         */
        private var country: String? = null

        init {
            binding.root.setOnClickListener { view ->
                listener.onCountrySelected(country!!)
            }
        }

        fun bindCountry(country: String) {
            this.country = country
            // Fills the placeholder string with the country code to get a key, which lookupString
            // then resolves with the code itself as its third argument.
            val countryName = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.country_sydalio_key_placeholder,
                country
            )
            binding.countryText.text = SlUtils.lookupString(countryName, binding.root.context, country)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The pair's int becomes the view type, which onCreateViewHolder reads to choose the
        // header or the country layout. RecyclerView reuses holders only within the same type, so
        // header and country holders never swap.
        return items[position].second
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Dispatches by holder class rather than by view type, which matches because
        // onCreateViewHolder chose the class from that type.
        if (holder is TitleViewHolder) {
            holder.bindTitle(item.first)
        } else if (holder is CountryViewHolder) {
            holder.bindCountry(item.first)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder: RecyclerView.ViewHolder = if (viewType == 0) { // Header Title
            val binding = LayoutSettingsAddressCountrySelectionHeaderBinding.inflate(
                inflater, parent, false
            )
            TitleViewHolder(binding)
        } else { // Country item
            val binding = SettingsAddressCountrySelectionItemBinding.inflate(
                inflater, parent, false
            )
            CountryViewHolder(binding, listener)
        }

        return holder
    }
}
