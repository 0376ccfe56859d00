package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks started activities, but the count lives in the subclass. The subclass must update
 * getStartedCount inside onCountChanged, because the count is read back right after.
 */
public abstract class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private boolean changingConfigurations;
    private boolean firstStart = true;

    @Override
    public void onActivityStarted(Activity activity) {
        Checks.requireNonNull(activity, "activity");
        // The very first start reports the new count but never calls onBecameForeground.
        if (firstStart) {
            onCountChanged(getStartedCount() + 1);
            getStartedCount();
            firstStart = false;
        } else {
            onCountChanged(getStartedCount() + 1);
            if (getStartedCount() == 1 && !changingConfigurations) {
                onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Checks.requireNonNull(activity, "activity");
        // Saved here so that a stop and restart caused by a configuration change signal neither
        // background nor foreground.
        changingConfigurations = activity.isChangingConfigurations();
        onCountChanged(getStartedCount() - 1);
        if (getStartedCount() == 0 && !changingConfigurations) {
            onBecameBackground();
        }
    }

    public abstract int getStartedCount();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Checks.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Checks.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Checks.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.requireNonNull(activity, "activity");
        Checks.requireNonNull(outState, "outState");
    }

    public abstract void onBecameBackground();

    public abstract void onBecameForeground();

    public abstract void onCountChanged(int count);
}
