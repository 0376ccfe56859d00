/*
 * Reads typed values out of Gson JsonObject members and writes Kotlin values back into them. Most
 * getters come in three tiers per type. An OrNull form looks the key up and hands the element to a
 * per-type conversion. An OrDefault form substitutes a caller value when that gives null, and an
 * OrThrow form raises SendbirdMalformedDataException with a lazily built message. List getters all
 * go through getJsonArrayOrNull first, and the toXMap converters walk every entry of the object;
 * on the write side, addIf, addIfNotEmpty and Map.toJsonObject all funnel into addIfNonNull, which
 * picks a Gson add call by runtime type.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * JsonObject.get returns null for a missing key, so the safe call makes an absent key yield null
 * without running the conversion; a present element is left to toByteOrNull to accept or turn into
 * null.
 */
@JvmSynthetic
internal fun JsonObject.getByteOrNull(key: String): Byte? {
    return get(key)?.toByteOrNull()
}

/**
 * The default replaces every null from getByteOrNull, so a caller cannot tell an absent key from a
 * present value the conversion gave null for; the same holds for every OrDefault getter below.
 */
@JvmSynthetic
internal fun JsonObject.getByteOrDefault(
    key: String,
    defaultValue: Byte
): Byte {
    return getByteOrNull(key) ?: defaultValue
}

/**
 * The default lazyMessage captures this object, so the message embeds the whole JSON; it is only
 * invoked on the throwing path, so a successful read builds no string.
 */
@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) }
): Byte {
    return getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getShortOrNull(key: String): Short? {
    return get(key)?.toShortOrNull()
}

@JvmSynthetic
internal fun JsonObject.getShortOrDefault(
    key: String,
    defaultValue: Short
): Short {
    return getShortOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) }
): Short {
    return getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.toIntOrNull()
}

@JvmSynthetic
internal fun JsonObject.getIntOrDefault(
    key: String,
    defaultValue: Int
): Int {
    return getIntOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) }
): Int {
    return getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getLongOrNull(key: String): Long? {
    return get(key)?.toLongOrNull()
}

internal fun JsonObject.getLongOrDefault(
    key: String,
    defaultValue: Long
): Long {
    return getLongOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) }
): Long {
    return getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getFloatOrNull(key: String): Float? {
    return get(key)?.toFloatOrNull()
}

@JvmSynthetic
internal fun JsonObject.getFloatOrDefault(
    key: String,
    defaultValue: Float
): Float {
    return getFloatOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) }
): Float {
    return getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getDoubleOrNull(key: String): Double? {
    return get(key)?.toDoubleOrNull()
}

@JvmSynthetic
internal fun JsonObject.getDoubleOrDefault(
    key: String,
    defaultValue: Double
): Double {
    return getDoubleOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) }
): Double {
    return getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getStringOrNull(key: String): String? {
    return get(key)?.toStringOrNull()
}

internal fun JsonObject.getStringOrDefault(
    key: String,
    defaultValue: String
): String {
    return getStringOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) }
): String {
    return getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return get(key)?.toBooleanOrNull()
}

internal fun JsonObject.getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
    return getBooleanOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }
): Boolean {
    return getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? {
    return get(key)?.toBigDecimalOrNull()
}

@JvmSynthetic
internal fun JsonObject.getBigDecimalOrDefault(
    key: String,
    defaultValue: BigDecimal
): BigDecimal {
    return getBigDecimalOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }
): BigDecimal {
    return getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? {
    return get(key)?.toBigIntegerOrNull()
}

@JvmSynthetic
internal fun JsonObject.getBigIntegerOrDefault(
    key: String,
    defaultValue: BigInteger
): BigInteger {
    return getBigIntegerOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }
): BigInteger {
    return getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

@JvmSynthetic
internal fun JsonObject.getCharOrNull(key: String): Char? {
    return get(key)?.toCharOrNull()
}

@JvmSynthetic
internal fun JsonObject.getCharOrDefault(
    key: String,
    defaultValue: Char
): Char {
    return getCharOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) }
): Char {
    return getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * Every list getter below starts here, so whatever this returns null for also makes those list
 * getters fall back to null or their default.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    return get(key)?.toJsonArrayOrNull()
}

