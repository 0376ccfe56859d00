package o;

public final class EventForwarder {

    // Reading the field makes sure its class is loaded together with this one.
    static {
        TouchForwarding.Handler handler = TouchForwarding.Handler.INSTANCE;
    }

    /**
     * Does nothing itself; calling it forces this class, and so the static block above, to
     * initialize.
     */
    public static void register() {
    }
}
