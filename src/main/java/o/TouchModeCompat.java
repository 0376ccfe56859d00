package o;

public final class TouchModeCompat {
    static {
        // Forces TouchModeState to be initialized together with this class.
        TouchModeState state = TouchModeState.INSTANCE;
    }

    /**
     * Does nothing, but any call still loads this class and with it TouchModeState.
     */
    public static void prepare() {
    }

    public static void release() {
    }

    public static TouchModeState.Mode getDefault() {
        return TouchModeState.Mode.DEFAULT;
    }
}
