/*
 * Keeps the most recently resumed activity and reacts to lifecycle events on behalf of SdkManager.
 * On resume, trackActivity stores the activity, updates the current screen name and, for a
 * FragmentActivity, registers a BackPressedCallback. On pause, any showing in-app modal is
 * dismissed and the logout-pending flag is set to true. getActivity and getFragments read the
 * stored activity, which stays null until the first resume.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;

import core.SdkManager;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set only by trackActivity; none of the other lifecycle callbacks here change or clear it.
     */
    public Activity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (SdkManager.getInstance().getInAppModal() != null && SdkManager.getInstance().getInAppModal().isShowing()) {
            // The modal is dismissed with the activity that SdkManager holds, not necessarily the
            // one being paused.
            SdkManager.getInstance().getInAppModal().dismiss(SdkManager.getInstance().getActivity(), null, null, null, null, true, false);
        }
        if (SdkManager.getInstance().isLogoutPending() != null) {
            SdkManager.getInstance().isLogoutPending().setValue(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * For NATIVE the screen name is the class name relative to the app package, so
     * com.app.ui.MainActivity in package com.app gives ui.MainActivity. For other platforms an
     * empty supplied name leaves the current screen unchanged.
     */
    public void trackActivity(Activity activity) {
        this.activity = activity;
        // Native apps use the activity name as screen name, other platforms supply their own.
        if (SdkManager.getInstance().getSdkPlatform().equals("NATIVE")) {
            SdkManager.getInstance().setCurrentScreen(activity.getLocalClassName());
        } else if (!SdkManager.getInstance().getScreenName().isEmpty()) {
            SdkManager.getInstance().setCurrentScreen(SdkManager.getInstance().getScreenName());
        }
        activity.getLocalClassName();
        FragmentContainerView.values();

        if (this.activity instanceof FragmentActivity) {
            final FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
            // A new callback is added each time this activity resumes.
            fragmentActivity.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(true, fragmentActivity));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public HashSet<Fragment> getFragments() {
        HashSet<Fragment> fragmentTree = new HashSet<>();
        // Returns an empty set until a FragmentActivity has resumed. Only fragments added directly
        // to its support fragment manager are included, not nested child fragments.
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentManager fd = ((FragmentActivity) activity).getSupportFragmentManager();
            fragmentTree.addAll(fd.getFragments());
        }
        return fragmentTree;
    }
}
