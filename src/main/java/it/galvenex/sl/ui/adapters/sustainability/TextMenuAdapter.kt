/*
 * Shows a list of strings as text rows with a single layout. MenuTitleViewHolder in
 * BlockContentAdapter owns one instance, refills menu in place and then calls
 * notifyDataSetChanged, because changing the list alone does not update the rows.
 */
package it.galvenex.sl.ui.adapters.sustainability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SustainabilityMenuTitleItemBinding

class TextMenuAdapter(val menu: MutableList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = menu.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder is a TextItemViewHolder and this cast always
        // holds.
        val view = holder as TextItemViewHolder
        view.bind(menu[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TextItemViewHolder(SustainabilityMenuTitleItemBinding.inflate(layoutInflater, parent, false))
    }

    class TextItemViewHolder(private val binding: SustainabilityMenuTitleItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(menuItemText: String) {
            binding.titleText.text = menuItemText
        }
    }
}
