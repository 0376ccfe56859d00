/*
 * Builds an analytics payload event around one error type and turns it into a name/value map.
 * Equality, hash code and text form all depend on that single field.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import o.PayloadEvent;
import o.TypedValues$Custom;
import kotlin.jvm.internal.Intrinsics;

public final class CtVerificationFailure implements PayloadEvent {
    private final TypedValues$Custom errorType;

    public CtVerificationFailure(TypedValues$Custom _errorType) {
        // Null is rejected here, so hashCode, toString and valueOf can use errorType without
        // checks.
        Intrinsics.checkNotNullParameter((Object) _errorType, "_errorType");
        this.errorType = _errorType;
    }

    public Map<String, Object> valueOf() {
        // A fresh map is built on each call, so a caller that changes the result does not affect
        // later calls.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "CtVerificationFailure");
        // The map always holds two entries: the fixed event name and the value that
        // InstrumentAction() returns for the stored error type.
        hashMap.put("errorType", this.errorType.InstrumentAction());
        return hashMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CtVerificationFailure)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorType, (Object) ((CtVerificationFailure) obj).errorType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.errorType.hashCode();
    }

    public String toString() {
        return "CtVerificationFailure(_errorType=" + this.errorType + ')';
    }
}
