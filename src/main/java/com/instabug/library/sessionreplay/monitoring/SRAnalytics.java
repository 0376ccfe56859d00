/*
 * Per-session counters for Session Replay monitoring, plus one aggregate flag and a set of error
 * messages, that round-trip through JSON. toJson writes each value under a snake_case key, and
 * SRAnalyticsParser.parse reads the same keys back. parse starts from an all-zero instance and
 * overwrites only the keys it finds. Both catch any Throwable and return null, so callers must
 * handle a null result. The synthetic constructor and copy$default choose values by bit mask, one
 * bit per parameter in declaration order. The single-id constructor and copy() call them with
 * fixed masks.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.JsonConvertible;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Set;

import runtime.Result;

import o.PopupMenuCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing analytics data for a Session Replay session.
 * This class contains various metrics and counters related to the session's data collection,
 * storage, sampling drops, and errors encountered during data processing.
 * @param sessionId The ID of the session
 * @param ibgLogsCount The number of IBG logs captured
 * @param networkLogsCount The number of network logs captured
 * @param userStepsCount The number of user steps captured
 * @param screenshotsMetadataCount The number of screenshot metadata captured
 * @param screenshotsCount The number of screenshots captured
 * @param samplingDrops The number of sampling drops
 * @param sessionStorageViolationDrops The number of session storage violation drops
 * @param screenshotsStorageViolationDrops The number of screenshot storage violation drops
 * @param aggregateStorageViolation Indicates if an aggregate storage violation occurred
 * @param errors Set of error messages encountered
 */
public final class SRAnalytics implements JsonConvertible {
    /**
     * The one Companion instance; it has no members and is built through the marker constructor
     * with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed at construction and checked non-null; parse returns null when the JSON lacks its key.
     */
    private final String sessionId;
    /**
     * All counters are plain longs with no range check, so any value from a setter or from the
     * JSON is kept as given.
     */
    private long ibgLogsCount;
    private long networkLogsCount;
    private long userStepsCount;
    private long screenshotsMetadataCount;
    private long screenshotsCount;
    private long samplingDrops;
    private long sessionStorageViolationDrops;
    private long screenshotsStorageViolationDrops;
    /**
     * Written as a JSON boolean, and counted as 1 or 0 in hashCode.
     */
    private boolean aggregateStorageViolation;
    /**
     * Stored by reference. The constructor keeps the given set, copy() hands the same set to the
     * new instance, and parse adds messages into it, so a change made through one holder shows in
     * every other.
     */
    private final Set errors;

