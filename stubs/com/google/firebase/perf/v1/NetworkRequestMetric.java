// Stand-in for Firebase Performance's network request metric (the SDK is not served).
package com.google.firebase.perf.v1;

/**
 * What app/UrlValidator reads: the request's URL, method, response code, payload sizes and times
 * (microseconds), each with whether it was set. An unset value reads as its default.
 */
public final class NetworkRequestMetric {
    public enum HttpMethod {
        HTTP_METHOD_UNKNOWN,
        GET,
        PUT,
        POST,
        DELETE,
        HEAD,
        PATCH,
        OPTIONS,
        TRACE,
        CONNECT
    }

    private String url;
    private HttpMethod httpMethod;
    private Integer httpResponseCode;
    private Long requestPayloadBytes;
    private Long responsePayloadBytes;
    private Long clientStartTimeUs;
    private Long timeToRequestCompletedUs;
    private Long timeToResponseInitiatedUs;
    private Long timeToResponseCompletedUs;

    public NetworkRequestMetric(String url, HttpMethod httpMethod, Integer httpResponseCode, Long requestPayloadBytes,
            Long responsePayloadBytes, Long clientStartTimeUs, Long timeToRequestCompletedUs,
            Long timeToResponseInitiatedUs, Long timeToResponseCompletedUs) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.httpResponseCode = httpResponseCode;
        this.requestPayloadBytes = requestPayloadBytes;
        this.responsePayloadBytes = responsePayloadBytes;
        this.clientStartTimeUs = clientStartTimeUs;
        this.timeToRequestCompletedUs = timeToRequestCompletedUs;
        this.timeToResponseInitiatedUs = timeToResponseInitiatedUs;
        this.timeToResponseCompletedUs = timeToResponseCompletedUs;
    }

    /** The URL. */
    public String HaptikSDK$c() {
        return url == null ? "" : url;
    }

    /** Whether the method is set, and the method. */
    public boolean invoke() {
        return httpMethod != null;
    }

    public HttpMethod Instrument() {
        return httpMethod == null ? HttpMethod.HTTP_METHOD_UNKNOWN : httpMethod;
    }

    /** Whether the response code is set, and the code. */
    public boolean isLogoutPending() {
        return httpResponseCode != null;
    }

    public int values() {
        return httpResponseCode == null ? 0 : httpResponseCode;
    }

    /** Whether the request payload size is set, and the size. */
    public boolean onXdkEvent() {
        return requestPayloadBytes != null;
    }

    public long ag$a() {
        return requestPayloadBytes == null ? 0 : requestPayloadBytes;
    }

    /** Whether the response payload size is set, and the size. */
    public boolean getSignupData() {
        return responsePayloadBytes != null;
    }

    public long HaptikSDK$a() {
        return responsePayloadBytes == null ? 0 : responsePayloadBytes;
    }

    /** Whether the client start time is set, and the time. */
    public boolean HaptikSDK$b() {
        return clientStartTimeUs != null;
    }

    public long InstrumentAction() {
        return clientStartTimeUs == null ? 0 : clientStartTimeUs;
    }

    /** Whether the time to the request's end is set, and the time. */
    public boolean HaptikWebView() {
        return timeToRequestCompletedUs != null;
    }

    public long ah$a() {
        return timeToRequestCompletedUs == null ? 0 : timeToRequestCompletedUs;
    }

    /** Whether the time to the response's start is set, and the time. */
    public boolean a() {
        return timeToResponseInitiatedUs != null;
    }

    public long HaptikSDK$e() {
        return timeToResponseInitiatedUs == null ? 0 : timeToResponseInitiatedUs;
    }

    /** Whether the time to the response's end is set, and the time. */
    public boolean getInitSettings() {
        return timeToResponseCompletedUs != null;
    }

    public long HaptikSDK$d() {
        return timeToResponseCompletedUs == null ? 0 : timeToResponseCompletedUs;
    }
}
