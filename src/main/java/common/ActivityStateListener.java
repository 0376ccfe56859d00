package common;

import android.app.Activity;

/**
 * Told when an activity resumes, pauses or stops.
 */
public interface ActivityStateListener {
    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);
}
