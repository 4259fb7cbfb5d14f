/*
 * Lists strings such as state or province entries in a RecyclerView. For each entry it shows a
 * localised text, looked up through a key built from the raw string. The holder keeps that
 * looked-up text and passes it, not the raw list entry, to the StringItemListener when the row is
 * tapped.
 */
package it.galvenex.sl.ui.adapters.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`

import it.galvenex.R
import it.galvenex.databinding.SelectionStateOrProvinceItemBinding
import it.galvenex.sl.utils.SlUtils

class StringListAdapter(val items: MutableList<String>, private val listener: StringListAdapter.StringItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StringViewHolder(private var binding: SelectionStateOrProvinceItemBinding, private var listener: StringItemListener)
        : RecyclerView.ViewHolder(binding.root) {

        private var selectedItem: String? = null

        init {
            binding.root.setOnClickListener {
                // selectedItem is set only in bind, so the non-null assertion depends on the row
                // being bound before it can be tapped.
                listener.onItemClick(selectedItem!!)
            }
        }

        fun bind(item: String){
            // The key is the state_province placeholder resource formatted with the raw item.
            val sydalioKey = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.state_province_sydalio_key_placeholder, item)
            // lookupString gets the raw item as its third argument. Its result is stored for
            // clicks, and an identical second call supplies the text that is shown.
            selectedItem = SlUtils.lookupString(sydalioKey, binding.root.context, item)
            binding.textView.text = SlUtils.lookupString(sydalioKey, binding.root.context, item)
        }
    }

    interface StringItemListener {
        fun onItemClick(item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SelectionStateOrProvinceItemBinding.inflate(layoutInflater, parent, false)
        return StringViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as StringViewHolder).bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
