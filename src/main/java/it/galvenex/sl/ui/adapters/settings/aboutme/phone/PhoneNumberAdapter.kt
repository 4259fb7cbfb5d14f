/*
 * Shows a user's phone numbers as list rows and reports which one the user wants to edit. The
 * adapter reads straight from the list it was given, and each row is bound from the entry at its
 * position. A row shows a localized type label, a marker for the primary number, an optional
 * prefix, and the number. The row's edit button sends that row's phone to the listener.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.phone

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.PhoneNumberItemBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.utils.SlUtils

class PhoneNumberAdapter(private val items: MutableList<UserElement.Phone>,
                         private val listener: PhoneListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PhoneListener {
        fun onPhoneSelected(phone: UserElement.Phone)
    }

    /**
     * Returns the adapter's own backing list, not a copy, so a caller that changes it must also
     * notify the adapter.
     */
    fun getItems(): MutableList<UserElement.Phone> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PhoneNumberViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhoneNumberViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PhoneNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneNumberViewHolder(binding, listener)
    }

    class PhoneNumberViewHolder(
        private val binding: PhoneNumberItemBinding,
        private val listener: PhoneListener
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind and read when the edit button is clicked, so a recycled holder reports
         * the phone it currently shows.
         */
        private lateinit var item: UserElement.Phone

        // GET PHONE TYPE STRING VALUE
        private fun bindTypeLabel(item: UserElement.Phone) {
            // A phone with no type is labelled as MOBILE.
            val currentType = item.type ?: PhoneTypology.MOBILE
            // The lookup key is the base resource string with the enum name appended, for example
            // base + "MOBILE". The enum name is also passed to the lookup as its third argument.
            val key = String.format("%s%s", `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.phone_type_sydalio_base_key), currentType.name)
            val phoneTypeLabel = SlUtils.instance.lookupString(key, binding.root.context, currentType.name)
            binding.phoneNumberItemTitle.text = phoneTypeLabel
        }

        init {
            // This assignment replaces every existing paint flag with the underline flag.
            binding.phoneEditButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.phoneEditButton.setOnClickListener {
                listener.onPhoneSelected(item)
            }
        }

        fun bind(item: UserElement.Phone) {
            this.item = item

            // A null primary flag counts as not primary, so the marker is hidden.
            val isPrimaryPhone = item.primary ?: false
            binding.phoneNumberPreferredView.visibility = if (isPrimaryPhone) View.VISIBLE else View.GONE
            bindTypeLabel(item)

            // Both branches set the visibility because holders are recycled and may still show the
            // previous row's prefix.
            if (!item.prefix.isNullOrEmpty()) {
                binding.phoneNumberItemPrefix.text = item.prefix
                binding.phoneNumberItemPrefix.visibility = View.VISIBLE
            }
            else {
                binding.phoneNumberItemPrefix.visibility = View.GONE
            }

            binding.phoneNumberItemSubtitle.text = item.number
        }
    }
}
