/*
 * Shows a user's email addresses as rows with the address, a type label, a preferred marker for
 * the primary email and an edit button. The edit button is hidden for the primary and registration
 * emails; for the other emails it reports the bound email through EmailListener. Each position has
 * its own view type, so RecyclerView never reuses a holder across positions.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.email

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.EmailAddressItemBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.utils.SlUtils

class EmailListAdapter(
    private val items: MutableList<UserElement.Email>,
    private val listener: EmailListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun getItems(): MutableList<UserElement.Email> {
        return items
    }

    interface EmailListener {
        fun onEmailSelected(email: UserElement.Email)
    }

    class EmailViewHolder(
        private val binding: EmailAddressItemBinding,
        private val listener: EmailListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read by the edit click handler in init, so bind sets it before the row can be tapped.
         */
        private lateinit var item: UserElement.Email

        init {
            binding.editButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            binding.editButton.setOnClickListener { listener.onEmailSelected(item) }
        }

        private fun bindType(email: UserElement.Email) {
            // A null typology is treated as PERSONAL, and UNKNOWN__ maps to an empty suffix, so
            // its key is the base key alone.
            val emailType = when (email.typology ?: EmailTypology.PERSONAL) {
                EmailTypology.PERSONAL -> "personal"
                EmailTypology.WORK -> "work"
                EmailTypology.SOCIAL_NETWORK -> "social"
                EmailTypology.UNKNOWN__ -> ""
            }

            val resourceKey = String.format(
                "%s%s",
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.email_type_sydalio_base_key
                ),
                emailType
            )

            val label = SlUtils.lookupString(resourceKey, binding.root.context, emailType)

            binding.type.text = label
        }

        fun bind(item: UserElement.Email) {
            this.item = item

            // Editing is offered only for an email that is neither primary nor the registration
            // email; for example, primary=false with registrationEmail=true hides the button.
            val shouldEdit = !item.primary && !item.registrationEmail
            binding.editButton.visibility = if (shouldEdit) View.VISIBLE else View.GONE

            binding.preferredView.visibility = if (item.primary) View.VISIBLE else View.GONE
            // The tag is set to true for primary or registration emails, and bind never clears it.
            // Per-position view types keep this holder on the same position.
            if (item.primary || item.registrationEmail) {
                itemView.tag = true
            }
            binding.subtitle.text = item.address
            bindType(item)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val email = items[position]
        (viewHolder as EmailViewHolder).bind(email)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EmailAddressItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmailViewHolder(binding, listener)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is a distinct view type, so each row gets its own holder, and a recycled
        // holder is only rebound to the same position.
        return position
    }
}
