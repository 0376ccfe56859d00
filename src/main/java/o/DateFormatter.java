package o;

/**
 * The app's date formats: common.DateFormatter.
 */
public class DateFormatter extends common.DateFormatter {
}
