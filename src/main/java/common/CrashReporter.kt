/*
 * Tags each throwable with the name given at construction before logging it.
 */
package common

/** Reports a crash that JavaScript sends, under the tag it is reported with, to the error log. */
class CrashReporter(private val tag: String) {
    fun report(throwable: Throwable) {
        ErrorLogger.log(tag, throwable)
    }
}