@JvmSynthetic
internal fun JsonObject.getJsonArrayOrDefault(
    key: String,
    defaultValue: JsonArray
): JsonArray {
    return getJsonArrayOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }
): JsonArray {
    return getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? {
    return get(key)?.toJsonObjectOrNull()
}

internal fun JsonObject.getJsonObjectOrDefault(
    key: String,
    defaultValue: JsonObject
): JsonObject {
    return getJsonObjectOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }
): JsonObject {
    return getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * The element is still passed through toJsonElementOrNull rather than returned straight from get,
 * so anything that conversion maps to null is treated like a missing key.
 */
@JvmSynthetic
internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? {
    return get(key)?.toJsonElementOrNull()
}

@JvmSynthetic
internal fun JsonObject.getJsonElementOrDefault(
    key: String,
    defaultValue: JsonElement
): JsonElement {
    return getJsonElementOrNull(key) ?: defaultValue
}

@JvmSynthetic
@Throws(SendbirdMalformedDataException::class)
internal fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }
): JsonElement {
    return getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())
}

/**
 * A fresh ArrayList is created on each call and filled by toIntList, so the caller gets a list it
 * may mutate without touching the JsonObject.
 */
@JvmSynthetic
internal fun JsonObject.getAsIntListOrNull(key: String): MutableList<Int>? {
    return getJsonArrayOrNull(key)?.toIntList(ArrayList())
}

/**
 * The caller's defaultValue instance itself is returned, not a copy, so mutating the result of a
 * fallback also mutates that default.
 */
