/*
 * Shows a list of menu rows, each built from a Triple of menu item, title text and a number, and
 * reports taps back as that row's ProfileMenuItem. Each holder gets the shared MenuListener when
 * it is created, and bind stores the row's item so the holder's click handler can pass it on.
 */
package it.galvenex.sl.ui.adapters.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsItemBinding
import it.galvenex.sl.constants.ProfileMenuItem

class MenuAdapter(private val items: List<Triple<ProfileMenuItem, String, Number>>,
                  private val listener: MenuListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MenuListener {
        fun onMenuItemClick(item: ProfileMenuItem)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as MenuViewHolder).bind(items[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuViewHolder(parent.context, SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    class MenuViewHolder(private val context: Context,
                         private val binding: SettingsItemBinding,
                         private val listener: MenuListener): RecyclerView.ViewHolder(binding.root), OnClickListener {

        /**
         * Set by bind and read by onClick, so a row must be bound before a click on it can be
         * reported.
         */
        private lateinit var menuItem: ProfileMenuItem

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: Triple<ProfileMenuItem, String, Number>) {
            menuItem = item.first
            binding.titleText.text = item.second
            // toInt truncates, so a third value of 1 or 1.7 hides the forward arrow, while 0 or 2
            // leaves it as it is. INVISIBLE keeps the arrow's space in the layout.
            if (item.third.toInt() == 1) {
                binding.forwardImageView.visibility = View.INVISIBLE
            }
        }

        override fun onClick(view: View) {
            listener.onMenuItemClick(menuItem)
        }
    }
}
