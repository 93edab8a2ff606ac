/*
 * JvmStatic lets Java call the top-level o.runBlockForResult through this object.
 */
package o

/** Runs analytics work off the calling thread, as o.runBlockForResult does. */
object BlockingRunner {
    @JvmStatic
    fun runBlockForResult(block: () -> Unit) = o.runBlockForResult(block)
}
