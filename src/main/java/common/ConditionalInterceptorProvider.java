package common;

import okhttp3.Interceptor;

/**
 * An interceptor that a build switches on for testing; this build has it off.
 */
public final class ConditionalInterceptorProvider {
    private ConditionalInterceptorProvider() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Interceptor getInterceptor() {
        return null;
    }
}
