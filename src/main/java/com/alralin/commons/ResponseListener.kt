/*
 * A fun interface, so a Kotlin lambda can serve as the listener.
 */
package com.alralin.commons

/**
 * Receives the Loading, Complete and Error events of one payment operation.
 */
fun interface ResponseListener<in T> {
    fun onEvent(response: Response<T>)
}
