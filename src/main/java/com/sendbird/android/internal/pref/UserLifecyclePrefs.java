/*
 * Holds a singleton key-value store in its own preferences file, with the same lifecycle as the
 * other stores. init opens the file once into a static field, and typed reads and writes forward
 * to the BasePrefs defaults. Until init succeeds, getters return null and setters are silently
 * skipped. It adds no helpers of its own, so callers work with keys directly.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;


public final class UserLifecyclePrefs implements BasePrefs {
    public static final UserLifecyclePrefs INSTANCE = new UserLifecyclePrefs();

    /**
     * Null until init succeeds. It then stays set for the rest of the process, since nothing here
     * resets it.
     */
    private static SharedPreferences pref;

    private UserLifecyclePrefs() {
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

    /**
     * Null means the store is not yet initialized, which the shared defaults treat as "do
     * nothing".
     */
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
     * Synchronized, so concurrent first calls open the file only once. The caller waits for the
     * worker thread, and any error, including interruption, yields false.
     */
    @Override
    public synchronized boolean init(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A second call after success does no work and reports success.
        if (pref != null) return true;

        // Loads the preferences on a background thread and waits for it to finish.
        ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
        try {
            executor.submit(() -> initOnExecutor(context)).get();
            return true;
        } catch (Throwable t) {
            return false;
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Returns a value so the submitted lambda is a Callable whose failures reach init through
     * get().
     */
    private static final Boolean initOnExecutor(Context context) {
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
     * Distinct from the other stores' files, so keys here are isolated from theirs.
     */
    @Override
    public String getPREFERENCE_FILE_NAME() {
        return "com.sendbird.sdk.messaging.user_lifecycle_preference";
    }
}
