/*
 * Shows a user's addresses as rows, each with a type title, street line, postal line, country and
 * a preferred marker for the primary address. onCreateViewHolder builds one AddressViewHolder per
 * row with the shared listener, and onBindViewHolder hands it the address at that position. The
 * holder keeps that address so its edit button reports the row's current address to
 * AddressListener. The adapter reads directly from the list it was given.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.address

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeAddressesItemBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.utils.SlUtils

class AddressListAdapter(
    private val items: MutableList<UserElement.Address>,
    private val listener: AddressListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the backing list itself, so changes made through it change what the adapter shows,
     * but RecyclerView redraws only after the caller notifies it.
     */
    fun getItems(): MutableList<UserElement.Address> {
        return items
    }

    interface AddressListener {
        fun onAddressSelected(address: UserElement.Address)
    }

    class AddressViewHolder(
        private val binding: SettingsAboutMeAddressesItemBinding,
        private val listener: AddressListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind, and the click handler in init reads it at click time, so a recycled
         * holder reports the address it was last bound to.
         */
        private lateinit var item: UserElement.Address

        init {
            binding.editButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.editButton.setOnClickListener { listener.onAddressSelected(item) }
        }

        private fun bindTypeTitle() {
            // A null type falls back to OTHER_1, so every row gets a title.
            val type = item.typeEnum ?: AddressTypology.OTHER_1
            // The key is the base-key string followed by the enum name; for example, base "k_" and
            // OTHER_1 give "k_OTHER_1".
            val resourceKey = String.format(
                "%s%s",
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.address_type_sydalio_base_key
                ),
                type.name
            )

            // %S upper-cases the second value, so a label "X" and a title "y" become "X Y".
            binding.itemType.text = String.format(
                "%s %S",
                SlUtils.lookupString(resourceKey, binding.root.context, type.name),
                `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.aboutme_address_title),
            )
        }

        fun bind(item: UserElement.Address) {
            this.item = item

            bindTypeTitle()

            // An empty line2 shows line1 alone; otherwise the row shows "line1, line2".
            binding.streetApt.text =
                if (item.line2.isEmpty()) item.line1 else item.line1 + ", " + item.line2
            // Province and state are joined with no separator; for example, zip "10100", city "C",
            // province "P" and state "" give "10100, C P".
            binding.postalCodeCity.text =
                item.zipCode + ", " + item.city + " " + item.province + item.state
            binding.states.text = item.country

            if (item.primary) {
                binding.preferredLabel.visibility = View.VISIBLE
            } else {
                binding.preferredLabel.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as AddressViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsAboutMeAddressesItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding, listener)
    }
}
