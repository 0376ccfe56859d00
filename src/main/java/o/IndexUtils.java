package o;

/** Index checks of o/IntArrayWrapper. */
public final class IndexUtils {
    private IndexUtils() {
    }

    /** The index, when it names an element of a list of that size; else an IndexOutOfBoundsException. */
    public static int wrapIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of size " + size);
        }
        return index;
    }
}
