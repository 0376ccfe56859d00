package com.instabug.commons.preferences

/** A stored preference: its key and the value it has while nothing is stored under the key. */
data class PreferenceEntry<T>(val key: String, val defaultValue: T)
