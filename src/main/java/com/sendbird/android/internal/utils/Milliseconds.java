/*
 * Wraps a long count of milliseconds as a Time whose unit is always TimeUnit.MILLISECONDS. Static
 * *_impl methods work on the raw long, so callers can avoid boxing. box_impl wraps a value, and
 * each instance method unboxes and delegates to its static twin.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import o.ArgChecks;

public final class Milliseconds implements Time {
    private final long value;

    private Milliseconds(long value) {
        this.value = value;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    public static final int compareTo_nRu0N0E(long $this, long other) {
        return ArgChecks.compare($this, other);
    }

    public static final Milliseconds box_impl(long value) {
        return new Milliseconds(value);
    }

    /**
     * Performs no check, so negative and zero counts are kept as given.
     */
    public static long constructor_impl(long value) {
        return value;
    }

    /**
     * Equality needs the same class as well as the same count, so Milliseconds of 1000 never
     * equals Seconds of 1, even though both span one second.
     */
    public static boolean equals_impl(long value, Object obj) {
        return (obj instanceof Milliseconds) && value == ((Milliseconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public static String toString_impl(long value) {
        return "Milliseconds(value=" + value + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(unbox_impl(), obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(unbox_impl());
    }

    @Override
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(unbox_impl());
    }

    @Override
    public String toString() {
        return toString_impl(unbox_impl());
    }

    public final long unbox_impl() {
        return this.value;
    }

    public static TimeUnit getTimeUnit_impl(long $this) {
        return TimeUnit.MILLISECONDS;
    }
}
