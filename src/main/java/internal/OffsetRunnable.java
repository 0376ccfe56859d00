/*
 * Runnable that holds a controller and a callback; run passes only the callback to a static
 * OffsetController accessor.
 */
package internal;

public final class OffsetRunnable implements Runnable {

    public final OffsetCallback callback;

    public final OffsetController offset;

    public OffsetRunnable(OffsetController offset, OffsetCallback callback) {
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final void run() {
        OffsetController.access$6900(this.callback);
    }
}
