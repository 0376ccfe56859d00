package o;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public abstract class isImportant {
    private static final isImportant EQUAL = new isImportant() {
        @Override // o.isImportant
        public isImportant compareComparable(Comparable<?> left, Comparable<?> right) {
            return forSign(((Comparable) left).compareTo(right));
        }

        @Override // o.isImportant
        public <T> isImportant compare(T left, T right, Comparator<T> comparator) {
            return forSign(comparator.compare(left, right));
        }

        @Override // o.isImportant
        public isImportant compare(int left, int right) {
            return forSign(Ints.compare(left, right));
        }

        @Override // o.isImportant
        public isImportant compare(long left, long right) {
            return forSign(Longs.compare(left, right));
        }

        @Override // o.isImportant
        public isImportant compareBooleansReversed(boolean left, boolean right) {
            return forSign(Booleans.compare(right, left));
        }

        @Override // o.isImportant
        public isImportant compare(boolean left, boolean right) {
            return forSign(Booleans.compare(left, right));
        }

        isImportant forSign(int sign) {
            return sign < 0 ? isImportant.LESS : sign > 0 ? isImportant.GREATER : isImportant.EQUAL;
        }

        @Override // o.isImportant
        public int signum() {
            return 0;
        }
    };
    private static final isImportant LESS = new Constant(-1);
    private static final isImportant GREATER = new Constant(1);

    public abstract isImportant compare(int left, int right);

    public abstract isImportant compare(long left, long right);

    public abstract isImportant compare(boolean left, boolean right);

    public abstract isImportant compareBooleansReversed(boolean left, boolean right);

    public abstract isImportant compareComparable(Comparable<?> left, Comparable<?> right);

    public abstract <T> isImportant compare(T o1, T o2, Comparator<T> comparator);

    public abstract int signum();

    private isImportant() {
    }

    // A decided result: further comparisons no longer change it.
    static final class Constant extends isImportant {
        final int value;

        Constant(int value) {
            super();
            this.value = value;
        }

        @Override // o.isImportant
        public int signum() {
            return this.value;
        }

        @Override // o.isImportant
        public isImportant compare(long left, long right) {
            return this;
        }

        @Override // o.isImportant
        public isImportant compare(boolean left, boolean right) {
            return this;
        }

        @Override // o.isImportant
        public isImportant compareBooleansReversed(boolean left, boolean right) {
            return this;
        }

        @Override // o.isImportant
        public isImportant compare(int left, int right) {
            return this;
        }

        @Override // o.isImportant
        public <T> isImportant compare(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override // o.isImportant
        public isImportant compareComparable(Comparable<?> left, Comparable<?> right) {
            return this;
        }
    }

    public static isImportant equal() {
        return EQUAL;
    }
}
