package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a card health message and its disablePayment text.
 */
public final class SavedCardHealth {
    private final String disablePayment;
    private final String message;

    public final String getDisablePayment() {
        return this.disablePayment;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Mask 3 sets both bits, so this instance holds two empty strings rather than nulls.
     */
    public SavedCardHealth() {
        this(null, null, 3);
    }

    /**
     * The message comes first here, then disablePayment, the reverse of the field order.
     */
    public SavedCardHealth(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "disablePayment");
        this.message = str;
        this.disablePayment = str2;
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
        if (!Intrinsics.areEqual((Object) this.message, (Object) savedCardHealth.message) || !Intrinsics.areEqual((Object) this.disablePayment, (Object) savedCardHealth.disablePayment)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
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
    public SavedCardHealth(String str, String str2, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }
}
