// Stand-in for the Conviva SDK's session monitor (the SDK is not served).
package com.conviva.session;

/**
 * Only its player state type, which o/ConvivaSessionBridge uses as a type.
 */
public final class Monitor {
    private Monitor() {
    }

    public enum InternalPlayerState {
    }
}
