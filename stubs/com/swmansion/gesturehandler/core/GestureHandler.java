// Stand-in for react-native-gesture-handler's GestureHandler (an npm package with Android sources,
// which no Maven registry serves): the recognizer's state (undetermined 0, failed 1, began 2,
// cancelled 3, active 4, end 5) and its moves, for the handlers o/LongPressHandler, o/GravityCompat
// and o/PressGestureHandler. No orchestrator feeds it touches.
package com.swmansion.gesturehandler.core;

import android.view.MotionEvent;

public class GestureHandler<T extends GestureHandler<T>> {
    public static final int STATE_UNDETERMINED = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_BEGAN = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_END = 5;

    private int state = STATE_UNDETERMINED;
    private boolean shouldCancelWhenOutside;

    /** The state. */
    public final int aj$a() {
        return state;
    }

    /** Cancel when the pointer leaves the view. */
    @SuppressWarnings("unchecked")
    public final T toString(boolean shouldCancelWhenOutside) {
        this.shouldCancelWhenOutside = shouldCancelWhenOutside;
        return (T) this;
    }

    /** Begin: undetermined to began. */
    public final void ah$a() {
        if (state == STATE_UNDETERMINED) moveToState(STATE_BEGAN);
    }

    /** Activate. */
    public final void ag$a() {
        Instrument(false);
    }

    /** Activate (force: also from active). */
    public void Instrument(boolean force) {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN || (force && state == STATE_ACTIVE)) {
            moveToState(STATE_ACTIVE);
        }
    }

    /** Fail. */
    public final void HaptikSDK$d() {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN || state == STATE_ACTIVE) moveToState(STATE_FAILED);
    }

    /** End: began or active to end. */
    public final void HaptikSDK$e() {
        if (state == STATE_BEGAN || state == STATE_ACTIVE) moveToState(STATE_END);
    }

    /** Cancel. */
    public final void ah$b() {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN || state == STATE_ACTIVE) {
            $values();
            moveToState(STATE_CANCELLED);
        }
    }

    /** Resets the handler's settings to their defaults. */
    public void InstrumentAction() {
        shouldCancelWhenOutside = false;
    }

    /** Handles a touch (event, and the event as the view got it); a handler that takes none fails. */
    public void $values(MotionEvent event, MotionEvent sourceEvent) {
        HaptikSDK$d();
    }

    /** Called when the handler is cancelled. */
    public void $values() {
    }

    /** Called when the handler is reset. */
    public void Instrument() {
    }

    /** Called after each change of state. */
    public void onPostMessage() {
    }

    /** Tells the state change (new state, previous state). */
    public void values(int newState, int previousState) {
    }

    /** Tells a touch while active. */
    public void valueOf(MotionEvent event) {
    }

    private void moveToState(int newState) {
        int previous = state;
        state = newState;
        values(newState, previous);
        onPostMessage();
    }
}
