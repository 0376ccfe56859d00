/*
 * Builds a small class tree under State. Connected.Available and Disconnected are its two concrete
 * states, and their toString gives these dotted names.
 */
package app;

/**
 * The states of the device's network as app.NetworkMonitor reports them.
 */
public final class NetworkStatus {
    /**
     * Private, so NetworkStatus is never instantiated and serves only to hold the nested types.
     */
    private NetworkStatus() {
    }

    public abstract static class State {
        public abstract static class Connected extends State {
            public static final class Available extends Connected {
                @Override
                public String toString() {
                    return "Connected.Available";
                }
            }
        }

        public static final class Disconnected extends State {
            @Override
            public String toString() {
                return "Disconnected";
            }
        }
    }
}
