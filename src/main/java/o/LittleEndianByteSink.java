/*
 * Turns typed values into a stream of single bytes for subclasses, which implement only writeByte.
 * Ints, longs and chars are first put into an eight-byte little-endian scratch buffer and then
 * emitted from it. Byte arrays and ByteBuffers go to writeByte directly, one byte at a time. Each
 * put method returns the sink so calls can be chained.
 */
package o;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class LittleEndianByteSink extends AbstractFluentSink
{
    private final ByteBuffer buffer;
    
    public LittleEndianByteSink() {
        // Eight bytes fit the widest value, a long. Little-endian order means putInt(0x01020304)
        // emits 04, 03, 02, 01.
        this.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    }
    
    @Override
    public PrimitiveSink appendBytes(final byte[] array) {
        return this.putBytes(array);
    }
    
    @Override
    public PrimitiveSink appendLong(final long n) {
        return this.putLong(n);
    }
    
    @Override
    public PrimitiveSink appendInt(final int n) {
        return this.putInt(n);
    }
    
    protected abstract void writeByte(final byte b);
    
    protected void writeBytes(final byte[] array) {
        this.writeBytes(array, 0, array.length);
    }
    
    protected void writeBytes(final byte[] array, final int n, final int n2) {
        // Writes the n2 bytes starting at index n, with one writeByte call for each.
        for (int i = n; i < n + n2; ++i) {
            this.writeByte(array[i]);
        }
    }
    
    protected void writeBuffer(final ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            final byte[] array = byteBuffer.array();
            // arrayOffset is added because a sliced buffer's position counts from its own start,
            // not from the backing array's.
            final int n = byteBuffer.arrayOffset() + byteBuffer.position();
            final int remaining = byteBuffer.remaining();
            this.writeBytes(array, n, remaining);
            // Moving position to limit marks the bytes as consumed, matching what the relative get
            // calls in the other branch do.
            BufferCompat.position(byteBuffer, byteBuffer.limit());
        }
        else {
            int i = byteBuffer.remaining();
            while (i > 0) {
                this.writeByte(byteBuffer.get());
                --i;
            }
        }
    }
    
    // Writes the first n bytes of the scratch buffer, then clears it.
    private FluentSink flush(final int n) {
        try {
            this.writeBytes(this.buffer.array(), 0, n);
        }
        finally {
            // Clearing in finally resets position to 0 even when writeByte throws. Without it a
            // failed write would leave the position advanced, and a later putLong could overflow
            // the eight bytes.
            BufferCompat.clear(this.buffer);
        }
        return this;
    }
    
    @Override
    public FluentSink putByte(final byte b) {
        this.writeByte(b);
        return this;
    }
    
    @Override
    public FluentSink putBytes(final byte[] array) {
        this.writeBytes(array);
        return this;
    }
    
    @Override
    public FluentSink putBytes(final byte[] array, final int n, final int n2) {
        Checks.checkPositionIndexes(n, n + n2, array.length);
        this.writeBytes(array, n, n2);
        return this;
    }
    
    @Override
    public FluentSink putBytes(final ByteBuffer byteBuffer) {
        this.writeBuffer(byteBuffer);
        return this;
    }
    
    @Override
    public FluentSink putInt(final int n) {
        this.buffer.putInt(n);
        return this.flush(4);
    }
    
    @Override
    public FluentSink putLong(final long n) {
        this.buffer.putLong(n);
        return this.flush(8);
    }
    
    @Override
    public FluentSink putChar(final char c) {
        this.buffer.putChar(c);
        // A char takes two bytes, so only the first two scratch bytes are written.
        return this.flush(2);
    }
}
