/*
 * File helpers for recursively deleting a directory's contents, quiet closing, and guessing a MIME
 * type from a file name or a content Uri's display name. Both getMimeType overloads share one
 * rule: take the text after the last dot and ask Android's MimeTypeMap. If that finds nothing,
 * names ending in jpg, png or jpeg get an image type, and names without a dot get
 * application/octet-stream. isImage builds on the File overload, and getUri wraps files for
 * sharing through FileProvider.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        // Looks up UTF-8 once; the result is not kept.
        Charset.forName("UTF-8");
    }

    /**
     * Deletes everything inside directory depth first, emptying each subdirectory before deleting
     * it, but leaves directory itself in place. Throws IOException when listFiles gives null (not
     * a directory, or unreadable). Stops at the first file that will not delete, leaving the rest.
     */
    static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("not a readable directory: ");
            sb.append(directory);
            throw new IOException(sb.toString());
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("failed to delete file: ");
                sb2.append(file);
                throw new IOException(sb2.toString());
            }
        }
    }

    /**
     * Null is ignored. RuntimeExceptions still propagate; only checked exceptions from close are
     * dropped.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
                // Ignored.
            }
        }
    }


    /**
     * Returns the suffix from the last dot, dot included: "photo.tar.gz" gives ".gz", "README"
     * gives "", and null gives null.
     */
    public static String getExtension(String filename) {
        if (filename == null)
            return null;
        int lastIndex = filename.lastIndexOf(".");
        String extension = "";
        if (lastIndex >= 0) {
            extension = filename.substring(lastIndex);
        }
        return extension;
    }

    public static String getMimeType(File file) {
        String extension = getExtension(file.getName());
        if (extension.length() > 0) {
            String mimeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (mimeFromExtension == null) {
                try {
                    String[] arrTemp = {"jpg", "png", "jpeg"};
                    for (String temp : arrTemp) {
                        if (file.getName().toLowerCase().endsWith(temp)) {
                            // The fallback type is the name's own suffix without dots, so
                            // "scan.jpeg" with no map entry becomes "image/jpeg". A name matching
                            // none of the three suffixes stays null.
                            mimeFromExtension = "image/" + file.getName().substring(file.getName().lastIndexOf(".")).replace(".", "");
                            break;
                        }
                    }
                } catch (Exception ex) {
                    return mimeFromExtension;
                }
            }
            return mimeFromExtension;
        }
        return "application/octet-stream";
    }

    public static String getMimeType(Context context, Uri selectedUri) {
        String displayName = "";

        Cursor returnCursor =
                context.getApplicationContext().getContentResolver().query(selectedUri, null, null, null, null);
        try {
            if (returnCursor != null && returnCursor.moveToFirst()) {

                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Math.max falls back to column 0 when DISPLAY_NAME is missing (index -1). With no
                // cursor or no rows the name stays empty, and the result is
                // application/octet-stream.
                displayName = returnCursor.getString(Math.max(nameIndex, 0));
            }
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }

        String extension = getExtension(displayName);
        if (extension.length() > 0) {
            String mimeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));

            if (mimeFromExtension == null) {
                try {
                    String[] arrTemp = {"jpg", "png", "jpeg"};
                    for (String temp : arrTemp) {
                        if (displayName.toLowerCase().endsWith(temp)) {
                            mimeFromExtension = "image/" + displayName.substring(displayName.lastIndexOf(".")).replace(".", "");
                            break;
                        }
                    }
                } catch (Exception ex) {
                    return mimeFromExtension;
                }
            }
            return mimeFromExtension;
        }
        return "application/octet-stream";
    }

    public static boolean isImage(File file) {
        String mimeType = getMimeType(file);
        // getMimeType can return null for an unknown extension, which counts as not an image.
        return mimeType != null && mimeType.contains("image/");
    }

    public static File getDownloadFile(String path) {
        File mFile = new File(Environment.getExternalStorageDirectory() + "/"
                + Environment.DIRECTORY_DOWNLOADS, path);
        // Returns null rather than a File when nothing exists at the path under the public
        // Downloads folder.
        if (mFile.exists()) {
            return mFile;
        } else {
            return null;
        }
    }

    public static Uri getUri(Context context, File myFile) {
        // The authority must match a FileProvider declared in the app manifest, and the file must
        // lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.app.sampleapp.provider", myFile);
    }
}
