/*
 * Renders a remaining time span as short text. The no-argument format() measures from TimeSource's
 * current reading to the stored target timeMillis. The five-argument format measures between two
 * given timestamps and adds style flags. Both pick the unit the same way: 48 hours or more shows
 * whole days, 24 to 47 hours shows hours, and shorter spans show hours and minutes, minutes and
 * seconds, or only seconds. A span of zero seconds or less gives null.
 */
package o;

public final class DurationFormatter {

    private long timeMillis;
    private final int daysThresholdHours;

    private final int hoursPerDay;

    public DurationFormatter() {
        this(0L);
    }

    public DurationFormatter(long id) {
        // Two days, 48 hours, is the point at which output switches to whole days.
        hoursPerDay = 24;
        daysThresholdHours = (2 * hoursPerDay);
        this.timeMillis = id;
    }

    // Formats the time left until timeMillis as days, hours or minutes/seconds; null once it has passed.
    public final String format() {
        // Integer division truncates toward zero, so with under one second left the result is 0
        // and format returns null.
        long secondsLeft = secondsSince(timeMillis);
        String result = null;
        if (secondsLeft > 0L) {
            String minutesText;
            long calcHours = secondsLeft / 3600;
            if (calcHours >= daysThresholdHours) {
                // Days are truncated: 71 hours gives 71 / 24 = 2, shown as "2 days".
                long days = calcHours / hoursPerDay;
                StringBuilder sb1 = new StringBuilder();
                sb1.append(days);
                sb1.append(" days");
                result = sb1.toString();
            } else if ((calcHours <= daysThresholdHours) && (hoursPerDay <= calcHours)) {
                // Reached only for 24 to 47 hours, e.g. 30 hours shows as "30h".
                StringBuilder sb2 = new StringBuilder();
                sb2.append(calcHours);
                sb2.append('h');
                result = sb2.toString();
            } else {
                StringBuilder sb3 = new StringBuilder();
                // Under 24 hours, e.g. 3725 seconds gives calcHours 1 and 125 seconds into the
                // hour, which is 2 minutes and 5 seconds.
                long secondsInHour = secondsLeft % 3600;

                long minutes = secondsInHour / 60;
                long secondsInMinute = secondsInHour % 60;
                // Minutes and secondsInMinute are zero-padded to two digits, so 7 becomes "07".
                if (minutes > 9L) {
                    minutesText = String.valueOf(minutes);
                } else {
                    minutesText = (new StringBuilder("0")).append(minutes).toString();
                }
                String secondsText;
                if (secondsInMinute > 9L) {
                    secondsText = String.valueOf(secondsInMinute);
                } else {
                    secondsText = (new StringBuilder("0")).append(secondsInMinute).toString();
                }
                String text;
                // With hours, seconds are dropped, so 3725 seconds shows "1h 02m"; with no hours
                // but some minutes, 125 seconds shows "02m 05s"; under a minute, 7 seconds shows
                // "07s".
                if (calcHours > 0L) {
                    text = sb3.append(calcHours).append("h ").append(minutesText).append('m').toString();
                } else if (minutes > 0L) {
                    text = sb3.append(minutesText).append("m ").append(secondsText).append('s').toString();
                } else {
                    text = sb3.append(secondsText).append('s').toString();
                }
                return text;
            }
        }
        return result;
    }

    private static long secondsSince(long id) {
        // (id - current reading) / 1000 drops to zero or below once the reading reaches id, which
        // is what makes format() return null.
        long getMiliseconds = TimeSource.currentTimeMillis();

        return ((id - getMiliseconds) / 1000);
    }

    /**
     * These are the same 24 and 48 hour bounds the constructor sets, used here by the
     * five-argument format.
     */
    private final int hoursThreshold = 24;
    private final int daysThreshold = 48;

    /**
     * Unit choice matches format(), but the span runs from startDate to endDate. For spans under
     * 24 hours, isClockCountDown takes precedence over the other flags. Otherwise
     * isDisplayInReverse adds seconds to the hour form, and isCollections puts " : " between
     * units. None of the flags change the days or hours forms.
     */
    public final String format(long endDate, boolean isDisplayInReverse, long startDate,
            boolean isClockCountDown, boolean isCollections) {
        long secondsLeft = renderInto(endDate, startDate);
        if (secondsLeft <= 0) return null;
        long hours = secondsLeft / 3600;
        if (hours >= daysThreshold) {
            return new StringBuilder().append(hours / 24).append(" days")
                    .toString();
        } else if (hours >= hoursThreshold && hours <= daysThreshold) {
            return new StringBuilder().append(hours).append('h').toString();
        } else {
            long secondsInHour = secondsLeft % 3600;
            long minutes = secondsInHour / 60;
            long secondsInMinute = secondsInHour % 60;
            String minutesText = "";
            if (minutes > 9) {
                minutesText = String.valueOf(minutes);
            } else {
                minutesText = new StringBuilder().append("0").append(minutes).toString();
            }
            String secondsText = "";
            if (secondsInMinute > 9) {
                secondsText = String.valueOf(secondsInMinute);
            } else {
                secondsText = new StringBuilder().append("0").append(secondsInMinute).toString();
            }
            // The clock form pads hours as well, e.g. 3725 seconds gives "01:02:05".
            if (isClockCountDown) {
                String hoursText = "";
                if (hours > 9) {
                    hoursText = String.valueOf(hours);
                } else {
                    hoursText = new StringBuilder().append("0").append(hours).toString();
                }
                return new StringBuilder().append(hoursText).append(':').append(minutesText).append(':')
                        .append(secondsText).toString();
            } else if (hours > 0) {
                // With reverse, 3725 seconds gives "1h 02m 05s"; without it the result is "1h
                // 02m", or "1h : 02m" with isCollections.
                if (isDisplayInReverse) {
                    return new StringBuilder().append(hours).append("h ").append(minutesText).append(
                            "m ").append(
                            secondsText).append('s').toString();
                } else {
                    return isCollections ? new StringBuilder().append(hours).append(
                            "h : ").append(
                            minutesText).append('m').toString() : new StringBuilder().append(
                            hours).append(
                            "h ").append(minutesText).append('m').toString();
                }
            } else if (minutes <= 0) {
                // Under a minute only seconds show, e.g. "07s", whatever isCollections says.
                return new StringBuilder().append(secondsText).append('s').toString();
            } else {
                // 125 seconds shows "02m 05s", or "02m : 05s" with isCollections.
                return isCollections ? new StringBuilder().append(minutesText).append("m : ").append(
                        secondsText).append(
                        's').toString() : new StringBuilder().append(minutesText).append("m ").append(
                        secondsText).append(
                        's').toString();
            }
        }
    }

    // Difference of two millisecond timestamps, in whole seconds
    private static long renderInto(long endMillis, long startMillis) {
        return (endMillis - startMillis) / 1000;
    }
}
