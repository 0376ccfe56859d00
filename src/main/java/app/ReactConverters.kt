/*
 * Converts values between React Native bridge maps and arrays and plain Kotlin collections or
 * Android Bundles, and can also start a dev-only helper found by reflection. Reading goes through
 * readableMapToHashMap and ReadableArray.toList, which call each other for nested maps and arrays.
 * Writing goes through toNativeMap and toNativeArray, or their WithStrings variants, which also
 * recurse into each other in pairs. The plain variants drop values of unsupported types without
 * error, while the WithStrings variants write them in string form. mapToBundle and
 * bundleCompatibleList recurse together to turn nested maps into Bundles.
 */
package app

import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.ReactNativeHost
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.math.ceil
import kotlin.math.floor

// Looks up ReactNativeFlipper by reflection and initializes it when isDev is set
internal fun ReactNativeHost.initializeFlipper(context: Context, isDev: Boolean) {
    // Outside dev mode nothing is looked up or invoked.
    if (isDev) {
        try {
            val aClass = Class.forName("com.garmeza.react.ReactNativeFlipper")
            val method = aClass.getMethod(
                "initializeFlipper", Context::class.java,
                ReactInstanceManager::class.java
            )
            // The null receiver makes this a static call, and it is passed this host's
            // reactInstanceManager.
            method.invoke(null, context, reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * Writes each pair into a new map according to the runtime type of its value; values of any other
 * type, such as Long or null, are left out without error.
 */
internal fun <V> toWritableNativeMap(vararg pairs: Pair<String, V>): WritableNativeMap {
    val map = WritableNativeMap()
    for ((key, value) in pairs) {
        when (value) {
            is Int -> map.putInt(key, value)
            is String -> map.putString(key, value)
            is Boolean -> map.putBoolean(key, value)
            is Double -> map.putDouble(key, value)
            is ReadableArray -> map.putArray(key, value)
            is ReadableMap -> map.putMap(key, value)
        }
    }
    return map
}

/**
 * Pushes values in order according to their runtime type; unsupported values, null included, are
 * skipped, so the result can be shorter than the input.
 */
internal fun <T> toWritableNativeArray(vararg values: T): WritableNativeArray {
    val map = WritableNativeArray()
    for (value in values) {
        when (value) {
            is Int -> map.pushInt(value)
            is Double -> map.pushDouble(value)
            is String -> map.pushString(value)
            is Boolean -> map.pushBoolean(value)
            is ReadableArray -> map.pushArray(value)
            is ReadableMap -> map.pushMap(value)
        }
    }
    return map
}

/**
 * A null receiver gives an empty map, and entries whose value is null are left out, so the result
 * holds no null values.
 */
internal fun ReadableMap?.readableMapToMap(): Map<String, Serializable> {
    val destination = HashMap<String, Serializable>()
    readableMapToHashMap().entries.forEach {
        if (it.value != null) {
            destination[it.key] = it.value!!
        }
    }
    return destination
}

internal fun emptyWritableNativeArray() = WritableNativeArray()

/**
 * Picks each stored type from getType and converts nested maps and arrays recursively, so the
 * result holds only HashMaps, ArrayLists and scalars; a null receiver gives an empty map.
 */
internal fun ReadableMap?.readableMapToHashMap(): HashMap<String, Serializable?> {
    val hash = HashMap<String, Serializable?>()
    this ?: return hash

    val iterator = entryIterator
    while (iterator.hasNext()) {
        val (key, value) = iterator.next()
        when (getType(key)) {
            ReadableType.Null -> hash[key] = null
            ReadableType.Boolean -> hash[key] = getBoolean(key)
            ReadableType.Number -> {
                // Whole numbers are stored as Int, fractional ones as Double
                val isDouble = try {
                    val number = value as Double
                    ceil(number) != floor(number)
                } catch (e: ClassCastException) {
                    false
                }
                hash[key] = if (isDouble) getDouble(key) else getInt(key)
            }
            ReadableType.String -> hash[key] = getString(key)
            ReadableType.Map -> hash[key] = this.getMap(key).readableMapToHashMap()
            // Arrays go through toList, so their element types follow that function's
            // first-element rule.
            ReadableType.Array -> hash[key] = this.getArray(key).toList()
        }
    }
    return hash
}

// The element type of the whole list is taken from its first element
@Suppress("IMPLICIT_CAST_TO_ANY")
internal fun ReadableArray?.toList(): ArrayList<out Serializable> {
    val list: ArrayList<out Serializable> = ArrayList()
    this ?: return list
    if (size() == 0) {
        return list
    }
    // If the first element is a Number, every element is read with getInt. If the first element is
    // null, the empty list is returned no matter what follows.
    return when (getType(0)) {
        ReadableType.Null -> list
        ReadableType.Boolean -> ArrayList<Boolean>(size()).apply {
            (0 until size()).forEach { add(getBoolean(it)) }
        }
        ReadableType.Number -> ArrayList<Int>(size()).apply {
            (0 until size()).forEach { add(getInt(it)) }
        }
        ReadableType.String -> ArrayList<String>(size()).apply {
            (0 until size()).forEach { add(getString(it).orEmpty()) }
        }
        ReadableType.Map -> ArrayList<HashMap<String, Any?>>(size()).apply {
            (0 until size()).forEach { add(getMap(it)?.toHashMap() ?: HashMap()) }
        }
        ReadableType.Array -> ArrayList<ArrayList<*>>(size()).apply {
            (0 until size()).forEach {
                // Null nested arrays are skipped, so this list can be shorter than the source
                // array.
                getArray(it)?.let { array -> add(array.toList()) }
            }
        }
    }
}

/**
 * A null receiver gives an empty map. Int and Long both become Int through toInt, and Float and
 * Double become Double. Values of any other type are dropped, and nested ArrayLists and HashMaps
 * recurse through toNativeArray and toNativeMap.
 */
internal fun HashMap<String, Serializable>?.toNativeMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    for (entity in this) {
        val value = entity.value
        when (value) {
            is String -> map.putString(entity.key, value)
            is Int,
            is Long -> map.putInt(entity.key, (value as Number).toInt())
            is Float,
            is Double -> map.putDouble(entity.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(entity.key, value)
            is ArrayList<*> -> map.putArray(entity.key, (value as ArrayList<Serializable>).toNativeArray())
            is HashMap<*, *> -> map.putMap(
                entity.key,
                (value as HashMap<String, Serializable>).toNativeMap()
            )
        }
    }
    return map
}

/**
 * Unlike toNativeMap, this has no Long branch but does have an else branch, so any other value is
 * written as its string. For example, a Long 5 is written as "5", and no entry is dropped.
 */
internal fun HashMap<String, Serializable>?.toNativeMapWithStrings(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    for (entity in this) {
        val value = entity.value
        when (value) {
            is String -> map.putString(entity.key, value)
            is Int -> map.putInt(entity.key, value)
            is Float,
            is Double -> map.putDouble(entity.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(entity.key, value)
            is ArrayList<*> -> map.putArray(
                entity.key,
                (value as ArrayList<Serializable>).toNativeArrayWithStrings()
            )
            is HashMap<*, *> -> map.putMap(
                entity.key,
                (value as HashMap<String, Serializable>).toNativeMapWithStrings()
            )
            else -> map.putString(entity.key, "$value")
        }
    }
    return map
}

/**
 * The array counterpart of toNativeMapWithStrings, with the same type rules; nested HashMaps
 * recurse back into that function.
 */
internal fun ArrayList<Serializable>?.toNativeArrayWithStrings(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }
    val array = WritableNativeArray()
    for (value in this) {
        when (value) {
            is String -> array.pushString(value)
            is Int -> array.pushInt(value)
            is Float,
            is Double -> array.pushDouble((value as Number).toDouble())
            is Boolean -> array.pushBoolean(value)
            is ArrayList<*> -> array.pushArray((value as ArrayList<Serializable>).toNativeArrayWithStrings())
            is HashMap<*, *> -> array.pushMap(
                (value as HashMap<String, Serializable>).toNativeMapWithStrings()
            )
            else -> array.pushString("$value")
        }
    }
    return array
}

/**
 * The array counterpart of toNativeMap: Long is narrowed to Int, unsupported element types are
 * skipped, and nested ArrayLists and HashMaps recurse.
 */
internal fun ArrayList<Serializable>?.toNativeArray(): ReadableArray {
    if (this == null) {
        return WritableNativeArray()
    }
    val array = WritableNativeArray()
    for (value in this) {
        when (value) {
            is String -> array.pushString(value)
            is Int,
            is Long -> array.pushInt((value as Number).toInt())
            is Float,
            is Double -> array.pushDouble((value as Number).toDouble())
            is Boolean -> array.pushBoolean(value)
            is ArrayList<*> -> array.pushArray((value as ArrayList<Serializable>).toNativeArray())
            is HashMap<*, *> -> array.pushMap((value as HashMap<String, Serializable>).toNativeMap())
        }
    }
    return array
}

/**
 * Copies only the entries with non-null values into a new HashMap; a null receiver gives an empty
 * one.
 */
internal fun <K : Any, V : Any?> Map<K, V?>?.notNullMap(): HashMap<K, V> {
    val map = HashMap<K, V>()
    if (this == null) {
        return map
    } else {
        for (entity in this) {
            if (entity.value != null) {
                map[entity.key] = entity.value!!
            }
        }
        return map
    }
}

/**
 * Works like toNativeMap but accepts any Map with nullable values, and nulls and unsupported types
 * are dropped. Any nested Map recurses here, while lists go to toNativeArray, where only HashMap
 * elements become nested maps.
 */
internal fun Map<String, Any?>?.mapToNativeMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val map = WritableNativeMap()
    for (entity in this) {
        val value = entity.value
        when (value) {
            is String -> map.putString(entity.key, value)
            is Int,
            is Long -> map.putInt(entity.key, (value as Number).toInt())
            is Float,
            is Double -> map.putDouble(entity.key, (value as Number).toDouble())
            is Boolean -> map.putBoolean(entity.key, value)
            is ArrayList<*> -> map.putArray(entity.key, (value as ArrayList<Serializable>).toNativeArray())
            is Map<*, *> -> map.putMap(
                entity.key,
                (value as Map<String, Any>).mapToNativeMap()
            )
        }
    }
    return map
}

/**
 * HashMap values become nested Bundles, and lists that start with a HashMap are rewritten by
 * bundleCompatibleList. Everything else, null included, is stored with putSerializable, and a
 * value that is not Serializable fails the cast with ClassCastException.
 */
internal fun Map<String, Any?>?.mapToBundle(): Bundle {
    if (this == null) {
        return Bundle()
    }
    val bundle = Bundle()
    this.forEach {
        val value = it.value
        if (value is HashMap<*, *>) {
            bundle.putBundle(it.key, (value as Map<String, Any>).mapToBundle())
        } else if (value is ArrayList<*>) {
            // Only the first element is checked: [map, map] is rewritten in full, while [1, map]
            // is stored as it is.
            if (value.isNotEmpty() && value[0] is HashMap<*, *>) {
                bundle.putSerializable(it.key, value.bundleCompatibleList() as Serializable)
            } else {
                bundle.putSerializable(it.key, value as Serializable)
            }
        } else {
            bundle.putSerializable(it.key, value as Serializable?)
        }
    }

    return bundle
}

// Replaces nested maps with Bundles so the list can be stored in a Bundle
private fun ArrayList<*>.bundleCompatibleList(): ArrayList<*> {
    // Builds a new list and leaves the receiver unchanged; a nested list is rewritten only when
    // its own first element is a HashMap.
    val bundleCompatibleList = ArrayList<Any?>()
    this.forEach {
        if (it is HashMap<*, *>) {
            bundleCompatibleList.add((it as Map<String, Any>).mapToBundle())
        } else if (it is ArrayList<*>) {
            if (it.isNotEmpty() && it[0] is HashMap<*, *>) {
                bundleCompatibleList.add(it.bundleCompatibleList())
            } else {
                bundleCompatibleList.add(it)
            }
        } else {
            bundleCompatibleList.add(it)
        }
    }
    return bundleCompatibleList
}
