/*
 * Gesture handler that activates once a pointer has stayed down for delay milliseconds without
 * moving beyond the slop radius. onHandle arms a main-thread timer on the first event, fails or
 * cancels when movement passes the slop, and ends or fails on release depending on whether
 * activation happened. Every state change clears the timer, and each dispatch stamps startTime so
 * that getDuration measures from the first event.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class LongPressHandler extends GestureHandler<LongPressHandler> {
    private final float baseSlop;
    private long delay = 500;
    private long endTime;
    private Handler handler;
    private float slop;
    private long startTime;
    private float startX;
    private float startY;

    public LongPressHandler(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        setShouldCancelWhenOutside(true);
        // The default slop is 10 dp in pixels, stored squared so onHandle can compare squared
        // distances without a square root; at density 2 that is 20 px, stored as 400.
        float f = 10.0f * context.getResources().getDisplayMetrics().density;
        this.baseSlop = f * f;
        this.slop = f * f;
    }

    public final void setDelay(long j) {
        this.delay = j;
    }

    public final int getDuration() {
        // endTime holds the first-event time and startTime the last dispatch time, so a begin at
        // 1000 ms and activation at 1500 ms give 500.
        return (int)(this.startTime - this.endTime);
    }

    @Override
    public void resetConfig() {
        super.resetConfig();
        this.delay = 500;
        this.slop = this.baseSlop;
    }

    public final LongPressHandler setSlop(float f) {
        // Squared to match the squared-distance test in onHandle.
        this.slop = f * f;
        return this;
    }

    @Override
    public void onHandle(MotionEvent motionEvent, MotionEvent motionEvent2) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Intrinsics.checkNotNullParameter(motionEvent2, "sourceEvent");
        // Only while getState() is 0 does this record the start time and position and arm the trigger.
        if (getState() == 0) {
            this.endTime = SystemClock.uptimeMillis();
            this.startTime = this.endTime;
            begin();
            this.startX = motionEvent2.getRawX();
            this.startY = motionEvent2.getRawY();
            // The handler is created after begin(), so the state change that begin() causes, which
            // clears this.handler in onStateChange, cannot drop the timer posted below.
            this.handler = new Handler(Looper.getMainLooper());
            long j = this.delay;
            // A negative delay posts nothing and does not activate here.
            if (j > 0) {
                Handler handler = this.handler;
                Intrinsics.checkNotNull(handler);
                handler.postDelayed(() -> triggerLongPress(this), this.delay);
            } else if (j == 0) {
                activate();
            }
        }
        // Masked action 1 is ACTION_UP: the timer is dropped, and the gesture ends only if state 4
        // was reached before release.
        if (motionEvent2.getActionMasked() == 1) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages((Object)null);
                this.handler = null;
            }
            if (getState() == 4) {
                end();
            } else {
                fail();
            }
        } else {
            float rawX = motionEvent2.getRawX();
            float startX = this.startX;
            float dx = rawX - startX;
            float rawY = motionEvent2.getRawY();
            float startY = this.startY;
            float dy = rawY - startY;
            // Distance is measured from the raw start point of the first event; past the squared
            // slop, the handler cancels if in state 4 and fails otherwise.
            if (dx * dx + dy * dy > this.slop) {
                if (getState() == 4) {
                    cancel();
                } else {
                    fail();
                }
            }
        }
    }

    private static final void triggerLongPress(LongPressHandler longPressHandler) {
        Intrinsics.checkNotNullParameter(longPressHandler, "this$0");
        longPressHandler.activate();
    }

    @Override
    public void onStateChange(int newState, int previousState) {
        // Any transition drops the pending trigger, so activate cannot fire after the handler has
        // moved on, including after its own activation.
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages((Object) null);
            this.handler = null;
        }
    }

    @Override
    public void dispatchStateChange(int i, int i2) {
        // Stamping before super lets getDuration read the time of this change.
        this.startTime = SystemClock.uptimeMillis();
        super.dispatchStateChange(i, i2);
    }

    @Override
    public void dispatchHandlerUpdate(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        this.startTime = SystemClock.uptimeMillis();
        super.dispatchHandlerUpdate(motionEvent);
    }
}
