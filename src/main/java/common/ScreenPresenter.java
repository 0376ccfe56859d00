package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import o.ErrorResult;
import shared.SubscriptionHandle;

/**
 * What a screen (fragment, sheet or dialog) asks of its presenter: the presenter's outputs while
 * the screen is shown, and the start with the screen's flow state.
 */
public interface ScreenPresenter<T> {

    SubscriptionHandle onResume(Consumer<FlowState> flowStateConsumer,
                                Consumer<T> pageVMConsumer,
                                Consumer<ErrorResult> errorConsumer,
                                Consumer<String> successMessageConsumer,
                                Consumer<String> warningMessageConsumer,
                                Consumer<Boolean> progressConsumer,
                                Consumer<Object> viewEventConsumer);

    void onStart(FlowState flowState);

    /** The screen that hands a presenter's flow states on for a result. */
    interface Host {
        void postFlowStateResult(FlowStateResult result);

        Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);
    }
}
