/*
 * Walks a directory tree depth-first, reporting each directory on entry and on exit and each plain
 * file in between. It also deletes trees bottom-up, so children are removed before their parent's
 * own delete.
 */
package o;

import java.io.File;

/**
 * walk 目录树
 */
public class FileTreeUtil {

    public static void walk(File dir, FileWalkListener fileWalkListener) {
        fileWalkListener.onDirectoryEntered(dir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    walk(file, fileWalkListener);
                } else {
                    fileWalkListener.onFileVisited(file);
                }
            }
        }
        fileWalkListener.onDirectoryExited(dir);
    }

    /**
     * Returns true only if every child was removed; when listFiles returns null, there is nothing
     * to delete and the result is true.
     */
    public static boolean deleteChildren(File file) {
        boolean result = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                result &= deleteRecursively(f);
            }
        }
        return result;
    }

    /**
     * The children's result is ignored, but File.delete fails on a directory that is still
     * non-empty.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        return file.delete();
    }

}
