/*
 * Provides another setup callback that ignores its SetupScope and does nothing.
 */
package app

object SecondNoOpSetup : (SetupScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(handle: SetupScope) = Unit
}
