package com.instabug.commons.logging

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

/** The crash parts' logging, under their tag. Written from its callers. */
private const val TAG = "IBG-CR"

fun logDebug(message: String) = InstabugSDKLogger.d(TAG, message)

fun logVerbose(message: String) = InstabugSDKLogger.v(TAG, message)

fun logWarning(message: String) = InstabugSDKLogger.w(TAG, message)

/** Logs a failure with the message; with reportNonFatal it also goes to the SDK's diagnostics. */
fun <T> Result<T>.runOrReportError(message: String, reportNonFatal: Boolean = false) {
    exceptionOrNull()?.let { error ->
        InstabugSDKLogger.e(TAG, message, error)
        if (reportNonFatal) IBGDiagnostics.reportNonFatal(error, message)
    }
}
