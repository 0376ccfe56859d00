package o;

/**
 * The value a suspended collector of a shared flow is resumed with: only that something arrived.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
