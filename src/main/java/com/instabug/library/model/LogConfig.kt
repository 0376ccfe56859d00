package com.instabug.library.model

/** The limits of the SDK's disk log files, as the remote configuration gives them. */
data class LogConfig(val maxLogFileSize: Long, val logFileSizeThreshold: Long)
