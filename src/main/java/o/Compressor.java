package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class Compressor {
    public static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        OutputStream os = new DeflaterOutputStream(deflated, new Deflater(8, true));
        os.write(data);
        os.close();

        return deflated.toByteArray();
    }
}
