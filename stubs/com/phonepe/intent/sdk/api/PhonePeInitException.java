// Stand-in for the PhonePe SDK's error for a call made before the SDK was started (the SDK is not served).
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
