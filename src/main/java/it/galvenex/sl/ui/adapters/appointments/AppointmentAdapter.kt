/*
 * Shows an appointment summary in a RecyclerView: a store row, a date row and a note row, plus a
 * products-to-try row when showTryOn is set. getItemViewType turns each position into a view type
 * from 0 to 3. onCreateViewHolder builds a details holder for types 0–2 and a try-on holder for
 * any other type. onBindViewHolder then picks the bind method by view type. Clicks go back through
 * AppointmentActionListener, and the details holder decides between date and note by its layout
 * position, so that logic must match the position mapping below. appointmentDate, dateStatus and
 * showTryOn are copied into each details holder when it is created, so changing them later only
 * affects holders created after the change.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.AppointmentItemInfoBinding
import it.galvenex.databinding.AppointmentProductsToTryBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.DATE_STATUS
import it.galvenex.sl.query.fragment.TaskElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AppointmentAdapter(
    var task: TaskElement?,
    private val listener: AppointmentActionListener,
    var showTryOn: Boolean,
    val tryOnProducts: MutableList<AppointmentTryOnElement>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder; bindDate falls back to these when the task itself has no
     * appointment date.
     */
    var appointmentDate: Date? = null
    var dateStatus: DATE_STATUS? = null

    /**
     * One holder class serves the store, date and note rows; each bind method overwrites the same
     * title and subLabel views.
     */
    class AppointmentDetailsViewHolder(
        private val appointmentDate: Date?,
        private val dateStatus: DATE_STATUS?,
        private val binding: AppointmentItemInfoBinding,
        private val listener: AppointmentActionListener,
        private var showTryOn: Boolean
    ) : RecyclerView.ViewHolder(binding.root), OnClickListener {

        init {
            // Registered once per holder; onClick decides the action from the holder's current
            // layoutPosition, not from which bind method ran.
            binding.root.setOnClickListener(this)
        }

        fun bindStore(storeName: String?, storeCity: String?) {
            binding.title.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.requestAppointment_store_title
            )

            // The "not selected" text is used only when both values are null or empty; if just one
            // is missing, the formatted string still receives both arguments, including the null
            // one.
            if (storeName.isNullOrEmpty() && storeCity.isNullOrEmpty()) {
                binding.subLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.application_constant_not_selected
                )
            } else {
                binding.subLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.appointments_edit_appointment_search_store_sub_label,
                    storeName,
                    storeCity
                )
            }

        }

        @SuppressLint("SimpleDateFormat")
        fun bindDate(date: Date?) {
            binding.title.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.requestAppointment_date_title
            )

            // The language comes from characters 0–2 and the region from characters 3–5 of the
            // stored ISO value, so a value like "it-IT" gives language "it" and region "IT".
            // Locale.Builder throws IllformedLocaleException if either part is not well formed.
            val dfLocale: Locale
            if (PrefHelper.instance.selectedLanguageIso != null) {
                val iso639 = StringUtils.substringSafe(PrefHelper.instance.selectedLanguageIso!!, 0, 2)
                val iso3166 = StringUtils.substringSafe(PrefHelper.instance.selectedLanguageIso!!, 3, 5)
                dfLocale = Locale.Builder().setLanguage(iso639).setRegion(iso3166).build()
            } else {
                dfLocale = Locale.getDefault()
            }

            // There are three cases: the task's date is shown in black; otherwise an INVALID
            // status with a stored appointmentDate is shown in grey; otherwise today's date is
            // shown and the text colour is left as it is. The pattern gives full weekday, short
            // month and day, for example "Monday Mar 4" in English.
            if (date != null) {
                binding.subLabel.text = SimpleDateFormat("EEEE MMM d", dfLocale).format(date)
                binding.subLabel.setTextColor(Color.BLACK)
            } else {
                if (dateStatus == DATE_STATUS.INVALID && appointmentDate != null) {
                    binding.subLabel.text =
                        SimpleDateFormat("EEEE MMM d", dfLocale).format(appointmentDate)
                    binding.subLabel.setTextColor(Color.GRAY)
                } else {
                    binding.subLabel.setText(SimpleDateFormat("EEEE MMM d", dfLocale).format(Calendar.getInstance().time))
                }
            }
        }

        fun bindNote(note: String?) {
            binding.title.text = `$InternalALPlugin`.getStringNoDefaultValue(
                itemView.context,
                R.string.requestAppointment_note_title
            )

            // A null or empty note shows the no-value placeholder string instead.
            if (!note.isNullOrEmpty()) {
                binding.subLabel.text = note
            } else {
                binding.subLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.truOn_requestappointment_notes_novalue
                )
            }
        }

        /**
         * Position 0 (store) has no action. Without try-on, the date is at 1 and notes at 2. With
         * try-on, position 2 holds the products row, which uses a different holder, so notes are
         * handled at 3.
         */
        override fun onClick(v: View) {
            if (!showTryOn) {
                if (layoutPosition == 1) {
                    // appointment date
                    listener.onDateClick()
                }
                if (layoutPosition == 2) {
                    // notes
                    listener.onNoteClick()
                }
            } else {
                if (layoutPosition == 1) {
                    // appointment date
                    listener.onDateClick()
                }

                if (layoutPosition == 3) {
                    // notes
                    listener.onNoteClick()
                }
            }
        }
    }

    class TryOnViewHolder(
        private val binding: AppointmentProductsToTryBinding,
        private val listener: AppointmentActionListener
    ) : RecyclerView.ViewHolder(binding.root), OnClickListener {

        /**
         * Kept so onClick can hand the bound list to the listener; bindProducts must run before
         * any click, or reading this lateinit property throws.
         */
        private lateinit var products: List<AppointmentTryOnElement>

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindProducts(tryOnProducts: List<AppointmentTryOnElement>) {
            products = tryOnProducts
            // The same title is set in both branches; only the visibility of the placeholder
            // sub-label and of the picture list depends on whether the list is empty.
            if (tryOnProducts.isEmpty()) {
                binding.productsToTryLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.requestAppointment_producstToTry_title
                )

                binding.subLabel.visibility = View.VISIBLE
                binding.recyclerView.isVisible = false
            } else {
                binding.productsToTryLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context,
                    R.string.requestAppointment_producstToTry_title
                )

                binding.subLabel.visibility = View.GONE
                binding.recyclerView.isVisible = true
                // A new horizontal layout manager and a new TryOnPicturesAdapter are attached on
                // every bind, so each rebind shows the list as it is now.
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

                binding.recyclerView.adapter = TryOnPicturesAdapter(tryOnProducts)
            }


        }

        override fun onClick(v: View) {
            listener.onTryOnProductsClick(products)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types 0–2 share the details layout; type 3, and any unexpected type, get the
        // products-to-try layout.
        return when (viewType) {
            0,
            1,
            2 -> {
                val binding = AppointmentItemInfoBinding.inflate(layoutInflater, parent, false)
                AppointmentDetailsViewHolder(appointmentDate, dateStatus, binding, listener, showTryOn)
            }

            else -> {
                val binding = AppointmentProductsToTryBinding.inflate(layoutInflater, parent, false)
                TryOnViewHolder(binding, listener)
            }
        }
    }

    /**
     * The count must match getItemViewType: 4 rows with try-on, 3 without.
     */
    override fun getItemCount(): Int = if (showTryOn) 4 else 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // The store's street is passed in as storeName, and a missing store falls through
                // to the "not selected" text.
                if (task?.store != null) {
                    (holder as AppointmentDetailsViewHolder).bindStore(
                        task?.store?.storeElement?.street,
                        task?.store?.storeElement?.city
                    )
                } else {
                    (holder as AppointmentDetailsViewHolder).bindStore(null, null)
                }
            }

            1 -> {
                (holder as AppointmentDetailsViewHolder).bindDate(task?.appointmentDate)
            }

            // An empty or null message becomes "", which bindNote treats as no value.
            2 -> {
                (holder as AppointmentDetailsViewHolder).bindNote(
                    if (task?.message.isNullOrEmpty()) "" else task?.message
                )
            }

            3 -> {
                (holder as TryOnViewHolder).bindProducts(tryOnProducts)
            }
        }
    }

    // With products to try shown, they take position 2 and the note moves to position 3
    override fun getItemViewType(position: Int): Int {
        // Example: with showTryOn, position 2 maps to type 3 (try-on holder) and position 3 to
        // type 2 (note); without it, position and type are equal. Positions outside 0–3 map to
        // type 3.
        return if (showTryOn) {
            when (position) {
                0 -> 0
                1 -> 1
                2 -> 3
                3 -> 2
                else -> 3
            }
        } else {
            position
        }
    }


    /**
     * Implemented by the screen that owns the adapter; onTryOnProductsClick receives the list last
     * bound to the try-on row.
     */
    interface AppointmentActionListener {
        fun onDateClick()
        fun onNoteClick()
        fun onTryOnProductsClick(products: List<AppointmentTryOnElement>)
    }
}
