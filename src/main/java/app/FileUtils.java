package app;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

final class FileUtils {
    static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        // Looks up UTF-8 once; the result is not kept.
        Charset.forName("UTF-8");
    }

    /**
     * Deletes everything under directory, depth first, but not directory itself. Stops at the
     * first entry that fails to delete, so earlier entries are gone and later ones remain.
     */
    static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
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
            // A subdirectory is emptied by the recursive call above, since only an empty directory
            // can be deleted.
            if (!file.delete()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("failed to delete file: ");
                sb2.append(file);
                throw new IOException(sb2.toString());
            }
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            // A null argument does nothing. Runtime exceptions from close still propagate; only
            // checked exceptions are swallowed.
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
                // Ignored.
            }
        }
    }
}
