/*
 * Lifts any value into a Command2 by delegating to Command2Factory.of.
 */
package o

internal object SuspendedWrapper : (Any?) -> Command2<*, *> {
    override fun invoke(p1: Any?): Command2<*, *> = Command2Factory.of(p1)
}
