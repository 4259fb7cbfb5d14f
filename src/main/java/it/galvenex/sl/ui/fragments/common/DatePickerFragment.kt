/*
 * A full-screen single-date picker over a blurred view of the activity content, built on
 * CalendarPickerView. The caller passes the selectable range, the deactivated days, an optional
 * preselected date and a listener. The same values are kept in the arguments so that onCreate can
 * restore them after recreation. Tapping a day only stores it and enables the done button. The
 * listener hears the date on confirm, or null on close, and the screen then goes back.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.savvi.rangedatepicker.CalendarPickerView
import it.galvenex.R
import it.galvenex.databinding.CustomDatePickerBinding
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerFragment(
    private var listener: CalendarPickerView.OnDateSelectedListener?,
    private var closeDays: ArrayList<Int>,
    private var minDate: Calendar,
    private var maxDate: Calendar,
    private val singleSelection: Boolean,
    private var selectedDate: Date?,
    private var highlightToday: Boolean?
) : Fragment(), CalendarPickerView.OnDateSelectedListener  {
    /** The system recreates the picker through this constructor; onCreate reads its values back. */
    constructor() : this(null, ArrayList(), Calendar.getInstance(), Calendar.getInstance(), true, null, null)

    /**
     * The last day tapped in the calendar. It is null until the first tap, and confirm does
     * nothing while it is null.
     */
    private var clickedDate: Date? = null
    private lateinit var binding: CustomDatePickerBinding

    init {
        // Also kept in the arguments, which onCreate reads when the system recreates the picker.
        arguments = bundleOf("closeDays" to closeDays, "minDate" to minDate, "maxDate" to maxDate,
            "selectedDate" to selectedDate, "highlightToday" to highlightToday)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on recreation: the constructor fields then hold the no-argument defaults, so they
        // are replaced from the bundle written in init. A missing closeDays makes the !! throw.
        if (savedInstanceState != null) requireArguments().let {
            closeDays = it.getIntegerArrayList("closeDays")!!
            minDate = it.getSerializable("minDate") as Calendar
            maxDate = it.getSerializable("maxDate") as Calendar
            selectedDate = it.getSerializable("selectedDate") as Date?
            highlightToday = it.get("highlightToday") as Boolean?
            // The screen that opened the picker, below it in the same host.
            listener = parentFragmentManager.fragments.lastOrNull { f -> f !== this && f is CalendarPickerView.OnDateSelectedListener } as CalendarPickerView.OnDateSelectedListener?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomDatePickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyLocale runs first because it sets the default Locale that the month-title format in
        // setupCalendar reads.
        applyLocale()
        setupCalendar()
        setupBlur()
        setupListeners()
    }

    /**
     * The default call disables. With no selected date, the done button turns grey and ignores
     * clicks. enabled = true makes it white and clickable. With a preselected date and enabled
     * false, the button keeps its layout state.
     */
    private fun updateConfirmButton(enabled: Boolean = false) {
        if (selectedDate == null) {
            binding.doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_btn_delete_item_disabled))
            binding.doneButton.isClickable = false
        }

        if (enabled) {
            binding.doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_white))
            binding.doneButton.isClickable = true
        }
    }

    private fun applyLocale() {
        val res = context?.resources
        val config = res?.configuration
        val locale = SlUtils.instance.getUserLocale()
        config?.setLocale(locale)
        config?.setLayoutDirection(locale)
        if (config != null) {
            context?.createConfigurationContext(config)
        }
        // setDefault changes the default Locale for the whole process, not only for this screen.
        Locale.setDefault(locale)
    }

    private fun setupBlur() {
        binding.blurView.setupWith(requireActivity().getContentView())
            .setBlurRadius(8f)
    }

    private fun setupListeners() {
        binding.closeBtn.setOnClickListener { onCancelClick(it) }
        binding.doneButton.setOnClickListener { onConfirmClick(it) }
        binding.calendarView.setOnDateSelectedListener(this)
    }

    private fun onCancelClick(view: View) {
        // Closing reports null to the listener before going back.
        listener?.onDateSelected(null)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        // Without a tapped date this click does nothing, which matches the greyed-out look of the
        // button.
        clickedDate?.let {
            listener?.onDateSelected(it)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupCalendar() {
        val disabledDates: ArrayList<Date> = arrayListOf()

        // Only an explicit false puts today in the list; null and true leave it empty. The list
        // goes to withHighlightedDates.
        if (highlightToday == false) {
            disabledDates.add(Calendar.getInstance().time)
        }

        val weekdays = SlUtils.instance.getWeekdays()

        // Fills seven header labels with the upper-cased first letter of each weekday name.
        // weekLabels needs at least seven children, and getWeekdays needs at least seven names.
        for (day in 0..6) {
            val weekLabel = binding.weekLabels.getChildAt(day) as TextView
            weekLabel.text = weekdays[day].substringSafe(0, 1).uppercase(Locale.ROOT)
        }

        // The two branches differ only in the preselected date. Both use single selection over the
        // same range and pass closeDays to withDeactivateDates.
        if (selectedDate != null) {
            // The month header uses the full month name followed by the year, in the default
            // locale set by applyLocale.
            val builder = binding.calendarView.init(
                minDate.time,
                maxDate.time,
                SimpleDateFormat("MMMM yyy", Locale.getDefault())
            )
                .inMode(CalendarPickerView.SelectionMode.SINGLE)

            builder.withSelectedDate(selectedDate ?: Calendar.getInstance().time)
                .withHighlightedDates(disabledDates)
                .withDeactivateDates(closeDays)

        } else {
            binding.calendarView.init(
                minDate.time,
                maxDate.time,
                SimpleDateFormat("MMMM yyy", Locale.getDefault())
            )
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withHighlightedDates(disabledDates)
                .withDeactivateDates(closeDays)
        }

        // Called with enabled false, so the button starts greyed out when no date was preselected.
        updateConfirmButton()
    }

    /**
     * The calendar view calls this on each tap because setupListeners registers this fragment. The
     * passed-in listener is told only on confirm.
     */
    override fun onDateSelected(date: Date?) {
        clickedDate = date
        updateConfirmButton(enabled = true)
    }

    override fun onDateUnselected(date: Date?) {
        //not implemented
    }
}
