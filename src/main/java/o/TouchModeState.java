package o;

/**
 * The touch mode, held once for the process.
 */
public final class TouchModeState {
    public static final TouchModeState INSTANCE = new TouchModeState();

    private TouchModeState() {
    }

    public enum Mode {
        DEFAULT
    }
}
