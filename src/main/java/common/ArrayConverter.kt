package common

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * Turns what React Native's bridge carries into plain values all the way down: a map into a
 * HashMap, an array into an ArrayList (as the bridge's native maps and arrays do themselves).
 */
object ArrayConverter {
    /** The array's items, maps and arrays among them made plain; nothing for no array. */
    @JvmStatic
    fun toArray(array: ReadableArray?): Array<Any?> = array?.toArrayList()?.map(::plain)?.toTypedArray() ?: emptyArray()

    private fun toHashMap(map: ReadableMap): HashMap<String, Any?> = HashMap(map.toHashMap().mapValues { plain(it.value) })

    private fun plain(value: Any?): Any? = when (value) {
        is ReadableMap -> toHashMap(value)
        is ReadableArray -> ArrayList(toArray(value).asList())
        is Map<*, *> -> HashMap(value.mapValues { plain(it.value) })
        is List<*> -> ArrayList(value.map(::plain))
        else -> value
    }
}
