package com.instabug.commons.caching;

import java.io.File;

import kotlin.io.FilesKt;

/** A feature's cache folder: where it is, and deleting it with all it holds. */
public interface FileCacheDirectory {

    File getFileDirectory();

    void deleteFileDir();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Deletes the folder and its contents; without a folder there is nothing to delete. */
        public static void deleteFileDir(FileCacheDirectory directory) {
            File fileDirectory = directory.getFileDirectory();
            if (fileDirectory != null) {
                FilesKt.deleteRecursively(fileDirectory);
            }
        }
    }
}
