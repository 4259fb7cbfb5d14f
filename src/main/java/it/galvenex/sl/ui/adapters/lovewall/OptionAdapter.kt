/*
 * Lists picture actions as labelled rows in a RecyclerView. Each row shows the string half of its
 * pair as the label and hands the PictureAction half to OptionListener when tapped. The options
 * list is fixed when the adapter is built, and one view type is used for every row.
 */
package it.galvenex.sl.ui.adapters.lovewall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LoveWallAddElementsItemBinding
import it.galvenex.sl.constants.PictureAction

class OptionAdapter(private var options: ArrayList<Pair<PictureAction, String>>,
                    private val listener: OptionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OptionListener {
        fun onOptionSelected(option: PictureAction)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * The whole pair at this position feeds the row: the action as click payload, the text as
     * label.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(options[position].first, options[position].second)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val loveWallAddElementsItemBinding = LoveWallAddElementsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return OptionViewHolder(loveWallAddElementsItemBinding, listener)
    }

    class OptionViewHolder(private val binding: LoveWallAddElementsItemBinding, private val listener: OptionListener) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on each bind, so a recycled row always reports the action
         * it currently shows.
         */
        fun bind(option: PictureAction, value : String) {
            binding.label.text = value
            binding.root.setOnClickListener { listener.onOptionSelected(option) }
        }
    }

}
