package common

import kotlin.jvm.internal.Lambda

// Starts from listener(first element) and folds the remaining elements from the left with holder.
class ReduceLeftToOptionStep(
    private val readyHolder: HigherKind<Any?, *>,
    private val listener: (Any?) -> Any?,
    private val holder: (Any?, Any?) -> Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Receives the first element; skip(1) keeps it from being folded twice, so a one-element
     * sequence yields listener(item).
     */
    override fun invoke(item: Any?): Any? =
        (readyHolder as SequenceKind<Any?>).skip(1).foldLeft(listener.invoke(item), holder)
}
