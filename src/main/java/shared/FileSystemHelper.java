/*
 * Wraps java.io.File construction, existence checks and length reads as instance methods.
 */
package shared;

import java.io.File;

class FileSystemHelper {
    public File newFile(String path) {
        return new File(path);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }
}
