package com.sendbird.android.internal.utils

/** Puts the value under the key unless it is null. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
