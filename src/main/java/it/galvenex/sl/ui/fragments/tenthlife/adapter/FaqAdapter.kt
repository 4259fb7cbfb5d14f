/*
 * Lists FAQ sections and shows the answer only for the section whose position equals
 * expandedPosition. The adapter never changes that value itself. A tap passes the current
 * expandedPosition and the tapped position to onClick, and the caller updates the value and
 * rebinds.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TenthLifeFaqSectionBinding
import it.galvenex.sl.model.tenthlife.TenthLifeFaqSection

class FaqAdapter(
    val onClick: (expandedPosition: Int, position: Int) -> Unit
) : ListAdapter<TenthLifeFaqSection, FaqViewHolder>(DIFF_CALLBACK) {

    // Posizione della sezione espansa, impostata dall'esterno
    var expandedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val binding = TenthLifeFaqSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda reads expandedPosition when the tap happens, not when the holder is created,
        // so it always sees the latest value set from outside.
        return FaqViewHolder(binding){ position ->
            onClick(expandedPosition, position)
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // With the default NO_POSITION (-1), no position matches, so every section binds
        // collapsed.
        holder.bind(getItem(position), position == expandedPosition)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TenthLifeFaqSection>() {
            override fun areItemsTheSame(oldItem: TenthLifeFaqSection, newItem: TenthLifeFaqSection): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: TenthLifeFaqSection, newItem: TenthLifeFaqSection): Boolean {
                return oldItem == newItem
            }
        }
    }
}
