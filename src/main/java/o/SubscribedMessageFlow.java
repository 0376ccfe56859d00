/*
 * Message flow for one subscriber that also receives flow results and passes them to that
 * subscriber when it can take them. cancel detaches the flow from its service before the normal
 * cancellation runs.
 */
package o;

public class SubscribedMessageFlow
extends MessageFlow
implements FlowResultListener {
    private final HandleList<SubscriptionFilter> handlerExecutor = new HandleList<>();

    SubscribedMessageFlow(MessageSubscriber<? super PublishMessage> subscriber, ClientSession session, ExecutorCompat executorCompat, boolean manualAck) {
        super(subscriber, session, executorCompat, manualAck);
    }

    @Override
    public void onResult(Object result) {
        // Any result that is not a FlowResult makes this cast throw ClassCastException.
        this.dispatch((FlowResult) result);
    }

    public void dispatch(FlowResult result) {
        // Only subscribers that can take results are notified.
        if (this.subscriber instanceof HtmlKt) {
            ((HtmlKt) this.subscriber).onResult(result);
        }
    }

    @Override
    void cancel() {
        // Removing the flow first means the service no longer reaches it while super.cancel runs.
        this.service.flows.remove(this);
        super.cancel();
    }

    /**
     * The list is created with the flow and lives as long as it, so callers share and change the
     * same instance.
     */
    HandleList<SubscriptionFilter> getHandlerExecutor() {
        return this.handlerExecutor;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
