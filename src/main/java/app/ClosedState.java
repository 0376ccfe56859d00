/*
 * Holds one shared Sentinel labelled CLOSED, which getClosed returns.
 */
package app;

public final class ClosedState {
    private static final Sentinel CLOSED = new Sentinel("CLOSED");

    public static final Sentinel getClosed() {
        return CLOSED;
    }
}
