/*
 * Lists address typologies as check boxes, one per item, and keeps at most one selected typology.
 * onBindViewHolder checks a box when its item is the selected constant. Tapping a box only reports
 * that typology through TypologyListener, and the adapter's selection changes only when the caller
 * calls setSelectedTypology. Labels come from a resource key built from a base key and the enum
 * name.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsTypeItemBinding
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.utils.SlUtils

class AddressTypologyAdapter(
    private val items: MutableList<AddressTypology>,
    private val listener: TypologyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no box is checked.
     */
    private var selectedTypology: AddressTypology? = null

    interface TypologyListener {
        fun onTypologySelected(typology: AddressTypology)
    }

    class TypologyViewHolder(
        private val binding: SettingsTypeItemBinding,
        private val listener: TypologyListener
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var addressTypology: AddressTypology

        init {
            // The adapter does not record the click itself, and the checked state is reset from
            // selectedTypology the next time this row is bound.
            binding.itemCheckBox.setOnClickListener { v: View -> listener.onTypologySelected(addressTypology) }
        }

        fun bind(addressTypology: AddressTypology, isChecked: Boolean) {
            this.addressTypology = addressTypology

            val resourceKey = String.format(
                "%s%s",
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.address_type_sydalio_base_key
                ),
                addressTypology.name
            )

            val label = SlUtils.lookupString(
                resourceKey,
                binding.root.context,
                addressTypology.name
            )
            binding.itemCheckBox.isChecked = isChecked
            binding.itemCheckBox.text = label
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val typology = items[position]
        (viewHolder as TypologyViewHolder).bind(typology, typology === selectedTypology)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TypologyViewHolder(binding, listener)
    }

    fun getSelectedTypology(): AddressTypology? {
        return selectedTypology
    }

    /**
     * Does not notify the adapter, so rows show the new check state only after they are rebound,
     * for example after notifyDataSetChanged.
     */
    fun setSelectedTypology(selectedTypology: AddressTypology?) {
        this.selectedTypology = selectedTypology
    }

    fun getItems(): MutableList<AddressTypology> {
        return items
    }
}
