/*
 * Lists tutorial entries as settings-style rows. Each Triple supplies three things: the StoreTab
 * reported on click, the title text, and a flag that can hide the forward arrow.
 * onCreateViewHolder inflates a row and wires in the shared listener, onBindViewHolder copies one
 * Triple into the row, and a tap sends that row's StoreTab back through OnItemClickListener.
 */
package it.galvenex.sl.ui.adapters.settings.tutorials

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsItemBinding
import it.galvenex.sl.constants.StoreTab

class TutorialsAdapter(
    private val listItem: MutableList<Triple<StoreTab, String, Int>>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(menuItem: StoreTab)
    }

    class TutorialViewHolder(
        private val context: Context,
        private val binding: SettingsItemBinding,
        private val listener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set by bind and read by onClick, so a tap reports the tab most recently bound to this
         * row.
         */
        private lateinit var menuItem: StoreTab

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: Triple<StoreTab, String, Int>) {
            this.menuItem = item.first
            binding.titleText.text = item.second
            // A third value of 1 hides the arrow with INVISIBLE, so the arrow keeps its space and
            // the titles stay aligned with rows that still show it.
            if (item.third == 1)
                binding.forwardImageView.visibility = View.INVISIBLE
        }

        override fun onClick(v: View) {
            this.listener.onItemClick(this.menuItem)
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TutorialViewHolder(parent.context, binding, this.listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = this.listItem[position]
        (viewHolder as TutorialViewHolder).bind(item)
    }
}
