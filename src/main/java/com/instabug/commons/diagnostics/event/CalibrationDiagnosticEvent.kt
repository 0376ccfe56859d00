package com.instabug.commons.diagnostics.event

/** The SDK's diagnostics of its incident types. */
class CalibrationDiagnosticEvent {
    /** An incident type: its name in the diagnostics and whether it is reported now. */
    interface IncidentType {
        fun getDiagnosticsName(): String

        fun getReportingPredicate(): () -> Boolean
    }
}
