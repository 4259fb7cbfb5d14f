/*
 * Feeds a RecyclerView with store rows in one of two layouts. Without a header, each position
 * binds the matching entry of items as a StoreViewHolder. With a header set, the list shrinks to
 * two rows: a FooterViewHolder at position 0, and the header item bound as a store row at position
 * 1, so items is not shown. getItemViewType picks the layout, onCreateViewHolder builds the holder
 * for that type, and onBindViewHolder fills it. Clicks in either holder are reported to the
 * StoreListListener.
 */
package it.galvenex.sl.ui.adapters.settings.storelocator

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsStoreLocatorItemBinding
import it.galvenex.databinding.StoreLocatorAllStoresItemBinding
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.ui.fragments.base.StoreAdapterItem
import it.galvenex.sl.utils.SlUtils

/**
 * This class is used to link the store data with the store list.
 * @constructor Sets the necessary information
 *
 */
class StoreListAdapter(val items: List<StoreAdapterItem>,
                       private val listener: StoreListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface StoreListListener {
        fun onFooterClick()
        fun onStoreSelected(store: StoreElement)
    }

    enum class SelectionMode {
        ByStoreLocator, ByAppointment, BySelectStore
    }

    /**
     * Read only in onCreateViewHolder and copied into each new StoreViewHolder, so it must be set
     * before the list is laid out; holders already created keep the mode they were built with.
     */
    var mode: SelectionMode = SelectionMode.ByStoreLocator
    var header: StoreAdapterItem? = null

    private fun hasHeader() = header != null

    /**
     * Example: with a header set, the count is 2 regardless of items, so five items show none of
     * them; with a null header and five items, the count is 5.
     */
    override fun getItemCount() = if (hasHeader() && header != null) {
        2
    } else {
        items.size
    }

    /**
     * Type 1 selects the footer layout in onCreateViewHolder; only position 0 with a header gets
     * it, and every other row is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && hasHeader() && header != null) {
            1
        } else {
            0
        }
    }

    //class FooterViewHolder
    //Item with an underlined button that notifies the listener when clicked.
    class FooterViewHolder(private val binding: StoreLocatorAllStoresItemBinding,
                           private val listener: StoreListListener)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * OR-ing the underline flag keeps the button's existing paint flags.
         */
        init {
            binding.viewAllStoresButton.paintFlags =
                    binding.viewAllStoresButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.viewAllStoresButton.setOnClickListener { onFooterClick(it) }
        }

        fun bind() {
        }

        private fun onFooterClick(it: View) {
            listener.onFooterClick()
        }
    }

    //class StoreViewHolder
    class StoreViewHolder(val binding: SettingsStoreLocatorItemBinding,
                          val listener: StoreListListener,
                          val mode: SelectionMode
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onRootClick(it) }
            binding.storeItemSelectButton.setOnClickListener { onSelectClick(it) }
        }

        /**
         * Assigned only in bind, so the click handlers registered in init rely on bind having run
         * before any click.
         */
        private lateinit var store: StoreElement

        private fun onRootClick(v: View) {
            listener.onStoreSelected(store)
        }

        private fun onSelectClick(v: View) {
            listener.onStoreSelected(store)
        }

        fun bind(storeAdapterItem: StoreAdapterItem, hideDivider: Boolean, hasNoHeader: Boolean) {
            store = storeAdapterItem.store

            // ByStoreLocator shows the forward view and hides the select button, while
            // ByAppointment and BySelectStore do the opposite, so exactly one of the two is
            // visible in every mode.
            binding.myStoreChatTypeForwardView.visibility =
                    if (mode == SelectionMode.ByStoreLocator) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            binding.storeItemSelectButton.visibility =
                    if (mode == SelectionMode.ByAppointment || mode == SelectionMode.BySelectStore) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            // Only items of type 1 show a numbered label, and they must carry a non-null
            // positionInAdapter or the !! throws; INVISIBLE, rather than GONE, keeps the label's
            // space in the layout.
            if (storeAdapterItem.typeInAdapter == 1) {
                val position = storeAdapterItem.positionInAdapter!!
                binding.settingsStoreLocatorItemPosition.text = SlUtils.instance.formatTwoDigits(position)
                binding.settingsStoreLocatorItemPosition.visibility = View.VISIBLE
            } else {
                binding.settingsStoreLocatorItemPosition.visibility = View.INVISIBLE
            }

            binding.settingsStoreLocatorItemDivider.visibility =
                    if (hideDivider) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

            // Show StoreElement street
            binding.settingsStoreLocatorItemStreet.text = store.street

            // Show StoreElement city and zip code
            binding.settingsStoreLocatorItemCity.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context,
                    R.string.store_localization_off_select_store_item_city_uirefactor, store.city, store.zip)

            bindOpenNow()
        }

        private fun bindOpenNow() {
            // Show open / closed status
            binding.settingsStoreLocatorItemIsOpen.text =
                    if (store.isOpenNow == true) {
                        `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_cell_openNow_label)
                    } else {
                        `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_cell_closedNow_label)
                    }
            // A null isOpenNow picks the closed label above but then hides the view, so a label
            // only appears when the status is known.
            binding.settingsStoreLocatorItemIsOpen.visibility =
                    if (store.isOpenNow != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }

    /*
    * onBindViewHolder: onBindViewHolder associates the view provided by the ViewHolder with
    * the data from that position in the data set. Remember that the onBindViewHolder method
    * gives you the position of the current item. You can use this position calculation to
    * apply your business logic around the presentation of the data.
    * */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FooterViewHolder) {
            viewHolder.bind()
        } else {
            // With a header, the store row binds the header item instead of items[position]; that
            // row is position 1, because position 0 holds the footer holder.
            val item = if (hasHeader()) {
                header
            } else {
                items[position]
            }
            // Hide the divider when there is no header and the next item has type 0.
            val hideDivider = position + 1 != itemCount &&
                    !hasHeader() &&
                    items[position + 1].typeInAdapter == 0
            // The cast holds because onCreateViewHolder builds a FooterViewHolder only for type 1
            // and a StoreViewHolder for every other type.
            val storeHolder = viewHolder as StoreViewHolder
            // Example without a header, item types [1, 1, 0]: position 0 keeps its divider,
            // position 1 hides it because the next item is type 0, and the last position always
            // keeps it since position + 1 equals itemCount.
            storeHolder.bind(item!!, hideDivider, !hasHeader())
        }
    }

    /*
    * onCreateViewHolder: The onCreateViewHolder is called by the RecyclerView when
    * we create new View objects.
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType 1 comes from getItemViewType in the header case, so this layout is the one
        // placed at position 0.
        return if (viewType == 1) {
            //footer
            val headerBinding = StoreLocatorAllStoresItemBinding
                    .inflate(layoutInflater, parent, false)
            FooterViewHolder(headerBinding, listener)
        } else {
            val binding = SettingsStoreLocatorItemBinding
                    .inflate(layoutInflater, parent, false)
            StoreViewHolder(binding, listener, mode)
        }
    }
}
