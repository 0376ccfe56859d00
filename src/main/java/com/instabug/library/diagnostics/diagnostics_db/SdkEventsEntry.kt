package com.instabug.library.diagnostics.diagnostics_db

/**
 * The SDK events table of the diagnostics database: each column as its name and SQL type.
 */
object SdkEventsEntry {
    const val TABLE_NAME = "sdk_events"
    val columnKey: Pair<String, String> = "key" to "TEXT"
    val columnCount: Pair<String, String> = "count" to "INTEGER"
}
