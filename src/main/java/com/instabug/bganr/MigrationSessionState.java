/*
 * Models the outcome of inspecting a session for migration as one of two value types that share a
 * start time and an optional info timestamp. Migratable also carries the session directory and
 * whether the session was in the background, while Invalid holds only the shared fields. Both
 * implement equals, hashCode and toString over every field they hold, so instances can be
 * compared, used as keys and logged. Callers tell them apart with instanceof.
 */
package com.instabug.bganr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public interface MigrationSessionState {
    /**
     * Present on both implementations, so code can read it without knowing which state it holds.
     */
    long getStartTime();

    /**
     * Null means no info timestamp was recorded; both variants accept it.
     */
    @Nullable
    Long getInfoTimeStamp();

    /**
     * The state that holds everything needed to migrate a session, led by its directory.
     */
    final class Migratable implements MigrationSessionState {
        @NonNull
        private final File directory;

        private final long startTime;
        /**
         * True when the session is marked as background; exposed through isBackground.
         */
        private final boolean background;

        @Nullable
        private final Long infoTimeStamp;

        public Migratable(@NonNull File directory, long startTime, boolean background, @Nullable Long infoTimeStamp) {
            // Only the directory is checked for null, so a null infoTimeStamp is allowed.
            Intrinsics.checkNotNullParameter(directory, "directory");

            this.directory = directory;
            this.startTime = startTime;
            this.background = background;
            this.infoTimeStamp = infoTimeStamp;
        }

        @NonNull
        public final File getDirectory() {
            return this.directory;
        }

        @Override
        public long getStartTime() {
            return this.startTime;
        }

        public final boolean isBackground() {
            return this.background;
        }

        @Override
        @Nullable
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other)
                return true;

            // Exact type check, so an Invalid with the same start time and timestamp is never
            // equal to a Migratable.
            if (!(other instanceof Migratable))
                return false;

            Migratable that = (Migratable) other;

            if (!Intrinsics.areEqual(this.directory, that.directory))
                return false;

            // Primitive comparison, so start times must match exactly.
            if (this.getStartTime() != that.getStartTime())
                return false;

            if (this.background != that.background)
                return false;

            // Null-safe: two null timestamps are equal, while null and a value are not.
            return Intrinsics.areEqual(this.getInfoTimeStamp(), that.getInfoTimeStamp());
        }

        @Override
        public int hashCode() {
            int result = this.directory.hashCode();
            // Long.hashCode folds the high and low 32 bits with XOR; for example, a start time of
            // 5 hashes to 5.
            result = result * 31 + Long.hashCode(this.getStartTime());
            result = result * 31 + (this.background ? 1 : 0);
            // A null timestamp adds 0, the same as a timestamp of 0, although equals still tells
            // the two apart.
            result = result * 31 + (this.getInfoTimeStamp() == null ? 0 : this.getInfoTimeStamp().hashCode());
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "Migratable(" +
                    "directory=" + this.directory + ", " +
                    "startTime=" + this.getStartTime() + ", " +
                    "isBackground=" + this.background + ", " +
                    "infoTimeStamp=" + this.getInfoTimeStamp() + ')';
        }
    }

    /**
     * A session that cannot be migrated; it keeps only the start time and the info timestamp.
     */
    final class Invalid implements MigrationSessionState {
        private final long startTime;

        @Nullable
        private final Long infoTimeStamp;

        /**
         * No null checks are needed, because the parameters are a primitive and a nullable Long.
         */
        public Invalid(long startTime, @Nullable Long infoTimeStamp) {
            this.startTime = startTime;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override
        public long getStartTime() {
            return this.startTime;
        }

        @Override
        @Nullable
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other)
                return true;

            // Matches only other Invalid instances, never a Migratable.
            if (!(other instanceof Invalid))
                return false;

            Invalid that = (Invalid) other;

            if (this.getStartTime() != that.getStartTime())
                return false;

            return Intrinsics.areEqual(this.getInfoTimeStamp(), that.getInfoTimeStamp());
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(this.getStartTime());
            // The same null handling as Migratable.hashCode: a missing timestamp adds 0.
            result = result * 31 + (this.getInfoTimeStamp() == null ? 0 : this.getInfoTimeStamp().hashCode());
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // Example: Invalid(startTime=1000, infoTimeStamp=null).
            return "Invalid(" +
                    "startTime=" + this.getStartTime() + ", " +
                    "infoTimeStamp=" + this.getInfoTimeStamp() + ')';
        }
    }
}
