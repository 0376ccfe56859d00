/*
 * Copies one stream into another and reads a stream fully into a byte array. The first copy
 * declares IOException and uses a fixed 4096-byte buffer. copyWithBuffer and readBytes instead
 * catch any Throwable and rethrow it unchanged through sneakyThrow, so checked exceptions escape
 * undeclared. No method here closes either stream.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamUtils {
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        while (true) {
            // Loops until read returns -1 at end of stream; total counts every byte written.
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
                total += (long) read;
            } else {
                return total;
            }
        }
    }

    /**
     * Stream helpers that rethrow IOException and other checked exceptions unchecked.
     */
    // Bit 2 of the defaults mask selects the default 8192-byte buffer.
    public static long copy(InputStream inputStream, OutputStream outputStream, int bufferSize, int defaultsMask) {
        return copyWithBuffer(inputStream, outputStream, (defaultsMask & 2) != 0 ? 8192 : bufferSize);
    }

    /**
     * bufferSize must be positive. A zero-length buffer makes read return 0 every time, so the
     * loop never ends, and a negative size throws NegativeArraySizeException.
     */
    public static final long copyWithBuffer(InputStream inputStream, OutputStream outputStream, int bufferSize) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            Intrinsics.checkNotNullParameter(outputStream, "out");
            long total = 0;
            byte[] buffer = new byte[bufferSize];
            int read = inputStream.read(buffer);
            // This loop ends on any negative read, not only on -1.
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                total += (long) read;
                read = inputStream.read(buffer);
            }
            return total;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    public static final byte[] readBytes(InputStream inputStream) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            // available() is only an estimate, so it just sizes the initial buffer, at least 8192
            // bytes. The output stream grows past that as needed.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            // Mask 2 selects the 8192-byte buffer, so the 0 passed as the size is ignored.
            copy(inputStream, byteArrayOutputStream, 0, 2);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
            return byteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails, and the original throwable is thrown without
        // wrapping.
        throw (T) thrown;
    }
}
