package o

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Reads the message and discards it, so errors passed here are swallowed.
        e.message
    }
}
