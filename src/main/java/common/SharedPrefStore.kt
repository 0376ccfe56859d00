/*
 * Wraps one private SharedPreferences file. Every key passes through the crypt's encrypt before it
 * is used, and only string values are encrypted and decrypted; booleans, ints, floats and longs
 * are stored as given. Writes use apply(), so they return before the file is written to disk.
 */
package common

import android.content.Context
import o.ArrayRes

/**
 * The app's shared preferences file "AppStorage". Keys, and string values, are kept encrypted by
 * the given crypt; all() hands back the stored (encrypted) entries.
 */
class SharedPrefStore(context: Context, private val crypt: ArrayRes) {
    private val prefs = context.getSharedPreferences("AppStorage", Context.MODE_PRIVATE)

    /**
     * Reads and writes both go through this, so a value can only be found again if encrypt gives
     * the same output for the same key each time.
     */
    private fun k(key: String) = crypt.encrypt(key)

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(k(key), defaultValue)
    fun getInt(key: String, defaultValue: Int) = prefs.getInt(k(key), defaultValue)
    fun getFloat(key: String, defaultValue: Float) = prefs.getFloat(k(key), defaultValue)
    fun getLong(key: String, defaultValue: Long) = prefs.getLong(k(key), defaultValue)
    /**
     * A missing key yields the default without calling decrypt.
     */
    fun getString(key: String, defaultValue: String): String =
        prefs.getString(k(key), null)?.let { crypt.decrypt(it) } ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(k(key), value).apply()
    fun putInt(key: String, value: Int) = prefs.edit().putInt(k(key), value).apply()
    fun putFloat(key: String, value: Float) = prefs.edit().putFloat(k(key), value).apply()
    fun putLong(key: String, value: Long) = prefs.edit().putLong(k(key), value).apply()
    fun putString(key: String, value: String) = prefs.edit().putString(k(key), crypt.encrypt(value)).apply()

    fun contains(key: String) = prefs.contains(k(key))
    fun remove(key: String) = prefs.edit().remove(k(key)).apply()
    /**
     * Empties the whole file, including entries this class did not write.
     */
    fun clear() = prefs.edit().clear().apply()
    fun all(): Map<String, *> = prefs.all
}
