/*
 * Shows one appointment's detail as a vertical list of up to three rows: a header with date,
 * person, store and status, an optional horizontal strip of products to try on, and an optional
 * notes row. The adapter keeps a single nullable TaskElement, and getItemCount and getItemViewType
 * both derive the row layout from its productsToTryOn and message fields. onCreateViewHolder
 * builds the holder for each row type, and onBindViewHolder hands that same appointment to it.
 * User actions in any row are sent out through AppointmentListener, so the adapter itself never
 * navigates, dials or opens maps.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.AppointmentsProductsToTryBinding
import it.galvenex.databinding.AppointmentsUpcomingAppointmentNotesBinding
import it.galvenex.databinding.AppointmentsUpcomingHeaderBinding
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.AppointmentStatus
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat

/**
 * The appointment may be null; in that case getItemCount returns 0, so no bind call reaches the
 * non-null assertions below.
 */
class AppointmentDetailAdapter(private var appointment: TaskElement?,
                           private val listener: AppointmentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the host screen; each receives data already taken from the appointment, such
     * as a phone number or coordinates.
     */
    interface AppointmentListener {
        fun onDetailClick(upcomingAppointment: TaskElement)
        fun onProductClick(product: Product)
        fun onMessage(message: String)
        fun onCall(contactPhone: String)
        fun onOpenMap(latitude: Double, longitude: Double, name: String?)
    }

    /**
     * View types match positions when products are present: header 0, products 1, message 2.
     */
    companion object {
        const val TYPE_UPCOMING = 0
        const val TYPE_PRODUCT = 1
        const val TYPE_MESSAGE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_UPCOMING -> {
                UpcomingAppointmentViewHolder(AppointmentsUpcomingHeaderBinding.inflate(inflater, parent, false), listener)
            }
            TYPE_PRODUCT -> {
                ProductsViewHolder(AppointmentsProductsToTryBinding.inflate(inflater, parent, false), listener)
            }
            TYPE_MESSAGE -> {
                MessageViewHolder(AppointmentsUpcomingAppointmentNotesBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Any unexpected view type falls back to the notes layout, so this function always
                // returns a holder.
                MessageViewHolder(AppointmentsUpcomingAppointmentNotesBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The non-null assertion is safe only while getItemCount is 0 for a null appointment.
            TYPE_UPCOMING -> (holder as UpcomingAppointmentViewHolder).bind(appointment!!)
            TYPE_PRODUCT -> (holder as ProductsViewHolder).bind(appointment!!)
            TYPE_MESSAGE -> (holder as MessageViewHolder).bind(appointment!!)
        }
    }

    /**
     * Only swaps the stored appointment; the adapter is not notified here, so the caller must
     * trigger a refresh.
     */
    fun setAppointment(appointment: TaskElement?) {
        this.appointment = appointment
    }

    override fun getItemCount(): Int {
        // Worked count: a non-null appointment with two products and an empty message gives 1 + 1
        // = 2 rows, and null gives 0.
        var size = 0
        appointment?.apply {
            size = 1
            if (productsToTryOn.isNotEmpty())
                size++
            if (message.isNullOrEmpty().not())
                size++
        }
        return size
    }

    // Without products to try on, the second row is the message row
    override fun getItemViewType(position: Int): Int {
        // Example: with no products, position 1 maps to TYPE_MESSAGE; with products, positions 0,
        // 1 and 2 map directly to header, products and message.
        return with(appointment?.productsToTryOn) {
            if (this == null || this.isEmpty())
                if (position == 0)
                    TYPE_UPCOMING
                else
                    TYPE_MESSAGE
            else
                position
        }
    }


    class UpcomingAppointmentViewHolder(private val binding: AppointmentsUpcomingHeaderBinding,
                                        private val listener: AppointmentListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set at the start of each bind, before any helper reads it; the click lambdas read this
         * field when they fire, not when they are set.
         */
        lateinit var upcomingAppointment: TaskElement

        fun bind(appointment: TaskElement) {
            upcomingAppointment = appointment
            // A null confirmed flag counts as unconfirmed, which hides the time.
            val isConfirmed = appointment.confirmed ?: false
            bindDate(isConfirmed)
            bindPersonAndStore()
            bindStatus()
            bindClickListeners()
        }

        private fun bindClickListeners() {
            // Underlines the four action labels so they read as links.
            with(binding.appointmentUpcomingChatButton) { paintFlags = Paint.UNDERLINE_TEXT_FLAG }
            with(binding.appointmentUpcomingCallButton) { paintFlags = Paint.UNDERLINE_TEXT_FLAG }
            with(binding.appointmentDirectionsButton) { paintFlags = Paint.UNDERLINE_TEXT_FLAG }
            with(binding.appointmentCalendarButton) { paintFlags = Paint.UNDERLINE_TEXT_FLAG }


            val store = upcomingAppointment.store?.storeElement
            binding.appointmentDirectionsButton.setOnClickListener {
                // The map callback fires only when both coordinates exist, which makes the 0.0
                // fallbacks unreachable.
                if (store?.latitude != null && store.longitude != null)
                    listener.onOpenMap(store.latitude
                            ?: 0.0, store.longitude ?: 0.0, store.name)
            }
            binding.appointmentCalendarButton.setOnClickListener { listener.onDetailClick(upcomingAppointment) }

            // The phone comes from the person first and falls back to the store (see
            // getContactPhone); the call button is hidden when neither has one.
            val contactPhone = getContactPhone()
            binding.appointmentUpcomingCallButton.visibility = if (contactPhone.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            if (contactPhone.isNullOrEmpty().not()) {
                // The non-null assertion holds because this block runs only when contactPhone is
                // non-empty.
                binding.appointmentUpcomingChatButton.setOnClickListener { listener.onMessage(contactPhone!!) }
                binding.appointmentUpcomingCallButton.setOnClickListener { listener.onCall(contactPhone!!) }
            }
        }

        private fun bindDate(isConfirmed: Boolean) {
            upcomingAppointment.appointmentDate?.let { date ->
                val locale = SlUtils.getUserLocale()
                binding.appointmentDateInfo.visibility = View.VISIBLE

                // Only the time view depends on confirmation, while the day stays visible whenever
                // a date exists.
                binding.appointmentsUpcomingTime.visibility = if (isConfirmed) View.VISIBLE else View.GONE
                // The day uses the user locale, with the full month name then the day number; the
                // time uses a 12-hour clock with an AM/PM marker.
                binding.appointmentsUpcomingDay.text = SimpleDateFormat("MMMM d", locale).format(date)
                binding.appointmentsUpcomingTime.text = SimpleDateFormat("hh:mm aa", locale).format(date)
            } ?: run {
                // Without an appointment date, the whole date block is hidden.
                binding.appointmentDateInfo.visibility = View.GONE
            }
        }

        private fun bindPersonAndStore() {
            var pictureUrl: String? = null
            val sa = upcomingAppointment.sa
            // The first store picture is a default that a non-empty person picture replaces, so
            // the person picture wins.
            upcomingAppointment.store?.let { storeFragment ->
                pictureUrl = storeFragment.storeElement?.pictures?.firstOrNull()
            }

            sa?.apply {
                if (picture.isNullOrEmpty().not()) {
                    pictureUrl = picture
                }
            }

            // With no URL the initials show at once; with a URL, loadPicture still falls back to
            // initials if loading fails.
            if (pictureUrl.isNullOrEmpty()) {
                showInitials()
            } else {
                loadPicture(pictureUrl!!)
            }

            // Each missing name part is replaced separately by a resource string, so a person with
            // only a first name still shows two words.
            binding.appointmentInfoSaName.text = String.format("%s %s", sa?.firstname
                    ?: `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointment_sa_noName_label), sa?.lastname
                    ?: `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointment_sa_noLastname_label))
            // The store name is split on "-" and shown on two lines
            upcomingAppointment.store?.storeElement?.name?.split("-").apply {
                // Example: a name "North - Plaza 4" becomes "North" and "Plaza 4" on two lines; a
                // name without "-" gives one trimmed line; segments after the second are dropped.
                if (this.isNullOrEmpty()) {
                    binding.appointmentInfoStoreAddress.text = ""
                } else if (this.size < 2) {
                    binding.appointmentInfoStoreAddress.text = this[0].trim()
                } else {
                    val storeName = this[0].trim()
                    val storeAddress = this[1].trim()
                    binding.appointmentInfoStoreAddress.text = String.format("%s\n%s", storeName, storeAddress)
                }
            }
        }

        private fun bindStatus() {
            // The visibility set inside computeStatus and the GONE in the else branch are both
            // overwritten by the final visibility line.
            val status = computeStatus()
            when (status) {
                AppointmentStatus.Cancelled -> binding.appointmentInfoStatus.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_cancelled)
                AppointmentStatus.Confirmed -> binding.appointmentInfoStatus.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_confirmed)
                AppointmentStatus.Pending -> binding.appointmentInfoStatus.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.appointments_cell_state_pending)
                else -> {
                    binding.appointmentInfoStatus.visibility = View.GONE
                }
            }

            // The status label stays visible only when computeStatus found a status.
            binding.appointmentInfoStatus.visibility = if (status != null) View.VISIBLE else View.GONE
        }

        private fun computeStatus(): AppointmentStatus? {
            binding.appointmentInfoStatus.visibility = View.VISIBLE
            with(upcomingAppointment) {
                // Order matters: ARCHIVED counts as cancelled even if confirmed is true, and
                // pending needs an explicit false together with OPEN; any other mix gives null.
                return when {
                    status == TaskStatus.ARCHIVED -> {
                        AppointmentStatus.Cancelled
                    }
                    confirmed == true -> {
                        AppointmentStatus.Confirmed
                    }
                    confirmed == false && status == TaskStatus.OPEN -> {
                        AppointmentStatus.Pending
                    }
                    else -> {
                        null
                    }
                }
            }
        }

        private fun getContactPhone(): String? {
            // The person's number takes priority over the store phone.
            return upcomingAppointment.sa?.phoneNumber ?: upcomingAppointment.store?.storeElement?.phone
        }

        private fun getInitials(): String {
            // When there is no person, a resource string replaces the initials.
            val initials = upcomingAppointment.sa?.let {
                SlUtils.buildInitials(it.firstname, it.lastname)
            }
            return initials
                    ?: `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointments_store_manager_initials)
        }

        private fun showInitials() {
            getInitials().also {
                binding.appointmentSaImage.setInitials(it)
            }
        }

        /**
         * Loads into the same image view that showInitials writes to, with no animation and a
         * center crop.
         */
        private fun loadPicture(downloadUrl: String) {
            Glide.with(itemView.context)
                    .load(downloadUrl)
                    .dontAnimate()
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            // On failure, initials replace the picture; returning false lets Glide
                            // go on with its normal failure handling for the target.
                            showInitials()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(binding.appointmentSaImage)
        }
    }

    /**
     * Binds the product row, forwarding each clicked product from the inner list to the outer
     * listener.
     */
    class ProductsViewHolder(private val binding: AppointmentsProductsToTryBinding,
                             val listener: AppointmentListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(appointment: TaskElement) {
            bindTitle(appointment)
            // A new horizontal layout manager and adapter are set on each bind, so a recycled
            // holder shows the products of the appointment it is bound to now.
            binding.productsToTryRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.productsToTryRecycler.adapter = ProductListAdapter(appointment.productsToTryOn.toList().mapProducts(),
                    object : ProductListAdapter.ProductClickListener {
                        override fun onProductClick(clickedItem: Product) {
                            listener.onProductClick(clickedItem)
                        }
                    })
        }

        private fun bindTitle(appointment: TaskElement) {
            // The count is added only when positive, for example "label (3)"; with zero the bare
            // label shows, although this row is created only when products exist.
            val productsCount = appointment.productsToTryOn.size
            val title = if (productsCount > 0) {
                String.format("%s %s",
                        `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointmentDetail_productsToTryOn_section_label),
                        "($productsCount)")
            } else {
                `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointmentDetail_productsToTryOn_section_label)
            }
            binding.productsToTryLabel.text = title
        }

        /**
         * Converts each entry's nested productElement to a Product, keeping the original order.
         */
        private fun List<TaskElement.ProductsToTryOn>.mapProducts(): List<Product> {
            val items = mutableListOf<Product>()
            forEach {
                items.add(it.product.productElement.toProduct)
            }
            return items
        }
    }

    /**
     * Shows the appointment note, or a resource placeholder when the message is null or empty.
     */
    class MessageViewHolder(private val binding: AppointmentsUpcomingAppointmentNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(appointment: TaskElement) {
            if (appointment.message.isNullOrEmpty().not()) {
                binding.notesDescription.text = appointment.message
            } else {
                binding.notesDescription.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.requestappointment_notes_novalue)
            }
        }
    }
}
