/*
 * Lists salutations and shows a marker on the rows equal to the selected value. Taps go out
 * through SalutationListener, and the marker does not change on its own. Callers assign items and
 * selected and then rebind. Each row compares its item with selected, and its label comes from
 * SlUtils.getSalutationLabel.
 */
package it.galvenex.sl.ui.adapters.settings

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutSettingsGenderItemBinding
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.utils.SlUtils

class SalutationAdapter(private val listener: SalutationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface SalutationListener {
        fun onSalutationSelected(salutation: Salutation)
    }

    /**
     * Neither property notifies the adapter when it is assigned, so the rows change only after the
     * caller asks for a rebind.
     */
    var selected: Salutation? = null
    var items = listOf<Salutation>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SalutationViewHolder(
            LayoutSettingsGenderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as SalutationViewHolder).bind(item, item == selected)
    }

    class SalutationViewHolder(
        private val binding: LayoutSettingsGenderItemBinding,
        private val listener: SalutationListener
    ) : RecyclerView.ViewHolder(binding.root), OnClickListener {
        init {
            with(binding) {
                root.setOnClickListener(this@SalutationViewHolder)
            }
        }

        private lateinit var gender: Salutation

        fun bind(gender: Salutation, selected: Boolean) {
            this.gender = gender
            // Both branches are set because holders are recycled between rows. GONE drops the
            // marker's space on unselected rows.
            binding.settingsAboutMeGenderSelectedView.visibility = if (selected) View.VISIBLE else View.GONE
            binding.settingsAboutMeGenderTextView.text = SlUtils.getSalutationLabel(binding.root.context, gender)
        }

        /**
         * gender holds the value from the last bind, so the callback receives the salutation this
         * row currently shows.
         */
        override fun onClick(view: View) {
            listener.onSalutationSelected(gender)
        }
    }
}
