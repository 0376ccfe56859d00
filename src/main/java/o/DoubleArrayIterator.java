/*
 * Walks a double array front to back as a Kotlin DoubleIterator, so callers get unboxed doubles
 * from nextDouble while hasNext compares the index against the array length.
 */
package o;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.DoubleIterator;

final class DoubleArrayIterator extends DoubleIterator {
    private int index;
    private final double[] array;

    public DoubleArrayIterator(double[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // shared.PrimitiveDoubleIterator
    public double nextDouble() {
        try {
            double[] elements = this.array;
            int i = this.index;
            this.index = i + 1;
            return elements[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was already moved one past the length, so this puts it back and hasNext
            // keeps returning false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
