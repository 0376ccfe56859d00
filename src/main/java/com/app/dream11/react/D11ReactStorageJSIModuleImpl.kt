/*
 * Gives JavaScript synchronous access to the app's key-value storage through a JSI binding loaded
 * from a native library. The companion loads the library when the class is first initialised, and
 * installStorageJSIModule passes the JavaScript runtime pointer to nativeInstall. getValue,
 * setValue, removeKey and removeAll wrap a lazily obtained KeyValueStorage. Values move as strings
 * tagged "string", "boolean" or "number", and getValue and setValue convert them to and from typed
 * storage calls.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import common.KeyValueStorage
import com.facebook.react.module.annotations.ReactModule as ModuleName

@ModuleName(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "D11StorageJSIModule"

        /**
         * Load failures are caught and ignored, so class initialisation still completes even when
         * the library is missing.
         */
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (exception: Exception) {
            } catch (error: UnsatisfiedLinkError) {
            }
        }
    }

    private external fun nativeInstall(jsRuntime: Long)

    override fun getName(): String {
        return NAME
    }

    /**
     * Resolved on first access rather than in the constructor, so the application's storage is
     * looked up only when it is first needed.
     */
    val storage: KeyValueStorage by lazy {
        DreamApplication.getInstance().deviceInfo.database.storage
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installStorageJSIModule(): Boolean {
        // A holder value of 0 means no JavaScript runtime pointer is available. In that case the
        // method returns false and nativeInstall is not called.
        val holder = reactApplicationContext.javaScriptContextHolder

        return if (holder.get() != 0L) {
            nativeInstall(holder.get())
            true
        } else {
            false
        }
    }

    /**
     * Returns a String for "number" and "string", a Boolean for "boolean", and the default text
     * unchanged for any other type tag.
     */
    fun getValue(key: String, type: String, defaultValue: String): Any? {
        // For "boolean", toBoolean is true only for "true" in any letter case, so any other
        // default text reads as false.
        return when (type) {
            "string" ->
                storage.getString(key, defaultValue)
            "boolean" ->
                storage.getBoolean(
                    key,
                    defaultValue.toBoolean()
                )

            // Reads as int first and falls back to long when that fails
            "number" -> {
                // A defaultValue of "3000000000" fails toInt and moves on to the long read. Text
                // such as "abc" fails both reads and is returned unchanged.
                try {
                    storage.getInt(key, defaultValue.toInt()).toString()
                } catch (exception: Exception) {
                    try {
                        storage.getLong(key, defaultValue.toLong()).toString()
                    } catch (exception: Exception) {
                        defaultValue
                    }
                }
            }
            else -> defaultValue
        }
    }

    fun setValue(key: String, type: String, value: String) {
        // Type tags other than these three are ignored and nothing is written. A boolean value is
        // stored as true only for the text "true" in any letter case.
        when (type) {
            "string" -> storage.setString(key, value)
            "boolean" -> storage.setBoolean(key, value.toBoolean())
            "number" -> {
                try {
                    // Values outside the Int range are stored as long, e.g. "3000000000". Others
                    // are stored as int, e.g. "42". Unparsable text is dropped without storing
                    // anything.
                    if (isLong(value)) {
                        storage.setLong(key, value.toLong())
                    } else
                        storage.setInt(key, value.toInt())
                } catch (exception: Exception) {
                    exception.message
                }
            }
        }
    }

    /**
     * True only for numeric text outside the Int range. Non-numeric text gives false.
     */
    private fun isLong(strNum: String): Boolean {
        // Example: "3000000000" parses as a Long above Integer.MAX_VALUE (2147483647), giving
        // true. "42" is inside the range, giving false.
        return try {
            val value = strNum.toLong()
            return if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE)
                true
            else
                false
        } catch (nfe: NumberFormatException) {
            false
        }
    }

    fun removeKey(key: String) {
        storage.remove(key)
    }

    fun removeAll() {
        storage.clear()
    }
}
