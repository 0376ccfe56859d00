/*
 * Static helpers that build lazy file-tree walks from a root file, either in a chosen direction or
 * bottom-up.
 */
package common;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

class FileWalkExtensions extends FileUtilsBase {
    public static final FileTreeWalk walk(File file, FileWalkDirection direction) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new FileTreeWalk(file, direction);
    }

    public static final FileTreeWalk walkBottomUp(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Delegates to the library walk with BOTTOM_UP, so a directory's contents are visited
        // before the directory itself.
        return FilesKt.walk(file, FileWalkDirection.BOTTOM_UP);
    }

    public FileWalkExtensions() {
    }
}
