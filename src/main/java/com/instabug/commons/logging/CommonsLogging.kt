package com.instabug.commons.logging

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

/** The crash parts' logging, under their tag. */
private const val TAG = "IBG-CR"

fun logDebug(message: String) = InstabugSDKLogger.d(TAG, message)

fun logVerbose(message: String) = InstabugSDKLogger.v(TAG, message)

fun logWarning(message: String) = InstabugSDKLogger.w(TAG, message)

/**
 * Logs a failure with the message; with reportNonFatal it also goes to the SDK's diagnostics. The
 * result is handed on.
 */
fun <T> Result<T>.runOrReportError(message: String, reportNonFatal: Boolean = false): Result<T> = also {
    exceptionOrNull()?.let { error ->
        InstabugSDKLogger.e(TAG, message, error)
        if (reportNonFatal) IBGDiagnostics.reportNonFatal(error, message)
    }
}

/** The value, or on a failure (logged and reported as runOrReportError does) the default. */
fun <T> Result<T>.getOrReportError(default: T, message: String, reportNonFatal: Boolean = false): T =
    runOrReportError(message, reportNonFatal).getOrDefault(default)
