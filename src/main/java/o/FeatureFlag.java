/*
 * Immutable pair of a nullable string value and the non-null source it came from, with equality
 * and hashing over both fields.
 */
package o;

import com.dream.sports.feature.constants.FlagSource;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlag {
    private final FlagSource source;
    private final String value;

    public FeatureFlag(String value, FlagSource flagSource) {
        // Only source is required; value may be null, and equals, hashCode and toString all accept
        // that.
        Intrinsics.checkNotNullParameter(flagSource, "source");
        this.value = value;
        this.source = flagSource;
    }

    public final FlagSource getSource() {
        return this.source;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlag)) {
            return false;
        }
        FeatureFlag featureFlag = (FeatureFlag) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) featureFlag.value)) {
            return false;
        }
        // Sources are compared by reference.
        return this.source == featureFlag.source;
    }

    public int hashCode() {
        String str = this.value;
        // A null value hashes as 0; e.g. with a null value the result is just source.hashCode().
        return ((str == null ? 0 : str.hashCode()) * 31) + this.source.hashCode();
    }

    public String toString() {
        // The value is cast to Object so a null prints as "null".
        return "FeatureFlagObject(value=" + ((Object) this.value) + ", source=" + this.source + ')';
    }
}
