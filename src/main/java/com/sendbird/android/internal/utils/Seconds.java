/*
 * Wraps a long count of seconds as a Time with unit TimeUnit.SECONDS, using the same pattern as
 * Milliseconds: static *_impl methods act on the raw long, and instance methods unbox and delegate
 * to them. It adds conversion to milliseconds and addition of two second counts.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import o.ArgChecks;

public final class Seconds implements Time {
    private final long value;

    private Seconds(long value) {
        this.value = value;
    }

    /**
     * Multiplies by 1000, so 90 seconds gives 90000 milliseconds. Counts above Long.MAX_VALUE /
     * 1000 overflow silently, because Java long arithmetic wraps.
     */
    public static final long getInMillis_MoL0HGc(long $this) {
        return Milliseconds.constructor_impl($this * 1000);
    }

    @Override
    public long getValue() {
        return this.value;
    }

    /**
     * Plain long addition, so 30 + 15 gives 45; no range check is made.
     */
    public static final long plus_d_ewbFk(long $this, long other) {
        return constructor_impl($this + other);
    }

    public static final int compareTo_dZ_etpc(long $this, long other) {
        return ArgChecks.compare($this, other);
    }

    public static final Seconds box_impl(long value) {
        return new Seconds(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    /**
     * As in Milliseconds, a Seconds never equals a Milliseconds of the same span.
     */
    public static boolean equals_impl(long value, Object obj) {
        return (obj instanceof Seconds) && value == ((Seconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public static String toString_impl(long value) {
        return "Seconds(value=" + value + ')';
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
        return TimeUnit.SECONDS;
    }
}
