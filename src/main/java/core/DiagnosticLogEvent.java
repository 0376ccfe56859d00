/*
 * Holds one diagnostic log record as typed wrapper values and flattens it into a string-keyed map
 * for event reporting. Description, log type and tag are required and are checked non-null at
 * construction; the other nine fields may be null and are then left out of the map. The map is
 * built from each wrapper's getValue(), while equality, hashing and the text form work on the
 * wrappers themselves, field by field in a fixed order.
 */
package core;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import app.RequestedSource;

@SuppressWarnings("ALL")
public final class DiagnosticLogEvent implements LoggableEvent {
    private final LogDescription description;

    private final ExceptionClassName exceptionClass;

    private final LogType logType;

    private final RequestTimeStamp requestTimeStamp;

    private final RequestedKey requestedKey;

    private final RequestedSource requestedSource;

    private final RequestedValue requestedValue;

    private final ResponseTimeStamp responseTimeStamp;

    private final LogStackTrace stackTrace;

    private final StatusCode statusCode;

    private final LogTag tag;

    private final TraceId traceId;

    /**
     * Stores each argument as given. Only description, logType and tag are checked, and a null one
     * throws from Intrinsics with the underscored name in its message, such as "_logType", rather
     * than the Java parameter name.
     */
    public DiagnosticLogEvent(LogDescription description, ExceptionClassName exceptionClass,
            LogType logType, RequestTimeStamp requestTimeStamp, RequestedKey requestedKey,
            RequestedSource requestedSource, RequestedValue requestedValue,
            ResponseTimeStamp responseTimeStamp, LogStackTrace stackTrace,
            StatusCode statusCode, LogTag tag, TraceId traceId) {
        Intrinsics.checkNotNullParameter(description, "_description");
        Intrinsics.checkNotNullParameter(logType, "_logType");
        Intrinsics.checkNotNullParameter(tag, "_tag");
        this.description = description;
        this.exceptionClass = exceptionClass;
        this.logType = logType;
        this.requestTimeStamp = requestTimeStamp;
        this.requestedKey = requestedKey;
        this.requestedSource = requestedSource;
        this.requestedValue = requestedValue;
        this.responseTimeStamp = responseTimeStamp;
        this.stackTrace = stackTrace;
        this.statusCode = statusCode;
        this.tag = tag;
        this.traceId = traceId;
    }

    /**
     * Builds a new HashMap on every call, so a caller can change the result without touching this
     * event; as with any HashMap, key order is not defined.
     */
    @Override
    public Map<String, Object> toEventMap() {
        Map<String, Object> map = (Map<String, Object>) new HashMap();
        // Every map carries this constant eventName entry. An event whose nine optional fields are
        // all null still yields four keys: eventName, description, logType and tag.
        map.put("eventName", "MelvofenLogs");
        map.put("description", this.description.getValue());
        // Each optional field is copied to a local and added only when non-null, so an absent
        // value gives a missing key rather than a key mapped to null.
        ExceptionClassName exceptionClassName = this.exceptionClass;
        if (exceptionClassName != null) {
            map.put("exceptionClass", exceptionClassName.getValue());
        }
        map.put("logType", this.logType.getValue());
        RequestTimeStamp requestTimeStamp = this.requestTimeStamp;
        if (requestTimeStamp != null) {
            map.put("requestTimeStamp", requestTimeStamp.getValue());
        }
        RequestedKey requestedKey = this.requestedKey;
        if (requestedKey != null) {
            map.put("requestedKey", requestedKey.getValue());
        }
        RequestedSource requestedSource = this.requestedSource;
        if (requestedSource != null) {
            map.put("requestedSource",
                    requestedSource.getValue());
        }
        RequestedValue requestedValue = this.requestedValue;
        if (requestedValue != null) {
            map.put("requestedValue", requestedValue.getValue());
        }
        ResponseTimeStamp responseTimeStamp = this.responseTimeStamp;
        if (responseTimeStamp != null) {
            map.put("responseTimeStamp", responseTimeStamp.getValue());
        }
        LogStackTrace logStackTrace = this.stackTrace;
        if (logStackTrace != null) {
            map.put("stackTrace", logStackTrace.getValue());
        }
        StatusCode statusCode = this.statusCode;
        if (statusCode != null) {
            map.put("statusCode", statusCode.getValue());
        }
        // Like description and logType, tag is written without a null check because the
        // constructor already rejected null for it.
        map.put("tag", this.tag.getValue());
        TraceId traceId = this.traceId;
        if (traceId != null) {
            map.put("traceId", traceId.getValue());
        }
        return (Map) map;
    }

