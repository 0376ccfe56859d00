package com.instabug.crash.prefs

/** The key and default of the time of the last early-ANR sync (the default: never synced). */
fun lastMigrationTimePref(): Pair<String, Long> = "ibg_anr_last_migration_time" to 0L
