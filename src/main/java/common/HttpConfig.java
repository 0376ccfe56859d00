package common;

import java.util.HashMap;
import java.util.Map;

/**
 * A plug-in's HTTP settings, which common/HttpPluginConfig holds: the host its requests go to, the
 * headers they carry, whether and how a failed request is tried again, and its call timeout. The
 * fourth number the React modules give (200, or 120 for the feature flags) is read by nothing and
 * not kept.
 */
public class HttpConfig implements PluginSettings {
    private final HashMap<String, String> headers;
    private final String apiBaseUrl;
    private final boolean shouldRetry;
    private final TimeoutConfig timeoutConfig;
    private final RetryConfig retryConfig;

    public HttpConfig(Map<String, String> headers, String apiBaseUrl, boolean shouldRetry, long unused,
                      TimeoutConfig timeoutConfig, RetryConfig retryConfig) {
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
        this.apiBaseUrl = apiBaseUrl;
        this.shouldRetry = shouldRetry;
        this.timeoutConfig = timeoutConfig;
        this.retryConfig = retryConfig;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public boolean isShouldRetry() {
        return shouldRetry;
    }

    public TimeoutConfig getDefaultTimeoutConfig() {
        return timeoutConfig;
    }

    public RetryConfig getDefaultRetryConfig() {
        return retryConfig;
    }
}
