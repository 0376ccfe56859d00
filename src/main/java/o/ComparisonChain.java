/*
 * Compares objects field by field in a chain: start from equal(), call the compare methods in
 * order of priority, then read signum(). While every comparison so far is equal, the chain is the
 * EQUAL instance, which compares and moves to LESS or GREATER. Those Constant instances ignore all
 * later comparisons, so the first unequal field decides the result. The only state is which of the
 * three singletons is current.
 */
package o;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public abstract class ComparisonChain {
    /**
     * The only chain that still compares; each method maps the sign of its comparison to one of
     * the three singletons.
     */
    private static final ComparisonChain EQUAL = new ComparisonChain() {
        @Override // o.ComparisonChain
        public ComparisonChain compareComparable(Comparable<?> left, Comparable<?> right) {
            // The raw cast lets compareTo accept right; if the two values cannot be compared,
            // compareTo throws ClassCastException at run time.
            return forSign(((Comparable) left).compareTo(right));
        }

        @Override // o.ComparisonChain
        public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
            return forSign(comparator.compare(left, right));
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(int left, int right) {
            return forSign(Ints.compare(left, right));
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(long left, long right) {
            return forSign(Longs.compare(left, right));
        }

        @Override // o.ComparisonChain
        public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
            // The arguments are swapped so that true sorts before false: with left true and right
            // false, Booleans.compare(false, true) is -1, giving LESS.
            return forSign(Booleans.compare(right, left));
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(boolean left, boolean right) {
            return forSign(Booleans.compare(left, right));
        }

        ComparisonChain forSign(int sign) {
            // Only the sign matters: a compareTo result of 42 gives GREATER and -7 gives LESS.
            return sign < 0 ? ComparisonChain.LESS : sign > 0 ? ComparisonChain.GREATER : ComparisonChain.EQUAL;
        }

        @Override // o.ComparisonChain
        public int signum() {
            return 0;
        }
    };
    /**
     * signum() is -1 for LESS and 1 for GREATER, whatever the sizes of the compared values.
     */
    private static final ComparisonChain LESS = new Constant(-1);
    private static final ComparisonChain GREATER = new Constant(1);

    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(long left, long right);

    public abstract ComparisonChain compare(boolean left, boolean right);

    public abstract ComparisonChain compareBooleansReversed(boolean left, boolean right);

    public abstract ComparisonChain compareComparable(Comparable<?> left, Comparable<?> right);

    public abstract <T> ComparisonChain compare(T o1, T o2, Comparator<T> comparator);

    public abstract int signum();

    /**
     * The private constructor limits the chain to EQUAL and the nested Constant instances.
     */
    private ComparisonChain() {
    }

    // A decided result: further comparisons no longer change it.
    static final class Constant extends ComparisonChain {
        final int value;

        Constant(int value) {
            super();
            this.value = value;
        }

        @Override // o.ComparisonChain
        public int signum() {
            return this.value;
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(long left, long right) {
            return this;
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(boolean left, boolean right) {
            return this;
        }

        @Override // o.ComparisonChain
        public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
            return this;
        }

        @Override // o.ComparisonChain
        public ComparisonChain compare(int left, int right) {
            return this;
        }

        @Override // o.ComparisonChain
        public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override // o.ComparisonChain
        public ComparisonChain compareComparable(Comparable<?> left, Comparable<?> right) {
            return this;
        }
    }

    /**
     * The start of every chain. For example, equal().compare(1, 1).compare(2, 5).compare(9,
     * 0).signum() is -1: 2 < 5 fixes LESS, and 9 against 0 is ignored.
     */
    public static ComparisonChain equal() {
        return EQUAL;
    }
}
