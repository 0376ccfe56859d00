/*
 * Keeps a growing set of strings under one key in a private SharedPreferences file. The single
 * instance adds each entry with save, and an entry already present is kept only once.
 */
package common;

import com.app.dream11.dream11.DreamApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Entries that the app notes for later, kept on the device.
 */
public final class PreferenceStore {
    private static final String KEY = "saved_entries";
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore get() {
        return INSTANCE;
    }

    public void save(String entry) {
        android.content.SharedPreferences preferences = DreamApplication.getInstance()
                .getSharedPreferences("preference_store", android.content.Context.MODE_PRIVATE);
        // The set that getStringSet returns must not be changed in place, so it is copied before
        // the entry is added.
        Set<String> entries = new HashSet<>(preferences.getStringSet(KEY, new HashSet<>()));
        entries.add(entry);
        preferences.edit().putStringSet(KEY, entries).apply();
    }
}
