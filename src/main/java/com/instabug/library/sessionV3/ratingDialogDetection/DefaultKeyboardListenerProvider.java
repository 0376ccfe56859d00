/*
 * Creates a KeyboardInsetsListener for the given activity and callback; the constructor attaches
 * it to the decor view at once, so callers get a listener that is already active.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class DefaultKeyboardListenerProvider implements KeyboardListenerProvider {

    @NonNull
    @Override
    public KeyboardInsetsListener createKeyboardDetector(@NonNull Activity activity, @NonNull KeyboardInsetsListener.KeyboardCallback keyboardCallback) {
        return new KeyboardInsetsListener(activity, keyboardCallback);
    }
}
