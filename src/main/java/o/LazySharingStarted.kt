/*
 * This sharing policy emits START the first time the subscriber count becomes positive and emits
 * nothing else, so sharing never stops or restarts.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazySharingStarted : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false
        // Starts once on the first subscriber and never stops afterwards
        subscriptionCount.collect { count ->
            if (count > 0 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }

    /**
     * It reports the same name as the built-in Lazily policy.
     */
    override fun toString(): String = "SharingStarted.Lazily"
}
