/*
 * Function of one argument that ignores it and returns a fixed value.
 */
package o

import kotlin.jvm.internal.Lambda

class ConstantLambda internal constructor(private val result: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return this.result
    }
}
