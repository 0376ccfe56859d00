package o;

/**
 * Runs a publish callback, on whichever thread it chooses.
 */
public interface CallbackHandler {
    void handle(PublishCallback callback);
}
