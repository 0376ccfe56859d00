package o;

/**
 * The app's date formats under the name that the flow states of o/ import: common.DateFormatter.
 */
public class DateFormatter extends common.DateFormatter {
}
