package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;


/**
 * Base class for exceptions related to Monitoring operations.
 */
public abstract class MonitoringException extends Exception {
    private final String code;

    /**
     * @param code The error code.
     * @param message The error message.
     * @param cause The cause of the exception (optional)
     */
    public MonitoringException(
            final String code,
            final String message,
            final Throwable cause) {
        // code and message are both required; cause may be null and is passed on with the message.
        super(message, cause);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
