/*
 * Shows menu entries as rows with a title and an optional thumbnail, and reports the tapped entry
 * to a MenuItemListener. Each holder sets its click listener once, when it is created, and
 * remembers the last bound TrunkshowMenu in event, so onClick always reports whatever row the
 * holder is showing now. This relies on RecyclerView binding a holder before it can be tapped,
 * since event is lateinit.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.NavigationItemMoreBinding
import it.galvenex.sl.model.trunkshow.TrunkshowMenu
import it.galvenex.sl.utils.ViewUtils

class MenuAdapter (val items : MutableList<TrunkshowMenu>, private val listener: MenuItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MenuViewHolder) {
            viewHolder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NavigationItemMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding, listener)
    }

    interface MenuItemListener {
        fun onMenuSelected(menu: TrunkshowMenu)
    }

    /**
     * The holder is its own click listener, so the listener is attached once in init rather than
     * on every bind.
     */
    class MenuViewHolder(private val binding: NavigationItemMoreBinding, private val listener: MenuItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var event: TrunkshowMenu

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: TrunkshowMenu) {
            event = item
            // The row's loading bar is hidden on every bind, so a recycled row never shows it.
            binding.navigationItemMoreLoadingBar.root.visibility = View.GONE
            binding.titleTextView.text = item.name

            // A null or empty thumbnail skips loading and clears the image.
            if (!TextUtils.isEmpty(item.thumbnail)) {
                Glide.with(binding.root.context)
                        .load(item.thumbnail)
                        .dontAnimate()
                        .centerCrop()
                        .into(binding.moreImageView)
            } else {
                // Clearing the Glide target cancels any load still pending for the previous item,
                // so a late result cannot fill a row whose new item has no thumbnail.
                Glide.with(binding.root.context).clear(binding.moreImageView)
                binding.moreImageView.setImageDrawable(null)
            }
        }

        override fun onClick(v: View) {
            // The tapped view is passed to ViewUtils.disableTemporarily before the listener
            // receives the currently bound entry.
            ViewUtils.disableTemporarily(v)
            listener.onMenuSelected(event)
        }
    }
}
