package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import common.ResultObservable;

/**
 * Opens what a screen's component asks for: the chat list's promotion banner hands its flow
 * states here (a banner's link, or a screen whose result it waits for).
 */
public interface ChatListCallback {
    void performFlowOperation(FlowState flowState);

    ResultObservable<FlowStateResult> performFlowOperationForResult(FlowState flowState);
}
