package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Makes the keyboard listener of an activity.
 */
public interface KeyboardListenerProvider {
    KeyboardInsetsListener createKeyboardDetector(Activity activity, KeyboardInsetsListener.KeyboardCallback keyboardCallback);
}
