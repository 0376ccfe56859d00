package core;

/**
 * The shared state of CleverTapTracker's hidden strings. Those strings are not decoded here: decode
 * gives the characters back as they are.
 */
public final class StringDecoder {
    public static final Object LOCK = new Object();
    public static int index;
    public static int step;

    private StringDecoder() {
    }

    public static char[] decode(long key, char[] data, int seed) {
        return data.clone();
    }
}
