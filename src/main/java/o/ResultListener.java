/*
 * Adapts a value callback to a completion handler. The delivered value is ignored, and onComplete
 * runs on each delivery.
 */
package o;

public final class ResultListener implements ValueCallback {
    public final CompletionHandler target;

    public ResultListener(CompletionHandler handler) {
        this.target = handler;
    }

    @Override
    public final void onValue(Object it) {
        this.target.onComplete();
    }
}
