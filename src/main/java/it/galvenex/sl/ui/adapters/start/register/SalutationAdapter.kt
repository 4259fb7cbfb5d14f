/*
 * Shows a list of Salutation values as selectable rows that report the tapped value to
 * SalutationListener. The caller fills items, selectedPosition and showDivider. onBindViewHolder
 * passes all three into each row, where they decide the text color, the divider visibility and the
 * check icon.
 */
package it.galvenex.sl.ui.adapters.start.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.RegisterGenderSelectionItemBinding
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.utils.SlUtils

class SalutationAdapter(private val listener: SalutationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SalutationListener {
        fun onSalutationSelected(salutation: Salutation)
    }

    class SalutationViewHolder(
        private val binding: RegisterGenderSelectionItemBinding,
        private val listener: SalutationListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                listener.onSalutationSelected(this.salutation)
            }
        }

        /**
         * Set in bind and read by the click listener from init, so a tap reports the salutation
         * last bound to this row.
         */
        private lateinit var salutation: Salutation

        fun bind(salutation: Salutation, context: Context, selected: Boolean, showDividers: Boolean) {
            // When showDividers is true the divider is hidden and the text is black. When it is
            // false the divider shows and the text is white.
            if (showDividers) {
                binding.divider.visibility = View.GONE
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.sl_black))
            } else {
                binding.divider.visibility = View.VISIBLE
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.sl_white))
            }

            this.salutation = salutation
            binding.textView.text = SlUtils.getSalutationLabel(context, salutation)

            if (selected) {
                binding.selectedIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so selected and unselected rows lay out at the
                // same width.
                binding.selectedIcon.visibility = View.INVISIBLE
            }
        }
    }

    var items = mutableListOf<Salutation>()
    /**
     * Holds a Salutation ordinal rather than a list index, because onBindViewHolder compares it
     * with salutation.ordinal. The value -1 matches no salutation, so nothing is marked until the
     * caller sets it.
     */
    var selectedPosition = -1
    var showDivider = false

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RegisterGenderSelectionItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return SalutationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val salutation = items[position]
        holder as SalutationViewHolder
        holder.bind(salutation,
            holder.itemView.context,
            selectedPosition == salutation.ordinal,
            showDivider)
    }
}
