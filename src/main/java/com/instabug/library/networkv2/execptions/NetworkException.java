/*
 * An unchecked exception that carries a message and a required cause; the null check on the cause
 * runs only after super has already stored it.
 */
package com.instabug.library.networkv2.execptions;

import kotlin.jvm.internal.Intrinsics;


public final class NetworkException extends RuntimeException {
    public NetworkException(Throwable cause, String message) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(cause, "throwable");
    }
}
