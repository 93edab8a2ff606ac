/*
 * Supplies two fixed key/default pairs through one shared instance: the
 * crash-diagnostics-available flag defaults to true, and the OS exit info time baseline defaults
 * to -1L. Each getter returns the same Pair object on every call.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;

import kotlin.TuplesKt;

public final class DiagnosticsDefaults {
    public static final DiagnosticsDefaults INSTANCE = new DiagnosticsDefaults();
    private static final Pair crashDiagnosticsAvailable = TuplesKt.to("is_crash_diagnostics_available", true);
    private static final Pair osExitInfoTimeBaseline = new Pair("os_exit_info_time_baseline", -1L);

    private DiagnosticsDefaults() {
    }

    public final Pair getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }
}
