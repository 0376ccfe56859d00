/*
 * Turns a File into the SDK's Directory by its path string.
 */
package com.instabug.library.util.extenstions;

import com.instabug.library.internal.filestore.Directory;
import java.io.File;

/** The SDK's File helpers. */
public final class FileExt {
    private FileExt() {
    }

    public static Directory toDirectory(File file) {
        // The path is passed on exactly as given, whether relative or absolute.
        return new Directory(file.getPath());
    }
}
