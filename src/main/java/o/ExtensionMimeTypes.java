/*
 * Resolves a MIME type from an extension by checking a fixed heif/heic table first and falling
 * back to the platform MimeTypeMap, so the table's answer wins over the platform's.
 */
package o;

import android.webkit.MimeTypeMap;

import com.facebook.common.internal.ImmutableMap;

import java.util.Map;

public class ExtensionMimeTypes {
    private static final MimeTypeMap MIME_TYPE_MAP = MimeTypeMap.getSingleton();
    private static final Map<String, String> HEIF_EXTENSION_TO_MIME_TYPE;

    static {
        ImmutableMap.of("image/heif", "heif", "image/heic", "heic");
        HEIF_EXTENSION_TO_MIME_TYPE = ImmutableMap.of("heif", "image/heif", "heic", "image/heic");
    }

    public static String getMimeTypeFromExtension(String extension) {
        String heifMimeType = HEIF_EXTENSION_TO_MIME_TYPE.get(extension);
        // The lookup is case-sensitive, so "HEIC" misses the table and goes to MimeTypeMap.
        // MimeTypes lowercases extensions before calling here.
        return heifMimeType != null ? heifMimeType : MIME_TYPE_MAP.getMimeTypeFromExtension(extension);
    }
}
