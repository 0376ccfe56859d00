/*
 * Presents the bytes from (inclusive) to to (exclusive) of a backing ByteList as a list of its
 * own. Each read adds from to the index and goes to the backing list, and each range is checked
 * against this view's own length first.
 */
package o;

import java.util.Iterator;

/** A view of the bytes from (inclusive) to to (exclusive) of another byte list. */
final class AbsActionBarView implements ByteList {
    private final ByteList list;
    private final int from;
    private final int to;

    AbsActionBarView(ByteList list, int from, int to) {
        // Rejects a range that does not fit the backing list; with a backing size of 10, from 3
        // and to 12 throw.
        if (from < 0 || to > list.Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + list.Instrument());
        }
        this.list = list;
        this.from = from;
        this.to = to;
    }

    @Override
    public Iterator<Byte> iterator() {
        return ByteList.values.values(this);
    }

    @Override
    public int Instrument() {
        return to - from;
    }

    @Override
    public byte InstrumentAction(int index) {
        // Bounds use the view's length, not the backing list's: for the view 3..7 (length 4),
        // index 4 throws even though backing index 7 exists.
        if (index < 0 || index >= Instrument()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + Instrument());
        }
        return list.InstrumentAction(from + index);
    }

    @Override
    public byte[] values(int from, int to) {
        if (from < 0 || to > Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + Instrument());
        }
        return list.values(this.from + from, this.from + to);
    }

    @Override
    public ByteList Instrument(int from, int to) {
        if (from < 0 || to > Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + Instrument());
        }
        // The new view wraps the same backing list with summed offsets, so views do not nest:
        // sub-range 1..3 of the view 3..7 becomes backing range 4..6.
        return new AbsActionBarView(list, this.from + from, this.from + to);
    }
}
