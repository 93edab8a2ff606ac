/*
 * Adapts an error handler that returns Kind into one returning Validation by casting its result.
 */
package o

class ThrowableMapper<T>(private val delegate: (Throwable) -> Kind<Any, T>) : (Throwable) -> Validation<T> {
    override fun invoke(p1: Throwable): Validation<T> = delegate.invoke(p1) as Validation<T>
}
