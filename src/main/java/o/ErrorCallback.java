package o;

/**
 * Told of an exception: the form that the event transport's files give the name (o/ServiceBinder's
 * send hands it on, o/NoOpErrorHandler discards it), and the performance client's callback that
 * o/AnalyticsEventTracker makes (its client is a stand-in in stubs/).
 */
public interface ErrorCallback {
    void onError(Exception e);
}
