/*
 * Builds the request-appointment form as a short list of rows: store, an optional advisor, date,
 * an optional try-on products row, and a note. getItemCount and getItemViewType use
 * hasPreferredAdvisor, showAdvisor and showTryOn to decide how many rows there are and which
 * CellsTypes ordinal each position uses. onCreateViewHolder maps the four text kinds to
 * AppointmentViewHolder and the products kind to TryOnProductsViewHolder. onBindViewHolder fills
 * each row from task or tryOnProducts. Taps go back through AppointmentListener and are chosen by
 * row position, so the public vars take effect only when rows are counted, typed, created or bound
 * again.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import it.galvenex.R
import it.galvenex.databinding.AppointmentItemInfoBinding
import it.galvenex.databinding.AppointmentProductsToTryBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.query.fragment.TaskElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement

class RequestAppointmentAdapter(
    var task: TaskElement?,
    private val listener: AppointmentListener,
    var showTryOn: Boolean,
    var tryOnProducts: MutableList<AppointmentTryOnElement>,
    var hasPreferredAdvisor: Boolean = false,
    var showAdvisor: Boolean = true,
    var showDate: Boolean = true

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals double as view-type ids, and getItemViewType relies on the order STORE,
     * ADVISOR, DATE, NOTE matching positions 0 to 3 in the plain advisor layout.
     */
    enum class CellsTypes {
        STORE, ADVISOR, DATE, NOTE, PRODUCTS
    }

    interface AppointmentListener {
        fun onStoreClick()
        fun onDateClick()
        fun onNoteClick()
        fun onAdvisorClick()
        fun onProductsClick(tryOnProducts: List<AppointmentTryOnElement>)
    }

    /**
     * Shared holder for the store, advisor, date and note rows. Each bind method overwrites the
     * title, the subLabel text and its colour, so a recycled holder shows whichever kind was bound
     * last. The flags are copied when the holder is created, so later changes to the adapter's
     * fields reach only holders created afterwards.
     */
    class AppointmentViewHolder(
        private val binding: AppointmentItemInfoBinding,
        private val listener: AppointmentListener,
        private val hasPreferredAdvisor: Boolean,
        private val showAdvisor: Boolean,
        private val hasProducts: Boolean,
        private val showDate: Boolean
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * These are colour resource ids, not colour values, and getColor resolves them at bind
         * time. Placeholder text gets the light colour and real values get the dark one.
         */
        private val placeholderColor = R.color.sl_light_grey
        private val filledColor = R.color.sl_black

        init {
            binding.root.setOnClickListener(this)
        }


        fun bindDate(date: Date?) {

            binding.title.text = getStringNoDefaultValue(
                binding.root.context,
                R.string.requestAppointment_date_title
            )
            val locale: Locale

            // Builds the locale from the saved language code, taking characters 0 to 2 as the
            // language and 3 to 5 as the region. For example, a code like "en_US" gives language
            // "en" and region "US". With no saved code the device default is used.
            if (PrefHelper.instance.selectedLanguageIso != null) {
                locale = Locale.Builder().setLanguage(
                    StringUtils.substringSafe(
                        PrefHelper.instance.selectedLanguageIso!!,
                        0, 2
                    )
                ).setRegion(
                    StringUtils.substringSafe(
                        PrefHelper.instance.selectedLanguageIso!!,
                        3, 5
                    )
                ).build()
            } else
                locale = Locale.getDefault()


            // A date is formatted as full weekday, full month name and two-digit day; a null date
            // shows a placeholder string in the placeholder colour.
            val (dayLabel: String, colorToUse: Int) = if (date != null) {
                val sdf = SimpleDateFormat("EEEE, MMMM dd", locale)
                sdf.format(date) to filledColor
            } else {
                getStringNoDefaultValue(
                    binding.root.context,
                    R.string.tryOn_requestAppointment_date_novalue
                ) to placeholderColor
            }
            binding.subLabel.text = dayLabel
            binding.subLabel.setTextColor(itemView.resources.getColor(colorToUse, null))

        }

        fun bindNote(note: String?) {

            binding.title.text = getStringNoDefaultValue(
                itemView.context,
                R.string.requestAppointment_note_title
            )


            // Null and empty notes both fall back to the placeholder; the adapter passes "" for a
            // missing message, so that case ends up here.
            val (noteToShow, resToUse) =
                if (note != null && !note.isEmpty()) {
                    note to filledColor
                } else {
                    getStringNoDefaultValue(
                        binding.root.context,
                        R.string.truOn_requestappointment_notes_novalue
                    ) to placeholderColor
                }
            binding.subLabel.text = noteToShow
            binding.subLabel.setTextColor(itemView.resources.getColor(resToUse, null))

        }

        fun bindStore(storeName: String?) {

            binding.title.text = getStringNoDefaultValue(
                binding.root.context,
                R.string.requestAppointment_store_title
            )

            val (storeToShow, resToUse) =
                if (storeName != null && !storeName.isEmpty()) {
                    storeName to filledColor
                } else {
                    getStringNoDefaultValue(
                        binding.root.context,
                        R.string.application_constant_not_selected
                    ) to placeholderColor
                }
            binding.subLabel.text = storeToShow
            binding.subLabel.setTextColor(itemView.resources.getColor(resToUse, null))
            // lookMore is hidden when the holder was created with products, in line with onClick,
            // where the store row does nothing in that case.
            binding.lookMore.visibility = if (hasProducts)
                View.GONE
            else
                View.VISIBLE
        }

        fun bindAdvisor(sa: TaskElement.Sa?) {


            binding.title.text = getStringNoDefaultValue(
                binding.root.context,
                R.string.requestAppointment_advisor_title
            )


            // Both names must be non-blank to get the full-name string; if sa is null or either
            // name is blank, the placeholder is shown.
            val (fullname, colorToUse) =
                if (!sa?.firstname.isNullOrBlank() && !sa?.lastname.isNullOrBlank()) {

                    getStringNoDefaultValue(
                        itemView.context,
                        R.string.appointments_edit_appointment_stylist_complete_name,
                        sa?.firstname,
                        sa?.lastname
                    ) to filledColor
                } else {

                    getStringNoDefaultValue(
                        itemView.context,
                        R.string.requestappointment_stylist_novalue
                    ) to placeholderColor
                }
            binding.subLabel.text = fullname
            binding.subLabel.setTextColor(itemView.resources.getColor(colorToUse, null))

        }

        /**
         * Click actions follow the adapter position, not the view type. In the four-row layout, 0
         * opens the store (only without products), 1 the advisor (only when showDate), 2 the date,
         * and anything later the note. In the shorter layout, 0 opens the store without products,
         * 1 the date, and the rest the note.
         */
        override fun onClick(v: View) {
            // Uses the same condition as getItemCount to choose the four-row mapping. The products
            // row is a separate holder with its own click, so in the four-row layout with try-on,
            // position 3 is products and the note at 4 falls to else. In the shorter layout with
            // try-on, position 2 is products and the note at 3 falls to else.
            if (hasPreferredAdvisor && showAdvisor)
                when (layoutPosition) {
                    0 -> {
                        if (!hasProducts) listener.onStoreClick()

                    }
                    1 -> {
                        if (showDate) listener.onAdvisorClick()
                    }
                    2 -> {
                        listener.onDateClick()
                    }
                    else -> {
                        listener.onNoteClick()
                    }
                }
            else
                when (layoutPosition) {
                    0 -> {
                        if (!hasProducts) listener.onStoreClick()
                    }
                    1 -> {
                        listener.onDateClick()
                    }
                    else -> {
                        listener.onNoteClick()
                    }
                }

        }
    }

    class TryOnProductsViewHolder(
        private val binding: AppointmentProductsToTryBinding,
        private val listener: AppointmentListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bindProducts and handed to the listener on tap, so the callback gets the list
         * bound last.
         */
        private lateinit var products: List<AppointmentTryOnElement>

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindProducts(tryOnProducts: List<AppointmentTryOnElement>) {
            products = tryOnProducts
            // An empty list shows subLabel and lookMoreImage and hides the horizontal list, while
            // a non-empty list shows the pictures instead; the title string is the same in both
            // branches.
            if (tryOnProducts.isEmpty()) {

                binding.productsToTryLabel.text = getStringNoDefaultValue(
                    itemView.context,
                    R.string.requestAppointment_producstToTry_title
                )
                binding.subLabel.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE

            } else {

                binding.subLabel.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE


                binding.productsToTryLabel.text = getStringNoDefaultValue(
                    itemView.context,
                    R.string.requestAppointment_producstToTry_title
                )
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                // A new layout manager and a new TryOnPicturesAdapter are set on every bind of
                // this row.
                binding.recyclerView.adapter = TryOnPicturesAdapter(tryOnProducts)
            }
            binding.lookMoreImage.visibility = if (tryOnProducts.isEmpty())
                View.VISIBLE
            else
                View.GONE

        }

        override fun onClick(v: View) {

            listener.onProductsClick(products)
        }
    }

    /**
     * There are four rows when the advisor row is shown, otherwise three, and the try-on
     * row adds one. Example: with hasPreferredAdvisor, showAdvisor and showTryOn all true, 4 - 0 + 1 = 5
     * rows.
     */
    override fun getItemCount(): Int {
        // Example: with hasPreferredAdvisor false, or showAdvisor false, and no try-on, 4 - 1 + 0
        // = 3 rows.
        val missingAdvisorRow = if (hasPreferredAdvisor && showAdvisor) 0 else 1
        val tryOnRow = if (showTryOn) 1 else 0
        return 4 - missingAdvisorRow + tryOnRow
    }

    override fun getItemViewType(position: Int): Int {

        // When hasPreferredAdvisor is false, the rows are store, date, optional products, then note.
        if (!hasPreferredAdvisor)
            // Without try-on there are 3 rows, so positions 0, 1 and 2 become STORE, DATE and
            // NOTE.
            return if (!showTryOn) {
                when (position) {
                    0 -> CellsTypes.STORE.ordinal
                    1 -> CellsTypes.DATE.ordinal
                    else -> CellsTypes.NOTE.ordinal
                }

            } else {
                when (position) {
                    0 -> CellsTypes.STORE.ordinal
                    1 -> CellsTypes.DATE.ordinal
                    2 -> CellsTypes.PRODUCTS.ordinal
                    else -> CellsTypes.NOTE.ordinal
                }
            }

        return if (showAdvisor) {
            if (!showTryOn)
                // Here the rows are exactly the first four CellsTypes in order, so the position
                // itself is the ordinal: 0 STORE, 1 ADVISOR, 2 DATE, 3 NOTE.
                position
            else
                when (position) {
                    0 -> CellsTypes.STORE.ordinal
                    1 -> CellsTypes.ADVISOR.ordinal
                    2 -> CellsTypes.DATE.ordinal
                    3 -> CellsTypes.PRODUCTS.ordinal
                    else -> CellsTypes.NOTE.ordinal
                }
        } else {
            // Without the advisor, the rows are store, date, optional products, then note.
            when (position) {
                0 -> CellsTypes.STORE.ordinal
                1 -> CellsTypes.DATE.ordinal
                // With hasPreferredAdvisor true but showAdvisor false there are 3 rows, or 4 with
                // try-on, so position 2 is products only when showTryOn is set.
                2 -> if (showTryOn) CellsTypes.PRODUCTS.ordinal else CellsTypes.NOTE.ordinal
                else -> CellsTypes.NOTE.ordinal
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type except PRODUCTS shares the info layout and its holder.
        if (viewType == CellsTypes.STORE.ordinal
            || viewType == CellsTypes.ADVISOR.ordinal
            || viewType == CellsTypes.DATE.ordinal
            || viewType == CellsTypes.NOTE.ordinal

        ) {
            val binding = AppointmentItemInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // hasProducts is taken from tryOnProducts at this moment, not when the row is later
            // bound.
            return AppointmentViewHolder(
                binding, listener, hasPreferredAdvisor, showAdvisor, tryOnProducts.isNotEmpty(), showDate
            )
        } else {
            val binding = AppointmentProductsToTryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return TryOnProductsViewHolder(binding, listener)

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Switches on the holder's own view type, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        when (holder.itemViewType) {
            CellsTypes.STORE.ordinal -> {
                (holder as AppointmentViewHolder).bindStore(task?.store?.storeElement?.name)


            }
            CellsTypes.ADVISOR.ordinal -> {
                (holder as AppointmentViewHolder).bindAdvisor(task?.sa)

            }
            // The lambda is built and invoked at once, so this has the same effect as calling
            // bindDate directly.
            CellsTypes.DATE.ordinal -> {
                {
                    (holder as AppointmentViewHolder).bindDate(task?.appointmentDate)

                }.invoke()

            }

            // A null or empty message becomes "", which bindNote then shows as the placeholder.
            CellsTypes.NOTE.ordinal -> {
                (holder as AppointmentViewHolder).bindNote(task?.message.let {
                    if (!it.isNullOrEmpty()) task?.message!!
                    else ""
                })

            }
            CellsTypes.PRODUCTS.ordinal -> {
                (holder as TryOnProductsViewHolder).bindProducts(tryOnProducts)
            }
        }
    }
}
