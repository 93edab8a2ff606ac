/*
 * A fun interface, so Kotlin callers can pass a lambda for onResult.
 */
package common

/** Called when a payment screen started from React Native returns. */
fun interface PaymentResultListener {
    fun onResult()
}
