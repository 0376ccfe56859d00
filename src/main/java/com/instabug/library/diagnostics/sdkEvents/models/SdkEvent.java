/*
 * Immutable value pairing an event key with a count; equality, hashing and the string form all
 * come from both fields.
 */
package com.instabug.library.diagnostics.sdkEvents.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;


public final class SdkEvent {
    @NotNull
    private final String key;
    private final int count;

    @NotNull
    @Override
    public String toString() {
        return "SDKEvent(key=" + getKey() + ", count=" + getCount() + ')';
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal events hash alike. For example, a key whose hash is 2 with
        // count 5 gives 2*31+5 = 67.
        return (getKey().hashCode() * 31) + getCount();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkEvent)) {
            return false;
        }
        // Keys are compared by value and then counts, so the same key with different counts is
        // unequal.
        if (!Intrinsics.areEqual((Object) getKey(), (Object) ((SdkEvent) other).getKey())) {
            return false;
        }
        return getCount() == ((SdkEvent) other).getCount();
    }

    public SdkEvent(@NotNull String key, int count) {
        this.key = key;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
