/*
 * A callback that receives report data and an int code, with an optional extra boolean flag.
 */
package o;

public interface ReportCallback {
    void report(ReportData reasonFailureStatistics, int code);

    void report(ReportData reasonFailureStatistics, int code, boolean flag);
}
