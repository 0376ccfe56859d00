/*
 * Reads an HTTP response body as a bitmap, but only when StringFunctions.valueOf matches the
 * connection's content encoding against "gzip". It inflates the whole body into memory, then
 * decodes it with BitmapFactory. It wraps the result in a DownloadedBitmap together with an
 * elapsed-time value. A missing or non-matching encoding, or bytes that cannot be decoded, yield
 * null.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapResponseParser implements setValueAt {

    @Override
    public DownloadedBitmap values(InputStream inputStream, HttpURLConnection connection, long startTime) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(connection, "connection");
        CircularArray.ah$b();
        String contentEncoding = connection.getContentEncoding();
        // A null content encoding short-circuits to false, so the stream is never read and the
        // method returns null.
        if (contentEncoding != null ? StringFunctions.valueOf((CharSequence) contentEncoding, (CharSequence) "gzip", false, 2) : false) {
            InputStream gzipStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[16384];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Copies up to 16384 bytes per read until read returns -1 at end of stream, so the
            // entire inflated body is held in memory before decoding.
            while (true) {
                int count = gzipStream.read(buffer);
                if (count == -1) {
                    break;
                }
                output.write(buffer, 0, count);
            }
            output.size();
            CircularArray.ah$b();
            return decodeBitmap(output, startTime);
        }
        return null;
    }

    /**
     * Returns null when BitmapFactory cannot decode the bytes, including an empty body that
     * produces a zero-length array. On success, the second argument is idealByteArraySize.values()
     * minus the caller's startTime, so both values must come from the same clock.
     */
    private static DownloadedBitmap decodeBitmap(ByteArrayOutputStream output, long startTime) {
        byte[] bytes = output.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        checkNotNull instance = checkNotNull.values;
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return checkNotNull.InstrumentAction(bitmap, idealByteArraySize.values() - startTime);
    }
}
