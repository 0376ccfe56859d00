/*
 * Tracks whether a resource has been released, so later use fails fast with IllegalStateException.
 * Instances come from create(), which returns an Impl.
 */
package app;

public abstract class ReleaseGuard {
    public abstract void checkNotReleased();

    abstract void setReleased(boolean released);

    /**
     * This constructor lets Impl subclass even though the no-argument constructor is private; the
     * marker byte is not used.
     */
    ReleaseGuard(byte marker) {
        this();
    }

    public static ReleaseGuard create() {
        return new Impl();
    }

    private ReleaseGuard() {
    }

    static class Impl extends ReleaseGuard {
        /**
         * Volatile, so a release set on one thread is seen by checkNotReleased on another.
         */
        private volatile boolean released;

        Impl() {
            super((byte) 0);
        }

        @Override // app.ReleaseGuard
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override // app.ReleaseGuard
        public void setReleased(boolean released) {
            this.released = released;
        }
    }
}
