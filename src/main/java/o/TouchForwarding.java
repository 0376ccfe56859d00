package o;

/**
 * Touch forwarding between views; its Handler is loaded together with o.EventForwarder.
 */
public final class TouchForwarding {
    private TouchForwarding() {
    }

    public static final class Handler {
        public static final Handler INSTANCE = new Handler();

        private Handler() {
        }
    }
}
