package o;

/** The result listeners of {@code FailureCallback}: each result goes to {@link Listener#onResult}. */
public interface ResultListeners {
    interface Listener {
        void onResult(Object result);
    }
}
