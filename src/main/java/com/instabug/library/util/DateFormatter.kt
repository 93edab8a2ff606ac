package com.instabug.library.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /** The date (milliseconds) in the given pattern, in English digits and month names. */
    @JvmStatic
    fun format(date: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(date))
}
