/*
 * Turns activity start and stop callbacks into app-level foreground and background events. The
 * running count of started activities lives in the subclass. Each callback passes the new value to
 * onCountChanged and then reads it back through getStartedCount, so a subclass must store what
 * onCountChanged receives. A stop caused by a configuration change suppresses the background
 * event, and the flag it leaves behind suppresses the foreground event on the next start.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppVisibilityTracker implements Application.ActivityLifecycleCallbacks {
    private boolean changingConfigurations;
    private boolean firstStart = true;

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The very first start only raises the count, and no foreground event fires for it.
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
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This is saved before the count check and kept for the next start, so both the stop and
        // the restart of a rotation stay silent.
        changingConfigurations = activity.isChangingConfigurations();
        onCountChanged(getStartedCount() - 1);
        if (getStartedCount() == 0 && !changingConfigurations) {
            onBecameBackground();
        }
    }

    public abstract int getStartedCount();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public abstract void onBecameBackground();

    public abstract void onBecameForeground();

    public abstract void onCountChanged(int count);
}
