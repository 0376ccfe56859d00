package com.instabug.commons.preferences

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import kotlin.reflect.KProperty

/**
 * A stored preference: its key and the value it has while nothing is stored under the key. A
 * property delegated to it reads and writes the SDK's preferences (CoreServiceLocator.corePref) as
 * the property's type (the factory's entries are untyped).
 */
data class PreferenceEntry<T>(val key: String, val defaultValue: T) {
    @Suppress("UNCHECKED_CAST")
    operator fun <V> getValue(thisRef: Any?, property: KProperty<*>): V =
        CoreServiceLocator.corePref(key, defaultValue as V).getValue(thisRef, property)

    operator fun <V> setValue(thisRef: Any?, property: KProperty<*>, value: V) =
        CoreServiceLocator.corePref(key, value).setValue(thisRef, property, value)
}
