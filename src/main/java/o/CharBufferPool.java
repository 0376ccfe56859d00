package o;

import java.util.ArrayDeque;

/**
 * Reuses the char buffers of JSON writers: take() hands out a pooled buffer (or a new one of 128
 * chars), recycle() keeps a buffer for the next writer while the pool holds under 1M chars.
 */
public final class CharBufferPool {
    public static final CharBufferPool INSTANCE = new CharBufferPool();
    private static final int MAX_CHARS = 1024 * 1024;

    private final ArrayDeque<char[]> arrays = new ArrayDeque<>();
    private int charsTotal;

    private CharBufferPool() {
    }

    public char[] take() {
        char[] array;
        synchronized (this) {
            array = this.arrays.pollLast();
            if (array != null) {
                this.charsTotal -= array.length;
            }
        }
        return array != null ? array : new char[128];
    }

    public void recycle(char[] array) {
        synchronized (this) {
            if (this.charsTotal + array.length < MAX_CHARS) {
                this.charsTotal += array.length;
                this.arrays.addLast(array);
            }
        }
    }
}
