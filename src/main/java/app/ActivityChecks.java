package app;

import android.app.Activity;

final public class ActivityChecks {

    /**
     * Check if the activity's method execution can be continued
     *
     * @param activity Activity
     * @return true, if activity is currently valid
     */
    public static boolean isActivityValid(Activity activity) {
        // A null activity counts as invalid, so callers need no separate null check.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
