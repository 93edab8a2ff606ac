/*
 * Wraps any value, including null, in a Command2.Single.
 */
package o

internal object WrapFirstFactory : (Any?) -> Command2.Single<Any?> {
    override fun invoke(p1: Any?): Command2.Single<Any?> = Command2.Single(p1)
}
