package o;

public final class RxJavaBlockingGuard {
    /**
     * Does nothing when blocking checks are off. Otherwise it throws IllegalStateException on a
     * NonBlockingThread thread or when the hooks disallow blocking.
     */
    public static void checkNotBlocking() {
        if (BlockingHooks.isBlockingCheckEnabled()) {
            Thread currentThread = Thread.currentThread();
            if (currentThread instanceof io.reactivex.internal.schedulers.NonBlockingThread) {
                throw new IllegalStateException("Attempt to block on a Scheduler " + currentThread.getName() + " that doesn't support blocking operators as they may lead to deadlock");
            }
            if (BlockingHooks.isBlockingDisallowed()) {
                throw new IllegalStateException("Attempt to block on a Scheduler " + currentThread.getName() + " that doesn't support blocking operators as they may lead to deadlock");
            }
        }
    }
}
