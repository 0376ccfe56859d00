package com.instabug.anr.early_anr

import android.content.Context

/** Syncs the ANRs that ended earlier runs of the app. Written from its implementation. */
interface EarlyAnrHandler {
    fun syncEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>)
}
