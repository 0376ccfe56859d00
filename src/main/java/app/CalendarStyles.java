/*
 * Resolves the theme's materialCalendarStyle and reads from it the day and year cell styles for
 * their plain, selected, invalid and today states, plus a Paint for range fill. Every value is
 * read once in the constructor and kept in a final field, so a theme change needs a new instance.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyles {

    public final DayStyle dayStyle;
    public final DayStyle yearStyle;
    final DayStyle daySelectedStyle;
    final DayStyle dayInvalidStyle;
    final DayStyle dayTodayStyle;
    final DayStyle yearSelectedStyle;
    final DayStyle yearTodayStyle;
    public final Paint rangeFillPaint;

    public CalendarStyles(Context context) {
        // resolveOrThrow throws when the theme does not define materialCalendarStyle. The resolved
        // style is read against the MaterialCalendar styleable, so the R.styleable indices used
        // below refer to this array.
        TypedArray calendarStyle =
                context.obtainStyledAttributes(
                        MaterialAttributes.resolveOrThrow(
                                context,
                                R.attr.materialCalendarStyle,
                                MaterialCalendar.class.getCanonicalName()),
                        R.styleable.MaterialCalendar);

        // An attribute missing from the style gives resource id 0, and that 0 is passed on to
        // DayStyle.create unchanged.
        dayStyle =
                DayStyle.create(
                        context, calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle =
                DayStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle =
                DayStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle =
                DayStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // This color list is only used once, for the paint below.
        ColorStateList rangeFillColors =
                MaterialResources.getColorStateList(context, calendarStyle, R.styleable.MaterialCalendar_rangeFillColor);
        yearStyle =
                DayStyle.create(context, calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle =
                DayStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle =
                DayStyle.create(
                        context,
                        calendarStyle.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));

        // Only the default color of the list is applied, so any state-specific colors in
        // rangeFillColor never reach this paint.
        rangeFillPaint = new Paint();
        rangeFillPaint.setColor(rangeFillColors.getDefaultColor());
        // Recycling has to come last, because each attribute read above needs the TypedArray and
        // no read may follow it.
        calendarStyle.recycle();
    }
}
