package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only list of bytes (what {@code o/SubMenuWrapperICS} gives over an array or a list of
 * parts): its size, a byte by index, a copy of a range and a view of a range.
 */
public interface ByteList extends Iterable<Byte> {
    /** The number of bytes. */
    int Instrument();

    /** The byte at index. */
    byte InstrumentAction(int index);

    /** A copy of the bytes from (inclusive) to to (exclusive). */
    byte[] values(int from, int to);

    /** A view of the bytes from (inclusive) to to (exclusive), sharing this list's bytes. */
    ByteList Instrument(int from, int to);

    /** The interface's default members. */
    final class values {
        private values() {
        }

        /** The bytes in index order. */
        public static Iterator<Byte> values(final ByteList list) {
            return new Iterator<Byte>() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < list.Instrument();
                }

                @Override
                public Byte next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    return list.InstrumentAction(index++);
                }
            };
        }
    }
}
