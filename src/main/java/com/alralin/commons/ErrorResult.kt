/*
 * Payment errors travel as this Throwable, so they can be thrown or passed to Response.Error.
 * Being a data class, two instances are equal when their code and message match.
 */
package com.alralin.commons

/**
 * A payment error with the SDK's error code (FE001 no network, FE003 wallet app error, FE005
 * unsupported, FE007 UPI app not available) and a message for the user.
 */
data class ErrorResult(val code: String, override val message: String) : Throwable(message) {

    /** The message, under the name the payment flows read it by. */
    val description: String
        get() = message

    /**
     * Both codes are private, so outside code gets FE000 and FE002 only through these factories,
     * and each call builds a new instance.
     */
    companion object {
        private const val CODE_UNKNOWN = "FE000"
        private const val CODE_USER_CANCELLED = "FE002"

        @JvmStatic
        fun unknown() = ErrorResult(CODE_UNKNOWN, "Something went wrong, please try again")

        @JvmStatic
        fun userCancelled() = ErrorResult(CODE_USER_CANCELLED, "Transaction cancelled by user")
    }
}
