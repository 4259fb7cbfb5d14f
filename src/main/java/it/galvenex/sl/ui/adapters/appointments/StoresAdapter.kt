/*
 * Lists nearby stores with their address, an optional distance and a select button, and marks the
 * one matching selectedStore. onBindViewHolder works out whether the row's store is the selected
 * one and passes that flag to the holder's bind. bind fills the labels and wires the taps: the row
 * and its button report onSelectStore, and the title reports onStoreDetails. A change to stores or
 * selectedStore shows only once the rows are bound again.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import it.galvenex.R
import it.galvenex.databinding.AppointmentStoreNearbyItemBinding
import it.galvenex.sl.helpers.unitmeasure.UnitMeasure
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.utils.SlUtils
import java.util.Locale

class StoresAdapter(
    var stores: List<StoresQuery.Store>?,
    private val listener: StoreListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matched against rows by jdacode, ignoring case, rather than by object identity; null means
     * no row is marked.
     */
    var selectedStore: StoresQuery.Store? = null

    interface StoreListener {
        fun onSelectStore(store: StoresQuery.Store)
        fun onStoreDetails(store: StoresQuery.Store)

    }

    class StoreViewHolder(
        private val binding: AppointmentStoreNearbyItemBinding,
        private val listener: StoreListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Holds the whole StoresQuery.Store for onClick; inside bind, a local of the same name
         * shadows it with the storeElement.
         */
        private lateinit var store: StoresQuery.Store


        /**
         * Converts with a UnitMeasure built from the device locale and picks the miles format only
         * when its measure system string equals the imperial one; any other value gets the
         * kilometre format.
         */
        private fun showDistance(distance: Double) {

            val locale: Locale = Locale.getDefault()
            val measureUnit = UnitMeasure(locale)
            val distanceConverted = measureUnit.convertDistance(distance)
            val localizedDistance =
                SlUtils.instance.formatDecimal(decimal = distanceConverted)

            val distanceFormatted = if (measureUnit.getMeasureSystem() == "imperial_system_measurements")
                getStringNoDefaultValue(
                    itemView.context,
                    R.string.store_distance_miles_format,
                    localizedDistance
                )
            else
                getStringNoDefaultValue(
                    itemView.context,
                    R.string.store_distance_km_format,
                    localizedDistance
                )
            binding.appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel.text = distanceFormatted

        }

        fun bind(storeQuery: StoresQuery.Store, selected: Boolean) {
            store = storeQuery
            val store = storeQuery.storeElement
            // Listeners are set again on each bind so they capture this row's store and not one
            // from an earlier binding of the recycled view.
            binding.appointmentsRequestAppointmentStoreNearbyStoresItemButton.setOnClickListener { listener.onSelectStore(storeQuery) }
            binding.appointmentsRequestAppointmentStoreNearbyStoresItemButton.text = if(selected) getStringNoDefaultValue(
                itemView.context,
                R.string.selectStore_cell_selectedStore_label) else  getStringNoDefaultValue(
                itemView.context,
                R.string.selectStore_cell_selectStore_button_label)

            binding.appointmentsRequestAppointmentStoreNearbyStoresItemCityLabel.text = getStringNoDefaultValue(
                itemView.context, R.string.requestAppointment_storePreferred_city,
                store.city, store.zip
            )

            // INVISIBLE rather than GONE keeps the label's space in the layout when a store has no
            // distance.
            if (store.distanceFromUser != null) {
                binding.appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel.visibility = View.VISIBLE
                showDistance(store.distanceFromUser.toDouble())
            } else
                binding.appointmentsRequestAppointmentStoreNearbyStoresItemDistanceLabel.visibility = View.INVISIBLE
            binding.appointmentsRequestAppointmentStoreNearbyStoresItemStreetLabel.text = store.street
            binding.labelsTitle.setOnClickListener { listener.onStoreDetails(storeQuery) }
            binding.settingsAboutMeGenderSelectedView.visibility = if (selected) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View) {
            listener.onSelectStore(store)

        }

    }

    override fun getItemCount(): Int {

        // A null list counts as zero rows.
        return if (stores != null) {
            stores!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // True only when selectedStore is set and its jdacode equals this row's jdacode, ignoring
        // case; a null selection compares as false through the == true check.
        val selected = selectedStore?.let {
            it.storeElement.jdacode.equals(stores!![position].storeElement.jdacode, true)
        }==true

        if (stores != null)
            (holder as StoreViewHolder).bind(stores!![position], selected)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = AppointmentStoreNearbyItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StoreViewHolder(binding, listener)
    }
}
