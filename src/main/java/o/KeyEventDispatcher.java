/*
 * Computes one X or Y focus coordinate from a multi-touch MotionEvent, either as the mean over the
 * active pointers or as the position of the newest one, and skips a pointer that is being lifted.
 */
package o;

import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventDispatcher {
    public static final KeyEventDispatcher INSTANCE = new KeyEventDispatcher();

    private KeyEventDispatcher() {
    }

    /**
     * With z true, sums getX over every pointer except the lifting one and divides by the number
     * summed; for three pointers with pointer 1 lifting, the result is (x0 + x2) / 2.
     */
    public static float averageX(MotionEvent motionEvent, boolean z) {
        float x;
        String str = "event";
        Intrinsics.checkNotNullParameter(motionEvent, str);
        // A pointer that is going up (ACTION_POINTER_UP) is left out.
        int actionIndex = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (z) {
            int pointerCount = motionEvent.getPointerCount();
            float f = 0.0f;
            int i = 0;
            for (int i2 = 0; i2 < pointerCount; i2++) {
                if (i2 != actionIndex) {
                    f += motionEvent.getX(i2);
                    i++;
                }
            }
            x = f / ((float) i);
        } else {
            // With z false, takes the highest pointer index and steps back one when that pointer
            // is the one lifting: with two pointers and index 1 going up, it reads index 0.
            int pointerCount2 = motionEvent.getPointerCount() - 1;
            if (pointerCount2 == actionIndex) {
                pointerCount2--;
            }
            x = motionEvent.getX(pointerCount2);
        }
        return x;
    }

    /**
     * Same steps as averageX, applied to getY.
     */
    public static float averageY(MotionEvent motionEvent, boolean z) {
        float y;
        String str = "event";
        Intrinsics.checkNotNullParameter(motionEvent, str);
        int actionIndex = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (z) {
            int pointerCount = motionEvent.getPointerCount();
            float f = 0.0f;
            int i = 0;
            for (int i2 = 0; i2 < pointerCount; i2++) {
                if (i2 != actionIndex) {
                    f += motionEvent.getY(i2);
                    i++;
                }
            }
            y = f / ((float) i);
        } else {
            int pointerCount2 = motionEvent.getPointerCount() - 1;
            if (pointerCount2 == actionIndex) {
                pointerCount2--;
            }
            y = motionEvent.getY(pointerCount2);
        }
        return y;
    }
}
