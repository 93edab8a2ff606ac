/*
 * Filters a sequence down to the elements that are instances of a given class.
 */
package o

open class SequenceFilter : SequencesBase() {
    companion object {
        @JvmStatic
        fun <R : Any> filterInstances(
            range: Sequence<*>,
            klass: Class<R>
        ): Sequence<R> {
            val result: Sequence<*> = SequenceOps.filter(range) {
                klass.isInstance(it)
            }
            // The cast holds because only elements passing klass.isInstance remain.
            @Suppress("UNCHECKED_CAST")
            return result as Sequence<R>
        }
    }
}
