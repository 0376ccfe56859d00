/*
 * Immutable double wrapper whose equals, hashCode and toString depend only on the value.
 */
package o;

public final class PrizeAmount {
    private final double value;

    public PrizeAmount(double d) {
        this.value = d;
    }

    public final double getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PrizeAmount) {
            // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
            // consistent with Double.hashCode.
            return Double.compare(this.value, ((PrizeAmount) obj).value) == 0;
        }
        return false;
    }

    public int hashCode() {
        return Double.hashCode(this.value);
    }

    public String toString() {
        return "_Prize_Amount_Double_(value=" + this.value + ')';
    }
}
