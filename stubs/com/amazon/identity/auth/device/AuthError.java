// Stand-in for Login with Amazon's error (the sign-in SDK is not served).
package com.amazon.identity.auth.device;

/**
 * What failed, its cause and its kind.
 */
public class AuthError extends Exception {
    public enum ERROR_TYPE {
        ERROR_THREAD,
        ERROR_UNKNOWN
    }

    private final ERROR_TYPE type;

    public AuthError(String message, Throwable cause, ERROR_TYPE type) {
        super(message, cause);
        this.type = type;
    }

    public ERROR_TYPE getType() {
        return type;
    }
}
