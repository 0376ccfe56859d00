package com.instabug.bug

import com.instabug.bug.model.Bug

/** The bug report being written, kept while the user records the screen for it. */
class BugReportHolder private constructor() {
    @Volatile
    var bug: Bug? = null

    /** The duration (ms) of the last screen recording. */
    @Volatile
    var videoDuration: Long = 0

    companion object {
        private val shared by lazy { BugReportHolder() }

        @JvmStatic
        fun getInstance(): BugReportHolder = shared
    }
}
