/*
 * Shows BlockContent items as text rows in a RecyclerView with a single layout, rendering each
 * item's text as HTML. NestedListViewHolder in SustainabilityDetailsAdapter owns one instance and
 * refills textBlocks before notifying it.
 */
package it.galvenex.sl.ui.adapters.sustainability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SustainabilityTextItemBinding
import it.galvenex.sl.model.sustainability.BlockContent
import it.galvenex.sl.model.sustainability.PlainText

class PlainTextAdapter(val textBlocks: MutableList<BlockContent>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = textBlocks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as PlainTextViewHolder
        // Every item is cast to PlainText, so any other BlockContent subtype in textBlocks throws
        // ClassCastException here.
        view.bind(textBlocks[position] as PlainText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PlainTextViewHolder(SustainabilityTextItemBinding.inflate(layoutInflater, parent, false))
    }

    class PlainTextViewHolder(private val binding: SustainabilityTextItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlainText) {
            // Legacy mode parses the string as HTML, so markup tags become styling instead of
            // appearing as literal text.
            binding.textView.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
