/*
 * Singleton function that wraps any value, null included, in an ICustomTabsCallback.Stub.
 */
package o

internal object StubWrapperFactory : (Any?) -> ICustomTabsCallback.Stub<Any?> {
    override operator fun invoke(value: Any?): ICustomTabsCallback.Stub<Any?> =
        ICustomTabsCallback.Stub(value)
}
