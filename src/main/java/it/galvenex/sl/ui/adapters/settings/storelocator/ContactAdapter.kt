package it.galvenex.sl.ui.adapters.settings.storelocator

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.StoreDetailsInfoBinding
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.utils.SlUtils

/**
 * ContactAdapter class is an adapter that shows the contact buttons and the working hours
 * of a [StoreElement].
 * @constructor Sets the store and the [ContactListener].
 */
class ContactAdapter(
    var store: StoreElement?,
    private val listener: ContactAdapter.ContactListener
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /**
     * Called when [RecyclerView] needs a new [ContactViewHolder] of the given type to represent an item.
     * @param parent ViewGroup in which the view will be laid out.
     * @param viewType viewType of the new View
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StoreDetailsInfoBinding.inflate(inflater, parent, false)
        return ContactViewHolder(binding, listener)
    }

    /**
     * Bind data to its corresponding layout by specifying the position and ContactViewHolder
     * where the data will be placed in.
     * @param holder ContactViewHolder
     * @param position Position in which the data will be binded.
     */
    override fun onBindViewHolder(
            holder: ContactViewHolder,
            position: Int
    ) {
        bindStore(holder, position)
    }

    /**
     * Bind data with [holder] to its corresponding [position].
     * @param holder ContactViewHolder to which the data will be placed
     * @param position Position in which the data will be binded.
     */
    private fun bindStore(holder: ContactViewHolder, position: Int) = holder.bind(store!!)

    /**
     * One row while a store is set and none otherwise, so store!! in bindStore only runs with a
     * store present.
     */
    override fun getItemCount(): Int = if (store != null) 1 else 0

    /**
     * Class [ContactViewHolder]
     * @constructor Sets the binding and the [ContactListener]
     */
    class ContactViewHolder(val binding: StoreDetailsInfoBinding,
                            private val listener: ContactListener) :
            RecyclerView.ViewHolder(binding.root) {
        lateinit var store: StoreElement

        /**
         * Coordinates fall back to 0.0, but bind shows the directions button only when both are
         * non-null.
         */
        private fun onMapClick(v: View) {
            val latitude = store.latitude ?: 0.0
            val longitude = store.longitude ?: 0.0
            listener.onDirections(latitude, longitude, store.street)
        }

        /**
         * bind hides the call button for a null or empty phone, so a visible button always has a
         * phone for the !!.
         */
        private fun onPhoneClick(v: View) {
            listener.onCall(store.phone!!)
        }

        /**
         * Each formatted entry is followed by "\n", so the last character is always a newline. Two
         * equal characters therefore means the text is exactly "\n\n"; in that case the first raw
         * hour's toString is shown instead. The caller passes only non-empty lists, so hours[0]
         * exists.
         */
        private fun showHours(hours: List<StoreElement.Hour>) {
            val workingHours = SlUtils.instance.formatWorkingHours(hours)
            val builder = StringBuilder()
            workingHours.forEach {
                builder.append(it)
                builder.append("\n")
            }
            binding.hoursText.visibility = View.VISIBLE
            if (builder.length == 2 && builder[0] == builder[1]) {
                binding.hoursText.text = hours[0].toString()
            } else {
                binding.hoursText.text = builder.toString()
            }
        }

        /**
         * Underlines are applied once per holder. The click handlers use whichever store the
         * latest bind set.
         */
        init {
            binding.callDirectionsButton.paintFlags =
                    binding.callDirectionsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.callButton.paintFlags =
                    binding.callButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            binding.callDirectionsButton.setOnClickListener { onMapClick(it) }
            binding.callButton.setOnClickListener { onPhoneClick(it) }
        }

        /**
         * Bind [store] ([StoreElement]) to the contact buttons and the working hours.
         * @param store The store that contains all the necessary attributes that will be binded.
         */
        fun bind(store: StoreElement) {
            this.store = store
            binding.callButton.visibility =
                    if (store.phone.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

            binding.callDirectionsButton.visibility =
                    if (store.latitude != null && store.longitude != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            // Missing or empty hours leave the text INVISIBLE, so it keeps its space in the
            // layout.
            val hours = store.hours?.filterNotNull()
            if (hours != null && hours.isNotEmpty()) {
                showHours(hours)
            } else {
                binding.hoursText.visibility = View.INVISIBLE
            }

            // Cleared on every bind so a recycled holder shows no leftover description.
            binding.descriptionText.text = ""
        }
    }

    /**
     * A contract interface used to handle the actions contained
     * in the ContactViewHolder
     */
    interface ContactListener {
        fun onCall(phone: String)
        /**
         * label is the store street and may be null.
         */
        fun onDirections(latitude: Double, longitude: Double, label: String?)
    }
}
