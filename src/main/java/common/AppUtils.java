package common;

/**
 * The app's helpers: the same class
 * as o.AppUtils, which holds them all.
 */
public class AppUtils extends o.AppUtils {
    /** The text as a whole number; the default when it is none. */
    public static int toIntOrDefault(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Runs the work on the I/O scheduler. */
    public static void runAsync(Runnable work) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(work);
    }

}
