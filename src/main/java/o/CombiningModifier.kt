/*
 * Declares an operation modifier and value handler that supplies a combiner.
 */
package o

interface CombiningModifier<L> : OperationModifier<Operation<Any, L>>, ValueHandler<L> {

    fun combiner(): Combiner<L>
}
