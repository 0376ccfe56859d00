/*
 * Implements KeyValueStore on Android SharedPreferences, stored in the file "DSPrefs" and opened
 * in private mode. Each write opens its own editor and calls apply, so the in-memory value updates
 * at once and the disk write happens later in the background. Two separate puts are not grouped
 * into one atomic change.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore extends KeyValueStore {
    private SharedPreferences prefs;

    public SharedPrefsStore(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("DSPrefs", 0);
    }

    @Override // common.KeyValueStore
    public String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // Returns defaultValue when the key is absent. A key holding a non-string value throws
        // ClassCastException.
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override // common.KeyValueStore
    public void putString(String key, String value) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @Override // common.KeyValueStore
    public void putLong(String key, long value) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    @Override // common.KeyValueStore
    public long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // The same rule holds for longs: a key stored with putString throws ClassCastException
        // here.
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override // common.KeyValueStore
    public void remove(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }
}
