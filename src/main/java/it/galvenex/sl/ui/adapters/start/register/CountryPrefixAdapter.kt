/*
 * Shows a phone-prefix picker in which section headers and prefix rows share one list of Triples.
 * The second value of each Triple is used directly as the view type. A value of 0 builds a header
 * whose first value is a String, and any other number builds a prefix row whose first value is a
 * ConfigQuery.Prefix. A tap on a row passes that prefix's prefix string to PrefixListener.
 */
package it.galvenex.sl.ui.adapters.start.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RegisterPrefixHeaderBinding
import it.galvenex.databinding.RegisterPrefixSelectionItemBinding
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.utils.SlUtils

class CountryPrefixAdapter(
    val items: MutableList<Triple<Any?, Int, Any?>>,
    private val listener: PrefixListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PrefixListener {
        fun onPrefixSelected(phonePrefix: String)
    }

    class HeaderViewHolder(private val binding: RegisterPrefixHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(initial: String) {
            // The header text color is set on every bind, so a recycled header also ends up white.
            binding.headerText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_white))
            binding.headerText.text = initial
        }
    }

    class PrefixViewHolder(
        private val binding: RegisterPrefixSelectionItemBinding,
        private val listener: PrefixListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                listener.onPrefixSelected(this.prefix!!.prefix)
            }
        }

        /**
         * Null until bind runs. The click handler reads it with !!, which throws if no prefix has
         * been bound yet.
         */
        private var prefix: ConfigQuery.Prefix? = null

        fun bind(prefix: ConfigQuery.Prefix) {
            this.prefix = prefix
            // The country label is built in two steps. First a value is obtained from the plugin
            // lookup using the country placeholder resource and prefix.country. Then
            // SlUtils.lookupString is given that value, the context and the same country.
            val defaultValue =
                `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context,
                    R.string.country_sydalio_key_placeholder,
                    prefix.country)

            binding.countryText.text =
                SlUtils.lookupString(defaultValue, binding.root.context, prefix.country)
            binding.prefixText.text = prefix.prefix
            binding.countryText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_white))
            binding.prefixText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_white))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // No mapping is done here, so callers must use 0 for header entries. Every other number,
        // negative ones included, is treated as a prefix row.
        return items[position].second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val binding =
                RegisterPrefixHeaderBinding.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(binding)
        } else {
            val binding =
                RegisterPrefixSelectionItemBinding.inflate(layoutInflater, parent, false)
            return PrefixViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeaderViewHolder) {
            holder.bindHeader(item.first as String)
        } else if (holder is PrefixViewHolder) {
            holder.bind(item.first as ConfigQuery.Prefix)
        }
    }
}
