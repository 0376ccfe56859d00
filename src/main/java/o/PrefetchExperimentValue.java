/*
 * Immutable pair of a value and a prefetch experiment type. Both are passed through
 * CheckUtils.checkNotNullParameter at construction, and both are used together for equality,
 * hashing and text.
 */
package o;

import com.app.dream11.reactnativehome.PrefetchFeature;

public final class PrefetchExperimentValue
{
    private final Object value;
    private final PrefetchFeature.PrefetchExperimentTypes type;
    
    /**
     * Each argument is passed to CheckUtils.checkNotNullParameter with its parameter name before
     * it is stored.
     */
    public PrefetchExperimentValue(final Object obj, final PrefetchFeature.PrefetchExperimentTypes obj2) {
        CheckUtils.checkNotNullParameter(obj, "value");
        CheckUtils.checkNotNullParameter(obj2, "type");
        this.value = obj;
        this.type = obj2;
    }
    
    public final PrefetchFeature.PrefetchExperimentTypes getType() {
        return this.type;
    }
    
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PrefetchExperimentValue) {
            final PrefetchExperimentValue prefetchExperimentValue = (PrefetchExperimentValue)o;
            // Values are compared through CheckUtils.areEqual, while types must be the same
            // reference.
            if (CheckUtils.areEqual(this.value, prefetchExperimentValue.value)) {
                if (this.type == prefetchExperimentValue.type) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, as value hash times 31 plus type
        // hash.
        return this.value.hashCode() * 31 + this.type.hashCode();
    }
    
    @Override
    public String toString() {
        final Object value = this.value;
        final PrefetchFeature.PrefetchExperimentTypes type = this.type;
        final StringBuilder sb = new StringBuilder();
        // The label reads PrefetchExperimentVal rather than the class name. For example, value 5
        // gives PrefetchExperimentVal(value=5, type=...).
        sb.append("PrefetchExperimentVal(value=");
        sb.append(value);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }
}
