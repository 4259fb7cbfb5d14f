/*
 * Feeds a RecyclerView whose rows are pairs of an optional TaskElement and a view type. Type 0
 * draws an appointment card, and type 1 draws a past appointments row that shows selectedPosition
 * in a plural string. Each card resolves one AppointmentStatus from the task's confirmed flag and
 * TaskStatus, and that status drives both the date format and the status label. The card picture
 * prefers the sa picture, then the first store picture, and falls back to initials when neither
 * exists or Glide fails. Clicks go to the AppointmentListener given to the adapter.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.LayoutAppointmentsMadeBinding
import it.galvenex.databinding.LayoutAppointmentsPastAppointmentsBinding
import it.galvenex.sl.model.enums.AppointmentStatus
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat

/**
 * items is public and mutable. After changing it, the caller must notify the adapter, because
 * nothing in this class does.
 */
class AppointmentsAdapter(var items: MutableList<Pair<TaskElement?, Int>>, private val listener: AppointmentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AppointmentListener {
        fun onMoreClicked()
        fun onAppointmentClicked(item: TaskElement)
    }

    /**
     * This is read only when a type 1 row is bound, where it becomes the argument of the plural
     * past appointments string. It stays -1 until the caller sets it.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The second element of each pair is returned unchanged, so it must be 0 or 1 for
     * onBindViewHolder to fill the row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].second
    }


    class AppointmentViewHolder(private val binding: LayoutAppointmentsMadeBinding, private val listener: AppointmentListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * bind sets this first, and every helper below reads it, so the helpers are only valid
         * after bind.
         */
        lateinit var upcomingAppointment: TaskElement

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Archived wins over everything, then a true confirmed flag. Pending needs confirmed to be
         * explicitly false and the status to be OPEN. For example, confirmed = null with OPEN
         * gives null, and so does confirmed = false with any status other than OPEN or ARCHIVED.
         */
        private fun resolveStatus(): AppointmentStatus? {
            val confirmed: Boolean = upcomingAppointment.confirmed ?: false
            val status: TaskStatus? = upcomingAppointment.status

            return when {
                (status == TaskStatus.ARCHIVED) -> { AppointmentStatus.Cancelled }
                (confirmed) -> { AppointmentStatus.Confirmed }
                ((upcomingAppointment.confirmed == false) && (status == TaskStatus.OPEN)) -> { AppointmentStatus.Pending }
                else -> { null }
            }
        }

        private fun initialsFor(sa: TaskElement.Sa?): String {
            val result =
                if (sa != null) {
                    SlUtils.instance.buildInitials(sa.firstname, sa.lastname)
                } else { null }
            // SlUtils initials are used only when sa exists and buildInitials returns a non-null
            // value. Otherwise the generic store manager initials string is shown.
            if (result !== null) return result

            return `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointments_store_manager_initials)
        }

        private fun bindDate() {
            upcomingAppointment.appointmentDate.let { date ->
                if (date == null) {
                    binding.appointmentInfoDate.visibility = View.GONE
                } else {
                    binding.appointmentInfoDate.visibility = View.VISIBLE

                    // Cancelled and pending appointments show only month and day, such as "Mar 5"
                    // in an English locale. Confirmed or unresolved ones add a 12-hour time with
                    // an AM/PM marker, such as "Mar 5, 03:30 PM".
                    val format = when (resolveStatus()) {
                        AppointmentStatus.Cancelled,
                        AppointmentStatus.Pending -> "MMM d"
                        else -> "MMM d, hh:mm aa"
                    }

                    val formatter = SimpleDateFormat(format, SlUtils.instance.getUserLocale())
                    val formatterDate = formatter.format(date)
                    binding.appointmentInfoDate.text = formatterDate
                }
            }
        }

        private fun bindStatus() {
            val status = resolveStatus()

            binding.appointmentInfoStatus.apply {
                // The final visibility is set after the dot is updated and depends only on the
                // status, so a null status hides the label even when the unread dot is set.
                visibility = View.GONE
                when (status) {
                    AppointmentStatus.Cancelled -> text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_cancelled)
                    AppointmentStatus.Pending -> text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_pending)
                    AppointmentStatus.Confirmed -> text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_confirmed)
                    else -> { visibility = View.GONE }
                }

                // The else branch clears the drawable explicitly, so a recycled view cannot keep
                // the previous row's dot.
                if (upcomingAppointment.hasNotificationUnread == true) {
                    val drawableDot = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.sl_solid_black_dot_my_store_item
                    )

                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDot, null)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                visibility = if (status == null) { View.GONE } else { View.VISIBLE }
            }
        }

        private fun bindInitials(sa: TaskElement.Sa?) {
            val initial = initialsFor(sa)
            binding.appointmentStylistImage.setInitials(initial)
        }

        /**
         * Both callbacks return false, so Glide still updates the target itself. A failed load
         * also shows initials for the current appointment's sa.
         */
        private fun loadPicture(url: String) {
            val listener = object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    return false
                }
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    bindInitials(upcomingAppointment.sa)
                    return false
                }
            }

            Glide.with(itemView.context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .listener(listener)
                .into(binding.appointmentStylistImage)
        }

        private fun bindPicture() {
            val manager = upcomingAppointment.sa
            val store = upcomingAppointment.store

            val storeImageUrl = store?.storeElement?.pictures?.firstOrNull()
            val managerImageUrl = manager?.picture

            // Example: an empty sa picture and store pictures ["a.jpg"] load a.jpg. A non-empty sa
            // picture loads regardless of the store. When both are null or empty, the view shows
            // initials.
            val shouldTryShowPicture = managerImageUrl.isNullOrEmpty().not() || storeImageUrl.isNullOrEmpty().not()

            if (shouldTryShowPicture) {
                // we will show managers face, otherwise store front image
                val url = if (managerImageUrl.isNullOrEmpty()) storeImageUrl else managerImageUrl
                url?.let { loadPicture(it) }
            } else {
                // Clearing cancels any load started for the row this recycled holder showed
                // before, so that image cannot land over the initials.
                Glide.with(itemView.context).clear(binding.appointmentStylistImage)
                bindInitials(manager)
            }
        }

        /**
         * The item is stored before the helpers run, because the date and status both resolve the
         * status from it.
         */
        fun bind(item: TaskElement) {
            upcomingAppointment = item

            bindPicture()
            bindDate()
            binding.appointmentInfoStoreAddress.text = item.store?.storeElement?.name
            bindStatus()
        }

        override fun onClick(view: View?) {
            listener.onAppointmentClicked(upcomingAppointment)
        }
    }

    class PastAppointmentsViewHolder(private val binding: LayoutAppointmentsPastAppointmentsBinding, private val listener: AppointmentListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun showCount(selectedPosition: Int) {
            itemView.tag = true
            binding.subLabelText.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointments_pastappointments_details_plural, selectedPosition)
        }

        override fun onClick(view: View?) {
            listener.onMoreClicked()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Type 0 rows need a non-null TaskElement in the pair; a null first element throws
            // here.
            0 -> (holder as AppointmentViewHolder).bind(items[position].first!!)
            // Type 1 rows ignore their TaskElement and show only selectedPosition.
            1 -> (holder as PastAppointmentsViewHolder).showCount(selectedPosition)
            else -> null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 gets the past appointments holder, but onBindViewHolder fills
        // only type 1.
        return when (viewType) {
            0 -> AppointmentViewHolder(LayoutAppointmentsMadeBinding.inflate(layoutInflater, parent, false), listener)
            else ->
                PastAppointmentsViewHolder(LayoutAppointmentsPastAppointmentsBinding.inflate(layoutInflater, parent, false), listener)
        }
    }
}
