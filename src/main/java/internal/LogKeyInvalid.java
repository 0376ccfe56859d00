/*
 * Describes a log verification failure caused by an unusable public key, wrapping the
 * InvalidKeyException that reported it. Equality and hash code depend only on that exception, and
 * toString builds its message from the exception as formatted by ExceptionFormatter.
 */
package internal;

import java.security.InvalidKeyException;
import kotlin.jvm.internal.Intrinsics;

public final class LogKeyInvalid extends VerificationResult.Failure.LogFailure {
    private final InvalidKeyException exception;

    public LogKeyInvalid(InvalidKeyException invalidKeyException) {
        super();
        // Rejects a null exception at construction, so hashCode can call it without a null check.
        Intrinsics.checkNotNull(invalidKeyException, "exception");
        this.exception = invalidKeyException;
    }

    public InvalidKeyException getException() {
        return this.exception;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Log's public key cannot be used with ");
        sb.append(ExceptionFormatter.format((Exception) getException()));
        return sb.toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogKeyInvalid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((LogKeyInvalid) obj).exception)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.exception.hashCode();
    }
}
