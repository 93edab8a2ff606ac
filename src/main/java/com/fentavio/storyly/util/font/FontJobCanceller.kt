/*
 * Callback that cancels its job when invoked, whatever cause it receives.
 */
package com.fentavio.storyly.util.font

import kotlinx.coroutines.Job

internal class FontJobCanceller(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
