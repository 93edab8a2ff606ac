/*
 * Wraps any value, including null, in a Command2.Wrap.
 */
package o

internal object WrapSecondFactory : (Any?) -> Command2.Wrap<Any?> {
    override fun invoke(p1: Any?): Command2.Wrap<Any?> = Command2.Wrap(p1)
}
