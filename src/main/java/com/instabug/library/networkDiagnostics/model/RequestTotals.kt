package com.instabug.library.networkDiagnostics.model

object RequestTotals {
    /** All requests counted: succeeded and failed. */
    @JvmStatic
    fun total(counts: RequestCounts): Int = counts.succeeded + counts.failed
}
