package shared

import com.facebook.react.bridge.ReadableMap
import java.io.Serializable

/** Turns the maps that JS hands the native modules into the app's extras maps. */
object ReadableMapConverter {
    /** Each key with a value that an extra can hold (JS numbers, strings, booleans, maps, arrays). */
    @JvmStatic
    fun toHashMap(map: ReadableMap): HashMap<String, Serializable> {
        val result = HashMap<String, Serializable>()
        for ((key, value) in map.toHashMap()) {
            if (value is Serializable) {
                result[key] = value
            }
        }
        return result
    }

    /** As [toHashMap]; no map gives null. */
    @JvmStatic
    fun toSerializableMap(map: ReadableMap?): HashMap<String, Serializable>? = map?.let { toHashMap(it) }
}
