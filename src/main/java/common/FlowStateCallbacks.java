package common;

/**
 * The callbacks of a flow state's host: a
 * FlowStateResultListener is the presenters' shared.BasePresenter.FlowStateResultListener.
 */
public final class FlowStateCallbacks {
    private FlowStateCallbacks() {
    }

    public interface FlowStateResultListener extends shared.BasePresenter.FlowStateResultListener {
    }
}
