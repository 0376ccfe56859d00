/*
 * Result listener that keeps neither constructor argument and does nothing when a result arrives.
 */
package o;

public final class FailureCallback implements ResultListeners.Listener {
    public FailureCallback(ContentResult.Request request, Exception exception) {
    }

    @Override
    public final void onResult(Object obj) {
    }
}
