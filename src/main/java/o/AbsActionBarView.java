package o;

import java.util.Iterator;

/** A view of the bytes from (inclusive) to to (exclusive) of another byte list. */
final class AbsActionBarView implements animateToVisibility {
    private final animateToVisibility list;
    private final int from;
    private final int to;

    AbsActionBarView(animateToVisibility list, int from, int to) {
        if (from < 0 || to > list.Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + list.Instrument());
        }
        this.list = list;
        this.from = from;
        this.to = to;
    }

    @Override
    public Iterator<Byte> iterator() {
        return animateToVisibility.values.values(this);
    }

    @Override
    public int Instrument() {
        return to - from;
    }

    @Override
    public byte InstrumentAction(int index) {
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
    public animateToVisibility Instrument(int from, int to) {
        if (from < 0 || to > Instrument() || from > to) {
            throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + Instrument());
        }
        return new AbsActionBarView(list, this.from + from, this.from + to);
    }
}
