package o;

/**
 * Told of an exception: the form that the event transport's files give the name (o/ServiceBinder's
 * send hands it on, o/NoOpErrorHandler discards it). The performance client's callback that
 * o/AnalyticsEventTracker makes under the same name takes a Throwable; that client has no file in
 * the tree.
 */
public interface ErrorCallback {
    void onError(Exception e);
}
