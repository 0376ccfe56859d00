/*
 * Stateless ValueBase whose instances all compare equal and share one hash, the class's own hash
 * code, so INSTANCE and any separately constructed EmptyValue behave alike.
 */
package app;

import o.ValueBase;

public final class EmptyValue extends ValueBase {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Deprecated
    public EmptyValue() {
    }

    public int hashCode() {
        return EmptyValue.class.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj || (obj instanceof EmptyValue)) {
            return true;
        }
        return false;
    }
}
