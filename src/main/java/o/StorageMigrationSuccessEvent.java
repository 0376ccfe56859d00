/*
 * Carries the six measurements of a successful storage migration as a StorageMigrationSuccess
 * analytics event. All six constructor arguments are required and checked for null, so valueOf
 * always yields a seven-entry map: the event name plus one converted value per field. equals,
 * hashCode and toString cover the same six fields, which gives the event value semantics.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StorageMigrationSuccessEvent implements PayloadEvent {
    private final addCustomFloat migratedKeyCount;
    private final baselineToBottom migrationDuration;
    private final bottomToBottom migrationPercentage;
    private final updateDimensions totalKeyCount;
    private final setDrawDebug totalStorageKeys;
    private final onNewMotionScene unMigratedKeys;

    /**
     * Each checkNotNullParameter call throws before any field is set, so construction fails
     * outright on any null argument.
     */
    public StorageMigrationSuccessEvent(addCustomFloat _migratedKeyCount, baselineToBottom _migrationDuration, bottomToBottom _migrationPercentage, updateDimensions _totalKeyCount, setDrawDebug _totalStorageKeys, onNewMotionScene _unMigratedKeys) {
        Intrinsics.checkNotNullParameter(_migratedKeyCount, "_migratedKeyCount");
        Intrinsics.checkNotNullParameter(_migrationDuration, "_migrationDuration");
        Intrinsics.checkNotNullParameter(_migrationPercentage, "_migrationPercentage");
        Intrinsics.checkNotNullParameter(_totalKeyCount, "_totalKeyCount");
        Intrinsics.checkNotNullParameter(_totalStorageKeys, "_totalStorageKeys");
        Intrinsics.checkNotNullParameter(_unMigratedKeys, "_unMigratedKeys");
        this.migratedKeyCount = _migratedKeyCount;
        this.migrationDuration = _migrationDuration;
        this.migrationPercentage = _migrationPercentage;
        this.totalKeyCount = _totalKeyCount;
        this.totalStorageKeys = _totalStorageKeys;
        this.unMigratedKeys = _unMigratedKeys;
    }

    /**
     * No field is optional, so no entry is ever skipped; migratedKeyCount converts through
     * valueOf, unMigratedKeys through Instrument, and the other four through values.
     */
    @Override
    public Map<String, Object> valueOf() {
        String str = "unMigratedKeys";
        String str2 = "totalStorageKeys";
        String str3 = "totalKeyCount";
        String str4 = "migrationPercentage";
        String str5 = "migrationDuration";
        String str6 = "migratedKeyCount";
        String str7 = "eventName";
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(str7, "StorageMigrationSuccess");
        hashMap.put(str6, this.migratedKeyCount.valueOf());
        hashMap.put(str5, this.migrationDuration.values());
        hashMap.put(str4, this.migrationPercentage.values());
        hashMap.put(str3, this.totalKeyCount.values());
        hashMap.put(str2, this.totalStorageKeys.values());
        hashMap.put(str, this.unMigratedKeys.Instrument());
        return hashMap;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageMigrationSuccessEvent)) {
            return false;
        }
        StorageMigrationSuccessEvent that = (StorageMigrationSuccessEvent) other;
        if (!Intrinsics.areEqual(this.migratedKeyCount, that.migratedKeyCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migrationDuration, that.migrationDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migrationPercentage, that.migrationPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalKeyCount, that.totalKeyCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalStorageKeys, that.totalStorageKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unMigratedKeys, that.unMigratedKeys)) {
            return false;
        }
        return true;
    }

    /**
     * Uses h = h * 31 + field hash over the six fields; if every field hashed to 1, the steps
     * would give 32, 993, 30784, 954305 and finally 29583456, and larger inputs wrap on int
     * overflow.
     */
    @Override
    public int hashCode() {
        return (((((((((this.migratedKeyCount.hashCode() * 31) + this.migrationDuration.hashCode()) * 31) + this.migrationPercentage.hashCode()) * 31) + this.totalKeyCount.hashCode()) * 31) + this.totalStorageKeys.hashCode()) * 31) + this.unMigratedKeys.hashCode();
    }

    /**
     * The output names each value after its constructor parameter, for example
     * _migratedKeyCount=..., wrapped in StorageMigrationSuccess(...).
     */
    @Override
    public String toString() {
        return "StorageMigrationSuccess(_migratedKeyCount=" + this.migratedKeyCount + ", _migrationDuration=" + this.migrationDuration + ", _migrationPercentage=" + this.migrationPercentage + ", _totalKeyCount=" + this.totalKeyCount + ", _totalStorageKeys=" + this.totalStorageKeys + ", _unMigratedKeys=" + this.unMigratedKeys + ')';
    }
}
