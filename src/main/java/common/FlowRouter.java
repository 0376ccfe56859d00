package common;

import android.app.Activity;

import com.app.dream11.model.FlowState;

/**
 * Decides whether a requested flow state is handled where it was asked for instead of by the
 * activity: nothing handles one in the activity's place, so none is intercepted.
 */
public final class FlowRouter {
    public static final FlowRouter instance = new FlowRouter();

    private FlowRouter() {
    }

    public boolean shouldIntercept(FlowState flowState, Activity activity) {
        return false;
    }
}
