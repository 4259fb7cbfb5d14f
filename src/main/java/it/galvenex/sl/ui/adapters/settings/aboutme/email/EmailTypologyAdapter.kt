/*
 * Lists email typologies as check boxes and keeps one optional selected typology. Each box's label
 * comes from a key made of the email base key plus a short name per typology, and a box is checked
 * when its item is the selected constant. A tap only reports the typology through
 * EmailTypologyListener. The selection changes only through setSelectedTypology, and rows reflect
 * it once they are rebound.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme.email

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsTypeItemBinding
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.utils.SlUtils

class EmailTypologyAdapter(
    private val items: MutableList<EmailTypology>,
    private val listener: EmailTypologyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedTypology: EmailTypology? = null

    interface EmailTypologyListener {
        fun onTypologySelected(typology: EmailTypology)
    }

    class EmailTypologyViewHolder(
        private val binding: SettingsTypeItemBinding,
        private val listener: EmailTypologyListener
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var emailTypology: EmailTypology

        init {
            binding.itemCheckBox.setOnClickListener { v -> listener.onTypologySelected(emailTypology) }
        }

        fun bind(emailTypology: EmailTypology, isChecked: Boolean) {
            this.emailTypology = emailTypology

            // Uses the same mapping as EmailListAdapter.bindType but without a null fallback,
            // since items holds non-null constants. UNKNOWN__ gives an empty name, so its key is
            // just the base key.
            val typeName = when (emailTypology) {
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
                typeName
            )

            // The short type name is also passed as the third argument; for example, WORK gives
            // the key base + "work" and passes "work".
            val label = SlUtils.lookupString(resourceKey, binding.root.context, typeName)

            binding.itemCheckBox.isChecked = isChecked
            binding.itemCheckBox.text = label
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val typology = items[position]
        (viewHolder as EmailTypologyViewHolder).bind(typology, typology === selectedTypology)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmailTypologyViewHolder(binding, listener)
    }

    fun getSelectedTypology(): EmailTypology? {
        return selectedTypology
    }

    fun setSelectedTypology(selectedTypology: EmailTypology?) {
        // Does not notify the adapter, so a notify call is needed afterwards to refresh the check
        // boxes.
        this.selectedTypology = selectedTypology
    }

    fun getItems(): MutableList<EmailTypology> {
        return items
    }
}
