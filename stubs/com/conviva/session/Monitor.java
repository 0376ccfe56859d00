package com.conviva.session;

/**
 * Stand-in for the Conviva SDK's session monitor (the SDK is not served): only its player state
 * type, which o/ConvivaSessionBridge names as a type and no file gives a value of.
 */
public final class Monitor {
    private Monitor() {
    }

    public enum InternalPlayerState {
    }
}
