package o;

/**
 * Gets the outcome of an HTTP request: whether it succeeded, and the response body or error text.
 */
public interface RequestCallback {
    void onResult(boolean success, String result);
}
