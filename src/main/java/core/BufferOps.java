/*
 * Static helpers that forward position, clear, limit and flip calls through the java.nio.Buffer
 * base type.
 */
package core;

import java.nio.Buffer;

final class BufferOps {

    static void position(Buffer buffer, int position) {
        buffer.position(position);
    }

    static void clear(Buffer buffer) {
        buffer.clear();
    }

    static void limit(Buffer buffer, int limit) {
        buffer.limit(limit);
    }

    static void flip(Buffer buffer) {
        buffer.flip();
    }
}
