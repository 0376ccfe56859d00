// Stand-in for Firebase Performance's process state (the SDK is not served).
package com.google.firebase.perf.v1;

/**
 * Whether the app was
 * in the foreground or the background when a metric was taken.
 */
public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND
}
