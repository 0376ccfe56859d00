/*
 * RecyclerView adapter with one TextView per year in the calendar's constraints, position 0 being
 * the start year. Binding formats the year, sets an accessibility description and picks the today,
 * selected or plain year style. It also attaches a click listener that moves the calendar to that
 * year, keeping the current month, clamped to the constraints, and switches the selector to day
 * view.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
    private final MaterialCalendar<?> materialCalendar;

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        YearViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int index) {
        int year = yearForPosition(index);
        String format = holder.textView.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        holder.textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));
        holder.textView.setContentDescription(String.format(format, Integer.valueOf(year)));
        CalendarAppearance calendarStyle = this.materialCalendar.getCalendarStyle();
        Calendar today = CalendarDates.todayCalendar();
        // Calendar field 1 is Calendar.YEAR. The today Calendar is then reused as scratch to read
        // each selected day's year, and any selected day in this year overrides the today style.
        DayStyle style = today.get(1) == year ? calendarStyle.todayYearStyle : calendarStyle.yearStyle;
        for (Long date : this.materialCalendar.getDateSelector().getSelectedDays()) {
            today.setTimeInMillis(date.longValue());
            if (today.get(1) == year) {
                style = calendarStyle.selectedYearStyle;
            }
        }
        style.applyTo(holder.textView);
        holder.textView.setOnClickListener(createOnClickListener(year));
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        this.materialCalendar = materialCalendar;
    }

    public YearViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so RecyclerView attaches the view itself; the layout's root must
        // be a TextView or the cast throws.
        return new YearViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false));
    }

    private View.OnClickListener createOnClickListener(final int year) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamping keeps the target month within the constraints, so choosing the edge
                // year of a range that starts or ends mid-year may land on a different month.
                YearAdapter.this.materialCalendar.setCurrentMonth(YearAdapter.this.materialCalendar.getCalendarConstraints().clamp(Month.create(year, YearAdapter.this.materialCalendar.getCurrentMonth().month)));
                YearAdapter.this.materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
            }
        };
    }

    @Override
    public int getItemCount() {
        // The year span sets the count, so positions 0 through span minus 1 map to consecutive
        // years.
        return this.materialCalendar.getCalendarConstraints().getYearSpan();
    }

    /**
     * Inverse of positionForYear: with start year S, position 3 gives S + 3, and positionForYear(S
     * + 3) gives 3.
     */
    int yearForPosition(int position) {
        return this.materialCalendar.getCalendarConstraints().getStart().year + position;
    }

    public int positionForYear(int year) {
        return year - this.materialCalendar.getCalendarConstraints().getStart().year;
    }
}
