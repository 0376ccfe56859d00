package o;

public final class DurationFormatter {

    private long timeMillis;
    private final int daysThresholdHours;

    private final int hoursPerDay;

    public DurationFormatter() {
        this(0L);
    }

    public DurationFormatter(long id) {
        hoursPerDay = 24;
        daysThresholdHours = (2 * hoursPerDay);
        this.timeMillis = id;
    }

    // Formats the time left until timeMillis as days, hours or minutes/seconds; null once it has passed.
    public final String format() {
        // Seconds from now until timeMillis: positive while it lies ahead, zero or negative once
        // it has passed, which makes format return null.
        long time = secondsSince(timeMillis);
        String str1 = null;
        if (time > 0L) {
            String str2;
            long calcHours = time / 3600;
            // 48 hours or more prints whole days, truncated: 50 hours gives "2 days".
            if (calcHours >= daysThresholdHours) {
                long l = calcHours / hoursPerDay;
                StringBuilder sb1 = new StringBuilder();
                sb1.append(l);
                sb1.append(" days");
                str1 = sb1.toString();
            } else if ((calcHours <= daysThresholdHours) && (hoursPerDay <= calcHours)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(calcHours);
                sb2.append('h');
                str1 = sb2.toString();
            } else {
                StringBuilder sb3 = new StringBuilder();
                long time1 = time % 3600;

                long time2 = time1 / 60;
                long time3 = time1 % 60;
                // Minutes and seconds are zero-padded to two digits, so 7 becomes "07".
                if (time2 > 9L) {
                    str2 = String.valueOf(time2);
                } else {
                    str2 = (new StringBuilder("0")).append(time2).toString();
                }
                String s2;
                if (time3 > 9L) {
                    s2 = String.valueOf(time3);
                } else {
                    s2 = (new StringBuilder("0")).append(time3).toString();
                }
                String s3;
                // Under a day the largest nonzero unit leads: "5h 07m", "07m 05s", or "05s".
                if (calcHours > 0L) {
                    s3 = sb3.append(calcHours).append("h ").append(str2).append('m').toString();
                } else if (time2 > 0L) {
                    s3 = sb3.append(str2).append("m ").append(s2).append('s').toString();
                } else {
                    s3 = sb3.append(s2).append('s').toString();
                }
                return s3;
            }
        }
        return str1;
    }

    private static long secondsSince(long id) {
        long getMiliseconds = TimeSource.currentTimeMillis();

        // Integer division truncates, so less than one second left gives 0.
        return ((id - getMiliseconds) / 1000);
    }

    private final int hoursThreshold = 24;
    private final int daysThreshold = 48;

    public final String format(long endDate, boolean isDisplayInReverse, long startDate,
            boolean isClockCountDown, boolean isCollections) {
        // Both arguments are millisecond timestamps; a start at or after the end gives zero or
        // less and the method returns null.
        long seconds2 = renderInto(endDate, startDate);
        if (seconds2 <= 0) return null;
        long hours = seconds2 / 3600;
        // Forty-eight hours or more shows whole days, truncated: 50 hours gives "2 days".
        if (hours >= daysThreshold) {
            return new StringBuilder().append(hours / 24).append(" days")
                    .toString();
        } else if (hours >= hoursThreshold && hours <= daysThreshold) {
            // From 24 to 47 hours only the hour count is shown, such as "30h".
            return new StringBuilder().append(hours).append('h').toString();
        } else {
            // Under 24 hours the remainder is split and zero-padded to two digits: 3725 s gives
            // hours 1, "02" and "05".
            long value = seconds2 % 3600;
            long minutes = value / 60;
            long seconds3 = value % 60;
            String str = "";
            if (minutes > 9) {
                str = String.valueOf(minutes);
            } else {
                str = new StringBuilder().append("0").append(minutes).toString();
            }
            String str2 = "";
            if (seconds3 > 9) {
                str2 = String.valueOf(seconds3);
            } else {
                str2 = new StringBuilder().append("0").append(seconds3).toString();
            }
            // Clock mode pads hours too and ignores the other flags: "01:02:05".
            if (isClockCountDown) {
                String str3 = "";
                if (hours > 9) {
                    str3 = String.valueOf(hours);
                } else {
                    str3 = new StringBuilder().append("0").append(hours).toString();
                }
                return new StringBuilder().append(str3).append(':').append(str).append(':')
                        .append(str2).toString();
            } else if (hours > 0) {
                // Reverse display keeps seconds: "1h 02m 05s". Otherwise seconds are dropped: "1h
                // 02m", or "1h : 02m" when isCollections is set.
                if (isDisplayInReverse) {
                    return new StringBuilder().append(hours).append("h ").append(str).append(
                            "m ").append(
                            str2).append('s').toString();
                } else {
                    return isCollections ? new StringBuilder().append(hours).append(
                            "h : ").append(
                            str).append('m').toString() : new StringBuilder().append(
                            hours).append(
                            "h ").append(str).append('m').toString();
                }
            } else if (minutes <= 0) {
                // Under a minute only seconds remain, such as "05s".
                return new StringBuilder().append(str2).append('s').toString();
            } else {
                return isCollections ? new StringBuilder().append(str).append("m : ").append(
                        str2).append(
                        's').toString() : new StringBuilder().append(str).append("m ").append(
                        str2).append(
                        's').toString();
            }
        }
    }

    // Difference of two millisecond timestamps, in whole seconds
    private static long renderInto(long seconds, long seconds2) {
        return (seconds - seconds2) / 1000;
    }
}
