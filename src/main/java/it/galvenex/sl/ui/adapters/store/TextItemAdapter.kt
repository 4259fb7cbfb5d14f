/*
 * Lists plain strings as tappable rows and reports the tapped row's position through
 * OnTextItemClickListener, so the caller maps the position back to its own data.
 */
package it.galvenex.sl.ui.adapters.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LayoutMyStoreStylistChatTypeItemBinding

class TextItemAdapter(
    var items: List<String>,
    private val listener: OnTextItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTextItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Returning the position makes each row its own view type, so holders are recycled only within
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMyStoreStylistChatTypeItemBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )

        return TextItemViewHolder(viewGroup.context, binding, listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as TextItemViewHolder).bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class TextItemViewHolder(
        private var context: Context,
        private val binding: LayoutMyStoreStylistChatTypeItemBinding,
        private val listener: OnTextItemClickListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The holder acts as its own click listener, and it is attached once when the holder is
         * created.
         */
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: String) {
            binding.myStoreChatTypeTextView.text = item
        }

        /**
         * layoutPosition is the row's position in the list as currently laid out, which can lag
         * behind items right after an update.
         */
        override fun onClick(v: View) {
            listener.onItemClick(layoutPosition)
        }
    }
}
