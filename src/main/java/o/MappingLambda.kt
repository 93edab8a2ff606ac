/*
 * Invokes the wrapped function on each input and returns that result wrapped in a new Holder.
 */
package o

class MappingLambda(private val function: ChannelFunction<Any?, Any?>) : ChannelFunction<Any?, Holder<*>> {
    override operator fun invoke(it: Any?): Holder<*> {
        return Holder(function.invoke(it))
    }
}
