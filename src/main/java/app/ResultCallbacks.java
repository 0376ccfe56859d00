package app;

/**
 * Listeners of request results.
 */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public interface Listener {
        void onResult(Object result);
    }
}
