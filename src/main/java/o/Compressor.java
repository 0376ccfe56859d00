/*
 * Compresses a byte array in memory with raw DEFLATE at level 8, with no zlib header or checksum
 * because nowrap is true.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Compressor {
    public static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(8, true);
        OutputStream os = new DeflaterOutputStream(deflated, deflater);
        try {
            os.write(data);
            // Closing the stream finishes and flushes the compressed data, so toByteArray sees
            // complete output.
            os.close();
        } finally {
            // A Deflater passed in by the caller is not ended by close, so end is called here to
            // free its native memory.
            deflater.end();
        }

        return deflated.toByteArray();
    }
}
