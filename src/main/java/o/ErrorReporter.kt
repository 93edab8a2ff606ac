/*
 * Writes failures to the Android log under one tag; an instance prefixes the place it reports for,
 * while the companion's methods log with no place.
 */
package o

import android.util.Log

/**
 * Reports a failure that is caught and not rethrown, naming the place (or the object) it was caught in,
 * so it does not pass unseen.
 */
class ErrorReporter(private val source: String) {

    /**
     * The place is the owner's simple class name, read once here.
     */
    constructor(owner: Any) : this(owner.javaClass.simpleName)

    fun report(throwable: Throwable) {
        Log.e(TAG, "Failure in $source: ${throwable.message}", throwable)
    }

    companion object {
        private const val TAG = "ErrorReporter"

        @JvmStatic
        fun log(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun log(throwable: Throwable) {
            Log.e(TAG, throwable.message.toString(), throwable)
        }

        fun report(throwable: Throwable) {
            Log.e(TAG, throwable.message.toString(), throwable)
        }
    }
}
