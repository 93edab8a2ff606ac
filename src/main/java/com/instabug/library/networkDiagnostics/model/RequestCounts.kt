package com.instabug.library.networkDiagnostics.model

import com.instabug.library.util.DateConstants

/** Succeeded and failed request counts of one day (date: that day's key). */
data class RequestCounts(
    val succeeded: Int = 0,
    val failed: Int = 0,
    val date: Long = DateConstants.todayKey()
)
