package common;

import android.app.Activity;

/**
 * Knows the activity the user sees, for services that show something on it.
 */
public interface UiListener {
    Activity getCurrentActivity();
}
