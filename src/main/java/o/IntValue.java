/*
 * Immutable holder of one int whose equality and hash depend only on that int, so instances
 * holding the same number are interchangeable as map keys.
 */
package o;

public final class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object set) {
        if (this == set) {
            return true;
        } else if (!(set instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) set).value;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so 7 hashes to 7.
        return this.value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("_Device_Screen_Layout_Int__(value=").append(this.value).append(')').toString();
    }
}
