/*
 * Takes a request, a long and an int, ignores them, and discards every result.
 */
package app;

public final class NoOpResultListener implements ResultCallbacks.Listener {
    public NoOpResultListener(Requests.Request request, long longValue, int intValue) {
    }

    @Override
    public final void onResult(Object result) {
    }
}
