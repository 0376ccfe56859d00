package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The boolean option that JsonDefaultsInitializer (and its B and C copies) switch on in the Json
 * the data manager reads the server's answers with: keys that its data classes don't declare are
 * skipped rather than failing the whole answer.
 */
internal fun JsonBuilder.`$values`(value: Boolean) {
    ignoreUnknownKeys = value
}

/** kotlinx.serialization's decodeFromString. */
internal fun <T> Json.`$values`(deserializer: DeserializationStrategy<T>, string: String): T =
    decodeFromString(deserializer, string)
