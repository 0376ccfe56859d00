/*
 * Defines the typed read/write contract shared by the preference singletons, and in DefaultImpls
 * the one implementation they all forward to. Each operation fetches the backing SharedPreferences
 * through getPreferences and quietly does nothing, or returns null, when that is null, so callers
 * need no readiness check. Getters return null for a missing key instead of a type default, so
 * callers can tell an unset entry from a stored 0, false or empty string. Writes go through apply,
 * which updates the in-memory map at once and saves to disk in the background.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public interface BasePrefs {
    Boolean getBoolean(String key);

    Integer getInt(String key);

    Long getLong(String key);

    /**
     * Implementations return null until their file is opened, and DefaultImpls relies on this to
     * skip work.
     */
    SharedPreferences getPreferences();

    /**
     * Name of the backing preferences file. Each implementation uses a distinct name, so their
     * keys never mix.
     */
    String getPREFERENCE_FILE_NAME();

    String getString(String key);

    /**
     * Returns true when the store is ready and false when opening it failed.
     */
    boolean init(Context context);

    void clearAll();

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);

    /**
     * Static bodies that take the implementing object as their first argument. Each override in
     * the singletons is a one-line forward to one of these.
     */
    final class DefaultImpls {
        /**
         * Clears every key in this object's own file only. Other stores are untouched.
         */
        public static void clearAll(BasePrefs basePrefs) {
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor clear = editor.clear();
                    if (clear != null) {
                        clear.apply();
                    }
                }
            }
        }

        public static void remove(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            // The contains check avoids opening an editor and scheduling a write for a key that is
            // not there.
            if (preferences != null && preferences.contains(key)) {
                preferences.edit().remove(key).apply();
            }
        }

        public static void putString(BasePrefs basePrefs, String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            // A null value is rejected here. To delete an entry, call remove instead.
            Intrinsics.checkNotNullParameter(value, "value");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putString = edit.putString(key, value);
                    if (putString != null) {
                        putString.apply();
                    }
                }
            }
        }

        public static String getString(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            // Because contains is checked first, the "" fallback below is never returned for a
            // missing key. A key stored with another type makes getString throw
            // ClassCastException, as SharedPreferences does.
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            return preferences.getString(key, "");
        }

        public static void putLong(BasePrefs basePrefs, String key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putLong = edit.putLong(key, value);
                    if (putLong != null) {
                        putLong.apply();
                    }
                }
            }
        }

        public static Long getLong(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            // The 0L fallback is only reached when the key exists, so an absent key yields null
            // rather than 0.
            return Long.valueOf(preferences.getLong(key, 0L));
        }

        public static void putInt(BasePrefs basePrefs, String key, int value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putInt = edit.putInt(key, value);
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
            }
        }

        /**
         * Same contract as the other getters: null when the store is not ready or the key is
         * absent, otherwise the stored int.
         */
        public static Integer getInt(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences == null) {
                return null;
            }
            logIfRunningInMain(basePrefs);
            if (preferences.contains(key)) {
                return Integer.valueOf(preferences.getInt(key, 0));
            }
            return null;
        }

        public static void putBoolean(BasePrefs basePrefs, String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean(key, value);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
        }

        /**
         * An absent key returns null rather than false, so a stored false stays distinguishable
         * from an unset entry.
         */
        public static Boolean getBoolean(BasePrefs basePrefs, String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            logIfRunningInMain(basePrefs);
            SharedPreferences preferences = basePrefs.getPreferences();
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            return Boolean.valueOf(preferences.getBoolean(key, false));
        }

        private static void logIfRunningInMain(BasePrefs basePrefs) {
        }
    }
}
