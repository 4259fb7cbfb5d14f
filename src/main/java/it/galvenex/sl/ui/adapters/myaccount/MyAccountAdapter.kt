package it.galvenex.sl.ui.adapters.myaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsItemBinding
import it.galvenex.sl.constants.ProfileMenuItem

/**
 * Each item is a Triple of the menu key passed back on click, the title text, and a flag where 1
 * hides the forward arrow.
 */
class MyAccountAdapter(private val items: List<Triple<ProfileMenuItem, String, Int>>, private val listener: OnMenuItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /*** Interface for defining listener to handle menu item clicks ***/
    interface OnMenuItemClickListener {
        fun onMenuItemClick(menuItem: ProfileMenuItem)
    }

    /*** ViewHolder for holding the menu item view ***/
    class MenuViewHolder(
        private val context: Context,
        val binding: SettingsItemBinding,
        private val listener: OnMenuItemClickListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Assigned in bind; a click before the first bind would throw, because the click listener
         * is set in init.
         */
        private lateinit var menuItem: ProfileMenuItem

        init {
            // Set click listener to the root view
            binding.root.setOnClickListener(this)
        }

        /*** Binds data to the views*/
        fun bind(data: Triple<ProfileMenuItem, String, Int>) {
            menuItem = data.first
            binding.titleText.text = data.second
            // Hide forward image view based on visibility data
            if (data.third == 1) {
                // INVISIBLE rather than GONE keeps the arrow's space in the row layout.
                binding.forwardImageView.visibility = View.INVISIBLE
            } else {
                binding.forwardImageView.visibility = View.VISIBLE
            }
        }

        override fun onClick(view: View) {
            listener.onMenuItemClick(menuItem)
        }

    }

    override fun getItemCount(): Int = items.size

    /*** Creates a new ViewHolder when a new item is needed***/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout for the menu item view
        val binding = SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(parent.context, binding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MenuViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as MenuViewHolder).bind(items[position])
    }

}
