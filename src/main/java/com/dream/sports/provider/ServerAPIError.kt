/*
 * The exception's message is the error info's message, so getMessage gives the server's text.
 */
package com.dream.sports.provider

/** An error answer of the auth server: its code and message. */
class ServerAPIError(val errorInfo: ErrorInfo) : Exception(errorInfo.message) {
    class ErrorInfo(val code: Int, val message: String)
}
