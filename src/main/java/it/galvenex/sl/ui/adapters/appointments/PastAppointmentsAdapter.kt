/*
 * Shows past appointments as a list of rows, each with a date, a store name and a round profile
 * image, and reports row taps to a listener. onCreateViewHolder inflates one row binding and gives
 * it the adapter's listener. onBindViewHolder passes the item at that position to the holder's
 * bind, which keeps the item for later clicks. The profile image is loaded from a URL through
 * Glide, and the holder shows initials instead when there is no URL or the load fails.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.AppointmentsPastAppointmentsItemBinding
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat

class PastAppointmentsAdapter(
    var items: MutableList<TaskElement>,
    private var listener: PastAppointmentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PastAppointmentListener {
        fun onAppointmentClick(appointment: TaskElement)
    }

    class PastAppointmentViewHolder(
        private val binding: AppointmentsPastAppointmentsItemBinding,
        private val listener: PastAppointmentListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set by bind and read by onClick; because the property is lateinit, a click reaching the
         * holder before any bind would throw.
         */
        private lateinit var appointment: TaskElement

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Uses the advisor's first and last name when sa exists and buildInitials returns
         * non-null; otherwise it falls back to a fixed string resource, so the image always gets
         * some initials.
         */
        private fun computeInitials(): String {
            val sa = appointment.sa
            if (sa != null) {
                val initials = SlUtils.instance.buildInitials(sa.firstname, sa.lastname)
                if (initials != null) return initials
            }
            return getStringNoDefaultValue(itemView.context, R.string.appointments_store_manager_initials)
        }

        private fun applyInitials() {
            val initials= computeInitials()
            binding.profileImage.setInitials(initials)
        }

        private fun loadPicture(url: String) {
            Glide.with(itemView.context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    // Showing initials here keeps the image from staying empty after a failed
                    // load. Returning false leaves Glide to carry on with its own failure handling
                    // for the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        applyInitials()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into profileImage itself.
                        return false
                    }
                })
                .into(binding.profileImage)
        }

        fun bind(item: TaskElement) {
            appointment = item
            val appointmentDate = item.appointmentDate
            if (appointmentDate != null) {
                // Confirmed appointments show month, day and 12-hour time with AM/PM. Others show
                // only month and day. Both use SlUtils.instance.userLocale.
                binding.appointmentDate.text = when {
                    item.confirmed == true -> {
                        SimpleDateFormat("MMM d, hh:mm aa", SlUtils.instance.userLocale).format(appointmentDate)
                    }
                    else -> {
                        SimpleDateFormat("MMM d", SlUtils.instance.userLocale).format(appointmentDate)
                    }
                }
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's date.
                binding.appointmentDate.text = null
            }

            val store = item.store?.storeElement
            binding.storeAddress.text = store?.name

            // The advisor's picture wins, and only a null advisor picture falls through to the
            // first store picture. An empty advisor URL is not replaced by the store one, since
            // the elvis operator reacts only to null; that empty URL then leads to initials.
            val thumbnail = item.sa?.picture ?: store?.pictures?.firstOrNull()
            if (!thumbnail.isNullOrEmpty()) {
                loadPicture(thumbnail)
            } else {
                // Cancels any load still pending for this recycled view, so an earlier item's
                // picture cannot arrive on top of the initials.
                Glide.with(itemView.context).clear(binding.profileImage)
                applyInitials()
            }
        }

        override fun onClick(v: View) {
            listener.onAppointmentClick(appointment)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PastAppointmentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PastAppointmentViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppointmentsPastAppointmentsItemBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        return PastAppointmentViewHolder(binding, listener)
    }
}
