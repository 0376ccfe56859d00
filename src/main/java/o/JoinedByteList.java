/*
 * Presents several ByteLists as one list in order. The constructor copies the list of parts, but
 * not the parts themselves. Size is summed over the parts on every call. Lookups walk the parts,
 * keeping the offset where each one starts.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Byte lists joined one after another, read through without copying. */
final class JoinedByteList implements ByteList {
    private final List<ByteList> parts;

    JoinedByteList(List<? extends ByteList> parts) {
        this.parts = new ArrayList<>(parts);
    }

    @Override
    public Iterator<Byte> iterator() {
        return ByteList.values.values(this);
    }

    @Override
    public int Instrument() {
        int size = 0;
        for (ByteList part : parts) {
            size += part.Instrument();
        }
        return size;
    }

    @Override
    public byte InstrumentAction(int index) {
        // With part sizes 3 and 4, index 5 skips the first part, since 5 < 3 fails and start
        // becomes 3, then returns byte 2 of the second part. A negative index or one of 7 or more
        // reaches the throw.
        if (index >= 0) {
            int start = 0;
            for (ByteList part : parts) {
                int size = part.Instrument();
                if (index < start + size) {
                    return part.InstrumentAction(index - start);
                }
                start += size;
            }
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + Instrument());
    }

    @Override
    public byte[] values(int from, int to) {
        if (from < 0 || to > Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + Instrument());
        }
        byte[] bytes = new byte[to - from];
        int start = 0;
        for (ByteList part : parts) {
            int size = part.Instrument();
            // Clips [from, to) to this part's span. With sizes 3 and 4 and the range 2 to 5, one
            // byte comes from the first part into slot 0 and two bytes come from the second part
            // into slots 1 and 2.
            int a = Math.max(from, start);
            int b = Math.min(to, start + size);
            if (a < b) {
                byte[] piece = part.values(a - start, b - start);
                System.arraycopy(piece, 0, bytes, a - from, piece.length);
            }
            start += size;
        }
        return bytes;
    }

    @Override
    public ByteList Instrument(int from, int to) {
        return new AbsActionBarView(this, from, to);
    }
}
