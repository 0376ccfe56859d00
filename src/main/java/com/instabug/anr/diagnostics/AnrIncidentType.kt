/*
 * Describes ANRs as a calibration diagnostic incident named "anr". Its predicate reads the
 * reporting flag from AnrLocator on each call, so later changes to that flag are seen.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {
    private val name: String = "anr"
    private val reportingPredicate = { AnrLocator.getAnrConfigurationsProvider().isAnrReportingEnabled }
    override fun getDiagnosticsName(): String {
        return name
    }

    override fun getReportingPredicate(): () -> Boolean {
        return reportingPredicate
    }

}
