/*
 * An immutable pair of an optional numeric error code and an optional message, with value-based
 * equals, hashCode and toString over both fields. The no-argument and byte constructors both end
 * up building an error whose two fields are null.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class B2BPGError {
    public final Integer errorCode;
    public final String message;

    public B2BPGError() {
        this((byte) 0);
    }

    /**
     * The byte argument is never read, so this always chains to the two-argument constructor with
     * null for both fields.
     */
    public B2BPGError(byte b) {
        this(null, null);
    }

    public B2BPGError(Integer num, String str) {
        this.errorCode = num;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof B2BPGError)) {
            return false;
        }
        B2BPGError other = (B2BPGError) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two default-constructed errors compare
        // equal.
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.errorCode;
        int i = 0;
        // A null field contributes 0. For example, errorCode 1 with a null message gives 1 * 31 +
        // 0 = 31.
        int hashCode = num == null ? 0 : num.hashCode();
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("B2BPGError(errorCode=");
        sb.append(this.errorCode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
