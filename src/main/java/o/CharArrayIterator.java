/*
 * Walks a char array front to back as a Kotlin CharIterator, so callers get unboxed chars from
 * nextChar while hasNext compares the index against the array length.
 */
package o;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CharIterator;

final class CharArrayIterator extends CharIterator {
    private int index;
    private final char[] array;

    public CharArrayIterator(char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // shared.PrimitiveCharIterator
    public char nextChar() {
        try {
            char[] elements = this.array;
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
