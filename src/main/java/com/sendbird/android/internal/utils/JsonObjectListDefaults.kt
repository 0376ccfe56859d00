package com.sendbird.android.internal.utils

import com.google.gson.JsonObject

// JsonObjectExtensions' list getters with a read-only default, as the SDK's callers pass
// emptyList(); a given MutableList default still takes the getters there.

@JvmSynthetic
internal fun JsonObject.getAsJsonObjectList(key: String, defaultValue: List<JsonObject>): List<JsonObject> =
    getAsJsonObjectListOrNull(key) ?: defaultValue

@JvmSynthetic
internal fun JsonObject.getAsStringList(key: String, defaultValue: List<String>): List<String> =
    getAsStringListOrNull(key) ?: defaultValue

@JvmSynthetic
internal fun JsonObject.getAsLongList(key: String, defaultValue: List<Long>): List<Long> =
    getAsLongListOrNull(key) ?: defaultValue
