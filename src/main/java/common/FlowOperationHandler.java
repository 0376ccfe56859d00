package common;

import com.app.dream11.model.FlowState;

/**
 * Moves the app to the screen a flow state asks for.
 */
public interface FlowOperationHandler {
    void performFlowOperation(FlowState flowState);
}
