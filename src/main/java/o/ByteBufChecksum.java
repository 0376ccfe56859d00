package o;

import io.netty.buffer.ByteBuf;

import java.util.zip.Checksum;

/**
 * A checksum that also reads a buffer's bytes (netty's ByteBufChecksum, package-private there), as
 * o/BufferHelper uses it.
 */
public abstract class ByteBufChecksum implements Checksum {
    public void update(ByteBuf buffer, int index, int length) {
        for (int i = index; i < index + length; i++) {
            update(buffer.getByte(i));
        }
    }
}
