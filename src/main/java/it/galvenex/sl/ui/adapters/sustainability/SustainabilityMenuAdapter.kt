/*
 * Lists SustainabilityContent items as clickable text rows and passes the id of a tapped row to an
 * OnMenuItemClickListener. Each holder remembers the content it was last bound to and reads its id
 * when clicked.
 */
package it.galvenex.sl.ui.adapters.sustainability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SustainabilityMenuItemBinding
import it.galvenex.sl.model.sustainability.SustainabilityContent

class SustainabilityMenuAdapter(val sustainabilityMenuItems: MutableList<SustainabilityContent>, private val sustainabilityMenuClickListener: OnMenuItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMenuItemClickListener {
        fun onMenuItemClick(id: String)
    }

    override fun getItemCount() = sustainabilityMenuItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sustainabilityMenuItems[position]
        val view = holder as MenuItemViewHolder
        view.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MenuItemViewHolder(SustainabilityMenuItemBinding.inflate(layoutInflater, parent, false), sustainabilityMenuClickListener)
    }

    class MenuItemViewHolder(private val binding: SustainabilityMenuItemBinding, private val clickListener: OnMenuItemClickListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Null until the first bind, so a click before then reports nothing.
         */
        private var currentContent: SustainabilityContent? = null

        init {
            // Registered once per holder; recycled holders keep the same listener, and only
            // currentContent changes.
            itemView.setOnClickListener(this)
        }

        fun bind(itemMenu: SustainabilityContent) {
            currentContent = itemMenu
            binding.menuItemText.text = itemMenu.text
        }

        /**
         * Reports the id of the content last bound, so after recycling it matches the row now on
         * screen.
         */
        override fun onClick(p0: View) {
            currentContent?.let {
                clickListener.onMenuItemClick(it.id)
            }
        }


    }
}
