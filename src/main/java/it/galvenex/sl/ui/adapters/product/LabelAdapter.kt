/*
 * Renders (Int, String) pairs as tappable text labels in a RecyclerView and reports taps to a
 * LabelClickListener. Each holder keeps the Int of the pair it last showed and passes that Int on
 * click, so callers receive the pair's key rather than the row index.
 */
package it.galvenex.sl.ui.adapters.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutMyStoreStylistChatTypeItemBinding

class LabelAdapter(
    val items: List<Pair<Int, String>>,
    private val listener: LabelClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as LabelViewHolder).bind(items[i].first, items[i].second)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val binding: LayoutMyStoreStylistChatTypeItemBinding =
            LayoutMyStoreStylistChatTypeItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return LabelViewHolder(
            viewGroup.context,
            binding,
            listener
        )
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then never reuses one
     * row's holder for another position, and each row gets a holder of its own.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    class LabelViewHolder(
        private var context: Context,
        private val binding: LayoutMyStoreStylistChatTypeItemBinding,
        private val listener: LabelClickListener
    ) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        /**
         * Key of the bound pair, or 0 before any bind.
         */
        private var position = 0
        fun bind(position: Int, item: String) {
            this.position = position
            binding.myStoreChatTypeTextView.setText(item)
        }

        override fun onClick(view: View) {
            listener.onItemSelected(position)
        }

        init {
            binding.getRoot().setOnClickListener(this)
        }
    }

    interface LabelClickListener {
        fun onItemSelected(i: Int)
    }
}
