/*
 * Wraps a StoreCallback so the delegate is completed at most once, by whichever comes first: a
 * real onComplete or run when the timeout fires. A timeout reports false with the label and the
 * delay, for example "save (500 ms)".
 */
package o;

class TimeoutCallback implements StoreCallback, Runnable {
    private boolean completed;
    private StoreCallback delegate;
    private String label;
    private int timeoutMs;

    public TimeoutCallback(StoreCallback delegate, int timeoutMs, String label) {
        this.delegate = delegate;
        this.timeoutMs = timeoutMs;
        this.label = label;
        this.completed = false;
    }

    @Override
    public void onComplete(boolean result, String description) {
        // Calls after the first completion, whether from a result or from the timeout, are
        // ignored.
        if (!this.completed) {
            this.completed = true;
            this.delegate.onComplete(result, description);
        }
    }

    // Fires when the timeout elapses before the delegate was completed.
    @Override
    public void run() {
        if (!this.completed) {
            this.completed = true;
            this.delegate.onComplete(false, this.label + " (" + this.timeoutMs + " ms)");
        }
    }
}
