/*
 * Shows one row per share channel, with the paired string as its label, and reports a tapped row's
 * channel to the StickerClickListener. Each holder keeps the listener from creation, and bind
 * wires the click to the channel at that position.
 */
package it.galvenex.sl.ui.adapters.stickers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.StickerContactItemBinding
import it.galvenex.sl.constants.ShareChannel

class StickerAdapter(
    val items: MutableList<Pair<ShareChannel, String>>,
    private val listener: StickerClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type equals the position, so a holder is only recycled back into the same position
     * and never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerViewHolder(
            parent.context, StickerContactItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StickerViewHolder).bind(items[position].first, items[position].second)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class StickerViewHolder(
        private var context: Context,
        private val binding: StickerContactItemBinding,
        private val listener: StickerClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so a reused holder reports the channel
         * from its latest bind rather than an earlier one.
         */
        fun bind(item: ShareChannel, translate: String) {
            binding.title.text = translate
            binding.root.setOnClickListener { listener.onStickerClick(item) }
        }
    }

    fun interface StickerClickListener {
        fun onStickerClick(channel: ShareChannel)
    }
}
