package common;

import okhttp3.Interceptor;

/**
 * An extra interceptor that a build may add to the app's HTTP client; this build adds none.
 */
public final class InterceptorProvider {
    private InterceptorProvider() {
    }

    public static Interceptor getInterceptor() {
        return null;
    }
}
