/*
 * Shows one appointment as a vertical list of up to three rows: a header with date, associate and
 * contact buttons, an optional row of products to try on, and an optional notes row. The single
 * TaskElement in item decides both how many rows there are and the type of each, so getItemCount
 * and getItemViewType follow the same rules. onBindViewHolder hands the whole element to whichever
 * holder that type selects. Chat and call taps in the header go to the AppointmentActionListener
 * given to the adapter, which is passed to the header holder when it is created.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import it.galvenex.databinding.PastAppointmentsHeaderBinding
import it.galvenex.databinding.PastAppointmentsNotesBinding
import it.galvenex.databinding.PastAppointmentsProductsToTryBinding
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat

/**
 * Nothing in this adapter calls a notify method when item is reassigned.
 */
class UpcomingAppointmentsAdapter(
    var item: TaskElement,
    private val listener: AppointmentActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Esporrta l'interfaccia necessaria per i callback
    interface AppointmentActionListener {
        /**
         * Fired by the chat button. Like the call button, it gets a listener only when a contact
         * phone was found at bind time.
         */
        fun onPhoneClick()
        fun onCallClick()
    }

    companion object {
        /**
         * The header is always at position 0, the products row is always at position 1 when
         * present, and the notes row comes last.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_PRODUCTS = 1
        private const val TYPE_NOTES = 2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The else branch covers TYPE_NOTES and any other type value.
        return when (viewType) {
            TYPE_HEADER -> UpcomingAppointmentViewHolder(
                PastAppointmentsHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                listener
                )
            TYPE_PRODUCTS -> ProductsViewHolder(
                PastAppointmentsProductsToTryBinding.inflate(
                    layoutInflater, parent, false
                )
            )
            else -> NotesViewHolder(
                PastAppointmentsNotesBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder that onCreateViewHolder builds for the same type.
        when (holder.itemViewType) {
            TYPE_HEADER -> (holder as UpcomingAppointmentViewHolder).bind(item)
            TYPE_PRODUCTS -> (holder as ProductsViewHolder).bind(item)
            TYPE_NOTES -> (holder as NotesViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        // For example, two products and a message give 3 rows (header, products, notes), no
        // products and a message give 2 rows (header, notes), and no products and no message give
        // only the header.
        var count = if (item.productsToTryOn.isEmpty()) 1 else 2
        if (!item.message.isNullOrEmpty()) {
            count++
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            // With no products, position 1 can only exist because there is a message, so it
            // becomes the notes row.
            1 -> if (item.productsToTryOn.isNotEmpty()) TYPE_PRODUCTS else TYPE_NOTES
            else -> TYPE_NOTES
        }
    }

    class UpcomingAppointmentViewHolder(
        private val binding: PastAppointmentsHeaderBinding, private val listener: AppointmentActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind before any helper reads it. The Glide failure callback reads it when it
         * runs, so it sees whichever appointment was bound most recently.
         */
        lateinit var upcomingAppointment: TaskElement

        fun bind(item: TaskElement) {
            upcomingAppointment = item
            // A null confirmed counts as not booked, which hides the time but keeps the day.
            bindDate(item.confirmed == true)
            bindHeader()
            bindButtons()
        }

        private fun bindHeader() {
            val sa = upcomingAppointment.sa
            val store = upcomingAppointment.store
            // The associate's own picture wins over the store's first picture
            val pic = store?.storeElement?.pictures?.firstOrNull()
            // The order is the associate's picture, then the store's first picture, then initials.
            // A failed picture load also falls back to initials.
            if (!sa?.picture.isNullOrEmpty()) this.loadPicture(sa!!.picture!!)
            else if (!pic.isNullOrEmpty()) this.loadPicture(pic)
            else this.showInitials(sa)
            // Missing names are replaced one at a time, so a known first name with a null lastname
            // shows that name followed by the no-lastname label.
            val saName = sa?.firstname
                ?: `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointment_sa_noName_label)
            val saLastname = sa?.lastname
                ?: `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.appointment_sa_noLastname_label)
            binding.appointmentInfoSaName.text = String.format("%s %s", saName, saLastname)
            // A null street leaves the address text empty.
            binding.appointmentInfoStoreAddress.text = upcomingAppointment.store?.storeElement?.street
        }

        private fun handlePhoneClick(view: View) {
            listener.onPhoneClick()
        }

        private fun handleCallClick(view: View) {
            listener.onCallClick()
        }

        private fun getContactPhone(): String? {
            val saPhone = upcomingAppointment.sa?.phoneNumber
            // A non-null but empty associate phone is returned as it is, so the store phone is not
            // consulted and the call button gets hidden.
            if (saPhone != null) return saPhone
            return upcomingAppointment.store?.storeElement?.phone
        }

        private fun bindButtons() {
            // Assigning paintFlags replaces any flags already set with the underline flag alone.
            binding.appointmentUpcomingChatButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.appointmentUpcomingCallButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            val phone = this.getContactPhone()
            // The chat button stays visible either way; only the call button is hidden when there
            // is no phone.
            binding.appointmentUpcomingCallButton.visibility = if (!phone.isNullOrEmpty()) VISIBLE else GONE
            if (!phone.isNullOrEmpty()) {
                // azioni di VA e chiama
                binding.appointmentUpcomingChatButton.setOnClickListener(this::handlePhoneClick)
                binding.appointmentUpcomingCallButton.setOnClickListener(this::handleCallClick)
            }
        }

        private fun getInitials(sa: TaskElement.Sa?): String {
            return if (sa != null) {
                // If buildInitials returns null, the generic store manager initials label is used,
                // just as when there is no associate at all.
                SlUtils.buildInitials(sa.firstname, sa.lastname)
                    ?: `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context, R.string.appointments_store_manager_initials
                    )
            } else {
                `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context, R.string.appointments_store_manager_initials
                )
            }
        }

        private fun showInitials(sa: TaskElement.Sa?) {
            binding.appointmentSaImage.setInitials(this.getInitials(sa))
        }

        /**
         * isBooked controls only the time; the day is shown whenever a date exists.
         */
        private fun bindDate(isBooked: Boolean) {
            val dateTime = upcomingAppointment.appointmentDate
            if (dateTime != null) {
                val currentLocale = SlUtils.userLocale
                binding.appointmentsUpcomingTime.visibility = if (isBooked) VISIBLE else GONE
                binding.appointmentDateInfo.visibility = VISIBLE
                // With an English locale, for example, this gives day text like "March 5" and time
                // like "03:07 PM", because both formats follow SlUtils.userLocale.
                binding.appointmentsUpcomingDay.text = (SimpleDateFormat("MMMM d", currentLocale)).format(dateTime)
                binding.appointmentsUpcomingTime.text = (SimpleDateFormat("hh:mm aa", currentLocale)).format(dateTime)
            } else {
                // Without a date, only the visibility of the date container changes here.
                binding.appointmentDateInfo.visibility = GONE
            }
        }

        private fun loadPicture(picUrl: String) {
            Glide.with(itemView.context).load(picUrl).dontAnimate().centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false after showing initials leaves Glide's own failure
                        // handling for the target in place.
                        showInitials(upcomingAppointment.sa)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the image view
                        // as usual.
                        return false
                    }

                }).into(binding.appointmentSaImage)
        }
    }

    class ProductsViewHolder(
        private val binding: PastAppointmentsProductsToTryBinding,

        ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Products in this row are shown with no action on tap.
         */
        private class ProductNoOpListener : ProductListAdapter.ProductClickListener {
            override fun onProductClick(clickedItem: Product) {
                // Non fare nulla
            }
        }

        fun bind(item: TaskElement) {
            bindTitle(item)
            // A new layout manager and a new adapter are created on every bind, so a recycled
            // holder shows the products of the appointment now bound.
            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter =
                ProductListAdapter(mapProducts(item.productsToTryOn.toMutableList()), listener = ProductNoOpListener())
        }

        private fun bindTitle(item: TaskElement) {
            val size = item.productsToTryOn.size

            val section =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context, R.string.pastAppointmentDetail_productsToTryOn_section_label
                )
            // For example, three products give the section label followed by " (3)"; with no
            // products only the label is shown.
            binding.label.text = if (size > 0) String.format(
                "%s %s",
                section,
                "($size)"
            ) else section
        }

        private fun mapProducts(products: List<TaskElement.ProductsToTryOn>): List<Product> {
            // Each entry is converted through its nested productElement, giving one Product per
            // entry in the same order.
            return products.map { product -> product.product.productElement.toProduct }
        }

    }

    class NotesViewHolder(
        private val binding: PastAppointmentsNotesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskElement) {
            // A null or empty message shows the no-notes label instead.
            if (!item.message.isNullOrEmpty()) {
                binding.notesDescription.text = item.message
            } else {
                binding.notesDescription.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context, R.string.requestappointment_notes_novalue
                )
            }
        }
    }
}
