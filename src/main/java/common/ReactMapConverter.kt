/*
 * Builds React readable maps out of plain Kotlin maps and hands the reverse direction, from a
 * ReadableMap to a HashMap, to shared.ReadableMapConverter. toReadableMap sends each entry through
 * putValue, which picks a put method by the value's runtime type and calls toReadableMap again for
 * a nested map.
 */
package common

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import shared.ReadableMapConverter
import java.io.Serializable

/** Turns the maps that JS hands the JSI module into maps that React's readers take, and back. */
object ReactMapConverter {
    /** A readable map of the values (nested maps and lists too). */
    @JvmStatic
    fun toReadableMap(map: Map<String, Any?>?): ReadableMap {
        val result = JavaOnlyMap()
        // A null input map gives an empty map, not null.
        map?.forEach { (key, value) -> result.putValue(key, value) }
        return result
    }

    /**
     * This returns the same JavaOnlyMap as toReadableMap, not a native-backed map.
     */
    @JvmStatic
    fun toReadableNativeMap(map: Map<String, Any?>?): ReadableMap = toReadableMap(map)

    @JvmStatic
    fun toHashMap(map: ReadableMap): HashMap<String, Serializable> = ReadableMapConverter.toHashMap(map)

    @JvmStatic
    fun toSerializableMap(map: ReadableMap?): HashMap<String, Serializable>? = ReadableMapConverter.toSerializableMap(map)

    private fun JavaOnlyMap.putValue(key: String, value: Any?) {
        // The branch order matters: Int is matched before Number, so 3 stays an int while 3L or
        // 2.5f become doubles. A nested map's keys go through toString, so a key 1 becomes "1".
        // Any other value, such as a Char, is stored as its string.
        when (value) {
            null -> putNull(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Number -> putDouble(key, value.toDouble())
            is String -> putString(key, value)
            is Map<*, *> -> putMap(key, toReadableMap(value.entries.associate { it.key.toString() to it.value }))
            is Collection<*> -> putArray(key, JavaOnlyArray.from(value.toList()))
            else -> putString(key, value.toString())
        }
    }
}
