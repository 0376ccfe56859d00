/*
 * Turns a content, file or document Uri into a file-system path string. getPath branches first on
 * whether the Uri is a document Uri, then on its provider authority (external storage, downloads
 * or media) or on its scheme. The content-backed cases query the _data column through
 * getDataColumn, and any case that is not recognised returns null.
 */
package o;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {
    /**
     * Resolves a document, content or file Uri to a path on the file system, or null if it cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
        Uri uri2 = null;
        if (documentUri) {
            if (isExternalStorageDocument(uri)) {
                // The document id is split at its colons, with limit -1 keeping trailing empty
                // parts. Only the primary volume is resolved. For example, an id of
                // primary:Download/a.pdf gives the external storage directory plus
                // /Download/a.pdf, and any other volume falls through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":", -1);
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    String documentId2 = DocumentsContract.getDocumentId(uri);
                    // The downloads document id is parsed as a long and appended to the public
                    // downloads content Uri. A non-numeric id gives null.
                    try {
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId2)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if (isMediaDocument(uri)) {
                    String documentId3 = DocumentsContract.getDocumentId(uri);
                    // The media id is split into a type and an id. The type picks the images,
                    // video or audio table, and the id becomes the _id selection argument, so
                    // image:42 queries the images table with _id=42. Any other type returns null.
                    String[] split2 = documentId3.split(":");
                    String str = split2[0];
                    if ("image".equals(str)) {
                        uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(str)) {
                        uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(str)) {
                        uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (uri2 == null) {
                        return null;
                    }
                    return getDataColumn(context, uri2, "_id=?", new String[]{split2[1]});
                }
            }
        } else {
            // For non-document Uris, a content scheme is queried directly and a file scheme
            // returns the Uri's path unchanged. Both scheme checks ignore case.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Queries only the _data column, with the given selection and arguments, and returns that
     * column from the first row. It returns null when the resolver gives no cursor or the cursor
     * has no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider's result has
            // no _data column.
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            // The cursor is closed on every exit once it exists, including the no-rows return and
            // any thrown exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The authority checks here and below match exactly, including case, and a null authority
     * gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
