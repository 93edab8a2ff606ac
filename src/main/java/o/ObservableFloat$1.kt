/*
 * valueOf returns a flag read once, when the object initialises, from Job's class; later changes
 * to assertion status are not seen.
 */
package o

/**
 * Coroutine debug switches under the name their callers use (kotlinx.coroutines' ASSERTIONS_ENABLED).
 */
object `ObservableFloat$1` {
    private val assertionsEnabled: Boolean = kotlinx.coroutines.Job::class.java.desiredAssertionStatus()

    /**
     * True when the JVM runs this code with assertions on (-ea).
     */
    @JvmStatic
    fun valueOf(): Boolean = assertionsEnabled
}
