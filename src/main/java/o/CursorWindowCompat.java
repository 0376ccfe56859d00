/*
 * An OnFailureListener that calls handleFailure on the SettingsManager given at construction, with
 * no arguments, whenever a task fails.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;

public final class CursorWindowCompat implements OnFailureListener {
    public final SettingsManager settingsManager;

    public CursorWindowCompat(SettingsManager gson) {
        this.settingsManager = gson;
    }

    // Forwards a failed task to the settings manager.
    @Override
    public final void onFailure(Exception exc) {
        // The exception itself is dropped; handleFailure gets no details about it.
        this.settingsManager.handleFailure();
    }
}
