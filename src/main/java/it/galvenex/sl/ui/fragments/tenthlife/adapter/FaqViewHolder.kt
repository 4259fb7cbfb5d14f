package it.galvenex.sl.ui.fragments.tenthlife.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TenthLifeFaqSectionBinding
import it.galvenex.sl.model.tenthlife.TenthLifeFaqSection

class FaqViewHolder(
    private val binding: TenthLifeFaqSectionBinding,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root){

    /**
     * Expansion state of the section the holder shows: bind() sets it from the adapter, so a
     * recycled holder takes the state of its new section, and toggle() flips it.
     */
    private var isExpanded: Boolean = false

    init {
        // Il click sull'elemento notifica la sua posizione
        itemView.setOnClickListener {
            // The position is NO_POSITION (-1) while the item is being removed or before layout.
            onClick(absoluteAdapterPosition)
        }
    }

    fun bind(section: TenthLifeFaqSection, expanded: Boolean) {
        isExpanded = expanded
        binding.faqQuestion.text = section.question
        binding.faqAnswer.text = section.answer

        // Mostra/Nasconde la risposta in base allo stato
        binding.faqAnswer.isVisible = isExpanded
        binding.expandIcon.rotation = if(isExpanded) 90f else 0f
    }

    /**
     * Updates the views directly without a rebind. A rotation of 90 marks the expanded state.
     */
    fun toggle(){
        isExpanded = !isExpanded
        binding.faqAnswer.isVisible = isExpanded
        binding.expandIcon.rotation = if (isExpanded) 90f else 0f
    }

}
