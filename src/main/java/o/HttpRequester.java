package o;

/**
 * The video analytics' HTTP client (Conviva's, as o/RequestSender implements it): a request with its
 * URL, method, body and content type, answered through the callback.
 */
public interface HttpRequester {
    void request(String url, String method, String body, String contentType, HttpResponseCallback listener);
}
