// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the activity on screen and its fragments, taken on each resume. (o/ActivityTracker is the
// copy's tracker under other member names, getActivity/getFragments; core/SdkManager is not yet pointed at it.)
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;

    public void trackActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public HashSet<Fragment> getActiveFragments() {
        HashSet<Fragment> fragments = new HashSet<>();
        if (currentActivity instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments());
        }
        return fragments;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
