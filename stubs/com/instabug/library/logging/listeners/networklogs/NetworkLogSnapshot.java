/* Stand-in for the Instabug SDK's captured network log (not served by a registry): one call's URL, method, status, headers and bodies. */
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private final String url;
    private final String method;
    private final int responseCode;
    private Map<String, String> requestHeaders;
    private String requestBody;
    private Map<String, String> responseHeaders;
    private String response;

    public NetworkLogSnapshot(String url, Map<String, String> requestHeaders, String requestBody,
                              Map<String, String> responseHeaders, String response) {
        this(url, "GET", 0, requestHeaders, requestBody, responseHeaders, response);
    }

    public NetworkLogSnapshot(String url, String method, int responseCode, Map<String, String> requestHeaders,
                              String requestBody, Map<String, String> responseHeaders, String response) {
        this.url = url;
        this.method = method;
        this.responseCode = responseCode;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.response = response;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String body) {
        this.requestBody = body;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders = headers;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
