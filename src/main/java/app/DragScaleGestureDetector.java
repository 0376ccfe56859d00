/*
 * Turns a stream of touch events into scale, drag and fling callbacks on a GestureListener.
 * onTouchEvent passes each event to the platform ScaleGestureDetector first, then to
 * processTouchEvent, which follows one tracked pointer from down to up or cancel. Between those
 * events it keeps shared state: the tracked pointer id, its last position, a dragging flag and a
 * VelocityTracker. Drag deltas are measured from the last reported position, and a fling is
 * reported on release only after a drag. This state relies on receiving every event of a gesture
 * in order.
 */
package app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class DragScaleGestureDetector {
    private float lastTouchX;
    private boolean isDragging;
    /**
     * A value of -1 means no pointer is tracked; lookups then use pointer id 0 instead.
     */
    private int activePointerId = -1;
    /**
     * Position of the tracked pointer within the current event. It is recomputed on every event
     * because pointer indices shift as fingers are added or lifted.
     */
    private int activePointerIndex = 0;
    private float lastTouchY;
    /**
     * Exists only between a down and the matching up or cancel, where it is recycled and cleared.
     */
    private VelocityTracker velocityTracker;
    private final float minimumVelocity;
    private GestureListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final float touchSlop;

    DragScaleGestureDetector(Context context, GestureListener conversionCallback) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Platform thresholds scaled to the screen: the speed needed on release to report a fling,
        // and the distance a pointer must move before a drag begins.
        this.minimumVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = conversionCallback;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Ignore invalid scale factors and report the gesture as unhandled
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    // A negative factor is not forwarded to the listener, yet the event still
                    // counts as handled.
                    if (scaleFactor >= 0.0f) {
                        DragScaleGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    }
                    return true;
                }
                return false;
            }

            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * If reading at the stored index throws, the coordinate is taken from the event's first
     * pointer instead.
     */
    private float getActiveX(MotionEvent event) {
        try {
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    private float getActiveY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return this.isDragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            this.scaleDetector.onTouchEvent(event);
            return processTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    private boolean processTouchEvent(MotionEvent event) {
        // Refreshed before the switch so coordinate reads for this event use the tracked pointer's
        // current index.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        // Masked action codes: 0 is down, 1 up, 2 move, 3 cancel and 6 a non-primary pointer
        // lifting.
        switch (event.getAction() & 255) {
            case 0:
                // A new gesture always starts on the first pointer and is not yet a drag.
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
                this.lastTouchX = getActiveX(event);
                this.lastTouchY = getActiveY(event);
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    this.lastTouchX = getActiveX(event);
                    this.lastTouchY = getActiveY(event);
                    this.velocityTracker.addMovement(event);
                    // A unit of 1000 milliseconds gives pixels per second, the same unit as the
                    // fling threshold.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    // Velocities are negated before reporting. Example: vX of -800 and vY of 200
                    // with a threshold of 50 give a maximum of 800, so onFling(800, -200) is
                    // called.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minimumVelocity) {
                        this.listener.onFling(-vX, -vY);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                float x = getActiveX(event);
                float y = getActiveY(event);
                float dX = x - this.lastTouchX;
                float dY = y - this.lastTouchY;
                // Dragging starts once the movement exceeds the touch slop
                if (!this.isDragging) {
                    // lastTouch only moves while dragging, so the slop is measured from the down
                    // point. Example: a move of dx 3 and dy 4 gives a distance of 5, below a slop
                    // of 8, so no drag starts; the first onDrag later carries the whole
                    // accumulated offset.
                    this.isDragging = Math.sqrt((double) ((dX * dX) + (dY * dY))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    this.listener.onDrag(dX, dY);
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(event);
                        break;
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 6:
                // The active pointer went up: continue tracking with the other pointer
                int pointerIndex = TouchUtils.getPointerIndex(event.getAction());
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // Switches to whichever of the first two pointers remains and rebases the last
                    // position on it, so the next move's delta does not jump between fingers.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastTouchX = event.getX(newPointerIndex);
                    this.lastTouchY = event.getY(newPointerIndex);
                    break;
                }
                break;
        }
        // Recomputed after the switch because down, up, cancel and pointer-up may have changed the
        // tracked id.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }
}
