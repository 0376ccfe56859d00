/* Stand-in for the Instabug SDK's captured network log (not served by a registry). */
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private final String url;
    private Map<String, String> requestHeaders;

    public NetworkLogSnapshot(String url, Map<String, String> requestHeaders) {
        this.url = url;
        this.requestHeaders = requestHeaders;
    }

    /** With the request body and the response, which are not kept (see the setters). */
    public NetworkLogSnapshot(String url, Map<String, String> requestHeaders, String requestBody,
                              Map<String, String> responseHeaders, String response) {
        this(url, requestHeaders);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setRequestBody(String body) {
    }

    public void setResponse(String response) {
    }

    public void setResponseHeaders(Map<String, String> headers) {
    }
}
