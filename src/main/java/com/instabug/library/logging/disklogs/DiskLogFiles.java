/*
 * Manages a directory of text log files whose names are built from the creation time in
 * milliseconds. getLatestLogFile reuses the most recently sorted file when its name parses to a
 * timestamp from today, and otherwise calls createLogFile. deleteOldestLogFile trims the
 * directory. The two size checks compare a file's size against limits taken from the LogConfig
 * returned by ConfigResolver. Every method is static and takes the directory or file as an
 * argument, so no state is kept between calls.
 */
package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.internal.resolver.ConfigResolver;
import com.instabug.library.model.LogConfig;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import o.CollectionFunctions;
import o.StringFunctions;
import kotlin.jvm.internal.Intrinsics;

public final class DiskLogFiles {
    public static final DiskLogFiles INSTANCE = new DiskLogFiles();

    private DiskLogFiles() {
    }

    /**
     * A null directory, a null listFiles result or an empty directory deletes nothing. Otherwise
     * the entries are copied into a list, ordered by FileUtils.sortByLastModifiedAsc, and the
     * first entry of that order is deleted; the boolean from delete is not checked.
     */
    public static final void deleteOldestLogFile(File file) {
        File[] files = file != null ? file.listFiles() : null;
        if (files != null) {
            if (!(files.length == 0)) {
                List<File> logFiles = CollectionFunctions.valueOf(Arrays.copyOf(files, files.length));
                FileUtils.sortByLastModifiedAsc(logFiles);
                logFiles.get(0).delete();
            }
        }
    }

    /**
     * Returns true once the size from FileUtils.getSize reaches the configured maximum, falling
     * back to 20000 when there is no LogConfig; a null file is never full. Example with no config:
     * a size of 20000 is full, a size of 19999 is not.
     */
    public static final boolean isLogFileFull(File file) {
        long fileSize;
        if (file != null) {
            LogConfig config = ConfigResolver.getInstance().getLogConfig();
            long maxSize = 20000L;
            if (config != null) {
                maxSize = config.getMaxLogFileSize();
            }
            fileSize = FileUtils.getSize(file);
            return fileSize >= maxSize;
        }
        return false;
    }

    /**
     * Uses the same comparison as isLogFileFull but against the threshold, which falls back to
     * 5000. With no config a file therefore counts as nearly full from size 5000, well below the
     * full mark of 20000. Unlike isLogFileFull, a null file is rejected by the null check instead
     * of returning false.
     */
    public static final boolean isLogFileNearlyFull(File logFile) {
        Intrinsics.checkNotNullParameter(logFile, "logFile");
        LogConfig config = ConfigResolver.getInstance().getLogConfig();
        long maxFileSize = config != null ? config.getLogFileSizeThreshold() : 5000L;
        return FileUtils.getSize(logFile) >= maxFileSize;
    }

    /**
     * Reads the timestamp back from a name shaped like those createLogFile builds, "<millis>.txt".
     * When StringFunctions.valueOf matches the name against ".txt",
     * StringFunctions.InstrumentAction is applied with ".txt" and "", and the result goes to
     * Long.parseLong. A null file, or any exception such as a name that is not a number, gives -1.
     */
    public static final long getFileTimestamp(File file) {
        if (file != null) {
            try {
                String logFileName = file.getName();
                Intrinsics.checkNotNullExpressionValue((Object) logFileName, "fileName");
                if (StringFunctions.valueOf((CharSequence) logFileName, (CharSequence) ".txt", false, 2)) {
                    Intrinsics.checkNotNullExpressionValue((Object) logFileName, "fileName");
                    logFileName = StringFunctions.InstrumentAction(logFileName, ".txt", "", false, 4);
                }
                Intrinsics.checkNotNullExpressionValue((Object) logFileName, "fileName");
                return Long.parseLong(logFileName);
            } catch (Exception e) {
                return -1L;
            }
        }
        return -1L;
    }

    /**
     * A null directory returns null. Otherwise the entries are sorted as in deleteOldestLogFile,
     * and the entry at the index given by CollectionFunctions.$values is returned if isFromToday
     * accepts it. A directory that cannot be listed, an empty directory, or an entry that is not
     * from today leads to a new file, which is null if creation fails. An IOException from
     * createNewFile propagates to the caller.
     */
    public static final File getLatestLogFile(File file) throws IOException {
        File[] files;
        if (file != null) {
            List<File> logsFiles = null;
            files = file.listFiles();
            if (files != null) {
                if (!(files.length == 0)) {
                    logsFiles = CollectionFunctions.valueOf(Arrays.copyOf(files, files.length));
                    FileUtils.sortByLastModifiedAsc(logsFiles);
                }
            }
            if (logsFiles != null) {
                int lastIndex = CollectionFunctions.$values(logsFiles);
                if (isFromToday(logsFiles.get(lastIndex))) {
                    return logsFiles.get(lastIndex);
                }
            }
            return createLogFile(file);
        }
        return null;
    }

    public static final boolean isFromToday(File file) {
        // An unparsable name gives -1, which falls on no current day, so such a file is never
        // reused and a fresh file is created instead.
        return file != null && DateUtils.isToday(getFileTimestamp(file));
    }

    public static final File createLogFile(File file) throws IOException {
        if (file != null) {
            // The path is "<dir>/<currentTimeMillis>.txt", so two calls within the same
            // millisecond resolve to the same file, and the existing file is returned as is.
            String str = file.getAbsolutePath() + "/" + TimeUtils.currentTimeMillis() + ".txt";
            File file2 = new File(str);
            // null is returned only when the file did not exist and createNewFile reports that it
            // was not created.
            if (!file2.exists() && !file2.createNewFile()) {
                return null;
            }
            return file2;
        }
        return null;
    }
}
