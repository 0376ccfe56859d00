/*
 * Keeps one int of bit flags. Callers change it with setFlags, addFlags (bitwise OR) and
 * removeFlags (AND with the complement), and query it with hasFlags, which requires every bit of
 * the mask; reset clears all.
 */
package o;

// Holds a set of bit flags.
public abstract class FlagHolder {
    private int flags;

    /**
     * For flags 5, hasFlags(4) is true but hasFlags(6) is false; a zero mask always passes.
     */
    protected final boolean hasFlags(int i) {
        return (this.flags & i) == i;
    }

    public void reset() {
        this.flags = 0;
    }

    public final boolean hasFlagMinValue() {
        return hasFlags(Integer.MIN_VALUE);
    }

    public final boolean hasFlagBit27() {
        return hasFlags(134217728);
    }

    public final boolean hasFlagBit2() {
        return hasFlags(4);
    }

    public final boolean hasFlagBit0() {
        return hasFlags(1);
    }

    public final boolean hasFlagBit28() {
        return hasFlags(268435456);
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final void addFlags(int i) {
        this.flags = i | this.flags;
    }

    public final void removeFlags(int i) {
        this.flags = (~i) & this.flags;
    }
}
