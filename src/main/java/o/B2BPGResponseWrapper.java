/*
 * Immutable value holder that bundles a payment response, screen data and an error, any of which
 * may be null. Equality, hash code and string form are all built from those three fields, so two
 * wrappers with equal parts compare and hash alike.
 */
package o;

import internal.B2BPGError;

import payment.B2BPGResponse;

public final class B2BPGResponseWrapper {
    public final B2BPGResponse b2BPGResponse;
    public final B2BPGError error;
    public final B2BPGScreenData screenData;

    public B2BPGResponseWrapper() {
        // Mask 7 sets bits 1, 2 and 4, so every field ends up null, whatever arguments are passed.
        this(null, null, null, 7);
    }

    public B2BPGResponseWrapper(B2BPGResponse response, B2BPGScreenData screenData, B2BPGError error) {
        this.b2BPGResponse = response;
        this.screenData = screenData;
        this.error = error;
    }

    /* Bits of mask select which arguments fall back to null. */
    public B2BPGResponseWrapper(B2BPGResponse response, B2BPGScreenData screenData, B2BPGError error, int mask) {
        // Bit 1 clears the response, bit 2 the screen data and bit 4 the error; for example mask 5
        // (1 and 4) keeps only screenData.
        this((mask & 1) != 0 ? null : response, (mask & 2) != 0 ? null : screenData, (mask & 4) != 0 ? null : error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof B2BPGResponseWrapper)) {
            return false;
        }
        B2BPGResponseWrapper b2BPGResponseWrapper = (B2BPGResponseWrapper) obj;
        return EqualityUtils.areEqual(this.b2BPGResponse, b2BPGResponseWrapper.b2BPGResponse) && EqualityUtils.areEqual(this.screenData, b2BPGResponseWrapper.screenData) && EqualityUtils.areEqual(this.error, b2BPGResponseWrapper.error);
    }

    @Override
    public final int hashCode() {
        B2BPGResponse response = this.b2BPGResponse;
        int hashCode = response == null ? 0 : response.hashCode();
        B2BPGScreenData screenData = this.screenData;
        int hashCode2 = screenData == null ? 0 : screenData.hashCode();
        B2BPGError error = this.error;
        // A null field contributes 0; with part hashes 1, 2 and 3 the result is (1*31+2)*31+3 =
        // 1026.
        return (((hashCode * 31) + hashCode2) * 31) + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("B2BPGResponseWrapper(b2BPGResponse=");
        sb.append(this.b2BPGResponse);
        sb.append(", screenData=");
        sb.append(this.screenData);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
