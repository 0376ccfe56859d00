/*
 * Extends the platform activity lifecycle callbacks with a nested holder of static default bodies
 * for the pause, save-state, stop and destroy callbacks. Each takes the listener as an explicit
 * receiver, checks its non-null parameters and otherwise does nothing.
 */
package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;


public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {

    /**
     * The $this argument is never used; each method only throws if activity, or outState where
     * present, is null.
     */
    abstract class ActivityLifecycleDefaults {
        public static void onActivityPaused(ActivityLifecycleListener $this, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        public static void onActivitySaveInstanceState(ActivityLifecycleListener $this, Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
        }

        public static void onActivityStopped(ActivityLifecycleListener $this, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        public static void onActivityDestroyed(ActivityLifecycleListener $this, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }
}
