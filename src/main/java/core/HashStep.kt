/*
 * A hash step that multiplies the running hash by 31 and adds the inner value, ignoring the
 * previous element.
 */
package core

import kotlin.jvm.internal.Lambda

class HashStep internal constructor(private val outerKType: CompositeHash<*>) :
    Lambda<Int>(2),
    (Int, Any?) -> Int {
    override fun invoke(
        hash: Int,
        previous: Any?,
    ): Int {
        val kTypeInner = outerKType.inner().values()
        return (hash * 31 + kTypeInner)
    }
}
