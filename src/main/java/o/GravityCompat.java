/*
 * Gesture handler that succeeds only when the pointers move far enough in an allowed direction
 * before a deadline. The first event records the raw start point, calls begin() and schedules a
 * main-thread callback that fails the gesture after 800 ms. Later events activate it once the
 * required number of pointers has moved more than 160 pixels in a direction enabled in
 * allowedDirections, and that cancels the callback. Lifting the pointer before then fails it, and
 * onCancel and onReset drop the pending callback.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;

public final class GravityCompat extends GestureHandler<GravityCompat> {

	private final long longPressDelayMs = 800L;

	private final long maxDistance = 160L;

	private int requiredPointers = 1;

	private int allowedDirections = 1;

	private int maxPointerCount;

	private float startX;

	private float startY;

	private Handler handler;

	/**
	 * Runs from the handler after the delay; reaching it means no qualifying movement happened in
	 * time, so the gesture fails.
	 */
	private final Runnable activateRunnable = () -> onActivate(GravityCompat.this);

	private static final void onActivate(GravityCompat gesture) {
		gesture.fail();
	}

	public final void setRequiredPointers(int requiredPointers) {
		this.requiredPointers = requiredPointers;
	}

	public final void setAllowedDirections(int v) {
		allowedDirections = v;
	}

	@Override
	public void resetConfig() {
		super.resetConfig();
		requiredPointers = 1;
		allowedDirections = 1;
	}

	private final void startTracking(MotionEvent event) {
		startX = event.getRawX();
		startY = event.getRawY();
		begin();
		maxPointerCount = 1;

		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		} else {
			// Clears any callback left from an earlier gesture, so only one deadline is pending.
			handler.removeCallbacksAndMessages(null);
		}
		handler.postDelayed(activateRunnable, longPressDelayMs);
	}

	private final boolean hasMovedTooFar(MotionEvent event) {
		boolean hasMovedTooFar = false;

		// Distance counts only while the largest pointer count seen equals requiredPointers. With
		// allowedDirections 1 and start x 100, a raw x of 270 (170 past the start) activates,
		// while 250 (150) does not.
		if (maxPointerCount != requiredPointers) {
			return false;
		}
		// Bits 1, 2, 4 and 8 allow right, left, up and down movement respectively.
		if ((allowedDirections & 1) != 0 && event.getRawX() - startX > maxDistance
				|| (allowedDirections & 2) != 0 && startX - event.getRawX() > maxDistance
				|| (allowedDirections & 4) != 0 && startY - event.getRawY() > maxDistance
				|| (allowedDirections & 8) != 0 && event.getRawY() - startY > maxDistance) {
			hasMovedTooFar = true;

			handler.removeCallbacksAndMessages(null);
			activate();
		}
		return hasMovedTooFar;
	}

	@Override
	public void activate(boolean forceFail) {
		super.activate(forceFail);
		// Ends the gesture right after activation.
		end();
	}

	private final void maybeActivate(MotionEvent event) {
		if (!hasMovedTooFar(event)) {
			fail();
		}
	}

	@Override
	public void onHandle(MotionEvent event, MotionEvent sourceEvent) {
		var currentState = getState();
		if (currentState == 0) {
			startTracking(sourceEvent);
		}
		if (currentState == 2) {
			// The distance check uses maxPointerCount before this event's pointer count is added.
			hasMovedTooFar(sourceEvent);
			if (sourceEvent.getPointerCount() > maxPointerCount) {
				maxPointerCount = sourceEvent.getPointerCount();
			}
			// Action 1 is ACTION_UP.
			if (sourceEvent.getActionMasked() == 1) {
				maybeActivate(sourceEvent);
			}
		}
	}

	@Override
	public void onCancel() {
		if (handler != null) {
			// Without this, a deadline posted for an ended gesture could still call fail().
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onReset() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
