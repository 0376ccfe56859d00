/*
 * Cache backed by Android SharedPreferences: each call opens the private preferences file named by
 * key and reports the outcome to the StoreCallback before returning.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements Cache {

	private Context context;

	public SharedPreferencesStore(Context context) {
		this.context = context;
	}

	@Override
	public void write(String key, String value, String preferencesKey, StoreCallback callback) {
		SharedPreferences preferences = context.getSharedPreferences(key, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The value argument is the entry name and preferencesKey is the stored string, which is
		// also what the callback receives on success.
		editor.putString(value, preferencesKey);
		// commit writes synchronously and returns whether the change was persisted.
		if (editor.commit()) {
			callback.onComplete(true, preferencesKey);
		} else {
			callback.onComplete(false, "Failed to write data");
		}
	}

	@Override
	public void read(String key, String value, StoreCallback callback) {
		SharedPreferences preferences = context.getSharedPreferences(key, context.MODE_PRIVATE);
		String fetchedValue;
		try {
			// A missing entry yields null, which is still reported with success true.
			fetchedValue = preferences.getString(value, null);
		} catch (Exception e) {
			callback.onComplete(false, e.toString());
			return;
		}
		callback.onComplete(true, fetchedValue);
	}

	@Override
	public void release() {
		// After release the context is null, so the store must not be used again.
		this.context = null;
	}
}
