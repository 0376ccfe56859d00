/*
 * Computes a one-shot, seeded xxHash32 checksum over a single byte range, taken either from an
 * array or from a Netty buffer. Each update hashes its whole range at once, so only one update is
 * allowed per reset. A second update throws IllegalStateException, and so does getValue before any
 * update. reset clears only the flag, and the next update overwrites the stored value.
 */
package o;

import io.netty.buffer.ByteBuf;
import net.jpountz.xxhash.XXHash32;
import net.jpountz.xxhash.XXHashFactory;

public final class XxHash32Checksum extends BufferChecksum {
    /**
     * The factory picks the fastest implementation available at runtime. One instance is shared by
     * all checksums.
     */
    private static final XXHash32 XXHASH32 = XXHashFactory.fastestInstance().hash32();

    private final int seed;
    private boolean used;
    private int value;

    public XxHash32Checksum(int seed) {
        this.seed = seed;
    }

    @Override
    public void update(int b) {
        // Single-byte updates are rejected because each update computes a complete hash rather
        // than extending one.
        throw new UnsupportedOperationException();
    }

    @Override
    public void update(byte[] b, int off, int len) {
        if (this.used) {
            throw new IllegalStateException();
        }
        this.value = XXHASH32.hash(b, off, len, this.seed);
        this.used = true;
    }

    @Override
    public void update(ByteBuf b, int off, int len) {
        if (this.used) {
            throw new IllegalStateException();
        }
        // Heap buffers are hashed straight from their backing array, with off shifted by
        // arrayOffset. Other buffers are hashed through an NIO view of the same range.
        if (b.hasArray()) {
            this.value = XXHASH32.hash(b.array(), b.arrayOffset() + off, len, this.seed);
        } else {
            this.value = XXHASH32.hash(BufferUtils.safeNioBuffer(b, off, len), this.seed);
        }
        this.used = true;
    }

    @Override
    public long getValue() {
        if (this.used) {
            // only the low 28 bits of the hash are kept
            return 0xfffffffL & this.value;
        }
        throw new IllegalStateException();
    }

    @Override
    public void reset() {
        this.used = false;
    }
}