@JvmSynthetic
internal fun JsonObject.getAsIntList(key: String, defaultValue: MutableList<Int>): MutableList<Int> {
    return getAsIntListOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getAsLongListOrNull(key: String): MutableList<Long>? {
    return getJsonArrayOrNull(key)?.toLongList(ArrayList())
}

@JvmSynthetic
internal fun JsonObject.getAsLongList(
    key: String,
    defaultValue: MutableList<Long>
): MutableList<Long> {
    return getAsLongListOrNull(key) ?: defaultValue
}

internal fun JsonObject.getAsStringListOrNull(key: String): MutableList<String>? {
    return getJsonArrayOrNull(key)?.toStringList(ArrayList())
}

@JvmSynthetic
internal fun JsonObject.getAsStringList(
    key: String,
    defaultValue: MutableList<String>
): MutableList<String> {
    return getAsStringListOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getAsBooleanListOrNull(key: String): MutableList<Boolean>? {
    return getJsonArrayOrNull(key)?.toBooleanList(ArrayList())
}

@JvmSynthetic
internal fun JsonObject.getAsBooleanList(
    key: String,
    defaultValue: MutableList<Boolean>
): MutableList<Boolean> {
    return getAsBooleanListOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getAsCharListOrNull(key: String): MutableList<Char>? {
    return getJsonArrayOrNull(key)?.toCharList(ArrayList())
}

@JvmSynthetic
internal fun JsonObject.getAsCharList(
    key: String,
    defaultValue: MutableList<Char>
): MutableList<Char> {
    return getAsCharListOrNull(key) ?: defaultValue
}

@JvmSynthetic
internal fun JsonObject.getAsJsonObjectListOrNull(key: String): MutableList<JsonObject>? {
    return getJsonArrayOrNull(key)?.toJsonObjectList(ArrayList())
}

internal fun JsonObject.getAsJsonObjectList(
    key: String,
    defaultValue: MutableList<JsonObject>
): MutableList<JsonObject> {
    return getAsJsonObjectListOrNull(key) ?: defaultValue
}

/**
 * mapNotNullTo always returns its destination, so once the key holds an array this never yields
 * null: elements whose toJsonElementOrNull gives null are dropped, and an array holding only such
 * elements yields an empty list rather than the caller's default.
 */
@JvmSynthetic
internal fun JsonObject.getAsJsonElementListOrNull(key: String): MutableList<JsonElement>? {
    return getJsonArrayOrNull(key)?.mapNotNullTo(mutableListOf()) { it.toJsonElementOrNull() }
}

@JvmSynthetic
internal fun JsonObject.getAsJsonElementList(
    key: String,
    defaultValue: List<JsonElement>
): List<JsonElement> {
    return getAsJsonElementListOrNull(key) ?: defaultValue
}

/**
 * Values matching none of the branches, including null and types such as enums or data classes,
 * fall through the when and add nothing, so unsupported values vanish silently instead of failing.
 * Gson's add and addProperty replace an existing member of the same key, so a second call with "n"
 * overwrites the first. Collections and maps are turned into JSON through toJsonArray and
 * toJsonObject.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

/**
 * A null or empty collection adds nothing; a non-empty one is passed on to addIfNonNull.
 */
internal fun JsonObject.addIfNotEmpty(key: String, collection: Collection<*>?) {
    addIf(key, collection) { !collection.isNullOrEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, map: Map<*, *>?) {
    addIf(key, map) { !map.isNullOrEmpty() }
}

/**
 * Both null and "" are skipped, while a string of one space is non-empty and is added.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * The predicate is evaluated first and does not look at value; even when it holds, value still
 * goes through addIfNonNull, so a null or unsupported value adds nothing.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) addIfNonNull(key, value)
}

/**
 * Each entry's converted value is handed to putIfNonNull, and mutableMapOf keeps insertion order,
 * so the result follows the order in which entrySet yields keys; the other toXMap converters below
 * work the same way with their own conversions.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> {
    val map = mutableMapOf<String, Int>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toIntOrNull())
    }
    return map
}

internal fun JsonObject.toLongMap(): Map<String, Long> {
    val map = mutableMapOf<String, Long>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toLongOrNull())
    }
    return map
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toStringOrNull())
    }
    return map
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    val map = mutableMapOf<String, Boolean>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toBooleanOrNull())
    }
    return map
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    val map = mutableMapOf<String, JsonArray>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toJsonArrayOrNull())
    }
    return map
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    val map = mutableMapOf<String, JsonElement>()
    for ((key, value) in entrySet()) {
        map.putIfNonNull(key, value.toJsonElementOrNull())
    }
    return map
}

/**
 * Values come out as strings: a primitive goes through asString, so the number 5 becomes "5" and
 * the JSON string "a" becomes a without quotes, while objects and arrays become their JSON text,
 * for example {"x":1}. Keys absent from toJsonElementMap are absent here too.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> =
    toJsonElementMap().mapValues { (_, value) -> if (value.isJsonPrimitive) value.asString else value.toString() }

/**
 * Every exception is caught, so malformed text from parseString and valid JSON that is not an
 * object, such as "[1,2]" making asJsonObject throw, both yield null.
 */
internal fun String.parseAsJsonObject(): JsonObject? {
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }
}

/**
 * For type "Int", key "age" and the object {"age":"x"} this gives: Expected Int value with key=age
 * in {"age":"x"}. It is private, so only the default lazyMessage lambdas in this file call it.
 */
private fun messageBuilder(type: String, key: String, json: JsonObject) = "Expected $type value with key=$key in $json."

/**
 * Keys become strings through toString, so a null key becomes "null", and the keys 1 and "1"
 * collide, with the later entry in iteration order replacing the earlier one. Values go through
 * addIfNonNull, so a null or unsupported value leaves its key out entirely.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject = JsonObject().apply m@{
    // The m@ label lets the inner lambda name the new JsonObject as receiver while
    // this@toJsonObject names the map being read; both receivers are in scope inside forEach.
    this@toJsonObject.forEach { (k, v) -> this@m.addIfNonNull(k.toString(), v) }
}
