/*
 * Immutable int wrapper whose equality, hash and text come from that value.
 */
package o;

public final class Quantity {
    private final int value;

    public Quantity(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Quantity) {
            return this.value == ((Quantity) obj).value;
        }
        return false;
    }

    public int hashCode() {
        // The value itself is the hash, so equal quantities hash alike; for example, Quantity(7)
        // hashes to 7.
        return this.value;
    }

    public String toString() {
        return "_Quantity_Int(value=" + this.value + ')';
    }
}
