package o

import android.content.SharedPreferences

/**
 * The app's cache of API responses, a response text under each key, kept in its own preferences
 * file; the React side lists and clears it through D11ReactApiCacheJSIModuleImpl.
 */
class ApiCache(private val preferences: SharedPreferences) {
    fun getAll(): HashMap<String, String> {
        val entries = HashMap<String, String>()
        preferences.all.forEach { (key, value) -> if (value is String) entries[key] = value }
        return entries
    }

    /** The text kept under the key; "" when none is. */
    fun get(key: String): String = preferences.getString(key, null) ?: ""

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getAllKeys(): ArrayList<String> = ArrayList(preferences.all.keys)

    /** True once the keys are removed from the file. */
    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it) }
        return editor.commit()
    }

    /** Drops the payment init answer, so the next payment screen fetches it again. */
    fun resetInitPayment(): Boolean? = deleteByKeys(arrayListOf(INIT_PAYMENT))

    fun deleteAll(): Boolean? = preferences.edit().clear().commit()

    companion object {
        const val FILE_NAME = "api_cache"
        const val INIT_PAYMENT = "initPayment"
    }
}
