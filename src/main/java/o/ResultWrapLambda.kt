/*
 * Casts the operation to a command and maps each function by invoking it on value.
 */
package o

class ResultWrapLambda(val value: Any?) : (Operation<Any?, Any?>) -> Operation<Any?, Any?> {
    override fun invoke(it: Operation<Any?, Any?>) = (it as Command<Any?, Any?>).mapValue { f -> f.invoke(value) }
}
