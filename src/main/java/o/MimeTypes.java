/*
 * Guesses MIME types from the text after the last dot of a URL or file name. The extension is
 * lowercased, then looked up in ExtensionMimeTypes first and in a local table of mkv and glb
 * second. fromUri prefers the type the content resolver reports and only then falls back to the
 * URI path.
 */
package o;

import com.facebook.common.internal.ImmutableMap;

import java.util.Locale;
import java.util.Map;

public class MimeTypes {
    /**
     * This table is consulted only when ExtensionMimeTypes returns null.
     */
    public static final Map<String, String> EXTENSION_TO_MIME_TYPE = ImmutableMap.of("mkv", "video/x-matroska", "glb", "model/gltf-binary");

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static String getMimeTypeFromUrl(String url) {
        String fileExtension = getFileExtension(url);
        if (fileExtension == null) {
            return null;
        }
        // Locale.US keeps case mapping fixed; under a Turkish locale "HEIF" would lowercase to a
        // dotless-i string and miss the heif entry.
        String extension = fileExtension.toLowerCase(Locale.US);
        String mimeType = ExtensionMimeTypes.getMimeTypeFromExtension(extension);
        return mimeType == null ? EXTENSION_TO_MIME_TYPE.get(extension) : mimeType;
    }

    private static String getFileExtension(String url) {
        // Only the last dot counts, so "clip.final.MKV" yields "MKV".
        int indexOf = url.lastIndexOf('.');
        // A name with no dot, or ending in a dot such as "photo.", has no extension and gives
        // null.
        if (indexOf < 0 || indexOf == url.length() - 1) {
            return null;
        }
        return url.substring(indexOf + 1);
    }

    /** A file's type from its name; null when the extension is unknown. */
    public static String fromFile(java.io.File file) {
        return getMimeTypeFromUrl(file.getName());
    }

    /** A content URI's type as its provider reports it, else from the URI's path. */
    public static String fromUri(android.content.Context context, android.net.Uri uri) {
        String type = context.getContentResolver().getType(uri);
        // A null path becomes "", which has no dot, so the result is null.
        return type != null ? type : getMimeTypeFromUrl(uri.getPath() == null ? "" : uri.getPath());
    }
}
