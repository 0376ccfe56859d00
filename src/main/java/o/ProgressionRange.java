package o;

/**
 * A range of unsigned 32-bit values, first to last inclusive (-1 stands for the largest value).
 */
public final class ProgressionRange {
    private final int first;
    private final int last;

    public ProgressionRange(int first, int last, byte marker) {
        this.first = first;
        this.last = last;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
