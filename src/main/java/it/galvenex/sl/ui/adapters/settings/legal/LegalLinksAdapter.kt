/*
 * Shows legal page titles in a RecyclerView and reports taps to the supplied listener. The adapter
 * works on its own copy of the incoming list, so later changes to the caller's list do not reach
 * it. Each holder keeps the title it was last bound with, so a click sends both the row's layout
 * position and that title.
 */
package it.galvenex.sl.ui.adapters.settings.legal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LegalPageItemBinding

class LegalLinksAdapter(
    items: List<String>, private val listener: OnLegalItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<String> = items.toMutableList()
        private set

    interface OnLegalItemClickListener {
        fun onItemClick(position: Int, title: String)
    }

    class LegalViewHolder(
        private val binding: LegalPageItemBinding, private val listener: OnLegalItemClickListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Assigned only in bind, so a click before the first bind would read an uninitialised
         * property and throw.
         */
        private lateinit var title: String

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(title: String) {
            this.title = title
            binding.legalPageItemTitle.text = title
        }

        override fun onClick(v: View?) {
            listener.onItemClick(layoutPosition, title)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as LegalViewHolder).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LegalViewHolder(
        LegalPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
    )

}
