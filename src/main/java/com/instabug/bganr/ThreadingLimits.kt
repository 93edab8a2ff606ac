package com.instabug.bganr

import com.instabug.commons.threading.c as ThreadingLimitsProvider

/**
 * The served SDK names its threading limits a() and b(); its own trace parser takes a() as the
 * limit for threads with the exception and b() as the limit for threads.
 */
internal fun ThreadingLimitsProvider.maxThreadsWithException(): Int = a()

internal fun ThreadingLimitsProvider.maxThreads(): Int = b()
