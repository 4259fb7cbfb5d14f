package it.galvenex.sl.ui.adapters.store

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import it.galvenex.databinding.NavigationItemMoreBinding
import it.galvenex.databinding.NavigationItemMoreTextBinding
import it.galvenex.sl.model.explore.ExploreSubmenuItem
import it.galvenex.sl.utils.ViewUtils

/**
 * Submenu-related view, data container and action managers.
 */
class ExploreSubmenuAdapter(val items: MutableList<ExploreSubmenuItem>,
                            private val listener: ExploreSubmenuListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A non-empty thumbnail gives type 1, the image row. A null or empty thumbnail gives type
        // 0, the text row.
        return if (!items[position].thumbnail.isNullOrEmpty()) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The holder is checked with is, so no cast can fail here.
        if(viewHolder is ExploreSubmenuImageViewHolder)
            viewHolder.bind(items[position])
        else if (viewHolder is ExploreSubmenuTextViewHolder)
            viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any type other than 0 builds the image holder.
        return if(viewType == 0) ExploreSubmenuTextViewHolder(NavigationItemMoreTextBinding.inflate(layoutInflater, parent, false), listener) else
                ExploreSubmenuImageViewHolder(NavigationItemMoreBinding.inflate(layoutInflater, parent, false), listener)
    }

    /**
     * Interface definition for a triggered sub-menu action.
     */
    interface ExploreSubmenuListener {

        /**
         * Provides feedback on the selected submenu element
         *
         * @param item: object retrieved from the selected submenu element
         */
        fun onSubmenuItemClick(item: ExploreSubmenuItem)
    }

    /**
     * Submenu management for the free text component.
     */
    class ExploreSubmenuTextViewHolder(private val binding: NavigationItemMoreTextBinding,
                                    private val listener: ExploreSubmenuListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Object retrieved from the selected submenu element
         */
        lateinit var item: ExploreSubmenuItem

        //Control feedback
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Bind the parameters passed to the root view of the viewHolder class.
         *
         * @param menuItem: object retrieved from the selected submenu element
         */
        fun bind(menuItem: ExploreSubmenuItem) {
            this.item = menuItem

            // The title is used both as the lookup key and as the fallback text.
            binding.navigationItemTextView.text = Sydalio.getString(menuItem.title, menuItem.title)
        }

        /**
         * Provides feedback on the selected menu element.
         *
         * @param v: view of the selected submenu element
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            
            listener.onSubmenuItemClick(item)
        }

    }

    /**
     * Submenu management for the image component.
     */
    class ExploreSubmenuImageViewHolder(private val binding: NavigationItemMoreBinding,
                                        private val listener: ExploreSubmenuListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        //Control feedback
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Object retrieved from the selected submenu element
         */
        private lateinit var subItem: ExploreSubmenuItem

        /**
         * Bind the parameters passed to the root view of the viewHolder class.
         *
         * @param subItem: object retrieved from the selected submenu element
         */
        fun bind(subItem: ExploreSubmenuItem) {
            this.subItem = subItem

            // A recycled holder may still show the loading bar from an earlier lookbook click, so
            // bind hides it.
            binding.navigationItemMoreLoadingBar.root.visibility = View.GONE

            // The title is shown as it is, unlike the text row, which resolves it through
            // Sydalio.
            binding.titleTextView.text = subItem.title

            if(!TextUtils.isEmpty(subItem.thumbnail)) {
                Glide.with(binding.root.context)
                    .load(subItem.thumbnail)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.moreImageView)
            }

        }

        /**
         * Provides feedback on the selected menu element.
         *
         * @param v: view of the selected submenu element
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            
            listener.onSubmenuItemClick(subItem)

            // The bar appears only for "lookbook" items, after the listener has run. It stays
            // visible until the holder is bound again.
            if (subItem.component == "lookbook"){
                binding.navigationItemMoreLoadingBar.root.visibility = View.VISIBLE
            }

        }
    }
}
