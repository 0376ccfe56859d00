/*
 * Immutable record of one usage sample: a timestamp, nested width/height and two-flag values, two
 * doubles and an index, with a check against another timestamp.
 */
package o;

public class ShortcutUsage {
    public final long timestamp;
    public final Dimensions dimensions;
    public final Flags flags;
    public final double ratio;
    public final double offset;
    public final int index;

    /**
     * Stores the nested objects by reference without null checks, so dimensions or flags may be
     * null.
     */
    public ShortcutUsage(long timestamp,
                  Dimensions dimensions,
                  Flags flags,
                  double ratio,
                  double offset,
                  int index) {
        this.timestamp = timestamp;
        this.dimensions = dimensions;
        this.flags = flags;
        this.ratio = ratio;
        this.offset = offset;
        this.index = index;
    }

    public static class Dimensions {
        public final int width;
        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class Flags {
        public final boolean first;
        public final boolean second;

        public Flags(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Strictly earlier, so equal timestamps give false: with timestamp 100, isBefore(100) is false
     * and isBefore(101) is true.
     */
    public boolean isBefore(long timestamp) {
        return this.timestamp < timestamp;
    }
}
