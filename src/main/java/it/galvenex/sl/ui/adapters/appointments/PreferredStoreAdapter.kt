/*
 * Builds a store-picker list of up to three rows: an optional preferred-store row, a nearby-stores
 * row shown only when searchRadius is positive, and a search row that is always last. getItemCount
 * and getItemViewType work out the rows from preferredStore and searchRadius alone, so after
 * changing either field, or searchText, the owner must notify the adapter before rows update. Type
 * 0 inflates PreferredStoreViewHolder, while types 1 and 2 share StorePickerViewHolder, which
 * records which bind ran. Every tap is reported through the one StorePickerListener passed in.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.AppointmentStorePreferredItemBinding
import it.galvenex.databinding.AppointmentsRequestAppointmentStoreItemBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.query.fragment.UserElement

class PreferredStoreAdapter(
    var preferredStore: UserElement.PreferredStore?,
    var searchRadius: Int,
    private val listener: StorePickerListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var searchText: String? = null

    /**
     * Type 0 is the preferred store, 1 is nearby stores and 2 is search. With a store and radius
     * 5, positions 0, 1 and 2 give types 0, 1 and 2. With a store and radius 0, positions 0 and 1
     * give 0 and 2. Without a store and with radius 5, positions 0 and 1 give 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        if(preferredStore == null) {
            return if(position == 0 && searchRadius > 0) 1 else 2
        }
        return when (position) {
            0 -> 0
            1 -> if (searchRadius > 0) 1 else 2
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if(viewType == 0) {
            PreferredStoreViewHolder(
                AppointmentStorePreferredItemBinding.inflate(layoutInflater, parent, false),
                listener
            )
        } else {
            StorePickerViewHolder(
                AppointmentsRequestAppointmentStoreItemBinding.inflate(layoutInflater, parent, false),
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // The preferred row shows as selected when the store's jdacode equals searchText,
                // ignoring case.
                val isSelected = preferredStore?.storeElement?.jdacode.equals(searchText, ignoreCase = true)
                (holder as PreferredStoreViewHolder).bindPreferredStore(
                    preferredStore,
                    isSelected
                )
            }
            // Both picker types bind the same holder class, and the bind call sets the holder's
            // state, which decides the click callback.
            1 -> (holder as StorePickerViewHolder).bindNearbyStores(searchRadius)
            2 -> (holder as StorePickerViewHolder).bindSearch()
        }
    }

    /**
     * There is one row for search, one more for a preferred store and one more when searchRadius
     * is positive; this count must match the positions getItemViewType expects.
     */
    override fun getItemCount(): Int {
        var count = if(preferredStore == null) 1 else 2
        if (searchRadius > 0) {
            count++
        }
        return count
    }

    class PreferredStoreViewHolder(
        private val binding: AppointmentStorePreferredItemBinding,
        private val listener: StorePickerListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        fun bindPreferredStore(preferredStore: UserElement.PreferredStore?, isSelected: Boolean) {
            // Without a store element the method returns before touching any view.
            val element = preferredStore?.storeElement ?: return
            binding.streetLabel.text = "${element.name} ${element.city}"
            binding.cityLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.requestAppointment_storePreferred_city, element.street, element.city)
            binding.selectedIcon.visibility = if(isSelected) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View) {
            listener.onStoreSelected()
            // The icon is shown as soon as the row is tapped, and the next bind works it out again
            // from searchText.
            binding.selectedIcon.visibility = View.VISIBLE
        }
    }

    class StorePickerViewHolder(
        private val binding: AppointmentsRequestAppointmentStoreItemBinding,
        private val listener: StorePickerListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var state = 0 // 1 - nearby stores, 2 - search

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindNearbyStores(searchRadius: Int) {
            state = 1
            // If SLApp.instance is null, both labels are set to null.
            binding.title.text = SLApp.instance?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.requestAppointment_nearbyStores_label_android) }
            binding.subLabel.text = SLApp.instance?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.storepicker_nearbystores_label_value, searchRadius) }
        }

        fun bindSearch() {
            state = 2
            binding.title.text = SLApp.instance?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.SEARCH) }
            binding.subLabel.text = SLApp.instance?.let { `$InternalALPlugin`.getStringNoDefaultValue(it, R.string.storePicker_findAnyStore_placeholder) }
        }

        override fun onClick(view: View) {
            // State 1 comes only from bindNearbyStores; any other value, including 0 on a holder
            // that was never bound, is handled as search.
            if(state == 1) {
                listener.onNearbyStoresClick()
            } else {
                listener.onSearchClick()
            }
        }
    }

    interface StorePickerListener {
        fun onStoreSelected()
        fun onSearchClick()
        fun onNearbyStoresClick()
    }
}
