/*
 * Shows a sectioned country list in which letter headers and country rows share one items list.
 * The second value of each Pair picks the view type: 0 for LETTER and 1 for COUNTRY_LABEL.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the first value to
 * String or CountryState to fill it. Tapping a country row sends its CountryState to
 * CountryListener.
 */
package it.galvenex.sl.ui.adapters.start.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutRegisterCountrySelectionItemBinding
import it.galvenex.databinding.RegisterCountryHeaderBinding
import it.galvenex.sl.model.CountryState

class CountryListAdapter(
    val items: MutableList<Pair<Any?, RegisterFieldType>>,
    private val listener: CountryListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CountryListener {
        fun onCountrySelected(country: CountryState)
    }

    class LetterViewHolder(private val binding: RegisterCountryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindLetter(initial: String) {
            binding.registerCountryHeaderTextView.text = initial
        }
    }

    class CountryViewHolder(
        private val binding: LayoutRegisterCountrySelectionItemBinding,
        private val listener: CountryListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                listener.onCountrySelected(item)
            }
        }

        /**
         * Assigned in bind and read by the click listener set up in init, so a tap reports the
         * country last bound to this holder.
         */
        private lateinit var item: CountryState

        fun bind(item: CountryState) {
            this.item = item
            binding.registerCountryItemTextView.text = item.countryLocalized
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position].second) {
            RegisterFieldType.LETTER -> 0
            RegisterFieldType.COUNTRY_LABEL -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 gets a country row, which matches the 1 returned for
        // COUNTRY_LABEL.
        if (viewType == 0) {
            val binding = RegisterCountryHeaderBinding.inflate(layoutInflater, parent, false)
            return LetterViewHolder(binding)
        } else {
            val binding =
                LayoutRegisterCountrySelectionItemBinding.inflate(layoutInflater, parent, false)
            return CountryViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is LetterViewHolder) {
            // The first value must be a String for LETTER entries and a CountryState for country
            // entries. Any other value, null included, fails the cast.
            holder.bindLetter(item.first as String)
        } else if (holder is CountryViewHolder) {
            holder.bind(item.first as CountryState)
        }
    }
}
