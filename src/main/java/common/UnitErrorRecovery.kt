/*
 * Wraps a function that takes Unit, so that calling it with no arguments runs it and casts the
 * result to requestPostMessageChannel.
 */
package common

import o.onMessageChannelReady
import o.requestPostMessageChannel

class UnitErrorRecovery<A>(
    private val f: (Unit) -> onMessageChannelReady<Any, A>
) : () -> requestPostMessageChannel<A> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): requestPostMessageChannel<A> =
        f(Unit) as requestPostMessageChannel<A>
}
