/*
 * Shows a full-screen calendar for picking one date within a given range, with the maximum date
 * preselected. The result goes back through a date listener. Confirm sends the tapped date and
 * cancel sends null, and both then pop the activity's back stack. Tapping a day only stores the
 * date and enables the save button. The range is stored both in fields and in the arguments, so
 * onCreate can rebuild the fields when the system recreates the fragment.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.savvi.rangedatepicker.CalendarPickerView
import it.galvenex.R
import it.galvenex.databinding.TenthLifeCalendarPickerBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerFragment : Fragment(), CalendarPickerView.OnDateSelectedListener {

    companion object {
        /**
         * Setting the fields directly leaves callback initialized, so onCreate skips restoring
         * from the arguments for a freshly built instance.
         */
        fun newInstance(
            callback: CalendarPickerView.OnDateSelectedListener,
            minDate: Calendar,
            maxDate: Calendar
        ): DatePickerFragment {
            return DatePickerFragment().apply {
                this.callback = callback
                this.minDate = minDate
                this.maxDate = maxDate
                // Also kept in the arguments, which onCreate reads when the system recreates the
                // picker.
                arguments = bundleOf("minDate" to minDate, "maxDate" to maxDate)
            }
        }
    }

    private lateinit var binding: TenthLifeCalendarPickerBinding
    private lateinit var callback: CalendarPickerView.OnDateSelectedListener
    private lateinit var minDate: Calendar
    private lateinit var maxDate: Calendar
    /**
     * Stays null until the calendar reports a tap, and confirm does nothing while it is null.
     */
    private var selectedDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An uninitialized callback means the system recreated the fragment; first throws
        // NoSuchElementException if the parent manager holds no ManualVerificationMainFragment.
        if (!::callback.isInitialized) requireArguments().let {
            minDate = it.getSerializable("minDate") as Calendar
            maxDate = it.getSerializable("maxDate") as Calendar
            // Recreated by the system: the callback is the date listener of the form below, which
            // opened the picker.
            callback = (parentFragmentManager.fragments.first { f -> f is ManualVerificationMainFragment } as ManualVerificationMainFragment).dateSelectionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TenthLifeCalendarPickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupCalendar, because the month header's SimpleDateFormat reads
        // Locale.getDefault().
        applyLocale()
        setupCalendar()
        setupListeners()
    }

    private fun applyLocale() {
        val configuration = context?.resources?.configuration
        val userLocale = SlUtils.getUserLocale()
        configuration?.apply {
            setLocale(userLocale)
            setLayoutDirection(userLocale)
            context?.createConfigurationContext(this)
        }
        // This changes the default locale for the whole process, so later default-locale
        // formatting outside this screen is affected too.
        Locale.setDefault(userLocale)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.saveButton.setOnClickListener(::onConfirmClick)
        binding.calendarView.setOnDateSelectedListener(this)
    }

    private fun onCancelClick(view: View) {
        callback.onDateSelected(null)
        // The null result is sent before the pop, so the listener hears of the cancel before the
        // picker leaves.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onConfirmClick(view: View) {
        // With no tapped date, the click is ignored and the picker stays open.
        selectedDate?.let {
            callback.onDateSelected(it)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun setupCalendar() {
        val weekdays = SlUtils.getWeekdays()
        // Needs at least seven TextView children in weekLabels. Each label takes the first
        // character of a weekday name, upper-cased, so "monday" becomes "M".
        for (i in 0 until 7) {
            (binding.weekLabels.getChildAt(i) as TextView).text =
                StringUtils.substringSafe(weekdays[i], 0, 1).uppercase()
        }
        binding.calendarView.init(
            minDate.time,
            maxDate.time,
            SimpleDateFormat("MMMM yyy", Locale.getDefault())
        ).inMode(CalendarPickerView.SelectionMode.SINGLE)
        binding.calendarView.selectDate(maxDate.time)
        // The busy overlay is hidden after a fixed 2000 ms on the main thread, whatever state the
        // calendar is in.
        Handler(Looper.getMainLooper()).postDelayed({ hideBusyOverlay() }, 2000)
        updateConfirmButton(false)
    }

    private fun hideBusyOverlay() {
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * Only the true case changes the button, enabling it and turning its text white.
     */
    private fun updateConfirmButton(enabled: Boolean) {
        if (enabled) {
            binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_white))
            binding.saveButton.isEnabled = true
        }
    }

    /**
     * Each tap overwrites the stored date, and the outer listener is only called from confirm.
     */
    override fun onDateSelected(date: Date?) {
        selectedDate = date
        updateConfirmButton(true)
    }

    override fun onDateUnselected(date: Date?) {
        // currently unused.
    }
}
