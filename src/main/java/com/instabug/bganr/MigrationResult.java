package com.instabug.bganr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.anr.model.AnrIncident;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a migration's outcome: the ANR incidents produced, the session identifiers
 * migrated and their timestamps. Equality, hash code and text form are built from all three lists
 * in that order, so two results are equal only when each pair of lists is equal.
 */
public final class MigrationResult {

    /**
     * Raw List field; the typed getters return it with the element type given to the constructor.
     */
    @NonNull
    private final List incidents;

    @NonNull
    private final List migratedSessions;

    @NonNull
    private final List migratedTimeStamps;

    public MigrationResult(
            @NonNull List<AnrIncident> incidents,
            @NonNull List<String> migratedSessions,
            @NonNull List<Long> migratedTimeStamps
    ) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        Intrinsics.checkNotNullParameter(migratedTimeStamps, "migratedTimeStamps");

        // The lists are stored by reference, so later changes made by the caller show through the
        // getters and change equals and hashCode.
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    @NonNull
    public final List<AnrIncident> getIncidents() {
        return this.incidents;
    }

    @NonNull
    public final List<String> getMigratedSessions() {
        return this.migratedSessions;
    }

    @NonNull
    public final List<Long> getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;

        if (!(other instanceof MigrationResult))
            return false;

        MigrationResult that = (MigrationResult) other;

        // Intrinsics.areEqual delegates to List.equals, so both order and contents matter.
        if (!Intrinsics.areEqual(this.incidents, that.incidents))
            return false;

        if (!Intrinsics.areEqual(this.migratedSessions, that.migratedSessions))
            return false;

        return Intrinsics.areEqual(this.migratedTimeStamps, that.migratedTimeStamps);
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination; no null branch is needed because the constructor
        // rejects null lists.
        int result = this.incidents.hashCode();
        result = result * 31 + this.migratedSessions.hashCode();
        result = result * 31 + this.migratedTimeStamps.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: MigrationResult(incidents=[], migratedSessions=[s1], migratedTimeStamps=[100]).
        return "MigrationResult(" +
                "incidents=" + this.incidents + ", " +
                "migratedSessions=" + this.migratedSessions + ", " +
                "migratedTimeStamps=" + this.migratedTimeStamps + ')';
    }
}
