package com.instabug.library.networkDiagnostics.model

/** Today's counts, and the totals of the last day counted before today. */
data class DiagnosticsSnapshot(
    val counts: RequestCounts,
    val totals: RequestCounts
)
