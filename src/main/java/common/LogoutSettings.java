package common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Finishes a pending logout as soon as a screen comes back to the front, so a logout asked for
 * while the app was in the background takes effect before the user goes on.
 */
public class LogoutSettings implements ActivityStateListener {
    private final LogoutPendingHandler handler;

    public LogoutSettings(LogoutPendingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResume(Activity activity) {
        handler.handlePendingLogout();
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        handler.handlePendingLogout();
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
    }
}
