/*
 * Adapts monad flattening to a channel function: each call hands its input to the monad's flatten
 * and returns the result.
 */
package o

class FlatTraverseLambda(
        private val traverse: Traverse<*>,
        private val receiver: ChannelReady,
        private val function: ChannelFunction<*, *>,
        private val monad: MonadClass
) : ChannelFunction<ChannelReady, ChannelReady> {

    override operator fun invoke(it: ChannelReady): ChannelReady {
        return monad.flatten(it)
    }
}
