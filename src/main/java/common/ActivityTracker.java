package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that was created, started or resumed last. Weak, so a finished activity can
 * still be collected.
 */
public class ActivityTracker implements UiListener {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