    /**
     * @param sessionId Unique identifier for the session
     * @param ibgLogsCount Number of IBG logs captured
     * @param networkLogsCount Number of network logs captured
     * @param userStepsCount Number of user steps recorded
     * @param screenshotsMetadataCount Number of screenshot metadata files
     * @param screenshotsCount Number of screenshots captured
     * @param samplingDrops Number of drops due to sampling
     * @param sessionStorageViolationDrops Number of session storage violation drops
     * @param screenshotsStorageViolationDrops Number of screenshot storage violation drops
     * @param aggregateStorageViolation Flag indicating aggregate storage violation
     * @param errors Set of error messages encountered during processing
     */
    public SRAnalytics(
            final String sessionId,
            final long ibgLogsCount,
            final long networkLogsCount,
            final long userStepsCount,
            final long screenshotsMetadataCount,
            final long screenshotsCount,
            final long samplingDrops,
            final long sessionStorageViolationDrops,
            final long screenshotsStorageViolationDrops,
            final boolean aggregateStorageViolation,
            final Set errors) {
        // Both reference parameters are checked before any field is set, so a null id or set fails
        // here rather than later in hashCode or toJson.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    /**
     * The setters change the instance in place; parse uses them to fill each key it finds. There
     * is no setter for sessionId or errors.
     */
    public final void setIbgLogsCount(long j) {
        this.ibgLogsCount = j;
    }

    public final void setNetworkLogsCount(long j) {
        this.networkLogsCount = j;
    }

    public final long getIbgLogsCount() {
        return this.ibgLogsCount;
    }

    public final long getNetworkLogsCount() {
        return this.networkLogsCount;
    }

    public final void setScreenshotsMetadataCount(long j) {
        this.screenshotsMetadataCount = j;
    }

    public final long getScreenshotsCount() {
        return this.screenshotsCount;
    }

    public final long getScreenshotsMetadataCount() {
        return this.screenshotsMetadataCount;
    }

    public final void setUserStepsCount(long j) {
        this.userStepsCount = j;
    }

    /**
     * collectSessionsData uses this as its map key, so two records with the same id leave only the
     * later one in that map.
     */
    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getSessionStorageViolationDrops() {
        return this.sessionStorageViolationDrops;
    }

    public final long getUserStepsCount() {
        return this.userStepsCount;
    }

    /**
     * Converts the analytics data to a JSON object.
     * @return JSONObject containing the analytics data or null if conversion fails
     */
    @Override
    public JSONObject toJson() {
        // Holds either the built JSONObject or, if anything in the try throws, the value the catch
        // builds from the Throwable.
        Object result;
        try {
            Result.InstrumentAction action = Result.Companion;
            // These keys must match the ones read in SRAnalyticsParser.parse. Renaming a key on
            // one side only leaves that value at its default after a round trip.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("session_id", this.sessionId);
            jSONObject.put("ibg_logs_count", this.ibgLogsCount);
            jSONObject.put("network_logs_count", this.networkLogsCount);
            jSONObject.put("user_steps_count", this.userStepsCount);
            jSONObject.put("screenshots_metadata_count", this.screenshotsMetadataCount);
            jSONObject.put("screenshots_count", this.screenshotsCount);
            jSONObject.put("sampling_drops", this.samplingDrops);
            jSONObject.put("session_storage_violation_drops", this.sessionStorageViolationDrops);
            jSONObject.put("screenshots_storage_violation_drops", this.screenshotsStorageViolationDrops);
            jSONObject.put("aggregate_storage_violation", this.aggregateStorageViolation);
            // The error set becomes a JSON array in the set's iteration order, which is insertion
            // order for the default LinkedHashSet.
            jSONObject.put("errors", new JSONArray(this.errors));
            result = Result.constructor_impl(jSONObject);
        } catch (Throwable th) {
            Result.InstrumentAction action2 = Result.Companion;
            result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(th));
        }
        // If Result.isFailure_impl reports a failure, null is returned, so this method signals
        // problems by returning null instead of throwing.
        return (JSONObject) (Result.isFailure_impl(result) ? null : result);
    }

    public final boolean getAggregateStorageViolation() {
        return this.aggregateStorageViolation;
    }

    public final Set getErrors() {
        return this.errors;
    }

    public final void setSamplingDrops(long j) {
        this.samplingDrops = j;
    }

    public final void setScreenshotsCount(long j) {
        this.screenshotsCount = j;
    }

    public final long getSamplingDrops() {
        return this.samplingDrops;
    }

    public final void setScreenshotsStorageViolationDrops(long j) {
        this.screenshotsStorageViolationDrops = j;
    }

    public final void setSessionStorageViolationDrops(long j) {
        this.sessionStorageViolationDrops = j;
    }

    public final long getScreenshotsStorageViolationDrops() {
        return this.screenshotsStorageViolationDrops;
    }

    public final void setAggregateStorageViolation(boolean z) {
        this.aggregateStorageViolation = z;
    }

