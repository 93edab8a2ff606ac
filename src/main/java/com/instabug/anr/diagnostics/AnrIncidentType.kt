/*
 * Identifies ANR incidents for calibration diagnostics under the name "anr".
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {

    override val diagnosticsName: String = "anr"

    /**
     * The provider is read on every invocation, so reporting follows its current setting.
     */
    override val reportingPredicate: () -> Boolean = {
        AnrLocator.getConfigurationsProvider().isReportingEnabled
    }
}
