package common;

import android.app.Activity;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStateType;

/**
 * Decides whether a requested flow state is handled where it was asked for instead of opening its
 * screen: an overlay state is shown over the current activity.
 */
public final class FlowRouter {
    public static final FlowRouter instance = new FlowRouter();

    private FlowRouter() {
    }

    public boolean shouldIntercept(FlowState flowState, Activity activity) {
        return flowState.getFlowState() != null
                && flowState.getFlowState().getStateType() == FlowStateType.OVERLAY_STATE
                && activity != null && !activity.isFinishing();
    }
}
