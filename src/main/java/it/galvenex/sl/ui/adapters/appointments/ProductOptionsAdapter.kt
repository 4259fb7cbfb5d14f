/*
 * Shows one clickable row per title/option pair and reports the chosen OptionType to the
 * OptionListener. Each row uses the same layout and holder, and options is read by position on
 * every bind, so replacing the list requires notifying the adapter.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.RequestAppointmentTryOnOptionItemBinding
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddProductsToTryOnFragment

/**
 * Adapter displaying the possible options that user can select,
 * each one made of a title and an [AddProductsToTryOnFragment.OptionType].
 */
class ProductOptionsAdapter(var options: List<Pair<String, AddProductsToTryOnFragment.OptionType>>, private val listener: OptionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count follows the options list directly, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RequestAppointmentTryOnOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(options[position])
    }

    class OptionViewHolder(
        private val binding: RequestAppointmentTryOnOptionItemBinding,
        private val listener: OptionListener
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Pair<String, AddProductsToTryOnFragment.OptionType>) {
            binding.titleText.text = option.first
            // The click listener is set on each bind, so a recycled holder always reports the
            // option it currently shows rather than the one it first displayed.
            binding.root.setOnClickListener { onOptionClick(option, it) }
        }

        private fun onOptionClick(option: Pair<String, AddProductsToTryOnFragment.OptionType>, view: View) {
            listener.onOptionSelected(option.second)
        }
    }

    interface OptionListener {
        fun onOptionSelected(optionType: AddProductsToTryOnFragment.OptionType)
    }
}
