/*
 * Immutable wrapper around one non-null string with value equality and hashing by that string. The
 * constructor rejects null through checkNotNullParameter, which lets hashCode call
 * value.hashCode() without a null check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmCampaign {
    private final String value;

    public UtmCampaign(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((UtmCampaign) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // toString prints the value inside fixed label text.
        return "_Visit_utm_campaign_String(value=" + this.value + ')';
    }
}
