package o

/** Where the event queue reports what went wrong with an event. */
fun interface CrashReport {
    fun logException(throwable: Throwable)
}
