/*
 * Supplies a MaterialCalendarGridView with one TextView cell per position for a single Month.
 * Positions before the leading blank count and after the last day are hidden. Each visible cell
 * gets its day number in the device locale, an accessibility description and a style chosen from
 * the constraints and the current selection. getDayView must run before any restyling, because the
 * styles are built lazily from the parent's context on that first call. updateSelection restyles
 * visible cells in place: first the days saved from the previous selection, then the selector's
 * current days, then it saves the current days for the next call.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

import java.util.Collection;

public class CalendarDayAdapter extends BaseAdapter {
        public static final int MAX_WEEKS_IN_MONTH = CalendarDates.newCalendar().getMaximum(4);
        /**
         * Stays null until ensureStyles runs from getDayView; styleDay reads it without a null
         * check, so restyling before the first getDayView would throw.
         */
        public CalendarDayStyles calendarStyle;
        final Month month;
        public final DateSelector<?> dateSelector;
        final CalendarConstraints constraints;
        /**
         * The selector's values as saved at construction or by the last updateSelection, used to
         * clear the style of days that are no longer selected.
         */
        private Collection<Long> selectedDays;

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public Object getItem(int position) {
    return getItemValue(position);
  }

  @Override
  public long getItemId(int position) {
    // Integer division, so several positions share one id: if month.values is 7, positions 0 to 6
    // all give id 0.
    return position / month.values;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getDayView(position, convertView, parent);
  }


    public TextView getDayView(int position, View convertView, ViewGroup parent) {
        // Makes sure the styles are initialized.
        ensureStyles(parent.getContext());
        // The grid passes back a recycled cell when it has one; the cast relies on every cell this
        // adapter creates being a TextView.
        TextView dayTextView = (TextView) convertView;

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the AdapterView adds the returned view to the grid
            // itself.
            dayTextView =
                    (TextView) layoutInflater.inflate(CalendarResources.layout.mtrl_calendar_day, parent, false);
        }

        // Turns the position into a zero-based index into the month: with 3 leading blanks,
        // position 5 gives 2, which is shown as day 3.
        int day = position - getLeadingBlankCount();
        if (day >= 0 && day < month.valueOf) {
            day = day + 1;
            dayTextView.setTag(month);
            // Formatting with the configuration locale makes the digits follow the user's locale.
            dayTextView.setText(
                    String.format(
                            dayTextView.getResources().getConfiguration().locale, "%d", Integer.valueOf(day)));

            long date = month.InstrumentAction(day);
            // When this month's InstrumentAction field equals the one from Month.Instrument(), the
            // shorter month-and-day description is used; otherwise the description includes the
            // year.
            if (month.InstrumentAction == Month.Instrument().InstrumentAction) {
                dayTextView.setContentDescription(DayDescriptions.monthDay(date));
            } else {
                dayTextView.setContentDescription(DayDescriptions.yearMonthDay(date));
            }
            dayTextView.setVisibility(View.VISIBLE);
            dayTextView.setEnabled(true);
        } else {
            // Cells outside the month are hidden and disabled but still take up a position, so the
            // later days stay in their columns.
            dayTextView.setVisibility(View.GONE);
            dayTextView.setEnabled(false);
        }

        // getItemValue returns null outside its own range, and such a cell keeps the visibility
        // set above but gets no style.
        Number dayValue = getItemValue(position);
        if (dayValue == null) {
            return dayTextView;
        }
        styleDay(dayTextView, dayValue.longValue());
        return dayTextView;
    }

    @Override
  public int getCount() {
    // Days plus leading blanks; no trailing cells are added to fill the last row.
    return month.valueOf + getLeadingBlankCount();
  }

    CalendarDayAdapter(Month month, DateSelector<?> dateSelector, CalendarConstraints constraints) {
        this.month = month;
        this.dateSelector = dateSelector;
        this.constraints = constraints;
        // The first updateSelection therefore restyles the days that were selected when the
        // adapter was built.
        this.selectedDays = dateSelector.values();
    }

    public Long getItemValue(int position) {
        // Valid positions run from month.valueOf() to getLastPosition(), inclusive; for example,
        // with 3 and 32 only positions 3 to 32 yield a value.
        if (position < month.valueOf() || position > getLastPosition()) {
            return null;
        }
        // dayForPosition gives the 1-based day, which month.InstrumentAction maps to the long
        // value used for styling and selection checks.
        return month.InstrumentAction(dayForPosition(position));
    }


    // Restyles the previously and currently selected days of this month.
    public void updateSelection(final MaterialCalendarGridView gridView) {
        // The saved days are restyled first, so days that have been deselected lose their selected
        // look before the current selection is applied.
        for (Long day : selectedDays) {
            updateDay(gridView, day);
        }
        if (dateSelector != null) {
            for (Long day : dateSelector.values()) {
                updateDay(gridView, day);
            }
            // Saving the current values here is what lets the next call clear them.
            selectedDays = dateSelector.values();
        }
    }

    private void updateDay(MaterialCalendarGridView gridView, long day) {
        // Days that belong to another month are ignored, because this adapter's cells only cover
        // its own month.
        if (Month.$values(day).equals(month)) {
            int dayNumber = month.values(day);
            // The adapter position minus the first visible position gives the child index; a day
            // that is scrolled off screen yields null from getChildAt, and styleDay ignores null.
            int dayPosition = gridView.getAdapter().positionForDay(dayNumber);
            TextView dayTextView =
                    (TextView) gridView.getChildAt(dayPosition - gridView.getFirstVisiblePosition());
            styleDay(dayTextView, day);
        }
    }

    private void styleDay(TextView dayTextView, long day) {
        if (dayTextView == null) {
            return;
        }
        DayStyle style;
        // Days that fail constraints.valueOf().$values(day) are disabled and take the invalid
        // style, whether or not they are selected.
        if (constraints.valueOf().$values(day)) {
            dayTextView.setEnabled(true);

            // The order of checks sets the priority: selected, then today, then plain. "Today"
            // needs an exact millisecond match with todayCalendar().
            if (isSelected(day)) {
                style = calendarStyle.selectedDayStyle;
            } else if (CalendarDates.todayCalendar().getTimeInMillis() == day) {
                style = calendarStyle.dayTodayStyle;
            } else {
                style = calendarStyle.dayStyle;
            }
        } else {
            dayTextView.setEnabled(false);
            style = calendarStyle.invalidDayStyle;
        }
        style.applyTo(dayTextView);
    }

    private boolean isSelected(long day) {
        for (Long selectedDay : dateSelector.values()) {
            // Both values are reduced with dayStart, so a difference in time of day does not stop
            // a match.
            if (CalendarDates.dayStart(day) == CalendarDates.dayStart(selectedDay)) {
                return true;
            }
        }
        return false;
    }

    private void ensureStyles(Context context) {
        if (calendarStyle == null) {
            calendarStyle = new CalendarDayStyles(context);
        }
    }

    // Begin month-related methods.
    public int getLeadingBlankCount() {
        // The number of empty cells before day 1, taken from month.valueOf().
        return month.valueOf();
    }

    public int getLastPosition() {
        // Example: 3 leading blanks and month.valueOf of 30 give 3 + 30 - 1 = 32.
        return month.valueOf() + month.valueOf - 1;
    }

    int dayForPosition(int position) {
        // The inverse of positionForDay: with 3 blanks, position 3 gives day 1 and position 32
        // gives day 30.
        return position - month.valueOf() + 1;
    }

    public int positionForDay(int day) {
        // Day 1 maps to the first position after the blanks; with 3 blanks, day 10 maps to
        // position 12.
        return getLeadingBlankCount() + (day - 1);
    }

    boolean isWithinMonth(int position) {
        return position >= getLeadingBlankCount() && position <= getLastPosition();
    }

    public boolean isFirstColumn(int position) {
        // Columns come from position modulo month.values: with 7, positions 0, 7 and 14 are
        // first-column, and 6 and 13 are last-column.
        return position % month.values == 0;
    }

    public boolean isLastColumn(int position) {
        return (position + 1) % month.values == 0;
    }
}
