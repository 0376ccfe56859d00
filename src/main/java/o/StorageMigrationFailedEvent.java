/*
 * Builds the "StorageMigrationFailed" payload around one required error-message value, with value
 * semantics based on that value alone.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StorageMigrationFailedEvent implements PayloadEvent {
    private final TypedValues$CycleType errorMessage;

    /**
     * Null is rejected here, so valueOf and hashCode call the field without a guard.
     */
    public StorageMigrationFailedEvent(TypedValues$CycleType _errorMessage) {
        Intrinsics.checkNotNullParameter(_errorMessage, "_errorMessage");
        this.errorMessage = _errorMessage;
    }

    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "StorageMigrationFailed");
        map.put("errorMessage", this.errorMessage.valueOf());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorageMigrationFailedEvent)) {
            return false;
        }
        // This line is reached only after instanceof passed for this final class, so the inline
        // cast cannot fail.
        if (!Intrinsics.areEqual(this.errorMessage, ((StorageMigrationFailedEvent) o).errorMessage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A single field supplies its own hash directly, with no 31 multiplier.
        return this.errorMessage.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "StorageMigrationFailed(_errorMessage=" + this.errorMessage + ')';
    }
}
