package o;

/**
 * A growable array of primitives that builds the finished array (o/LongList, o/SpringAnimation):
 * $values gives the array of the elements so far, Instrument their count, InstrumentAction makes room
 * for at least that many.
 */
public abstract class ArrayBuilderBase {
    public abstract Object $values();

    public abstract int Instrument();

    public abstract void InstrumentAction(int minCapacity);

    /** Makes room for the given count of elements; bit 1 of the mask means one more than there are. */
    public static void values(ArrayBuilderBase builder, int requiredCapacity, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            requiredCapacity = builder.Instrument() + 1;
        }
        builder.InstrumentAction(requiredCapacity);
    }
}
