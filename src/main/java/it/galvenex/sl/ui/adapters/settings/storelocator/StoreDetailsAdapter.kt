package it.galvenex.sl.ui.adapters.settings.storelocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.StoreDetailsHeaderBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.unitmeasure.UnitMeasure
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.utils.SlUtils
import java.util.Locale

/**
 * Adapter class that binds detail information from [StoreElement] to its respective Store Locator Layout.
 * @constructor Sets the necessary information about [StoreElement]
 */
class StoreDetailsAdapter(
    var store: StoreElement?,
    var distance: Double?
) : RecyclerView.Adapter<StoreDetailsAdapter.StoreDetailsViewHolder>() {

    /**
     * Called when [RecyclerView] needs a new [StoreDetailsViewHolder] of the given type to represent an item.
     * @param parent ViewGroup in which the view will be laid out.
     * @param viewType viewType of the new View
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): StoreDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StoreDetailsHeaderBinding.inflate(inflater, parent, false)
        return StoreDetailsViewHolder(binding)
    }

    /**
     * Bind data to its corresponding layout by specifying the position and StoreDetailsViewHolder
     * where the data will be placed in.
     * @param holder StoreDetailsViewHolder
     * @param position Position in which the data will be binded.
     */
    override fun onBindViewHolder(
            holder: StoreDetailsViewHolder,
            position: Int
    ) =
            bindStore(holder, position)

    /**
     * Bind data with [holder] to its corresponding [position].
     * @param holder StoreDetailsViewHolder where the data will be placed
     * @param position Position in which the data will be binded.
     */
    private fun bindStore(holder: StoreDetailsViewHolder, position: Int) = holder.bind(store!!, distance)

    /**
     * One row while a store is set and none otherwise, so store!! in bindStore only runs with a
     * store present. Reassigning store or distance needs a notify call before the row is bound
     * again.
     */
    override fun getItemCount(): Int = if (store != null) 1 else 0

    /**
     * Class [StoreDetailsViewHolder]
     * @constructor Sets the binding for StoreDetailsHeaderBinding
     */
    class StoreDetailsViewHolder(private val binding: StoreDetailsHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * The default locale is read on each bind, so a locale change applies from the next bind.
         * The miles string is used only when the measure system is "imperial_system_measurements";
         * any other value gets the km string.
         */
        private fun showDistance(distance: Double) {
            val localeDefault = Locale.getDefault()
            val unitMeasure = UnitMeasure(localeDefault)
            val measureUnit = unitMeasure.convertDistance(distance)
            val useImperial = unitMeasure.getMeasureSystem() == "imperial_system_measurements"
            val formattedValue = SlUtils.instance.formatDecimal(measureUnit)
            val distanceText = if (useImperial) {
                `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_distance_miles_format, formattedValue)
            } else {
                `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_distance_km_format, formattedValue)
            }
            binding.distance.text = distanceText
        }

        /**
         * Bind [store] ([StoreElement]) and its [distance] to each element in StoreDetailsHeaderBinding.
         * @param store The store which contains all the necessary attributes.
         * @param distance StoreElement's distance, hidden when null.
         */
        fun bind(store: StoreElement, distance: Double?) {
            // Open-now status is always hidden in this header.
            binding.openNow.visibility = View.GONE
            binding.name.text = store.name
            binding.address.text = store.street

            // A null distance hides the distance view instead of showing a value.
            if (distance != null) {
                binding.distance.visibility = View.VISIBLE
                showDistance(distance)
            } else {
                binding.distance.visibility = View.GONE
            }

            // The city line is resolved against the application instance, which must already be
            // set. Its format arguments are country, city and zip, in that order.
            val appContext = SLApp.instance!!
            binding.city.text = `$InternalALPlugin`.getStringNoDefaultValue(appContext, R.string.store_store_details_store_city,
                    store.country, store.city, store.zip)
        }
    }
}
