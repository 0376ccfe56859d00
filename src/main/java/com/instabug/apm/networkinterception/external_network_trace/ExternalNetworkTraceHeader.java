/*
 * Holds one trace header as an immutable value: trace id, timestamp in milliseconds, header key
 * and header value. Equality and hashing cover all four fields, so two headers built from the same
 * values match in sets and map keys. toString prints each field.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ExternalNetworkTraceHeader {

    public ExternalNetworkTraceHeader(long traceId,
                                      long timestampMillis,
                                      @NonNull String headerKey,
                                      @NonNull String headerValue) {
        this.traceId = traceId;
        this.timestampMillis = timestampMillis;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
    }

    public long getTraceId() {
        return traceId;
    }
    public long getTimestampMillis(){
        return timestampMillis;
    }
    @NonNull
    public String getHeaderKey() {
        return headerKey;
    }

    @NonNull
    public String getHeaderValue() {
        return headerValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can make equality
        // asymmetric.
        if (!(other instanceof ExternalNetworkTraceHeader)) {
            return false;
        }
        ExternalNetworkTraceHeader that = (ExternalNetworkTraceHeader) other;
        return traceId == that.traceId
                && timestampMillis == that.timestampMillis
                && Objects.equals(headerKey, that.headerKey)
                && Objects.equals(headerValue, that.headerValue);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination over the same four fields that equals
        // compares. Calling headerKey.hashCode() directly relies on the @NonNull contract: a null
        // key or value here throws, whereas equals would tolerate it.
        int result = Long.hashCode(traceId);
        result = 31 * result + Long.hashCode(timestampMillis);
        result = 31 * result + headerKey.hashCode();
        result = 31 * result + headerValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExternalNetworkTraceHeader(traceId=" + traceId + ", timestampMillis=" + timestampMillis
                + ", headerKey=" + headerKey + ", headerValue=" + headerValue + ")";
    }

    private final long traceId;
    private final long timestampMillis;
    @NonNull private final String headerKey;
    @NonNull private final String headerValue;
}
