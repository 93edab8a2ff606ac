/*
 * One static source of the current time, which Java calls as Clock.now().
 */
package common

/** The wall clock that the chat rows read (ms since the epoch). */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
