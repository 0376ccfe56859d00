package common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Told when an activity, or a fragment of the home screen, resumes, pauses or stops.
 */
public interface ActivityStateListener {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onFragmentResumed(Fragment fragment);

    void onFragmentPaused(Fragment fragment);

    void onFragmentStopped(Fragment fragment);
}
