/*
 * Forwards the client's HTTP requests to the platform HTTP interface and logs each call.
 */
package o;

import com.conviva.api.SystemSettings;

public class RequestSender implements HttpRequester {
    private ConvivaLogger logger;
    private HttpInterface sender;
    private SystemSettings settings;

    public RequestSender(ConvivaLogger logger2, HttpInterface httpInterface2, SystemSettings systemSettings) {
        this.logger = logger2;
        this.sender = httpInterface2;
        this.settings = systemSettings;
    }

    @Override // o.HttpRequester
    public void request(String url, String method, String body, String contentType, HttpResponseCallback listener) {
        this.logger.debug("request(): calling IHttpInterface:makeRequest");
        // settings.valueOf is scaled by 1000 before it is passed on; for example, 10 becomes
        // 10000.
        this.sender.makeRequest(url, method, body, contentType, this.settings.valueOf * 1000, listener);
    }
}
