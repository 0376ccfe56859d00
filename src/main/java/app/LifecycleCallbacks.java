/*
 * Extends DefaultLifecycleObserver with start, resume and pause callbacks for single activities
 * and fragments. One implementer can receive both lifecycle-owner events and per-screen
 * notifications.
 */
package app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleCallbacks extends DefaultLifecycleObserver {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onFragmentPaused(Fragment fragment);

    void onFragmentResumed(Fragment fragment);

    void onFragmentStarted(Fragment fragment);
}
