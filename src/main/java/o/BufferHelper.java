/*
 * Helpers for Netty decompression code: one checks a checksum over a buffer's readable bytes, and
 * the other two expose readable or ranged bytes as a NIO ByteBuffer.
 */
package o;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.compression.DecompressionException;

import java.nio.ByteBuffer;

public final class BufferHelper {
    public static void checkChecksum(ByteBufChecksum checksum, ByteBuf buffer, int n) {
        checksum.reset();
        // The checksum is fed by index range, so the buffer's reader index is not moved.
        checksum.update(buffer, buffer.readerIndex(), buffer.readableBytes());
        // Only the low 32 bits of the checksum are compared, because the value is cast to int
        // before the check.
        int value = (int)checksum.getValue();
        if (value != n) {
            throw new DecompressionException(String.format("stream corrupted: mismatching checksum: %d (expected: %d)", value, n));
        }
    }

    public static ByteBuffer safeNioBuffer(ByteBuf buffer) {
        // With exactly one backing NIO buffer, the internal view of the readable region is used;
        // otherwise nioBuffer builds a buffer that spans all components.
        return buffer.nioBufferCount() == 1 ? buffer.internalNioBuffer(buffer.readerIndex(), buffer.readableBytes()) : buffer.nioBuffer();
    }

    static ByteBuffer safeNioBuffer(ByteBuf buffer, int n, int n2) {
        return buffer.nioBufferCount() == 1 ? buffer.internalNioBuffer(n, n2) : buffer.nioBuffer(n, n2);
    }
}
