package common;

/**
 * The callbacks of a flow state's host under the names the chat components give them: a
 * FlowStateResultListener is the presenters' shared.BasePresenter.FlowStateResultListener.
 */
public final class FlowStateCallbacks {
    private FlowStateCallbacks() {
    }

    public interface FlowStateResultListener extends shared.BasePresenter.FlowStateResultListener {
    }
}
