package common;

import java.io.File;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

class FileWalkExtensions extends FileUtilsBase {
    /**
     * Throws on a null file or direction before any iterator is created.
     */
    public static final FileWalkIterator walk(File file, FileWalkDirection direction) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new FileWalkIterator(file, direction);
    }

    public static final FileWalkIterator walkBottomUp(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Delegates to walk with the direction fixed to BOTTOM_UP.
        return FileExtensions.walk(file, FileWalkDirection.BOTTOM_UP);
    }

    public FileWalkExtensions() {
    }
}