    /**
     * Two events are equal only when all twelve fields match under Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls the wrapper's equals. The order of the checks
     * only decides how early a mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticLogEvent)) {
            return false;
        }
        DiagnosticLogEvent parameter = (DiagnosticLogEvent) other;
        if (!Intrinsics.areEqual(this.description,
                parameter.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exceptionClass,
                parameter.exceptionClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logType,
                parameter.logType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestTimeStamp,
                parameter.requestTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedKey,
                parameter.requestedKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedSource,
                parameter.requestedSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedValue,
                parameter.requestedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseTimeStamp,
                parameter.responseTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stackTrace,
                parameter.stackTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode,
                parameter.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag,
                parameter.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.traceId,
                parameter.traceId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twelve field hashes in declaration order as result * 31 + next, using 0 for a null
     * optional field, so events that are equal under equals hash alike. For example, two events
     * that differ only in a null versus a present traceId differ by traceId.hashCode() in the last
     * term.
     */
    @Override
    public int hashCode() {
        int result = this.description.hashCode();
        ExceptionClassName exceptionClassName = this.exceptionClass;
        result = result * 31 + ((exceptionClassName == null) ? 0 :
                exceptionClassName.hashCode());
        result = result * 31 + this.logType.hashCode();
        RequestTimeStamp requestTimeStamp = this.requestTimeStamp;
        result = result * 31 + ((requestTimeStamp == null) ? 0 : requestTimeStamp.hashCode());
        RequestedKey requestedKey = this.requestedKey;
        result = result * 31 + ((requestedKey == null) ? 0 : requestedKey.hashCode());
        RequestedSource requestedSource = this.requestedSource;
        result =
                result * 31 + ((requestedSource == null) ? 0 : requestedSource.hashCode());
        RequestedValue requestedValue = this.requestedValue;
        result = result * 31 + ((requestedValue == null) ? 0 : requestedValue.hashCode());
        ResponseTimeStamp responseTimeStamp = this.responseTimeStamp;
        result = result * 31 + ((responseTimeStamp == null) ? 0 : responseTimeStamp.hashCode());
        LogStackTrace logStackTrace = this.stackTrace;
        result = result * 31 + ((logStackTrace == null) ? 0 : logStackTrace.hashCode());
        StatusCode statusCode = this.statusCode;
        result = result * 31 + ((statusCode == null) ? 0 : statusCode.hashCode());
        result = result * 31 + this.tag.hashCode();
        TraceId traceId = this.traceId;
        return result * 31 + ((traceId == null) ? 0 : traceId.hashCode());
    }

    /**
     * The prefix and the underscored labels differ from the class and field names, and each
     * wrapper prints through its own toString, not its getValue().
     */
    @Override
    public String toString() {
        return "MelvofenLogs(" +
                "_description=" + this.description + ", " +
                "_exceptionClass=" + this.exceptionClass + ", " +
                "_logType=" + this.logType + ", " +
                "_requestTimeStamp=" + this.requestTimeStamp + ", " +
                "_requestedKey=" + this.requestedKey + ", " +
                "_requestedSource=" + this.requestedSource + ", " +
                "_requestedValue=" + this.requestedValue + ", " +
                "_responseTimeStamp=" + this.responseTimeStamp + ", " +
                "_stackTrace=" + this.stackTrace + ", " +
                "_statusCode=" + this.statusCode + ", " +
                "_tag=" + this.tag + ", " +
                "_traceId=" + this.traceId + ')';
    }
}
