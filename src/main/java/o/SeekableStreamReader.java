/*
 * Declares a byte reader that tracks a read position and a total length. It also keeps a separate
 * peek position with its own advance, reset and peekFully calls. The variants that take
 * allowEndOfStream return a boolean, while their counterparts return nothing.
 */
package o;

import java.io.IOException;

public interface SeekableStreamReader extends ByteReader {
    public long getPosition();

    public long getLength();

    public void skip(int length) throws IOException;

    public void readFully(byte[] buffer, int offset, int length) throws IOException;

    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfStream) throws IOException;

    public long getPeekPosition();

    public void advancePeekPosition(int length) throws IOException;

    public void resetPeekPosition();

    public boolean advancePeekPosition(int length, boolean allowEndOfStream) throws IOException;

    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfStream)
            throws IOException;

    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    int skipBytes(int length) throws IOException;

    int readBytes(byte[] buffer, int offset, int length) throws IOException;
}
