/*
 * Boolean latch guarded by the instance monitor. set raises the flag and wakes all waiters,
 * getAndReset reads and clears it, and the two await methods block until the flag is raised. One
 * of them throws on interruption; the other defers it until the flag is set.
 */
package o;

public class SignalEvent {
    private boolean signaled;

    public SignalEvent() {
        // Reading the default instance forces TimeSource to initialize.
        androidx.media3.common.util.Clock defaultSource = androidx.media3.common.util.Clock.DEFAULT;
        this.signaled = false;
    }

    public SignalEvent(byte ignored) {}

    public boolean set() {
        synchronized (this) {
            if (this.signaled) {
                // Repeated calls return false without notifying, so only the first set after a
                // reset reports a change.
                return false;
            }
            this.signaled = true;
            notifyAll();
            return true;
        }
    }

    public boolean getAndReset() {
        boolean wasSignaled;
        synchronized (this) {
            wasSignaled = this.signaled;
            this.signaled = false;
        }
        return wasSignaled;
    }

    public void awaitSignal() throws InterruptedException {
        synchronized (this) {
            // The flag is re-checked after each wake, so a spurious wakeup does not end the wait.
            while (!this.signaled) {
                wait();
            }
        }
    }

    public void awaitSignalUninterruptibly() {
        synchronized (this) {
            boolean interrupted = false;
            while (!this.signaled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // The interrupt status consumed while waiting is restored here, so callers can still
            // detect the interruption.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isSignaled() {
        boolean result;
        synchronized (this) {
            result = this.signaled;
        }
        return result;
    }
}
