/*
 * Holds one boolean with value equality, a hash of 1 or 0, and a toString with a fixed label.
 */
package o;

public final class BooleanFlag {
    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanFlag)) {
            return false;
        }
        BooleanFlag booleanFlag = (BooleanFlag) obj;
        // Equal when both hold the same value, whatever the identity.
        return this.value == booleanFlag.value;
    }

    public int hashCode() {
        return this.value ? 1 : 0;
    }

    public String toString() {
        return "_Is_Api_Path_Served_From_Code_Push_Boolean______(value=" + this.value + ')';
    }
}
