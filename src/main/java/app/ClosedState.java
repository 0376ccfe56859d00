package app;

public final class ClosedState {
    /**
     * One shared instance, so every caller gets the same object.
     */
    private static final StateMarker CLOSED = new StateMarker("CLOSED");

    public static final StateMarker getClosed() {
        return CLOSED;
    }
}
