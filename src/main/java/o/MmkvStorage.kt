/*
 * Keeps key-value data in one encrypted MMKV store, shared through a lazily created singleton.
 * Ints, longs and floats are written as decimal strings, while strings and booleans are written
 * natively. Every getter goes through readValue, which picks the MMKV accessor from the ValueType
 * argument, parses numbers back and falls back to the default. Callers must pass the ValueType
 * that matches the setter used for that key.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

class MmkvStorage private constructor(context: Context, encryptionKey: String) {
    companion object {
        @Volatile
        private var instance: MmkvStorage? = null

        /**
         * Uses double-checked locking. Only the first call's context and key are used; later calls
         * return the existing instance whatever arguments they pass.
         */
        fun getInstance(context: Context, encryptionKey: String): MmkvStorage {
            return instance ?: synchronized(this) {
                instance ?: MmkvStorage(
                    context,
                    encryptionKey
                ).also {
                    instance = it
                }
            }
        }
    }

    private val mmkv: MMKV

    init {
        // MMKV must be initialized before mmkvWithID opens the store.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(
            /* mmapID = */ "d11-app",
            /* mode = */ MMKV.SINGLE_PROCESS_MODE,
            /* cryptKey = */ encryptionKey,
        )
    }

    fun getInt(key: String, defaultValue: Int, valueType: ValueType) = readValue(
        key,
        defaultValue,
        valueType
    )

    fun getLong(key: String, defaultValue: Long, valueType: ValueType) = readValue(
        key,
        defaultValue,
        valueType
    )

    fun getFloat(key: String, defaultValue: Float, valueType: ValueType) = readValue(
        key,
        defaultValue,
        valueType
    )

    fun getString(key: String, defaultValue: String, valueType: ValueType) = readValue(
        key,
        defaultValue,
        valueType
    )

    fun getBoolean(key: String, defaultValue: Boolean, valueType: ValueType) = readValue(
        key,
        defaultValue,
        valueType
    )

    /**
     * The value is stored as text, so setInt(k, 5) writes "5" and getInt with ValueType.INT parses
     * it back to 5.
     */
    fun setInt(key: String, value: Int) {
        mmkv.encode(
            key,
            value.toString()
        )
    }

    fun setLong(key: String, value: Long) {
        mmkv.encode(
            key,
            value.toString()
        )
    }

    fun setFloat(key: String, value: Float) {
        mmkv.encode(
            key,
            value.toString()
        )
    }

    fun setString(key: String, value: String?) {
        mmkv.encode(
            key,
            value
        )
    }

    fun setBoolean(key: String, value: Boolean) {
        mmkv.encode(
            key,
            value
        )
    }

    fun clear() = mmkv.clearAll()

    fun remove(key: String) {
        mmkv.remove(key)
    }

    fun contains(key: String?) = mmkv.contains(key)

    fun keys() = mmkv.allKeys()

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNUSED_EXPRESSION", "UNCHECKED_CAST")
    private fun <T> readValue(key: String, defaultValue: T, type: ValueType): T {
        val value = when (type) {
            ValueType.BOOLEAN -> mmkv.getBoolean(
                key,
                defaultValue as Boolean
            )

            // A missing key returns the default's string, which parses back to the default itself:
            // a default of 7 gives "7", then 7.
            ValueType.INT -> mmkv.getString(
                key,
                defaultValue.toString()
            )?.toInt()

            ValueType.FLOAT -> mmkv.getString(
                key,
                defaultValue.toString()
            )?.toFloat()

            ValueType.STRING -> mmkv.getString(
                key,
                defaultValue.toString()
            )

            ValueType.LONG -> mmkv.getString(
                key,
                defaultValue.toString()
            )?.toLong()
        }
        // A null from the accessor falls back to the default; the cast to T relies on the caller's
        // ValueType matching T.
        return (value ?: defaultValue) as T
    }
}
