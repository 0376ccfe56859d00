/*
 * Singleton store for local cache bookkeeping in its own preferences file, built like the other
 * lifecycle stores. init opens the file once into a static field, and typed reads and writes
 * forward to the BasePrefs defaults. Until init succeeds, reads return null and writes do nothing.
 * clearAllLocalCachePrefs wipes the store except for the changelog base timestamp, and
 * removeChannelSyncData drops the channel sync keys while keeping everything else.
 * AppLifecyclePrefs reads some of these keys when migrating.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;


public final class LocalCachePrefs implements BasePrefs {
    public static final LocalCachePrefs INSTANCE = new LocalCachePrefs();

    /**
     * Shared by every caller through the static field. It is set once by init and read by
     * getPreferences.
     */
    private static SharedPreferences pref;

    private LocalCachePrefs() {
    }

    @Override
    public void clearAll() {
        BasePrefs.DefaultImpls.clearAll(this);
    }

    @Override
    public Boolean getBoolean(String key) {
        return BasePrefs.DefaultImpls.getBoolean(this, key);
    }

    @Override
    public Integer getInt(String key) {
        return BasePrefs.DefaultImpls.getInt(this, key);
    }

    @Override
    public Long getLong(String key) {
        return BasePrefs.DefaultImpls.getLong(this, key);
    }

    @Override
    public String getString(String key) {
        return BasePrefs.DefaultImpls.getString(this, key);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        BasePrefs.DefaultImpls.putBoolean(this, key, value);
    }

    @Override
    public void putInt(String key, int value) {
        BasePrefs.DefaultImpls.putInt(this, key, value);
    }

    @Override
    public void putLong(String key, long value) {
        BasePrefs.DefaultImpls.putLong(this, key, value);
    }

    @Override
    public void putString(String key, String value) {
        BasePrefs.DefaultImpls.putString(this, key, value);
    }

    @Override
    public void remove(String key) {
        BasePrefs.DefaultImpls.remove(this, key);
    }

    @Override
    public SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = pref;
        if (sharedPreferences != null) {
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
            }
            return sharedPreferences;
        }
        return null;
    }

    /**
     * Returns at once when the file is already open. Otherwise it blocks until the worker has
     * opened the file, and returns false on any failure, leaving the field null so that a later
     * call retries.
     */
    @Override
    public synchronized boolean init(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (pref != null) return true;

        // Loads the preferences on a background thread and waits for it to finish.
        ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
        try {
            // get() waits for the task and rethrows its failure, which the catch below turns into
            // false.
            executor.submit(() -> initOnExecutor(context)).get();
            return true;
        } catch (Throwable t) {
            return false;
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Runs on the worker thread. Using the application context keeps the static field from holding
     * a shorter-lived context.
     */
    private static final Boolean initOnExecutor(final Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        SharedPreferences prefs = context
                .getApplicationContext()
                .getSharedPreferences(
                        INSTANCE.getPREFERENCE_FILE_NAME(),
                        Context.MODE_PRIVATE
                );
        Intrinsics.checkNotNullExpressionValue(prefs, "context.applicationConte\u2026PRIVATE\n                )");
        pref = prefs;

        return true;
    }

    /**
     * The changelog base timestamp survives the wipe: it is read first, everything is cleared, and
     * it is written back if it existed. For example, a stored value of 1500 is present again
     * afterward while all other keys are gone. If the timestamp was absent, it stays absent.
     */
    public final void clearAllLocalCachePrefs() {
        Long changelogBaseTs = getLong("KEY_CHANGELOG_BASE_TS");

        // Must come after the read above, or the value would already be gone.
        clearAll();
        if (changelogBaseTs != null) {
            long value = changelogBaseTs.longValue();
            INSTANCE.putLong("KEY_CHANGELOG_BASE_TS", value);
        }
    }

    /**
     * Each key is removed with its own apply. remove skips keys that are not present, so calling
     * this on an empty store does nothing.
     */
    public final void removeChannelSyncData() {
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
        remove("KEY_CHANNEL_SYNC_COMPLETE");
        remove("KEY_FASTEST_COMPLETED_ORDER");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
    }

    /**
     * A file separate from the other stores, so clearAll here does not touch their keys.
     */
    @Override
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.local_cache_preference";
    }
}
