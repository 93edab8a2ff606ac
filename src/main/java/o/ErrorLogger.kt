package o

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Reads the message and discards it, so errors passed here are swallowed.
        e.message
    }

    /** The same as invoke, under the names the Java callers use. */
    @JvmStatic
    fun logError(e: Throwable) = invoke(e)

    @JvmStatic
    fun log(e: Throwable) = invoke(e)

    @JvmStatic
    fun report(e: Throwable) = invoke(e)
}
