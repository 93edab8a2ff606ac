/*
 * Registers termination incidents with calibration diagnostics as "termination", reported only
 * while the configuration provider reports the feature enabled.
 */
package com.instabug.terminations.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.terminations.di.ServiceLocator

internal class TerminationIncidentType : CalibrationDiagnosticEvent.IncidentType {

    override val diagnosticsName: String = "termination"

    override val reportingPredicate: () -> Boolean = { ServiceLocator.configurationProvider.isEnabled }
}
