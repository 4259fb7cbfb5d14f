/*
 * Lists the phone typologies as checkbox rows, with one row checked to mark the current choice.
 * The checked row is whichever item equals selectedTypology. When a checkbox is tapped, the
 * adapter only reports that typology to the listener. It does not change selectedTypology itself,
 * so the caller must set it and notify the adapter for the check to move.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsTypeItemBinding
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.utils.SlUtils

class PhoneTypologyAdapter(private val items: MutableList<PhoneTypology>,
                           private val listener: TypologyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with each item on bind; null leaves every row unchecked.
     */
    var selectedTypology: PhoneTypology? = null

    interface TypologyListener {
        fun onTypologySelected(typology: PhoneTypology)
    }

    fun getItems(): MutableList<PhoneTypology> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Equality with selectedTypology decides whether this row is bound as checked.
        val currentItemTypology = items[position]
        (holder as TypologyViewHolder).bind(currentItemTypology, currentItemTypology == selectedTypology)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TypologyViewHolder(parent.context, binding, listener)
    }

    /**
     * Gives each position its own view type, so RecyclerView reuses a holder only for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class TypologyViewHolder(private val context: Context,
                             private val binding: SettingsTypeItemBinding,
                             private val listener: TypologyListener
    ): RecyclerView.ViewHolder(binding.root) {

        lateinit var phoneTypology: PhoneTypology

        init {
            // The checkbox toggles its own state on tap. The row shows selectedTypology again only
            // after it is rebound.
            binding.itemCheckBox.setOnClickListener {
                listener.onTypologySelected(phoneTypology)
            }
        }

        fun bind(item: PhoneTypology, currentSelection: Boolean) {
            phoneTypology = item
            // The key is the base resource string with the typology's enum name appended. The enum
            // name is also passed to the lookup as its third argument.
            val key = String.format("%s%s", `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.phone_type_sydalio_base_key), phoneTypology.name)
            val locatedString = SlUtils.instance.lookupString(key, binding.root.context, phoneTypology.name)
            binding.itemCheckBox.isChecked = currentSelection
            binding.itemCheckBox.text = locatedString
        }
    }
}