    /**
     * The bit mask i selects defaults. A set bit, from 2 for ibgLogsCount up to 1024 for errors,
     * replaces that argument with 0, false or a new LinkedHashSet. Bit 1 is never checked, so
     * sessionId is always taken as passed, and the marker is ignored.
     */
    public /* synthetic */ SRAnalytics(String str, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, boolean z, Set set, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? 0L : j, (i & 4) != 0 ? 0L : j2, (i & 8) != 0 ? 0L : j3, (i & 16) != 0 ? 0L : j4, (i & 32) != 0 ? 0L : j5, (i & 64) != 0 ? 0L : j6, (i & 128) != 0 ? 0L : j7, (i & 256) == 0 ? j8 : 0L, (i & 512) != 0 ? false : z, (i & 1024) != 0 ? new LinkedHashSet() : set);
    }

    /** A new session's analytics: only the id, every count zero, no errors. */
    public SRAnalytics(String sessionId) {
        // Mask 2046 is the sum 2+4+...+1024, so bits 2 through 1024 are all set and every argument
        // after the id gets its default. The null set passed here is therefore never used.
        this(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null);
    }

    /** A copy of every value (the error set is shared). */
    public final SRAnalytics copy() {
        // Mask 2047 sets all eleven bits, 1 through 1024, so copy$default takes every value from
        // this instance and ignores the nulls and zeros passed here.
        return copy$default(this, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null);
    }

    /**
     * Here a set bit means keep the source's field, the opposite of the synthetic constructor,
     * where a set bit means use the default. For example, mask 2 keeps only ibgLogsCount and takes
     * every other value, including sessionId, from the arguments.
     */
    public static SRAnalytics copy$default(SRAnalytics sRAnalytics, String str, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, boolean z, Set set, int i, Object obj) {
        return sRAnalytics.copy((i & 1) != 0 ? sRAnalytics.sessionId : str, (i & 2) != 0 ? sRAnalytics.ibgLogsCount : j, (i & 4) != 0 ? sRAnalytics.networkLogsCount : j2, (i & 8) != 0 ? sRAnalytics.userStepsCount : j3, (i & 16) != 0 ? sRAnalytics.screenshotsMetadataCount : j4, (i & 32) != 0 ? sRAnalytics.screenshotsCount : j5, (i & 64) != 0 ? sRAnalytics.samplingDrops : j6, (i & 128) != 0 ? sRAnalytics.sessionStorageViolationDrops : j7, (i & 256) != 0 ? sRAnalytics.screenshotsStorageViolationDrops : j8, (i & 512) != 0 ? sRAnalytics.aggregateStorageViolation : z, (i & 1024) != 0 ? sRAnalytics.errors : set);
    }

    /**
     * Builds the new instance through the full constructor, so the same null checks apply, and the
     * errors set passed in is stored by reference.
     */
    public final SRAnalytics copy(final String sessionId, final long ibgLogsCount, final long networkLogsCount, final long userStepsCount, final long screenshotsMetadataCount, final long screenshotsCount, final long samplingDrops, final long sessionStorageViolationDrops, final long screenshotsStorageViolationDrops, final boolean aggregateStorageViolation, final Set errors) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        return new SRAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors);
    }

    /**
     * Two instances are equal only when the id, all eight counters, the flag and the error sets
     * all match. Sets compare by content, so their insertion order does not matter.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SRAnalytics)) {
            return false;
        }
        SRAnalytics sRAnalytics = (SRAnalytics) other;
        if (!Intrinsics.areEqual((Object) this.sessionId, (Object) sRAnalytics.sessionId)) {
            return false;
        }
        if (this.ibgLogsCount != sRAnalytics.ibgLogsCount) {
            return false;
        }
        if (this.networkLogsCount != sRAnalytics.networkLogsCount) {
            return false;
        }
        if (this.userStepsCount != sRAnalytics.userStepsCount) {
            return false;
        }
        if (this.screenshotsMetadataCount != sRAnalytics.screenshotsMetadataCount) {
            return false;
        }
        if (this.screenshotsCount != sRAnalytics.screenshotsCount) {
            return false;
        }
        if (this.samplingDrops != sRAnalytics.samplingDrops) {
            return false;
        }
        if (this.sessionStorageViolationDrops != sRAnalytics.sessionStorageViolationDrops) {
            return false;
        }
        if (this.screenshotsStorageViolationDrops != sRAnalytics.screenshotsStorageViolationDrops) {
            return false;
        }
        if (this.aggregateStorageViolation != sRAnalytics.aggregateStorageViolation) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, sRAnalytics.errors);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with a multiply-by-31 step, so equal
        // objects get equal hashes. Since the counters and the error set can change, an instance
        // kept in a hash-based collection must not be changed while it is there.
        int hashCode = ((((((((((((((((this.sessionId.hashCode() * 31) + Long.hashCode(this.ibgLogsCount)) * 31) + Long.hashCode(this.networkLogsCount)) * 31) + Long.hashCode(this.userStepsCount)) * 31) + Long.hashCode(this.screenshotsMetadataCount)) * 31) + Long.hashCode(this.screenshotsCount)) * 31) + Long.hashCode(this.samplingDrops)) * 31) + Long.hashCode(this.sessionStorageViolationDrops)) * 31) + Long.hashCode(this.screenshotsStorageViolationDrops)) * 31;
        // The flag adds 1 or 0 before the last step, so two instances that differ only in the flag
        // have hashes exactly 31 apart, modulo int wraparound.
        int aggregateHash = this.aggregateStorageViolation ? 1 : 0;
        return ((hashCode + aggregateHash) * 31) + this.errors.hashCode();
    }

    @Override
    public String toString() {
        // Uses the camelCase field names rather than the JSON keys, so this text cannot be passed
        // to the parser.
        return "SRAnalytics(sessionId=" + this.sessionId + ", ibgLogsCount=" + this.ibgLogsCount + ", networkLogsCount=" + this.networkLogsCount + ", userStepsCount=" + this.userStepsCount + ", screenshotsMetadataCount=" + this.screenshotsMetadataCount + ", screenshotsCount=" + this.screenshotsCount + ", samplingDrops=" + this.samplingDrops + ", sessionStorageViolationDrops=" + this.sessionStorageViolationDrops + ", screenshotsStorageViolationDrops=" + this.screenshotsStorageViolationDrops + ", aggregateStorageViolation=" + this.aggregateStorageViolation + ", errors=" + this.errors + ")";
    }

    /**
     * A stateless singleton reached through INSTANCE. AnalyticsRecord.toAnalytics calls parse on
     * the JSON it has stored.
     */
    public static final class SRAnalyticsParser {
        public static final SRAnalyticsParser INSTANCE = new SRAnalyticsParser();

        private SRAnalyticsParser() {
        }

        /**
         * Parses a JSON object into an SRAnalytics instance.
         * @param json The JSON object to parse
         * @return SRAnalytics instance or null if parsing fails
         */
        public final SRAnalytics parse(final JSONObject json) {
            Object result;
            // This check runs outside the try, so a null json throws instead of returning null.
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                Result.InstrumentAction action = Result.Companion;
                // Everything depends on session_id. Without it, analytics stays null, every setter
                // below is skipped, and the method returns null even though nothing threw.
                JSONObject sessionIdJson = json.has("session_id") ? json : null;
                String sessionId = sessionIdJson != null ? sessionIdJson.optString("session_id") : null;
                // Starts from the single-id defaults (mask 2046), so any key missing from the JSON
                // leaves its counter at 0, the flag false and errors empty.
                SRAnalytics analytics = sessionId != null ? new SRAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null) : null;
                // Each counter is set only when its key is present, and a present value that
                // optLong cannot read as a number gives 0. Example:
                // {"session_id":"s1","ibg_logs_count":3} gives ibgLogsCount 3 and every other
                // counter 0.
                JSONObject ibgLogsJson = json.has("ibg_logs_count") ? json : null;
                Long ibgLogsCount = ibgLogsJson != null ? Long.valueOf(ibgLogsJson.optLong("ibg_logs_count")) : null;
                if (ibgLogsCount != null) {
                    long value = ibgLogsCount.longValue();
                    if (analytics != null) {
                        analytics.setIbgLogsCount(value);
                    }
                }
                JSONObject networkLogsJson = json.has("network_logs_count") ? json : null;
                Long networkLogsCount = networkLogsJson != null ? Long.valueOf(networkLogsJson.optLong("network_logs_count")) : null;
                if (networkLogsCount != null) {
                    long value = networkLogsCount.longValue();
                    if (analytics != null) {
                        analytics.setNetworkLogsCount(value);
                    }
                }
                JSONObject userStepsJson = json.has("user_steps_count") ? json : null;
                Long userStepsCount = userStepsJson != null ? Long.valueOf(userStepsJson.optLong("user_steps_count")) : null;
                if (userStepsCount != null) {
                    long value = userStepsCount.longValue();
                    if (analytics != null) {
                        analytics.setUserStepsCount(value);
                    }
                }
                JSONObject screenshotsMetadataJson = json.has("screenshots_metadata_count") ? json : null;
                Long screenshotsMetadataCount = screenshotsMetadataJson != null ? Long.valueOf(screenshotsMetadataJson.optLong("screenshots_metadata_count")) : null;
                if (screenshotsMetadataCount != null) {
                    long value = screenshotsMetadataCount.longValue();
                    if (analytics != null) {
                        analytics.setScreenshotsMetadataCount(value);
                    }
                }
                JSONObject screenshotsJson = json.has("screenshots_count") ? json : null;
                Long screenshotsCount = screenshotsJson != null ? Long.valueOf(screenshotsJson.optLong("screenshots_count")) : null;
                if (screenshotsCount != null) {
                    long value = screenshotsCount.longValue();
                    if (analytics != null) {
                        analytics.setScreenshotsCount(value);
                    }
                }
                JSONObject samplingDropsJson = json.has("sampling_drops") ? json : null;
                Long samplingDrops = samplingDropsJson != null ? Long.valueOf(samplingDropsJson.optLong("sampling_drops")) : null;
                if (samplingDrops != null) {
                    long value = samplingDrops.longValue();
                    if (analytics != null) {
                        analytics.setSamplingDrops(value);
                    }
                }
                JSONObject sessionViolationJson = json.has("session_storage_violation_drops") ? json : null;
                Long sessionStorageViolationDrops = sessionViolationJson != null ? Long.valueOf(sessionViolationJson.optLong("session_storage_violation_drops")) : null;
                if (sessionStorageViolationDrops != null) {
                    long value = sessionStorageViolationDrops.longValue();
                    if (analytics != null) {
                        analytics.setSessionStorageViolationDrops(value);
                    }
                }
                JSONObject screenshotsViolationJson = json.has("screenshots_storage_violation_drops") ? json : null;
                Long screenshotsStorageViolationDrops = screenshotsViolationJson != null ? Long.valueOf(screenshotsViolationJson.optLong("screenshots_storage_violation_drops")) : null;
                if (screenshotsStorageViolationDrops != null) {
                    long value = screenshotsStorageViolationDrops.longValue();
                    if (analytics != null) {
                        analytics.setScreenshotsStorageViolationDrops(value);
                    }
                }
                JSONObject aggregateViolationJson = json.has("aggregate_storage_violation") ? json : null;
                // A present value that optBoolean cannot read as a boolean gives false, the same
                // as a missing key.
                Boolean aggregateStorageViolation = aggregateViolationJson != null ? Boolean.valueOf(aggregateViolationJson.optBoolean("aggregate_storage_violation")) : null;
                if (aggregateStorageViolation != null) {
                    boolean value = aggregateStorageViolation.booleanValue();
                    if (analytics != null) {
                        analytics.setAggregateStorageViolation(value);
                    }
                }
                // optJSONArray returns null when the key is missing or is not an array, which
                // leaves errors empty. Otherwise the strings are added into the default
                // LinkedHashSet, so duplicate messages collapse into one.
                JSONArray errorsArray = json.optJSONArray("errors");
                Set parsedErrors = errorsArray != null ? JsonExtKt.toMutableStringSet(errorsArray) : null;
                if (parsedErrors != null) {
                    if (analytics != null) {
                        Set errors = analytics.getErrors();
                        if (errors != null) {
                            errors.addAll(parsedErrors);
                        }
                    }
                }
                result = Result.constructor_impl(analytics);
            } catch (Throwable th) {
                Result.InstrumentAction action2 = Result.Companion;
                result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(th));
            }
            // Any Throwable in the try becomes null here, so callers cannot tell a malformed
            // record from one without session_id.
            return (SRAnalytics) (Result.isFailure_impl(result) ? null : result);
        }
    }

    /**
     * Empty holder. Its public constructor only takes the marker, which it ignores, and calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
