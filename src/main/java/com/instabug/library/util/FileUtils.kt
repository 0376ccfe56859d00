package com.instabug.library.util

import java.io.File

/** File helpers of the SDK. */
object FileUtils {
    /** Sorts the files oldest first (by last modification). */
    @JvmStatic
    fun sortByLastModifiedAsc(files: MutableList<File>) {
        files.sortBy { it.lastModified() }
    }

    /** The size in bytes of a file, or of all the files under a directory. */
    @JvmStatic
    fun getSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getSize(it) } ?: 0L else file.length()

    /** Deletes a folder with all it holds (nothing when it is null or missing). */
    @JvmStatic
    fun deleteDirectory(directory: File?) {
        directory?.deleteRecursively()
    }
}
