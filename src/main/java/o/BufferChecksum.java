package o;

import io.netty.buffer.ByteBuf;

import java.util.zip.Checksum;

/**
 * A checksum that also takes a range of a Netty buffer (what o.XxHash32Checksum extends): by
 * default an array-backed buffer's range goes to update(byte[], int, int), any other buffer's
 * bytes one at a time.
 */
public abstract class BufferChecksum implements Checksum {
    public void update(ByteBuf b, int off, int len) {
        if (b.hasArray()) {
            update(b.array(), b.arrayOffset() + off, len);
            return;
        }
        for (int i = off; i < off + len; i++) {
            update(b.getByte(i));
        }
    }
}
