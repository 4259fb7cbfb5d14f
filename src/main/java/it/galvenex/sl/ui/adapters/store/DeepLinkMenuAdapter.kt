package it.galvenex.sl.ui.adapters.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LayoutNavigationItemMainCkBinding
import it.galvenex.databinding.NavigationItemMainBinding
import it.galvenex.sl.query.MenuQuery
import it.galvenex.sl.utils.ViewUtils

/**
 * Establish the content of the Deep Link main menu.
 */
class DeepLinkMenuAdapter(val items: MutableList<Pair<MenuQuery.Menu, Int>>,
                          private val listener: MenuItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Provides feedback on the selected menu deeplink element position
     *
     * @param deepLinkNavigationString: deep link navigation value
     * @return a negative value to inform the caller or the selected menu element index
     */
    fun findPositionByDeepLink(deepLinkNavigationString: String, context: Context): Int {

        // Only these three deep-link values map to a menu title.
        val menuTitle: String = when (deepLinkNavigationString) {
            "collection" -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.homeSection_menu_collectionsSection_title)

            "looks" -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.adcampaignslooks_looks_title)

            "sustainability" -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.sustainability_menu_title)

            else -> ""
        }

        // The title is resolved through Sydalio and compared with each menu title, ignoring case.
        val menuTitleString = Sydalio.getString(menuTitle, "")
        val menuElement: Pair<MenuQuery.Menu, Int>? = items.firstOrNull { it.first.title.equals(menuTitleString, true) }

        // Returns the index of the first matching entry, or -1 when none matches.
        return if (menuElement != null) {
            items.indexOf(menuElement)
        } else {
            -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The second value of each pair is the view type: 1 for a checkable row, any other value for a
     * plain row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].second
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast follows the same value that onCreateViewHolder used to pick the holder type.
        if(items[position].second == 1)
            (viewHolder as CheckableMenuViewHolder).bind(items[position].first)
        else
            (viewHolder as MenuViewHolder).bind(items[position].first)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if(viewType == 1) CheckableMenuViewHolder(LayoutNavigationItemMainCkBinding.inflate(layoutInflater, parent, false), listener) else MenuViewHolder(NavigationItemMainBinding.inflate(layoutInflater, parent, false), listener)
    }

    /**
     * Interface definition for a triggered Main action.
     */
    interface MenuItemListener {

        /**
         * Provides feedback on the selected menu element.
         *
         * @param v: view of the selected deeplink element
         * @param menuItem: object retrieved from the selected deeplink element
         */
        fun onMenuItemClick(v: View, menuItem: MenuQuery.Menu)
    }

    /**
     * Main menu management for a CHECK type value.
     */
    class CheckableMenuViewHolder(private val binding: LayoutNavigationItemMainCkBinding, private val listener: MenuItemListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Object retrieved from the selected deeplink element
         */
        lateinit var item: MenuQuery.Menu

        //Control feedback
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Bind the parameters passed to the root view of the viewHolder class.
         *
         * @param menuItem: object retrieved from the selected deeplink element
         */
        fun bind(menuItem: MenuQuery.Menu) {
            this.item = menuItem

            // The checkbox is always shown checked, whatever the item.
            binding.navigationItemCheckbox.isChecked = true

            binding.navigationItemCheckbox.setText(menuItem.title)

            // A checked state counts as a click; the checkbox always stays checked
            binding.navigationItemCheckbox.setOnCheckedChangeListener { _, _ ->
                if (binding.navigationItemCheckbox.isChecked)

                    // Each bind replaces the previous listener. If the user unchecks, the callback
                    // fires with false and skips the click. The reset below then checks the box
                    // again, which fires this callback with true and so reaches onClick.
                    onClick(binding.navigationItemCheckbox)

                binding.navigationItemCheckbox.isChecked = true
            }
        }

        /**
         * Provides feedback on the selected menu element.
         *
         * @param v: view of the selected deeplink element
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            
            // Setting the box to checked when it already is checked changes nothing and does not
            // fire the listener again.
            binding.navigationItemCheckbox.isChecked = true

            listener.onMenuItemClick(v, item)
        }
    }

    /**
     * Main menu management for a MAIN type value.
     */
    class MenuViewHolder(private val binding: NavigationItemMainBinding, private val listener: MenuItemListener) : RecyclerView.ViewHolder(
        binding.root), View.OnClickListener {

        /**
         * Object retrieved from the selected deeplink element
         */
        lateinit var item: MenuQuery.Menu

        //Control feedback
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Bind the parameters passed to the root view of the viewHolder class.
         *
         * @param menuItem: object retrieved from the selected deeplink element
         */
        fun bind(menuItem: MenuQuery.Menu) {
            this.item = menuItem

            // The menu title is used both as the lookup key and as the fallback text.
            binding.itemText.text = Sydalio.getString(menuItem.title, menuItem.title)
        }

        /**
         * Provides feedback on the selected menu element.
         *
         * @param v: view of the selected deeplink element
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            
            listener.onMenuItemClick(v, item)
        }

    }


}
