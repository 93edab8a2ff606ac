/*
 * Static entry point for Java callers that delegates to o.runOnMainThread.
 */
package common

/** Runs work on the main thread: at once when called there, otherwise posted to it. */
object MainThreadRunner {
    @JvmStatic
    fun runOnMain(block: () -> Unit) = o.runOnMainThread(block)
}
