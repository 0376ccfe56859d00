package o;

public interface ScheduledStreamObserver<T, S> extends StreamSubscriber<T> {
    /**
     * Receives the single S value, separate from the stream of T items.
     */
    void onSingle(S s);
}
