/*
 * Gives Kotlin code the converters of JsonElementExtensionsKt and JsonArrayExtensionsKt as
 * extension calls. Each function passes its receiver as the first argument to the static method of
 * the same name and returns that result unchanged, so what comes back for a null, wrong-typed or
 * out-of-range element is decided there. The JvmName makes Java see these functions on a class
 * called JsonElementConversions, apart from the two classes they call.
 */
@file:JvmName("JsonElementConversions")

package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.BigInteger

/*
 * The lenient converters of JsonElementExtensionsKt and JsonArrayExtensionsKt as extensions.
 */
internal fun JsonElement.toByteOrNull(): Byte? = JsonElementExtensionsKt.toByteOrNull(this)
internal fun JsonElement.toShortOrNull(): Short? = JsonElementExtensionsKt.toShortOrNull(this)
internal fun JsonElement.toIntOrNull(): Int? = JsonElementExtensionsKt.toIntOrNull(this)
internal fun JsonElement.toLongOrNull(): Long? = JsonElementExtensionsKt.toLongOrNull(this)
internal fun JsonElement.toFloatOrNull(): Float? = JsonElementExtensionsKt.toFloatOrNull(this)
internal fun JsonElement.toDoubleOrNull(): Double? = JsonElementExtensionsKt.toDoubleOrNull(this)
internal fun JsonElement.toBigDecimalOrNull(): BigDecimal? = JsonElementExtensionsKt.toBigDecimalOrNull(this)
internal fun JsonElement.toBigIntegerOrNull(): BigInteger? = JsonElementExtensionsKt.toBigIntegerOrNull(this)
internal fun JsonElement.toCharOrNull(): Char? = JsonElementExtensionsKt.toCharOrNull(this)
internal fun JsonElement.toStringOrNull(): String? = JsonElementExtensionsKt.toStringOrNull(this)
internal fun JsonElement.toBooleanOrNull(): Boolean? = JsonElementExtensionsKt.toBooleanOrNull(this)
internal fun JsonElement.toJsonObjectOrNull(): JsonObject? = JsonElementExtensionsKt.toJsonObjectOrNull(this)
internal fun JsonElement.toJsonArrayOrNull(): JsonArray? = JsonElementExtensionsKt.toJsonArrayOrNull(this)
internal fun JsonElement.toJsonElementOrNull(): JsonElement? = JsonElementExtensionsKt.toJsonElementOrNull(this)
/**
 * Unlike the converters above, this one returns a non-null String.
 */
internal fun JsonElement.toJson(): String = JsonElementExtensionsKt.toJson(this)

/**
 * The given list goes to the delegate along with the array, and the list the delegate returns is
 * passed back as is; whether that is the same list, now filled, is up to JsonArrayExtensionsKt.
 */
internal fun JsonArray.toIntList(list: MutableList<Int>): MutableList<Int> = JsonArrayExtensionsKt.toIntList(this, list)
internal fun JsonArray.toLongList(list: MutableList<Long>): MutableList<Long> = JsonArrayExtensionsKt.toLongList(this, list)
internal fun JsonArray.toStringList(list: MutableList<String>): MutableList<String> = JsonArrayExtensionsKt.toStringList(this, list)
internal fun JsonArray.toBooleanList(list: MutableList<Boolean>): MutableList<Boolean> = JsonArrayExtensionsKt.toBooleanList(this, list)
internal fun JsonArray.toCharList(list: MutableList<Char>): MutableList<Char> = JsonArrayExtensionsKt.toCharList(this, list)
internal fun JsonArray.toJsonObjectList(list: MutableList<JsonObject>): MutableList<JsonObject> =
    JsonArrayExtensionsKt.toJsonObjectList(this, list)
/**
 * Accepts a Collection of any element type; how each element is converted is up to the delegate.
 */
internal fun Collection<*>.toJsonArray(): JsonArray = JsonArrayExtensionsKt.toJsonArray(this)
