/*
 * Caches push device tokens in a dedicated preferences file. It keeps one string set per push
 * token type, keyed by that type's value, plus a last-deleted timestamp. Unlike the singletons,
 * each instance opens its file in the constructor, so it is usable at once. Mutators are
 * synchronized on the instance so that read-modify-write updates of a set do not interleave.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.push.PushTokenType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import runtime.CollectionOps;
import runtime.IterableOps;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokenCachePrefs {
    private final SharedPreferences preferences;

    public DeviceTokenCachePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.sendbird.sdk.messaging.device_token_cache_preference",
                Context.MODE_PRIVATE
        );
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026HE, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public final long getDeviceTokenLastDeletedAt$sendbird_release() {
        // Returns 0 when no timestamp has been stored.
        return this.preferences.getLong("device_token_last_deleted_at", 0L);
    }

    public final void setDeviceTokenLastDeletedAt$sendbird_release(long deletedAt) {
        this.preferences.edit().putLong("device_token_last_deleted_at", deletedAt).apply();
    }

    /**
     * Sums the set sizes over every push token type. With two tokens under one type and one under
     * another, the result is 3, and a token stored under two types counts twice.
     */
    public final int getDeviceTokenCount$sendbird_release() {
        PushTokenType[] values = PushTokenType.values();
        int count = 0;
        for (PushTokenType pushTokenType : values) {
            count += getDeviceTokens$sendbird_release(pushTokenType).size();
        }
        return count;
    }

    public final Set<String> getDeviceTokens$sendbird_release(PushTokenType pushTokenType) {
        Set<String> set;
        Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
        Set<String> stringSet = this.preferences.getStringSet(pushTokenType.getValue(), new LinkedHashSet());
        // Falls back to an empty set when nothing is stored, so callers never get null.
        return (stringSet == null || (set = IterableOps.toSet((Iterable) stringSet)) == null) ? CollectionOps.emptySet() : set;
    }

    public final synchronized void appendDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> collection) {
        Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
        Intrinsics.checkNotNullParameter(collection, "tokens");
        // Reads the current set, combines it with the given tokens, and writes the result back,
        // replacing the stored set under that type's key.
        this.preferences.edit().putStringSet(pushTokenType.getValue(), CollectionOps.plus(getDeviceTokens$sendbird_release(pushTokenType), (Iterable) collection)).apply();
    }

    public final synchronized void removeDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> collection) {
        Intrinsics.checkNotNullParameter(pushTokenType, "pushTokenType");
        Intrinsics.checkNotNullParameter(collection, "tokens");
        // Turns the tokens to drop into a set first, subtracts them from the current set, and
        // writes the result back.
        this.preferences.edit().putStringSet(pushTokenType.getValue(), CollectionOps.minus(getDeviceTokens$sendbird_release(pushTokenType), (Iterable) IterableOps.toSet((Iterable) collection))).apply();
    }

    /**
     * Removes all type keys through one editor and a single apply, so they are dropped together.
     */
    public final synchronized void removeAllDeviceTokens$sendbird_release() {
        SharedPreferences.Editor edit = this.preferences.edit();
        for (PushTokenType pushTokenType : PushTokenType.values()) {
            edit.remove(pushTokenType.getValue());
        }
        edit.apply();
    }

    /**
     * Wipes the whole file, including the last-deleted timestamp.
     */
    public final synchronized void clearAll$sendbird_release() {
        this.preferences.edit().clear().apply();
    }
}
