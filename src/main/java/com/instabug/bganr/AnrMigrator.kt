package com.instabug.bganr

import android.content.Context

/**
 * Takes the ANRs that ended earlier sessions out of their folders (CrashSessionMigrator).
 */
interface AnrMigrator {
    fun migrate(ctx: Context): MigrationResult
}
