/*
 * Declares a buffered sink that is both an okio Sink and an NIO WritableByteChannel. Its typed
 * write methods each return the sink itself, so calls can be chained.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;
import okio.Buffer;
import okio.Sink;

public interface BufferedDataSink extends Sink, WritableByteChannel {
    /**
     * Exposes the internal buffer, for writing straight into its segments before flushBuffer.
     */
    Buffer buffer();

    BufferedDataSink writeDecimalLong(long j) throws IOException;

    OutputStream outputStream();

    BufferedDataSink writeByte(int i) throws IOException;

    BufferedDataSink writeUtf8(String str) throws IOException;

    BufferedDataSink write(byte[] bArr, int i, int i2) throws IOException;

    BufferedDataSink emitCompleteSegments() throws IOException;

    BufferedDataSink writeShort(int i) throws IOException;

    BufferedDataSink flushBuffer() throws IOException;

    /**
     * Unlike the other write-side methods, flush returns nothing, so it ends a chain of calls.
     */
    void flush() throws IOException;

    BufferedDataSink writeLong(long j) throws IOException;

    BufferedDataSink writeInt(int i) throws IOException;

    long readAll(DataSource source) throws IOException;

    BufferedDataSink write(ByteString byteString) throws IOException;

    BufferedDataSink write(byte[] bArr) throws IOException;

    BufferedDataSink writeUtf8(String str, int i, int i2) throws IOException;
}
