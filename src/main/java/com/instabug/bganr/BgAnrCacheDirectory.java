/*
 * Locates and creates the bg_anr folder inside a session cache directory and the trace-bl.txt and
 * trace-vld.txt files within it. The instance side takes the current session folder from the
 * SessionCacheDirectory it wraps and maps it to its bg_anr path, and the static helpers forward to
 * Companion, which does the work. Lookups filter the folder listing by name and give null when the
 * listing cannot be read. createTraceBlFile builds the path and makes any folder or file that is
 * missing.
 */
package com.instabug.bganr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.ArrayHelpers;

public final class BgAnrCacheDirectory implements FileCacheDirectory {
    /**
     * The single Companion instance used by getFileDirectory and the static helpers.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Source of the current session folder; getFileDirectory asks it again on each call, so the
     * result follows session changes.
     */
    private final SessionCacheDirectory sessionCacheDirectory;

    public BgAnrCacheDirectory(@NonNull SessionCacheDirectory parentDir) {
        this.sessionCacheDirectory = parentDir;
    }

    @Override
    public void deleteFileDir() {
        // Passes this to FileCacheDirectory.DefaultImpls, so the interface's shared default
        // behaviour applies.
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    @Nullable
    @Override
    public File getFileDirectory() {
        // Null when there is no current session, and the method then returns null too.
        File sessionDir = sessionCacheDirectory.getCurrentSessionDirectory();

        if (sessionDir != null) {
            // Only builds the path, for example /cache/s1 to /cache/s1/bg_anr; it neither checks
            // that the folder exists nor creates it.
            return Companion.resolveBgAnrDirectory(Companion, sessionDir);
        }

        return null;
    }

    /** The session's baseline trace file ("trace-bl.txt"), made with its folder if missing. */
    @NonNull
    public static File createBaselineFile(@NonNull File sessionDirectory) throws IOException {
        return Companion.createTraceBlFile(sessionDirectory);
    }

    /** The session's baseline trace file, if it has one. */
    @Nullable
    public static File findBaselineFile(@NonNull File sessionDirectory) {
        return Companion.findTraceBlFile(sessionDirectory);
    }

    /** The session's validated trace file ("trace-vld.txt"), if it has one. */
    @Nullable
    public static File findValidatedTraceFile(@NonNull File sessionDirectory) {
        return Companion.findTraceVldFile(sessionDirectory);
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridge that takes the companion explicitly, so getFileDirectory can reach the
         * private bgAnrDirectory.
         */
        public static final File resolveBgAnrDirectory(Companion companion, File sessionDirectory) {
            return companion.bgAnrDirectory(sessionDirectory);
        }

        private static final boolean isBgAnrDirectory(@NonNull File it) {
            // Requires both a directory and the exact, case-sensitive name bg_anr, so a plain file
            // named bg_anr is ignored.
            return it.isDirectory() && Intrinsics.areEqual(it.getName(), "bg_anr");
        }

        @NonNull
        private final File bgAnrDirectory(@NonNull File sessionDirectory) {
            // Pure path building from the absolute session path and the platform separator, with
            // no disk access.
            return new File(sessionDirectory.getAbsolutePath() + File.separator + "bg_anr");
        }

        @Nullable
        public final File findBgAnrDirectory(@NonNull File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // Unlike bgAnrDirectory, this reads the disk: listFiles returns null when
            // sessionDirectory is not a readable directory, and that leads to the null result.
            File[] files = sessionDirectory.listFiles(file -> isBgAnrDirectory(file));

            if (files != null) {
                return ArrayHelpers.ah$a(files);
            }

            return null;
        }

        private static final boolean isTraceBlFile(@NonNull File it) {
            // Exact name match only; nothing checks that the entry is a regular file.
            return Intrinsics.areEqual(it.getName(), "trace-bl.txt");
        }

        @Nullable
        public final File findTraceBlFile(@NonNull File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            File bgAnrDir = findBgAnrDirectory(sessionDirectory);
            // Two steps: find bg_anr by listing, then list it for trace-bl.txt. A missing bg_anr
            // folder gives null without a second listing.
            File[] files = bgAnrDir != null ? bgAnrDir.listFiles(file -> isTraceBlFile(file)) : null;

            if (files != null) {
                return ArrayHelpers.ah$a(files);
            }

            return null;
        }

        private static final boolean isTraceVldFile(@NonNull File it) {
            return Intrinsics.areEqual(it.getName(), "trace-vld.txt");
        }

        @Nullable
        public final File findTraceVldFile(@NonNull File sessionDirectory) {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            File bgAnrDir = findBgAnrDirectory(sessionDirectory);
            // The same two-step search as findTraceBlFile, but for trace-vld.txt; nothing in this
            // class creates that file.
            File[] files = bgAnrDir != null ? bgAnrDir.listFiles(file -> isTraceVldFile(file)) : null;

            if (files != null) {
                return ArrayHelpers.ah$a(files);
            }

            return null;
        }

        @NonNull
        public final File createTraceBlFile(@NonNull File sessionDirectory) throws IOException {
            Intrinsics.checkNotNullParameter(sessionDirectory, "sessionDirectory");

            // Uses the computed path rather than findBgAnrDirectory, so creation works even when
            // the folder is not there yet.
            File bgAnrDir = bgAnrDirectory(sessionDirectory);

            if (!bgAnrDir.exists()) {
                // mkdirs also creates any missing parent folders; its boolean result is not
                // checked.
                bgAnrDir.mkdirs();
            }

            bgAnrDir = new File(bgAnrDir.getAbsolutePath() + File.separator + "trace-bl.txt");

            if (!bgAnrDir.exists()) {
                // An existing file is left as it is, so repeated calls return the same file
                // without emptying it.
                bgAnrDir.createNewFile();
            }

            return bgAnrDir;
        }
    }
}
