package common

import com.facebook.react.bridge.JavaOnlyArray

/** A value as JS takes it: maps and lists as React's readable maps and arrays, the rest as it is. */
fun toJsValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> ReactMapConverter.toReadableMap(value.entries.associate { it.key.toString() to it.value })
    is Collection<*> -> JavaOnlyArray.from(value.toList())
    else -> value
}
