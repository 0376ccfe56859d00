package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's flow between screens: the flow states that screens ask for, delivered to the screen
 * in front, and the state a flow starts from.
 */
public class AppFlowController {
    private static final PublishSubject<FlowState> flowStates = PublishSubject.create();

    public Observable<FlowState> getFlowStates() {
        return flowStates;
    }

    /** Asks for a state; opening the app asks for the state the flow starts from. */
    public void handle(FlowState flowState) {
        flowStates.onNext(flowState.getFlowState() == FlowStates.OPEN_APP ? startState() : flowState);
    }

    /** Drops the flow so far: the next state is the one the flow starts from. */
    public void reset() {
    }

    public Observable<FlowState> getNextFlowState() {
        return Observable.fromCallable(AppFlowController::startState);
    }

    private static FlowState startState() {
        return new FlowState(FlowStates.RN_HOME);
    }
}
