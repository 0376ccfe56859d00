/*
 * Closed int range built on IntProgressionBase with step 1. A span counts as empty when its first
 * value is above its last under unsigned comparison.
 */
package o;

public final class IntSpan
    extends IntProgressionBase
    implements ClosedSpan
{
    static {
        new IntSpan(-1, 0, (byte) 0);
    }
    
    @Override
    public Comparable getEndInclusive() {
        return ComparableBoxes.box(this.getEndValue());
    }
    
    @Override
    public Comparable getStart() {
        return ComparableBoxes.box(this.getStartValue());
    }
    
    private IntSpan(final int n, final int n2) {
        super(n, n2, 1, (byte) 0);
    }
    
    public int getStartValue() {
        return this.getFirst();
    }
    
    public int getEndValue() {
        return this.getLast();
    }
    
    @Override
    public boolean isEmpty() {
        // The comparison is unsigned. For -1..0, -1 reads as 4294967295, which is above 0, so the
        // span is empty. A span 0..-1 is not empty.
        return Integer.compareUnsigned(this.getFirst(), this.getLast()) > 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof IntSpan)) {
            return false;
        }
        // All empty spans equal each other whatever their bounds. Otherwise both first and last
        // must match.
        if (!(this.isEmpty() && ((IntSpan)o).isEmpty())) {
            final int first = this.getFirst();
            final IntProgressionBase intProgressionBase = (IntProgressionBase)o;
            if (first != intProgressionBase.getFirst() || this.getLast() != intProgressionBase.getLast()) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // All empty spans share -1, which keeps the hash in line with equals. For example, 2..5
        // hashes to 2*31+5 = 67.
        return this.isEmpty() ? -1 : (this.getFirst() * 31 + this.getLast());
    }
    
    @Override
    public String toString() {
        return ComparableBoxes.formatValue(this.getFirst()) + ".." + ComparableBoxes.formatValue(this.getLast());
    }
    
    /**
     * The byte argument is ignored, and the call delegates to the private constructor.
     */
    public IntSpan(final int n, final int n2, final byte b) {
        this(n, n2);
    }
}
