/*
 * Watches window insets on an activity's decor view and reports keyboard (IME) show and hide
 * transitions with a microsecond timestamp. The constructor installs the inset listener at once.
 * Each inset dispatch takes the time on the dispatching thread, then an ordered IO task named
 * "KeyboardListener" checks IME visibility. The callback is called only when visibility differs
 * from the last reported value. The activity is held weakly, and detachListener removes the decor
 * view's listener.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

/**
 * A listener that detects keyboard visibility changes using OnApplyWindowInsetsListener.
 */
public final class KeyboardInsetsListener {

    public interface KeyboardCallback {
        void onKeyboardVisibilityChanged(boolean visible, long timestampMicros);
    }

    private final View.OnApplyWindowInsetsListener insetsListener;

    private final WeakReference activityRef;
    /**
     * Starts false, so an initially hidden keyboard reports nothing; it is read and written only
     * inside the ordered IO task.
     */
    private boolean imeVisible = false;
    private final KeyboardCallback callback;


    public KeyboardInsetsListener(@NonNull Activity activity, @NonNull KeyboardCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.insetsListener = (view, insets) -> {
            // System.nanoTime is monotonic, not wall-clock; dividing by 1000 gives microseconds,
            // for example 5,000,000,000 ns becomes 5,000,000. It is taken before posting, so queue
            // delay does not shift the reported time.
            long timestamp = System.nanoTime() / 1000;
            PoolProvider.postOrderedIOTask("KeyboardListener", new Runnable() {
                @Override
                public void run() {
                    dispatchImeVisibility(insets, KeyboardInsetsListener.this, timestamp);
                }
            });
            // The view's own inset handling still runs; this listener only observes the insets.
            return view.onApplyWindowInsets(insets);
        };
        // The callback is assigned before attachListener, so it is already set when the listener
        // is installed.
        this.callback = callback;
        attachListener();
    }

    private static final void dispatchImeVisibility(WindowInsets insets, KeyboardInsetsListener listener, long timestamp) {
        // WindowInsets.Type.ime() exists from Android 11 (API 30).
        boolean isCurrentlyVisible = insets.isVisible(WindowInsets.Type.ime());
        if (isCurrentlyVisible != listener.imeVisible) {
            // Toggling is the same as setting it to isCurrentlyVisible, since the two differ here.
            listener.imeVisible = !listener.imeVisible;

            listener.notifyCallback(listener.imeVisible, timestamp);
        }
    }


    private void attachListener() {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // A view holds one such listener, so this replaces any listener set earlier on
                    // the decor view.
                    decorView.setOnApplyWindowInsetsListener(insetsListener);
                }
            }
        }
    }

    public void detachListener() {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Clears whatever listener the decor view holds at this point; nothing happens
                    // if the activity has already been collected.
                    decorView.setOnApplyWindowInsetsListener(null);
                }
            }
        }
    }

    private void notifyCallback(boolean visible, long timestamp) {
        callback.onKeyboardVisibilityChanged(visible, timestamp);
    }
}
