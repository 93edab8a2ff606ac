/*
 * With out T, the Nothing-typed Loading and Error fit any Response<T>, and sealing lets a when
 * skip else.
 */
package com.alralin.commons

/**
 * What a payment operation reports to its ResponseListener: Loading while it runs, then either
 * Complete with its data or Error with the cause.
 */
sealed class Response<out T> {

    object Loading : Response<Nothing>()

    data class Complete<out T>(val data: T) : Response<T>()

    data class Error(val throwable: Throwable) : Response<Nothing>()
}
