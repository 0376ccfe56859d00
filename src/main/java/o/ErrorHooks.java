package o;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Errors that no observer can take go to RxJava's global error handler.
 */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void reportUndeliverable(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
