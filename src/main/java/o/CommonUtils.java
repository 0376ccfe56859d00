/*
 * Static helpers: null-or-empty checks for strings and lists, and okhttp request bodies made
 * either from a content URI, read whole into memory, or from a file path.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Small helpers of the app's features: emptiness checks and upload bodies. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** The bytes of a content URI, typed as the resolver gives it. */
    public static RequestBody requestBodyFromUri(Context context, Uri uri) {
        // When the resolver knows no type, the body is created with a null media type.
        String type = context.getContentResolver().getType(uri);
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] bytes = new byte[0];
            byte[] buffer = new byte[8192];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Reads 8192 bytes at a time until read returns -1 at the end of the stream.
            for (int read; (read = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
            return RequestBody.create(type == null ? null : MediaType.parse(type), bytes);
        } catch (IOException e) {
            // Any read failure, including a null stream, reaches the caller as an unchecked
            // IllegalArgumentException that wraps the IOException.
            throw new IllegalArgumentException(e);
        }
    }

    /** The bytes of a file. */
    public static RequestBody requestBodyFromPath(String path) {
        // The body carries no media type, and the file is read when the body is written, not here.
        return RequestBody.create((MediaType) null, new File(path));
    }
}
