package o;

public final class DurationFormatter {
    private long timeMillis;
    private final int daysThresholdHours;

    private final int hoursPerDay;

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
}
