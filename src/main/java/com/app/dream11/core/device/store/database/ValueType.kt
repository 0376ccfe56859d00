package com.app.dream11.core.device.store.database

/** The kinds of value the key-value stores keep. */
enum class ValueType {
    BOOLEAN, INT, FLOAT, STRING, LONG
}
