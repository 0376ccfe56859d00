package com.instabug.library.networkDiagnostics.model

import com.instabug.library.util.CurrentDateProvider
import kotlin.jvm.internal.DefaultConstructorMarker

/** One day's count of the app's requests and of those that failed. */
data class NetworkDiagnosticsStats(val date: String, val totalCount: Int, val failedCount: Int) {
    /** Today's stats, with nothing counted yet. */
    constructor() : this(CurrentDateProvider.getCurrentDate(), 0, 0)

    /** As Java callers make it, with Kotlin's default mask (bit 0: date, 1: totalCount, 2: failedCount take the default). */
    constructor(date: String?, totalCount: Int, failedCount: Int, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0 || date == null) CurrentDateProvider.getCurrentDate() else date,
        if (mask and 2 != 0) 0 else totalCount,
        if (mask and 4 != 0) 0 else failedCount,
    )
}
