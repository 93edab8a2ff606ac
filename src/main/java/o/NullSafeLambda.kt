package o

import kotlin.jvm.internal.Lambda

// Null input maps to false instead of reaching the delegate.
class NullSafeLambda internal constructor(private val delegate: Function1<Any?, Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Boolean {
        // The delegate's result is cast to Boolean, so a non-Boolean result throws
        // ClassCastException.
        return if (p1 != null) delegate.invoke(p1) as Boolean else false
    }
}
