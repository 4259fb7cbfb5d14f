// Stand-in for com.savvi.rangedatepicker.CalendarPickerView of the range date picker library
// (com.savvi.datepicker:rangepicker), which Maven Central does not serve. A vertical list of months
// from the minimum date up to (not including) the maximum date; each month shows its title and a
// Monday-first grid of day cells. Days outside the range, highlighted days and days of the week
// that were deactivated can't be picked; tapping another day selects it and tells the listener.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        /** One date at a time: picking a day replaces the previous one. */
        SINGLE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /** Returned by init, to set the rest of the calendar up. */
    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            refresh();
            return this;
        }

        /** Selects the date (when it can be picked) and scrolls to its month, without notifying. */
        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return this;
        }

        /** Marks these days; a highlighted day is shown struck through and can't be picked. */
        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            for (Date date : dates) {
                highlightedDays.add(dayKey(date));
            }
            refresh();
            return this;
        }

        /** Days of the week (Calendar.SUNDAY = 1 … Calendar.SATURDAY = 7) that can't be picked. */
        public FluentInitializer withDeactivateDates(ArrayList<Integer> daysOfWeek) {
            deactivatedWeekdays.addAll(daysOfWeek);
            refresh();
            return this;
        }
    }

    private static final int WEEKS_PER_MONTH = 6;

    private final List<Calendar> months = new ArrayList<>();
    private final Set<Long> highlightedDays = new HashSet<>();
    private final Set<Integer> deactivatedWeekdays = new HashSet<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private DateFormat monthNameFormat;
    private long minDay;
    private long maxDayExclusive;
    private Calendar selectedDay;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * Shows the months from minDate's to the one before maxDate; a day can be picked from minDate's
     * day up to the day before maxDate's. Clears any earlier selection and marks.
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        this.monthNameFormat = monthNameFormat;
        minDay = dayKey(minDate);
        maxDayExclusive = dayKey(maxDate);
        selectedDay = null;
        highlightedDays.clear();
        deactivatedWeekdays.clear();
        months.clear();
        Calendar month = startOfDay(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastDay = startOfDay(maxDate);
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        while (!month.after(lastDay)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        refresh();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls to the date's month and selects the date when it can be picked; returns whether it
     * was selected. The listener is not called.
     */
    public boolean selectDate(Date date) {
        Calendar day = startOfDay(date);
        scrollToMonthOf(day);
        if (!isSelectable(day)) return false;
        selectedDay = day;
        refresh();
        return true;
    }

    private void onDayTapped(Calendar day) {
        if (!isSelectable(day)) return;
        Calendar previous = selectedDay;
        selectedDay = day;
        refresh();
        if (listener != null) {
            if (previous != null && previous.getTimeInMillis() != day.getTimeInMillis()) {
                listener.onDateUnselected(previous.getTime());
            }
            listener.onDateSelected(day.getTime());
        }
    }

    private boolean isSelectable(Calendar day) {
        long key = day.getTimeInMillis();
        return key >= minDay && key < maxDayExclusive
                && !highlightedDays.contains(key)
                && !deactivatedWeekdays.contains(day.get(Calendar.DAY_OF_WEEK));
    }

    private void scrollToMonthOf(Calendar day) {
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long dayKey(Date date) {
        return startOfDay(date).getTimeInMillis();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One row per month: a title and six weeks of seven day cells. */
    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout monthView = convertView instanceof LinearLayout
                    ? (LinearLayout) convertView : createMonthView();
            bindMonth(monthView, months.get(position));
            return monthView;
        }

        private LinearLayout createMonthView() {
            Context context = getContext();
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) dp(8);
            monthView.setPadding(0, padding, 0, padding);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, padding, 0, padding);
            monthView.addView(title);
            for (int week = 0; week < WEEKS_PER_MONTH; week++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int d = 0; d < 7; d++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setMinHeight((int) dp(40));
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                monthView.addView(row);
            }
            return monthView;
        }

        private void bindMonth(LinearLayout monthView, Calendar month) {
            ((TextView) monthView.getChildAt(0)).setText(
                    monthNameFormat != null ? monthNameFormat.format(month.getTime()) : "");
            Calendar day = (Calendar) month.clone();
            // Monday-first: back up to the Monday on or before the 1st.
            int offset = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            day.add(Calendar.DAY_OF_MONTH, -offset);
            for (int week = 0; week < WEEKS_PER_MONTH; week++) {
                LinearLayout row = (LinearLayout) monthView.getChildAt(week + 1);
                boolean weekInMonth = false;
                for (int d = 0; d < 7; d++) {
                    TextView cell = (TextView) row.getChildAt(d);
                    bindDay(cell, (Calendar) day.clone(), month);
                    weekInMonth |= day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                row.setVisibility(weekInMonth ? VISIBLE : GONE);
            }
        }

        private void bindDay(TextView cell, final Calendar day, Calendar month) {
            if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackground(null);
                return;
            }
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean selectable = isSelectable(day);
            boolean selected = selectedDay != null && selectedDay.getTimeInMillis() == day.getTimeInMillis();
            boolean highlighted = highlightedDays.contains(day.getTimeInMillis());
            cell.setEnabled(selectable);
            cell.setSelected(selected);
            cell.setBackgroundColor(selected ? Color.BLACK : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : selectable ? Color.BLACK : Color.LTGRAY);
            cell.setPaintFlags(highlighted
                    ? cell.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    : cell.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            cell.setOnClickListener(v -> onDayTapped(day));
        }
    }
}
