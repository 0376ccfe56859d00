/*
 * Names crash incidents "crash" for calibration diagnostics.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashLocator

internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {

    override fun getDiagnosticsName(): String = "crash"

    /**
     * The lambda reads the setting on each run, so it sees later configuration changes.
     */
    override fun getReportingPredicate(): () -> Boolean =
        { CrashLocator.getCrashConfigurations().isCrashReportingEnabled() }
}
