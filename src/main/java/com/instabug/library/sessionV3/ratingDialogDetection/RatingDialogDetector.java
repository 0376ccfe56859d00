/*
 * Measures the total time the keyboard was visible while attached to an activity. attachToActivity
 * creates a keyboard listener through the provider, with this detector as the callback, unless a
 * listener is still alive. Show events record a start time, and hide events add the elapsed
 * microseconds to a running total. getDuration returns the total, or null when it is zero. reset
 * detaches the listener and clears all state.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Implementation of RatingDialogTracker that uses Insets to detect keyboard visibility changes.
 */
public final class RatingDialogDetector implements RatingDialogTracker, KeyboardInsetsListener.KeyboardCallback {

    private final KeyboardListenerProvider keyboardEventListenerProvider;
    private Long keyboardShownAt = null;
    private long totalKeyboardDuration = 0L;
    /**
     * Held weakly, so the listener may be collected; attachToActivity then creates a new one.
     */
    private WeakReference listenerRef;


    public RatingDialogDetector(@NonNull KeyboardListenerProvider keyboardEventListenerProvider) {
        this.keyboardEventListenerProvider = keyboardEventListenerProvider;
    }

    @Override
    public Long getDuration() {
        // A zero total is reported as null, not 0.
        return totalKeyboardDuration > 0 ? Long.valueOf(totalKeyboardDuration) : null;
    }

    @Override
    public void reset() {
        // The listener is detached before the reference is dropped, so the old activity's decor
        // view stops reporting.
        KeyboardInsetsListener listener = listenerRef != null ? (KeyboardInsetsListener) listenerRef.get() : null;
        if (listener != null) listener.detachListener();
        listenerRef = null;

        keyboardShownAt = null;
        totalKeyboardDuration = 0L;
    }

    @Override
    public void attachToActivity(@NonNull Activity activity) {
        // A new listener is created only when none exists or the old one was collected; attaching
        // to another activity while a listener is alive keeps the old one.
        if (listenerRef == null || (listenerRef != null && ((KeyboardInsetsListener) listenerRef.get()) == null)) {
            listenerRef = new WeakReference(keyboardEventListenerProvider.createKeyboardDetector(activity, this));
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, long timestampMicros) {
        if (visible) {
            // A second show event without a hide in between overwrites the start, dropping the
            // earlier span.
            keyboardShownAt = timestampMicros;
        } else {
            accumulateDuration(timestampMicros);
        }
    }

    private final Unit accumulateDuration(long timestampMicros) {
        Long shownAt = keyboardShownAt;
        // A hide with no recorded start, or a start of 0 or less, adds nothing. For example, shown
        // at 2,000,000 and hidden at 2,750,000 adds 750,000.
        if (shownAt != null && shownAt.longValue() > 0L) {
            long start = shownAt.longValue();
            totalKeyboardDuration += timestampMicros - start;
            // Clearing the start stops a repeated hide event from counting the same span twice.
            keyboardShownAt = null;
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }


}
