/*
 * Declares the "crash" incident type for calibration diagnostics, reported only while the crash
 * configurations, read at each predicate call, are enabled.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashLocator

internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String = "crash"
    override val reportingPredicate: () -> Boolean =
        { CrashLocator.getCrashConfigurations().isEnabled }
}
