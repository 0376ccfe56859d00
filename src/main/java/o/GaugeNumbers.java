package o;

/** The performance gauges' number helpers, as o/MemorySampler calls them. */
public final class GaugeNumbers {
    private GaugeNumbers() {
    }

    /** A long as an int, held to the int range. */
    public static int InstrumentAction(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
