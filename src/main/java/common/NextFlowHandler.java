package common;

import com.app.dream11.dream11.BaseActivity;

/**
 * Watches the move to the next screen when a task's root screen is left: once a state arrives it
 * is handled; if none can be found, the activity simply finishes.
 */
public class NextFlowHandler {
    private final BaseActivity activity;
    private boolean handled;

    public NextFlowHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void markHandled() {
        handled = true;
    }

    public void fallback(Throwable error) {
        AppLogger.logException(error);
        if (!handled) {
            activity.finish();
        }
    }
}
