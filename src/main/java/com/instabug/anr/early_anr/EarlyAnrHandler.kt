package com.instabug.anr.early_anr

import android.content.Context

/** Syncs the ANRs that ended earlier runs of the app. */
interface EarlyAnrHandler {
    fun syncEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>)
}
