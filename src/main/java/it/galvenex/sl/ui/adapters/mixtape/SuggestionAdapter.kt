/*
 * Lists mixtape suggestions under a single header row and reports the id of a tapped suggestion
 * through SuggestionClickListener. Position 0 is always the header, so each suggestion sits one
 * position after its index in suggestions. The header and item heights are read once from
 * dimension resources at construction and exposed for callers.
 */
package it.galvenex.sl.ui.adapters.mixtape

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.LayoutMixtapeSuggestionItemBinding
import it.galvenex.databinding.MixtapeSuggestionHeaderBinding
import it.galvenex.sl.ui.fragments.mixtape.models.MixTapeSuggestion

class SuggestionAdapter(
    resources: Resources,
    private val listener: SuggestionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val suggestions: MutableList<MixTapeSuggestion> = ArrayList()
    val itemHeight: Int
    val headerHeight: Int
    /**
     * Read only when the header row is bound, so a change shows after that row is rebound.
     */
    var headerText: String = ""

    /**
     * Counts suggestions only, unlike getItemCount, which adds the header.
     */
    val suggestionCount: Int
        get() = suggestions.size

    override fun getItemCount(): Int {
        // Plus one for the header, so an empty list still yields one row.
        return suggestions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) MixtapeItemType.HEADER.value else MixtapeItemType.SUGGESTION.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bindHeaderText(headerText)
        } else if (holder is SuggestionViewHolder) {
            // Position 0 is the header, so position 3 binds suggestions[2].
            holder.bind(suggestions[position - 1])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == MixtapeItemType.HEADER.value) {
            val itemBinding: MixtapeSuggestionHeaderBinding =
                MixtapeSuggestionHeaderBinding.inflate(
                    inflater, parent, false
                )
            holder = HeaderViewHolder(itemBinding)
        } else {
            val itemBinding: LayoutMixtapeSuggestionItemBinding =
                LayoutMixtapeSuggestionItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            holder = SuggestionViewHolder(itemBinding, listener)
        }
        return holder
    }

    interface SuggestionClickListener {
        fun onSuggestionClick(suggestion: String)
    }

    inner class HeaderViewHolder(
        private val binding: MixtapeSuggestionHeaderBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeaderText(mixtapeSuggestion: String) {
            binding.suggestionHeader.text = mixtapeSuggestion
        }
    }

    inner class SuggestionViewHolder(
        private val binding: LayoutMixtapeSuggestionItemBinding,
        private val listener: SuggestionClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind, so a later click reports the item this holder currently shows.
         */
        private lateinit var item: MixTapeSuggestion

        init {
            itemView.setOnClickListener { view -> handleClick(view) }
        }

        private fun handleClick(view: View) {
            // Passes the suggestion's id, not its name, although the listener's parameter is
            // called suggestion.
            listener.onSuggestionClick(item.id)
        }

        fun bind(item: MixTapeSuggestion) {
            this.item = item
            binding.title.text = item.name;
            Glide.with(itemView.context)
                .load(item.thumbnail)
                .dontAnimate()
                .centerCrop()
                .into(binding.image)
        }

    }

    init {
        // getDimension returns a float in pixels, and toInt drops the fraction.
        headerHeight = resources.getDimension(R.dimen.sl_mixtape_suggestions_header_height).toInt()
        itemHeight = resources.getDimension(R.dimen.sl_mixtape_suggestions_item_height).toInt()
    }
}
