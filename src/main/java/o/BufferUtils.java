package o;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

/** Netty buffer helpers (o.XxHash32Checksum). */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** The range as one NIO buffer: the buffer's own when it has a single one, else a copy. */
    public static ByteBuffer safeNioBuffer(ByteBuf buffer, int index, int length) {
        return buffer.nioBufferCount() == 1 ? buffer.internalNioBuffer(index, length) : buffer.nioBuffer(index, length);
    }
}
