/*
 * Singleton predicate over Throwable whose invoke accepts every error it receives.
 */
package o

internal object AlwaysTrue : (Throwable) -> Boolean {
    override operator fun invoke(t: Throwable) = true
}
