package o;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava's switches for blocking calls on non-blocking threads.
 */
final class BlockingHooks {
    private BlockingHooks() {
    }

    static boolean isBlockingCheckEnabled() {
        return RxJavaPlugins.isFailOnNonBlockingScheduler();
    }

    static boolean isBlockingDisallowed() {
        return RxJavaPlugins.onBeforeBlocking();
    }
}
