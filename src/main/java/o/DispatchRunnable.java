/*
 * Pairs a publish callback with a handler, so that running it on any thread or executor passes the
 * callback to handler.handle.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

class DispatchRunnable implements Dispatchable, Runnable {
    private final PublishCallback callback;
    private final CallbackHandler handler;

    DispatchRunnable(PublishCallback publishCallback, CallbackHandler handler) {
        new AtomicBoolean(false);
        this.callback = publishCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.handle(this.callback);
    }

    /**
     * A Dispatchable that holds no callback or handler.
     */
    static class Placeholder implements Dispatchable {
        Placeholder() {
            new AtomicBoolean(false);
        }
    }
}
