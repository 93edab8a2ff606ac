/*
 * Singleton channel function that passes each input through identity and returns what it yields.
 */
package o

object IdentityFunction : ChannelFunction<ChannelReady, ChannelReady> {
    override operator fun invoke(value: ChannelReady): ChannelReady {
        return identity(value)
    }
}
