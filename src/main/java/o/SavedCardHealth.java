/*
 * Immutable pair of message and disablePayment strings, both required to be non-null, with value
 * equality, a combined hash code and a readable string form. The no-argument and mask constructors
 * fill in empty strings before the checking constructor runs.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardHealth {
    private final String disablePayment;
    private final String message;

    public final String getDisablePayment() {
        return this.disablePayment;
    }

    public final String getMessage() {
        return this.message;
    }

    public SavedCardHealth() {
        // Mask 3 sets both bits, so both nulls become "" before the non-null checks run.
        this(null, null, 3);
    }

    public SavedCardHealth(String message, String disablePayment) {
        // A null argument makes checkNotNullParameter throw, so neither field is ever null.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(disablePayment, "disablePayment");
        this.message = message;
        this.disablePayment = disablePayment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedCardHealth)) {
            return false;
        }
        SavedCardHealth savedCardHealth = (SavedCardHealth) obj;
        if (!Intrinsics.areEqual(this.message, savedCardHealth.message) || !Intrinsics.areEqual(this.disablePayment, savedCardHealth.disablePayment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hash codes as 31 times the message hash plus the disablePayment hash;
        // two empty strings give 0.
        return (this.message.hashCode() * 31) + this.disablePayment.hashCode();
    }

    @Override
    public String toString() {
        String str = this.message;
        String str2 = this.disablePayment;
        StringBuilder sb = new StringBuilder();
        sb.append("SavedCardHealth(message=");
        sb.append(str);
        sb.append(", disablePayment=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }

    // Each set bit in the mask replaces the matching argument with an empty string.
    public SavedCardHealth(String message, String disablePayment, int mask) {
        // For example, mask 1 with ("a", "b") gives ("", "b"), while mask 0 passes both through,
        // so a null argument still fails the checks.
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? "" : disablePayment);
    }
}
