package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;

/**
 * Small helpers shared by the app's screens and widgets.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return o.AppUtils.isNullOrEmpty(text);
    }

    public static boolean isUrl(String text) {
        return o.AppUtils.isValidUrl(text);
    }

    public static boolean isDebugBuild() {
        return Boolean.TRUE.equals(com.app.dream11.dream11.DreamApplication.debugMode);
    }

    /** Whether the app's version code lies in min..max; a bound of -1 is open. */
    public static boolean isVersionSupported(long versionCode, int min, int max) {
        return o.AppUtils.isInRange((int) versionCode, min, max);
    }

    /**
     * "5 minutes ago", "in 2 hours", ... for epoch milliseconds, to the minute.
     */
    public static String getRelativeTime(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Density-independent pixels to pixels on the context's display.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Ends the mobile-verification session: the OTP kept for it is removed from the user's
     * preferences.
     */
    public static void clearSession(Context context) {
        if (context == null) {
            return;
        }
        new UserPreferences(context.getApplicationContext()).remove("otp");
    }

    /**
     * Shows a message in a dialog over the activity, with the error code under it when one is
     * given. Nothing shows for a finishing or missing activity.
     */
    public static void showMessage(Activity activity, String message, String errorCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String text = errorCode == null || errorCode.isEmpty() ? message : message + "\n(" + errorCode + ")";
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
