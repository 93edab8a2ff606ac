/*
 * Provides a setup callback that accepts a SetupScope and does nothing.
 */
package app

object FirstNoOpSetup : (SetupScope) -> Unit {
    override fun invoke(handle: SetupScope) = Unit
}
