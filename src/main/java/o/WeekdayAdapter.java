/*
 * List adapter that produces one header view per weekday, ordered to start at the calendar's first
 * day of the week. One Calendar is shared by all calls, and getView sets it to each day before
 * reading that day's name.
 */
package o;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {
    /**
     * Calendar style 4 is NARROW_FORMAT, available from API 26; older levels use 1, SHORT.
     */
    private static final int displayStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    private final Calendar calendar = CalendarHelper.newCalendar();
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, so this is the highest day number, which is 7 for a
     * Gregorian week.
     */
    private final int daysInWeek = calendar.getMaximum(7);
    private final int firstDayOfWeek = calendar.getFirstDayOfWeek();

    public Object getItem(int position) {
        return this.getItemValue(position);
    }

    public Integer getItemValue(int position) {
        // Positions at or past the day count give null instead of a day number.
        return position >= this.daysInWeek ? null : this.wrapDayOfWeek(position);
    }

    public int getCount() {
        return this.daysInWeek;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView recycledView = (TextView)convertView;
        TextView dayView = recycledView;
        if (recycledView == null) {
            dayView = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }

        this.calendar.set(7, this.wrapDayOfWeek(position));
        Locale locale = dayView.getResources().getConfiguration().locale;
        String text = this.calendar.getDisplayName(7, displayStyle, locale);
        dayView.setText(text);
        // The content description uses the long day name (style 2) in the default locale, while
        // the visible text uses the view's locale.
        text = String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault()));
        dayView.setContentDescription(text);
        return dayView;
    }

    public long getItemId(int position) {
        return 0L;
    }

    /**
     * Maps a position to a day number, wrapping past the last day. With firstDayOfWeek 2 and 7
     * days, position 0 gives 2, position 5 gives 7 and position 6 gives 1.
     */
    private int wrapDayOfWeek(int position) {
        int day = position + this.firstDayOfWeek;
        return day > this.daysInWeek ? day - this.daysInWeek : day;
    }
}
