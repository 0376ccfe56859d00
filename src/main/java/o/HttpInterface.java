package o;

/**
 * What sends the video analytics' HTTP requests (Conviva's HTTP interface, as o/RequestSender calls
 * it): the request, its timeout in milliseconds and the callback that takes the answer.
 */
public interface HttpInterface {
    void makeRequest(String url, String method, String body, String contentType, int timeoutMs, HttpResponseCallback callback);
}
