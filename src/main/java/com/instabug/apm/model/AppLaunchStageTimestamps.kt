package com.instabug.apm.model

/**
 * The times of one launch stage: when it started and ended on a monotonic clock, and when it started
 * in microseconds since the epoch.
 */
data class AppLaunchStageTimestamps(val startTime: Long, val endTime: Long, val startMicros: Long) {
    val durationMicros: Long get() = endTime - startTime
}
