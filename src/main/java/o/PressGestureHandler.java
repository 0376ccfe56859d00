package o;

import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PressGestureHandler extends GestureHandler<PressGestureHandler> {

// MARK: Public methods

    @Override
    public void onHandle(MotionEvent event, MotionEvent sourceEvent) {
        // Both events are checked before the state test, even when the handler ignores them.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(sourceEvent, "sourceEvent");

        // Reacts only while the handler is still in state 0.
        if (getState() == 0) {
            begin();
        }
    }
}
